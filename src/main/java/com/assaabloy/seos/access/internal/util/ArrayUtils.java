package com.assaabloy.seos.access.internal.util;

/** Array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A copy of {@code array}, or null for null. */
    public static byte[] copy(byte[] array) {
        return array == null ? null : array.clone();
    }

    /** A copy of {@code arrays} and of each array in it, or null for null. */
    public static byte[][] copy(byte[][] arrays) {
        if (arrays == null) {
            return null;
        }
        byte[][] copy = new byte[arrays.length][];
        for (int i = 0; i < arrays.length; i++) {
            copy[i] = copy(arrays[i]);
        }
        return copy;
    }
}
