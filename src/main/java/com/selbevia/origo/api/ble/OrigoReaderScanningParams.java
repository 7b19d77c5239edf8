package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.ReaderScanningParams;

/** Wraps the parameters of the scan for readers. */
public class OrigoReaderScanningParams {
    private final ReaderScanningParams aamsRef;

    public OrigoReaderScanningParams(ReaderScanningParams aamsRef) {
        this.aamsRef = aamsRef;
    }
}
