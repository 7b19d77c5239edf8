package com.assaabloy.seos.access.internal.util;

/** Array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A copy of {@code array}, or null for null. */
    public static byte[] copy(byte[] array) {
        return array == null ? null : array.clone();
    }
}
