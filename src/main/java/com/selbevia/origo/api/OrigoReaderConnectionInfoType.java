package com.selbevia.origo.api;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

/** How a reader is connected: wraps the SDK's value, as every Origo type wraps its SDK counterpart. */
public final class OrigoReaderConnectionInfoType {
    private final ReaderConnectionInfoType aamsRef;

    private OrigoReaderConnectionInfoType(ReaderConnectionInfoType aamsRef) {
        this.aamsRef = aamsRef;
    }

    public static OrigoReaderConnectionInfoType readerConnectionInfoType(ReaderConnectionInfoType value) {
        return value == null ? null : new OrigoReaderConnectionInfoType(value);
    }

    public ReaderConnectionInfoType getAamsRef() {
        return aamsRef;
    }
}
