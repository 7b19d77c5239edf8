package com.guard.runtime;

/** Obfuscator runtime: state of a 64-bit Feistel block (two 32-bit halves) and its key-schedule helpers. */
public final class BlockState {
    public int left;
    public int right;
    public int index;
    public int position;
    public int blockIndex;

    /** Reverses the round keys in place (the same schedule then runs the other way). */
    public static void reverseKeys(int[] keys) {
        for (int i = 0, j = keys.length - 1; i < j; i++, j--) {
            int t = keys[i];
            keys[i] = keys[j];
            keys[j] = t;
        }
    }

    /** The round function applied to one half. */
    public static int feistel(int half) {
        return ((half << 4) ^ (half >>> 5)) + half;
    }
}
