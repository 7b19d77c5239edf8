/*
 * Turns a JSON error body into a user-facing message by parsing it as BaseApiResponse with Gson
 * and reading errorMessage, falling back to a localized default string.
 */
package com.tordeno.android.util

import android.content.Context

import com.google.gson.Gson
import com.tordeno.android.BaseApiResponse
import com.tordeno.android.golfer.R

object ApiUtil {
    @JvmStatic
    fun getErrorFromBaseApiResponse(context: Context, errorJsonString: String?): String {
        // A null errorMessage or any exception during parsing yields default_error_msg; an
        // errorMessage that is present is returned unchanged.
        return try {
            Gson().fromJson(errorJsonString, BaseApiResponse::class.java).errorMessage
                ?: context.getString(R.string.default_error_msg)
        } catch (e: Exception) {
            context.getString(R.string.default_error_msg)
        }
    }

    /**
     * A two-argument Kotlin call resolves to the overload above, because Kotlin prefers the
     * candidate that needs no default arguments; this one lets callers get null instead.
     */
    @JvmStatic
    fun getErrorFromBaseApiResponse(
        context: Context,
        errorJsonString: String?,
        returnDefaultMessage: Boolean = true
    ): String? {
        try {
            val baseApiResponse: BaseApiResponse? =
                Gson().fromJson(errorJsonString, BaseApiResponse::class.java)
            // Only a message accepted by isStringValid is returned; anything else falls through to
            // the default-or-null choice.
            if (baseApiResponse?.errorMessage.isStringValid()) {
                return baseApiResponse?.errorMessage
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return if (returnDefaultMessage) {
            context.getString(R.string.default_error_msg)
        } else {
            null
        }
    }

    @JvmStatic
    fun getDefaultErrorMessage(context: Context): String {
        return StringUtil.getLocalizableString(context, R.string.api_default_error_message)
    }
}
