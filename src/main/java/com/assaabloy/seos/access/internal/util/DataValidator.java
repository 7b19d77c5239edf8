/*
 * Guards arguments by throwing IllegalArgumentException with the argument's name in the message,
 * and returns quietly when the check passes.
 */
package com.assaabloy.seos.access.internal.util;

/** Argument checks; each throws IllegalArgumentException naming the argument. */
public final class DataValidator {
    private DataValidator() {
    }

    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    public static void isNull(Object value, String name) {
        if (value != null) {
            throw new IllegalArgumentException(name + " must be null");
        }
    }

    public static void length(byte[] value, int expected, String name) {
        // An exact length is checked as the range from expected to expected.
        length(value, expected, expected, name);
    }

    public static void length(byte[] value, int min, int max, String name) {
        // A null array fails here first, so the message says it must not be null rather than
        // quoting a length.
        notNull(value, name);
        if (value.length < min || value.length > max) {
            // Both bounds are inclusive: with min 8 and max 16, lengths 8 and 16 pass and 17
            // throws.
            throw new IllegalArgumentException(name + " length " + value.length + " not in " + min + ".." + max);
        }
    }

    public static void notNegative(long value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " must not be negative");
        }
    }
}
