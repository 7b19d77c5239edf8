/*
 * Stores strings in two places: a private SharedPreferences file named "mypreferences", and a
 * SecurePreferences store. Both are reached through the application instance, so no Context is
 * passed in. getSecurePreferences builds a new SecurePreferences object on each call, using a
 * fixed name and key.
 */
package com.tordeno.android.util

import android.content.Context
import android.content.SharedPreferences
import com.tordeno.android.application.ApplicationPS

const val APP_SETTINGS_ID = "app_settings_id"
fun stringFromPreferences(key: String): String? {
    return getPreferences().getString(key, null)
}

fun storeStringIntoPreferences(key: String, value: String) {
    val editor = getPreferences().edit()
    editor.putString(key, value)
    // apply writes to disk asynchronously, but later reads in this process already see the value.
    editor.apply()
}

fun removeFromPreferences(key: String) {
    getPreferences().edit().remove(key).apply()
}

fun storeIntoSecuredPreferences(key: String, value: String) {
    getSecurePreferences().put(key, value)
}

/**
 * With remove true, the value is read first and then deleted, so the caller gets it once. This
 * uses two separate SecurePreferences instances.
 */
fun getFromSecuredPreferences(key: String, remove: Boolean = false): String? {
    val `val` = getSecurePreferences().getString(key)
    if (remove) {
        getSecurePreferences().removeValue(key)
    }
    return `val`
}

fun removeFromSecuredPreferences(key: String) {
    getSecurePreferences().removeValue(key)
}

const val FINGERPRINT_RESPONSE = "fingerprint_response"

private fun getPreferences(): SharedPreferences {
    return ApplicationPS.getInstance().getSharedPreferences("mypreferences", Context.MODE_PRIVATE)
}

private fun getSecurePreferences(): SecurePreferences {
    return SecurePreferences(
        ApplicationPS.getInstance(),
        "secure-preferences",
        "SECURE_PREFERENCES_KEY_PLACEHOLDER",
        true
    )
}
