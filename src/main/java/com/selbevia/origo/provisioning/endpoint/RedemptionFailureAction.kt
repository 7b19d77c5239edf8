/*
 * Reports a failed redemption during endpoint setup: the mobile-keys object forgets its last
 * stored environment, and any supplied callback then receives an error response carrying the given
 * setup status, together with a provisioning-failed exception built from the owner's base URL.
 */
package com.selbevia.origo.provisioning.endpoint

import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode
import com.selbevia.origo.api.OrigoMobileKeysException
import com.selbevia.origo.provisioning.OrigoProvisioning
import com.selbevia.origo.provisioning.data.response.OrigoEndpointSetupErrorResponse
import com.selbevia.origo.wallet.listener.OrigoEndPointSetupCallback

import kotlinx.coroutines.CoroutineScope

internal class RedemptionFailureAction(
    private val mobileKeys: OrigoMobileKeysImpl,
    private val callback: OrigoEndPointSetupCallback?,
    private val setupStatus: OrigoProvisioning.SetupStatus,
    private val owner: EndpointSetup
) {
    suspend fun runInScope(scope: CoroutineScope) {
        // This line runs even when callback is null, so the stored environment is cleared whether
        // or not anyone is notified.
        mobileKeys.clearLastStoredEnvironment()
        callback?.onRedemptionFailure(
            OrigoEndpointSetupErrorResponse(setupStatus),
            OrigoMobileKeysException(
                OrigoMobileKeysApiErrorCode.PROVISIONING_FAILED,
                owner.getBaseUrl()
            )
        )
    }
}
