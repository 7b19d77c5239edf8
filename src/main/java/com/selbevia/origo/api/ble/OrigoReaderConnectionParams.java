package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.ReaderConnectionParams;

/** Wraps the parameters of the connection to a reader. */
public class OrigoReaderConnectionParams {
    private final ReaderConnectionParams aamsRef;

    public OrigoReaderConnectionParams(ReaderConnectionParams aamsRef) {
        this.aamsRef = aamsRef;
    }
}
