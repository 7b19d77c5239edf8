package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.ScanMode;

/** How the reader scan runs: wraps the SDK's value, as every Origo type wraps its SDK counterpart. */
public final class OrigoScanMode {
    private final ScanMode aamsRef;

    private OrigoScanMode(ScanMode aamsRef) {
        this.aamsRef = aamsRef;
    }

    public static OrigoScanMode scanMode(ScanMode value) {
        return value == null ? null : new OrigoScanMode(value);
    }

    public ScanMode getAamsRef() {
        return aamsRef;
    }
}
