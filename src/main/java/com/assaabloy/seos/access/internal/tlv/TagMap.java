/*
 * Holds tag-to-value pairs in the order ClientFactory.parse found them, and only its own package
 * can fill it. A repeated tag keeps its last value but its first position.
 */
package com.assaabloy.seos.access.internal.tlv;

import java.util.LinkedHashMap;
import java.util.Map;

/** The values of a TLV sequence by tag. */
public final class TagMap {
    private final Map<Integer, byte[]> values = new LinkedHashMap<>();

    void put(int tag, byte[] value) {
        values.put(tag, value);
    }

    public boolean contains(int tag) {
        return values.containsKey(tag);
    }

    public byte[] get(int tag) {
        return values.get(tag);
    }
}
