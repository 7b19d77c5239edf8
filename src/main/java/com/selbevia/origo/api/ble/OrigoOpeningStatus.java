package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningStatus;

/** Outcome of an opening: wraps the SDK's value, as every Origo type wraps its SDK counterpart. */
public final class OrigoOpeningStatus {
    private final OpeningStatus aamsRef;

    private OrigoOpeningStatus(OpeningStatus aamsRef) {
        this.aamsRef = aamsRef;
    }

    public static OrigoOpeningStatus openingStatus(OpeningStatus value) {
        return value == null ? null : new OrigoOpeningStatus(value);
    }

    public OpeningStatus getAamsRef() {
        return aamsRef;
    }
}
