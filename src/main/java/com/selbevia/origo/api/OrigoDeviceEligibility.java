package com.selbevia.origo.api;

import com.selbevia.origo.api.ble.OrigoOpeningType;
import com.selbevia.origo.api.ble.OrigoRssiSensitivity;

import java.util.Set;

/** What this device was verified to support, in the Origo layer's types. */
public interface OrigoDeviceEligibility {
    OrigoRssiSensitivity recommendedRssiSensitivity();

    Set<OrigoOpeningType> verifiedBleOpeningTypes();

    boolean nfcVerified();

    boolean bleVerified();

    boolean supportsTap();

    boolean supportsTwistAndGo();

    boolean supportsSeamless();
}
