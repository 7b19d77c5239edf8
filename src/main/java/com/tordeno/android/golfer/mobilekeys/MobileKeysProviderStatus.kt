/*
 * Provider readiness; the manager also reports NOT_INITIALIZED when the feature is off.
 */
package com.tordeno.android.golfer.mobilekeys

enum class MobileKeysProviderStatus {
    NOT_INITIALIZED,
    READY_TO_USE
}
