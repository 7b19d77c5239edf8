package com.selbevia.origo;

import com.selbevia.origo.api.OrigoMobileKeys;
import com.selbevia.origo.ip.OrigoLocationHandle;
import com.selbevia.origo.sso.listener.AuthorizationRequestListener;
import com.selbevia.origo.wallet.listener.OrigoEndPointSetupCallback;

/**
 * The SDK's own implementation of OrigoMobileKeys, made by OrigoMobileKeysApi.
 * No location engine is in the tree: the location handle stays unset.
 */
public class OrigoMobileKeysImpl implements OrigoMobileKeys {
    private boolean deviceEnforcementEnabled;
    private OrigoLocationHandle origoLocationHandle;
    private String workProfilePackage;
    private boolean provisionInitiated;
    private String lastStoredEnvironment;
    private OrigoEndPointSetupCallback origoWalletSetupCallbackListener;
    private AuthorizationRequestListener origoSSOAuthorizationListener;

    @Override
    public boolean isDeviceEnforcementEnabled() {
        return deviceEnforcementEnabled;
    }

    @Override
    public OrigoLocationHandle getOrigoLocationHandle() {
        return origoLocationHandle;
    }

    /** Package of the work profile the app runs in, or null outside one. */
    public String workProfilePackage() {
        return workProfilePackage;
    }

    public void clearLastStoredEnvironment() {
        lastStoredEnvironment = null;
    }

    public void initProvision() {
        provisionInitiated = true;
    }

    /** The app's listener for the add-to-wallet step, or null while none is set. */
    public OrigoEndPointSetupCallback getOrigoWalletSetupCallbackListener() {
        return origoWalletSetupCallbackListener;
    }

    /** The app's listener for the single sign-on, or null while none is set. */
    public AuthorizationRequestListener getOrigoSSOAuthorizationListener() {
        return origoSSOAuthorizationListener;
    }
}
