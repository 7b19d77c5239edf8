/*
 * Shows confirmation and error dialogs built with DialogView. Each public method creates the view,
 * attaches click listeners only for the callbacks that are non-null, and hands the view to
 * showPrompt. showPrompt displays it only when the context is a FragmentActivity. For any other
 * context it logs an error and shows nothing, so none of the callbacks ever run.
 */
package com.tordeno.android.util

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import com.tordeno.android.golfer.DialogView
import com.tordeno.android.golfer.R

object PromptUtil {
    /**
     * The single button is passed in the negative slot with a null positive title. The action is
     * therefore attached as the negative listener.
     */
    @JvmStatic
    fun showErrorPrompt(
        context: Context,
        message: String,
        buttonTitle: String,
        action: Runnable?
    ) {
        showAlertDialog(
            context,
            context.getString(R.string.prompt_error_header),
            message,
            null,
            null,
            buttonTitle,
            action
        )
    }

    /**
     * Passes null as the second button title, so only the positive title and listener are
     * supplied.
     */
    @JvmStatic
    fun showSimpleAlertPrompt(
        context: Context,
        title: String,
        message: String,
        buttonTitle: String,
        onButtonPress: (() -> Unit)?
    ) {
        val dialogView = DialogView.newInstance(title, message, buttonTitle, null)
        onButtonPress?.let { press ->
            dialogView.setOnPositiveButtonClickListener { press() }
        }
        showPrompt(context, dialogView)
    }

    /**
     * Button titles default to the localized confirm and cancel texts. A null callback leaves that
     * button without a listener.
     */
    @JvmStatic
    fun showAlertPrompt(
        context: Context,
        title: String,
        message: String,
        positiveButtonTitle: String = getLocalizableString(R.string.prompt_confirm_button),
        onPositiveButtonPress: (() -> Unit)? = null,
        negativeButtonTitle: String = getLocalizableString(R.string.prompt_cancel_button),
        onNegativeButtonPress: (() -> Unit)? = null,
    ) {
        val dialogView = DialogView.newInstance(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle
        )
        onPositiveButtonPress?.let { positive ->
            dialogView.setOnPositiveButtonClickListener {
                positive()
            }
        }
        onNegativeButtonPress?.let { negative ->
            dialogView.setOnNegativeButtonClickListener {
                negative()
            }
        }
        showPrompt(context, dialogView)
    }

    /**
     * The full form, which also passes switch settings and a positive button colour to
     * DialogView.newInstance. It can also attach a dismiss listener.
     */
    @JvmStatic
    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButtonTitle: String?,
        positiveRunnable: Runnable?,
        negativeButtonTitle: String?,
        negativeRunnable: Runnable? = null,
        onDismissRunnable: Runnable? = null,
        @ColorInt positiveButtonColor: Int = Color.BLACK,
        switchTitle: String? = null,
        forceSwitch: Boolean = false,
        onSwitchToggledRunnable: Runnable? = null,
    ) {
        val dialogView = DialogView.newInstance(
            title,
            message,
            positiveButtonTitle,
            negativeButtonTitle,
            switchTitle,
            forceSwitch,
            positiveButtonColor
        )
        positiveRunnable?.let { positive ->
            dialogView.setOnPositiveButtonClickListener { positive.run() }
        }
        negativeRunnable?.let { negative ->
            dialogView.setOnNegativeButtonClickListener { negative.run() }
        }
        onDismissRunnable?.let { dismiss ->
            dialogView.setOnDismissListener { dismiss.run() }
        }
        showPrompt(context, dialogView)
    }

    // PRIVATE METHODS

    private fun showPrompt(context: Context, dialogView: DialogView) {
        if (context is FragmentActivity) {
            // Every prompt uses the same fragment tag "dialog_view".
            dialogView.show(context.supportFragmentManager, "dialog_view")
        } else {
            Log.e(
                "javaClass",
                "Can not show prompt. The parent activity is not a sub-class of FragmentActivity"
            )
        }
    }
}
