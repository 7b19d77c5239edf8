/*
 * Read-only report of what the device was verified to support: NFC and BLE flags, BLE opening
 * types, a suggested RSSI sensitivity and supported opening modes.
 */
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;

import java.util.Set;

/** What this device was verified to support. */
public interface DeviceEligibility {
    RssiSensitivity recommendedRssiSensitivity();

    Set<OpeningType> verifiedBleOpeningTypes();

    boolean nfcVerified();

    boolean bleVerified();

    boolean supportsTap();

    boolean supportsTwistAndGo();

    boolean supportsSeamless();
}
