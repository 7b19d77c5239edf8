/*
 * Hosts the wallet setup step and turns a provisioning card status into one report to the wallet
 * setup listener on the stored mobile keys object. The completion class reads the activity's two
 * late-initialised fields, so both must be set before a status is handled. Each status leads to
 * exactly one success or failure report, and then the activity finishes.
 */
package com.selbevia.origo.wallet

import android.app.Activity
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.provisioning.OrigoProvisioning
import com.selbevia.origo.provisioning.data.response.OrigoEndpointSetupErrorResponse
import com.selbevia.origo.provisioning.data.response.OrigoProvisionResponse
import kotlinx.coroutines.CoroutineScope

class WalletSetupHost : Activity() {

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before any status is handled.
     */
    private lateinit var origoMobileKeys: OrigoMobileKeysImpl

    /**
     * Used only in the success branch, where it is passed to the listener as is.
     */
    private lateinit var provisionResponse: OrigoProvisionResponse

    /**
     * Pairs one card status with the activity whose fields supply the listener and the response.
     */
    private class ProvisionCompletionLambda(
        private val cardStatus: OrigoProvisioning.CardStatus,
        private val activity: WalletSetupHost
    ) {
        private suspend fun runSuspend(scope: CoroutineScope) {
            when {
                // Active, pending and suspended cards are all reported as provisioned.
                cardStatus == OrigoProvisioning.CardStatus.ACTIVE
                    || cardStatus == OrigoProvisioning.CardStatus.PROVISION_INITIATED
                    || cardStatus == OrigoProvisioning.CardStatus.SUSPENDED -> {
                    val mobileKeys = activity.origoMobileKeys
                    val cb = mobileKeys.origoWalletSetupCallbackListener
                    // With no listener registered, no report is made, but the activity still
                    // finishes.
                    if (cb != null) {
                        val provisionResponse = activity.provisionResponse
                        cb.onWalletProvisionSuccess(provisionResponse)
                    }
                    // Every branch ends by finishing the activity, so the screen closes whatever
                    // the outcome.
                    activity.finish(); return
                }

                // This status is reported as a user cancellation rather than a generic failure.
                cardStatus == OrigoProvisioning.CardStatus.PROVISION_NOT_INITIATED -> {
                    val mobileKeys = activity.origoMobileKeys
                    mobileKeys.origoWalletSetupCallbackListener?.onWalletProvisionFailed(
                        OrigoEndpointSetupErrorResponse(
                            OrigoProvisioning.SetupStatus.ADD_CARD_TO_WALLET_CANCELLED
                        )
                    )
                    activity.finish(); return
                }

                cardStatus == OrigoProvisioning.CardStatus.REVOKED -> {
                    val mobileKeys = activity.origoMobileKeys
                    mobileKeys.origoWalletSetupCallbackListener?.onWalletProvisionFailed(
                        OrigoEndpointSetupErrorResponse(
                            OrigoProvisioning.SetupStatus.ADD_CARD_TO_WALLET_REVOKED
                        )
                    )
                    activity.finish(); return
                }

                else -> {
                    val mobileKeys = activity.origoMobileKeys
                    mobileKeys.origoWalletSetupCallbackListener?.onWalletProvisionFailed(
                        OrigoEndpointSetupErrorResponse(
                            OrigoProvisioning.SetupStatus.ADD_CARD_TO_WALLET_FAILED
                        )
                    )
                    activity.finish(); return
                }
            }
        }
    }

}
