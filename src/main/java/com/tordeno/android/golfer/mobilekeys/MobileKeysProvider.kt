/*
 * Defines the contract each door-access provider implements so the manager can initialize it, feed
 * it key updates from the server, unlock, diagnose and terminate. Status and dialog handling are
 * exposed as properties.
 */
package com.tordeno.android.golfer.mobilekeys

import com.tordeno.android.golfer.entities.MobileKey

interface MobileKeysProvider {
    var providerName : MobileKeysProviderName
    var unlockType : MobileKeysUnlockType
    var delegate: MobileKeysProviderListener?
    var dialogHandler: MobileKeysDialogHandler
    val providerStatus: MobileKeysProviderStatus?

    fun initialize(mobileKey: MobileKey?)
    fun mobileKeyUpdated(mobileKey: MobileKey?)
    fun unlock(mobileKey: MobileKey?)
    fun manualUnlock(unlockInfo: String?, mobileKey: MobileKey?)
    fun terminate()
    fun diagnose()
}
