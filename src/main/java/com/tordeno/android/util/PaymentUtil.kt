package com.tordeno.android.util

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.payments.models.PaymentConfirmationTotal
import okhttp3.ResponseBody

object PaymentUtil {
    @JvmStatic
    fun getFormattedConfirmationTotalsMessage(context: Context, message: String?, total: Double): String {
        // A null message falls back to the default confirmation text.
        val paymentMessage = message ?: context.getString(R.string.payment_default_confirmation_message)
        // getString fills the placeholders with the message first, then the currency-formatted
        // total.
        return context.getString(R.string.payment_confirmation_total_message, paymentMessage, CurrencyUtil.convertToCurrency(total))
    }

    /**
     * Shows an alert dialog with a message specific to payments.
     *
     * @param message Optional message containing the purpose of the payment.
     * @param onConfirm [Runnable] called when the user has confirmed.
     */
    @JvmStatic
    fun showPaymentConfirmationPrompt(context: Context, message: String?, total: Double, onConfirm: Runnable) {
        Common.showAlertDialog(
            context,
            context.getString(R.string.prompt_confirm_header),
            getFormattedConfirmationTotalsMessage(context, message, total),
            context.getString(R.string.prompt_confirm_button),
            context.getString(R.string.prompt_back_button),
            onConfirm,
            null,
            null
        )
    }

    /**
     * Shows a [Toast] for generic payments errors, with an optional message
     */
    @JvmStatic
    fun showPaymentErrorToast(context: Context, message: String?) {
        // A null message shows the generic payment error.
        val errMessage = message ?: context.getString(R.string.payment_error_message)
        Toast.makeText(context, errMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * Retrieves the error message returned by payment related requests, or a generic one if it could not be parsed
     */
    @JvmStatic
    fun getErrorMessageFromError(context: Context, responseBody: ResponseBody?): String {
        // Any read or parse failure falls through to the generic message below.
        try {
            // string() consumes and closes the body, so it cannot be read again afterwards.
            val responseJsonString = responseBody?.string()
            if (Common.isStringValid(responseJsonString)) {
                // The error body is parsed with the PaymentConfirmationTotal model, and only
                // errorMessage is used.
                return Gson().fromJson(responseJsonString, PaymentConfirmationTotal::class.java).errorMessage
                    ?: context.getString(R.string.payment_error_message)
            }
        } catch (ignored: Exception) {}

        return context.getString(R.string.payment_error_message)
    }
}
