package com.assaabloy.mobilekeys.api;

import com.assaabloy.seos.access.SessionParameters;

/** The mobile keys of this device. */
public interface MobileKeys {
    /** Parameters of the administrative session; its keyset is not in the tree, so using it stops. */
    SessionParameters ADMIN_SESSION_PARAMS = () -> {
        throw new IllegalStateException("MobileKeys.ADMIN_SESSION_PARAMS: the admin keyset is hidden");
    };
}
