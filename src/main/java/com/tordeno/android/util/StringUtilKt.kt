/*
 * Kotlin-side string helpers. JvmName exposes them to Java as the class StringUtilKt. Resource
 * lookups go through the application instance, and validity checks reuse StringUtil.isStringValid.
 */
@file:JvmName("StringUtilKt")

package com.tordeno.android.util

import com.tordeno.android.application.ApplicationPS

fun getLocalizableString(id: Int): String {
    return ApplicationPS.getInstance().getString(id)
}

/** The localized string of this resource id. */
val Int.localizableString: String
    @JvmName("localizableStringOf") get() = getLocalizableString(this)

fun String?.isStringValid(): Boolean {
    return StringUtil.isStringValid(this)
}

/**
 * Null or blank gives "". Any other value is returned as is, without trimming.
 */
val String?.nonNullString: String
    get() {
        var unwrapped = ""
        if (this?.isStringValid() == true) {
            unwrapped = this
        }
        return unwrapped
    }

/**
 * Same rule as nonNullString but with the caller's fallback, so "  " gives defaultString.
 */
fun String?.getValidString(defaultString: String): String {
    var unwrapped: String = defaultString
    if (this?.isStringValid() == true) {
        unwrapped = this
    }
    return unwrapped
}
