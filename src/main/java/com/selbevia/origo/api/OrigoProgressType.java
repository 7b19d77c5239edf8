package com.selbevia.origo.api;

import com.assaabloy.mobilekeys.api.ProgressType;

/** The kind of a progress step: wraps the SDK's value, as every Origo type wraps its SDK counterpart. */
public final class OrigoProgressType {
    private final ProgressType aamsRef;

    private OrigoProgressType(ProgressType aamsRef) {
        this.aamsRef = aamsRef;
    }

    public static OrigoProgressType progressType(ProgressType value) {
        return value == null ? null : new OrigoProgressType(value);
    }

    public ProgressType getAamsRef() {
        return aamsRef;
    }
}
