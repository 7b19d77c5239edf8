package com.guard.runtime;

/** Obfuscator runtime: keyed char mixer and the cursor its callers walk the mixed chars with. */
public final class ByteMixer {
    public int index;
    public int position;
    public int offset;
    public int keyIndex;
    public int previous;

    /** Returns a copy of {@code source} with each char xored with the key's byte for its position, turned by {@code variant}. */
    public static char[] mix(long key, char[] source, int variant) {
        char[] mixed = new char[source.length];
        for (int i = 0; i < source.length; i++) {
            int shift = ((i + variant) & 7) << 3;
            mixed[i] = (char) (source[i] ^ (int) ((key >>> shift) & 0xff));
        }
        return mixed;
    }
}
