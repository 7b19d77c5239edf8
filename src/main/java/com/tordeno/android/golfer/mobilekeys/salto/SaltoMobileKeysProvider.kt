/*
 * Opens a lock through the JustinBle BLE SDK and reports progress to the delegate as
 * MobileKeysStatus values. unlock reports SEARCHING and gives the SDK two things: a retriever that
 * wraps the key's keyData in a DigitalKey, and a callback that reports UNLOCKING when a device is
 * found and SUCCESS or ERROR when a result arrives. Failures, whether thrown at once or delivered
 * later, go through handleExceptionError, which sorts SDK error codes into bluetooth, timeout or
 * general errors. Every update goes through delegate with safe calls, so the delegate must be set
 * before unlock or diagnose runs, or the updates are lost.
 */
package com.tordeno.android.golfer.mobilekeys.salto

import android.content.Context
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.entities.MobileKey
import com.tordeno.android.golfer.mobilekeys.MobileKeysDialogHandler
import com.tordeno.android.golfer.mobilekeys.MobileKeysManager
import com.tordeno.android.golfer.mobilekeys.MobileKeysProvider
import com.tordeno.android.golfer.mobilekeys.MobileKeysProviderListener
import com.tordeno.android.golfer.mobilekeys.MobileKeysProviderName
import com.tordeno.android.golfer.mobilekeys.MobileKeysProviderStatus
import com.tordeno.android.golfer.mobilekeys.MobileKeysStatus
import com.tordeno.android.golfer.mobilekeys.MobileKeysUnlockType
import com.saltosystems.justinmobile.sdk.ble.IJustinBleDigitalKeyRetriever
import com.saltosystems.justinmobile.sdk.ble.IJustinBleResultAndDiscoverCallbacks
import com.saltosystems.justinmobile.sdk.ble.JustinBle
import com.saltosystems.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.saltosystems.justinmobile.sdk.exceptions.JustinException
import com.saltosystems.justinmobile.sdk.model.DigitalKey
import com.saltosystems.justinmobile.sdk.model.JustinResult

class SaltoMobileKeysProvider : MobileKeysProvider {

    /**
     * Error codes that handleExceptionError reports as ERROR_BLUETOOTH, without passing on the
     * exception message.
     */
    private val bluetoothErrorCodes = intArrayOf(404, 405, 403, 500, 506, 507)
    /**
     * The error code that handleExceptionError reports as ERROR_TIMEOUT, also without a message.
     */
    private val timeoutErrorCodes = intArrayOf(410)

    override var delegate: MobileKeysProviderListener? = null

    override var providerName: MobileKeysProviderName = MobileKeysProviderName.SALTO

    override var unlockType: MobileKeysUnlockType = MobileKeysUnlockType.MANUAL

    override var dialogHandler: MobileKeysDialogHandler  = SaltoDialogHandler();

    /**
     * This is always READY_TO_USE, because initialize does nothing and there is no state to check.
     */
    override val providerStatus: MobileKeysProviderStatus
        get() {
            return MobileKeysProviderStatus.READY_TO_USE
        }

    override fun initialize(mobileKey: MobileKey?) {

    }

    /**
     * SEARCHING is sent before the key is checked, so a null key produces SEARCHING and then
     * NO_MOBILE_KEYS.
     */
    override fun unlock(mobileKey: MobileKey?) {
        this.delegate?.statusUpdated(MobileKeysStatus.SEARCHING)
        if(mobileKey != null) {
            try {
                // The retriever ignores the SDK's parameters and returns the same keyData every
                // time it is asked.
                val justinBleDigitalKeyRetriever: IJustinBleDigitalKeyRetriever = object:IJustinBleDigitalKeyRetriever {

                    override fun retrieve(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey {
                        return DigitalKey(mobileKey.keyData)
                    }

                }

                val callback = object : IJustinBleResultAndDiscoverCallbacks {
                    override fun onDeviceFound() {
                        delegate?.statusUpdated(MobileKeysStatus.UNLOCKING)
                    }

                    // Any opResult other than 2 is a failure. 3 and 11 get their own text, and
                    // every other value gets the generic sentence. Example: opResult 3 sends ERROR
                    // with the no-access sentence, which the dialog shows in place of mk_error.
                    override fun onSuccess(justinResult: JustinResult) {
                        var error: String = "Unable to open lock at this time."
                        // Operation result 2 means the lock was opened
                        val isSuccess = justinResult.opResult == 2
                        if(!isSuccess) {
                            if(justinResult.opResult == 3) {
                                error = "You do not have access to open this lock."
                            }
                            if(justinResult.opResult == 11) {
                                error = "Your key has been revoked."
                            }
                        }

                        if(isSuccess) {
                            delegate?.statusUpdated(MobileKeysStatus.SUCCESS)
                        } else {
                            delegate?.statusUpdated(MobileKeysStatus.ERROR, arrayOf(error))
                        }
                        // If the unlock was not successful, also invalidate the key
                        if(!isSuccess) {
                            MobileKeysManager.invalidateKey()
                        }
                    }

                    override fun onFailure(e: JustinException) {
                        // Failures delivered later by the SDK take the same path as exceptions
                        // thrown while unlocking starts.
                        handleExceptionError(e)
                    }

                }

                val justinBle = JustinBle.getInstance(ApplicationPS.getInstance() as Context)
                // startUnlocking returns without waiting for the result, which arrives later
                // through the callback. A JustinException thrown right away is caught below.
                justinBle.startUnlocking(justinBleDigitalKeyRetriever, callback)

            } catch (e: JustinException) {
                handleExceptionError(e)
            }
        } else {
            this.delegate?.statusUpdated(MobileKeysStatus.NO_MOBILE_KEYS)
        }
    }

    /**
     * No check is done here; this only moves the dialog to READY_TO_UNLOCK, which offers the
     * unlock button.
     */
    override fun diagnose() {
        this.delegate?.statusUpdated(MobileKeysStatus.READY_TO_UNLOCK)
    }

    override fun terminate() {
    }

    override fun manualUnlock(unlockInfo: String?, mobileKey: MobileKey?) {
    }

    override fun mobileKeyUpdated(mobileKey: MobileKey?) {
    }

    // HANDLERS
    private fun handleExceptionError(e: Exception?) {
        // The status starts as ERROR carrying the exception's localized message. Example:
        // errorCode 410 becomes ERROR_TIMEOUT with no message, so the dialog shows
        // mk_error_timeout. A code in neither list keeps ERROR and the exception text.
        var status = MobileKeysStatus.ERROR
        var error: String? = null
        // Add exception error or set to null
        error = e?.localizedMessage
        // Attempt to get the specific error code
        if (e != null && e is JustinException) {

            val code = e.errorCode

            if (bluetoothErrorCodes.any { it == code }) {
                status = MobileKeysStatus.ERROR_BLUETOOTH
                error = null // Do not show any error message
            } else if (timeoutErrorCodes.any { it == code }) {
                status = MobileKeysStatus.ERROR_TIMEOUT
                error = null // Do not show any error message
            }
        }
        // When there is no message, null is passed rather than an empty array, so the dialog falls
        // back to its own text.
        var result: Array<String>? = null
        if(error != null) {
            result = arrayOf(error)
        }
        this.delegate?.statusUpdated(status, result)
    }
}
