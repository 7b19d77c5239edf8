package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningType;

/** How an opening was made: wraps the SDK's value, as every Origo type wraps its SDK counterpart. */
public final class OrigoOpeningType {
    private final OpeningType aamsRef;

    private OrigoOpeningType(OpeningType aamsRef) {
        this.aamsRef = aamsRef;
    }

    public static OrigoOpeningType openingType(OpeningType value) {
        return value == null ? null : new OrigoOpeningType(value);
    }

    public OpeningType getAamsRef() {
        return aamsRef;
    }
}
