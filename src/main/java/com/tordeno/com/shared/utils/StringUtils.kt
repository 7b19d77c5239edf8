/*
 * Treats null and whitespace-only strings as invalid, and substitutes a default for them.
 */
package com.tordeno.com.shared.utils

object StringUtils {
    fun isStringValid(string: String?): Boolean{
        return string != null && string.trim().isNotEmpty()
    }

    fun getValidString(string: String?, defaultValue: String = ""): String {
        return if (isStringValid(string)) string!! else defaultValue
    }
}
