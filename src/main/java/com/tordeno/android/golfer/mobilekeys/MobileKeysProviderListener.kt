/*
 * Callback a provider uses to push status changes with optional messages.
 */
package com.tordeno.android.golfer.mobilekeys

interface MobileKeysProviderListener {
    fun statusUpdated(status: MobileKeysStatus, messages: Array<String>? = null)
}
