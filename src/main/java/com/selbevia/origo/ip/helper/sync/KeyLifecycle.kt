/*
 * Turns an internal IP API result code into a suspend block to run in a coroutine scope. Each code
 * leads to some mix of starting location data sync, clearing keys, reporting pass status, or
 * stopping the timeout callback and heartbeat. Any code without its own branch goes to
 * handleUnknownError.
 */
package com.selbevia.origo.ip.helper.sync

import com.selbevia.origo.ip.errors.OrigoInternalIPApiErrorCodes
import com.selbevia.origo.ip.helper.OrigoServiceHelper
import kotlinx.coroutines.CoroutineScope

class KeyLifecycle {

    /** Builds the coroutine block that reacts to the given internal IP API result code. */
    private fun errorCodeHandler(errorCode: OrigoInternalIPApiErrorCodes): suspend CoroutineScope.() -> Unit = {
        when (errorCode) {
            // On success the location data sync is started first, then keys are cleared.
            OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_NO_ERROR -> {
                serviceHelper.startAction(OrigoServiceHelper.ActionType.LOCATION_DATA_SYNC)
                clearKeys()
            }
            // Same steps as success, then UPDATED is reported once the keys are cleared.
            OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_UPDATED -> {
                serviceHelper.startAction(OrigoServiceHelper.ActionType.LOCATION_DATA_SYNC)
                clearKeys()
                serviceHelper.notifyPassStatus(OrigoServiceHelper.PassStatus.UPDATED)
            }
            // Revocation only reports the status and leaves the keys in place.
            OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_PASS_REVOKED -> {
                serviceHelper.notifyPassStatus(OrigoServiceHelper.PassStatus.REVOKED)
            }
            // Keys are cleared and the location handle is stopped, with no sync started.
            OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME -> {
                clearKeys()
                stopLocationHandle()
            }
            // A temporary outage cancels the pending timeout callback and stops the heartbeat,
            // leaving the keys in place.
            OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_SERVER_NOT_REACHED_TEMPORARILY -> {
                handler.removeCallbacks(timeoutRunnable)
                heartbeat.stop()
            }
            else -> handleUnknownError()
        }
    }
}
