/*
 * Sets, clears and tests single bits of ints and bytes.
 */
package com.assaabloy.seos.access.internal.util;

/** Single-bit helpers (bit 0 is the least significant). */
public final class BitOperation {
    private BitOperation() {
    }

    public static int setBit(int value, int bit, boolean set) {
        // Setting bit 4 of 0x01 gives 0x11; clearing bit 0 of 0x11 gives 0x10.
        return set ? value | (1 << bit) : value & ~(1 << bit);
    }

    public static byte setBit(byte value, int bit, boolean set) {
        // The byte is sign-extended to int first, but the cast back keeps only the low eight bits.
        return (byte) setBit((int) value, bit, set);
    }

    public static boolean isBitSet(int value, int bit) {
        return (value & (1 << bit)) != 0;
    }

    public static byte asByte(int value) {
        return (byte) value;
    }
}
