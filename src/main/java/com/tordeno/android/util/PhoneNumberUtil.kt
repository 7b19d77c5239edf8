package com.tordeno.android.util

object PhoneNumberUtil {

    @JvmStatic
    fun trim(phoneNumber: String): String {
        // keep only digits, "," and the "+" sign (for international numbers)
        return try {
            // Example: "+1 (555) 123-4567" becomes "+15551234567"; commas are kept.
            phoneNumber.replace(Regex("[^+,\\d]"), "")
        } catch (exception: Exception) {
            phoneNumber
        }

    }
}
