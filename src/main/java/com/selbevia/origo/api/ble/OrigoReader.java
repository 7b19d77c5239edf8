package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.Reader;

/** Wraps a reader seen in a Bluetooth LE scan. */
public class OrigoReader {
    private final Reader aamsRef;

    public OrigoReader(Reader aamsRef) {
        this.aamsRef = aamsRef;
    }

    public byte[] getOptionalScanResponseData() {
        return aamsRef.getOptionalScanResponseData();
    }
}
