/*
 * Small string helpers, mainly for Java callers through @JvmStatic.
 */
package com.tordeno.android.util

import android.content.Context

object StringUtil {
    @JvmStatic
    fun isStringValid(string: String?): Boolean {
        // Every character up to space counts as blank. For example, null, "" and " \t" all give
        // false.
        return string?.trim { it <= ' ' }?.isNotEmpty() ?: false
    }

    @JvmStatic
    fun stripQuotes(string: String): String {
        var trimmed = string
        // Both ends must be quotes. trim then removes every leading and trailing quote, so
        // "\"\"a\"\"" gives a and "\"" gives an empty string.
        if (string.startsWith('\"') && string.endsWith('\"')) {
            trimmed = string.trim('\"')
        }
        return trimmed
    }

    @JvmStatic
    fun getLocalizableString(context: Context, id: Int): String {
        return context.getString(id)
    }

    @JvmStatic
    fun isRequired(string: String, required: Boolean): String {
        return if (required) "$string *" else string
    }
}
