package com.selbevia.origo.provisioning.endpoint;

import com.selbevia.origo.api.OrigoMobileKeysApiErrorCode;
import com.selbevia.origo.api.OrigoMobileKeysException;
import com.selbevia.origo.provisioning.OrigoProvisioning;
import com.selbevia.origo.provisioning.data.response.OrigoEndpointSetupErrorResponse;
import com.selbevia.origo.wallet.listener.OrigoEndPointSetupCallback;

/** One endpoint setup against the provisioning server at its base URL. */
public class EndpointSetup {
    private final String baseUrl;

    public EndpointSetup(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Reports a setup the server answered with an unsuccessful sub-status: args are the setup, the
     * sub-status and the callback (which may be null).
     */
    public static Object handleFailure(Object[] args, int key, int check, int seed) {
        EndpointSetup setup = (EndpointSetup) args[0];
        OrigoEndPointSetupCallback callback = (OrigoEndPointSetupCallback) args[2];
        if (callback != null) {
            callback.onRedemptionFailure(new OrigoEndpointSetupErrorResponse(OrigoProvisioning.SetupStatus.UNKNOWN_ERROR),
                    new OrigoMobileKeysException(OrigoMobileKeysApiErrorCode.PROVISIONING_FAILED, setup.getBaseUrl()));
        }
        return null;
    }
}
