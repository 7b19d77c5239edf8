/*
 * Coerces loose values to Boolean: null and Int 0 are false, "Yes" and "1" are true, "0" is false,
 * other non-null objects are true.
 */
package com.tordeno.android.util

object BooleanUtil {
    fun toBoolean(value: Any?): Boolean {
        if (value is Boolean) {
            return value
        }
        if (value is Int) {
            return value != 0
        }
        if (value is String) {
            return value.lowercase() == "true" || value.lowercase() == "yes" || value == "1"
        }
        if (value != null) {
            return true
        }
        return false
    }
}
