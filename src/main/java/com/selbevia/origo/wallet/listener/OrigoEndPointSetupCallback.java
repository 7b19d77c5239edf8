/*
 * Receives the three outcomes of an endpoint setup; EndpointSetup.handleFailure calls
 * onRedemptionFailure with an UNKNOWN_ERROR response and a PROVISIONING_FAILED exception carrying
 * the setup's base URL, when the callback is not null.
 */
package com.selbevia.origo.wallet.listener;

import com.selbevia.origo.api.OrigoMobileKeysException;
import com.selbevia.origo.provisioning.data.response.OrigoEndpointSetupErrorResponse;
import com.selbevia.origo.provisioning.data.response.OrigoProvisionResponse;

/** Told how an endpoint setup and its add-to-wallet step ended. */
public interface OrigoEndPointSetupCallback {
    void onRedemptionFailure(OrigoEndpointSetupErrorResponse response, OrigoMobileKeysException exception);

    void onWalletProvisionSuccess(OrigoProvisionResponse response);

    void onWalletProvisionFailed(OrigoEndpointSetupErrorResponse response);
}
