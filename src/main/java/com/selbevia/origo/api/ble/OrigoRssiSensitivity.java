package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;

/** Signal strength a reader must reach: wraps the SDK's value, as every Origo type wraps its SDK counterpart. */
public final class OrigoRssiSensitivity {
    private final RssiSensitivity aamsRef;

    private OrigoRssiSensitivity(RssiSensitivity aamsRef) {
        this.aamsRef = aamsRef;
    }

    public static OrigoRssiSensitivity rssiSensitivity(RssiSensitivity value) {
        return value == null ? null : new OrigoRssiSensitivity(value);
    }

    public RssiSensitivity getAamsRef() {
        return aamsRef;
    }
}
