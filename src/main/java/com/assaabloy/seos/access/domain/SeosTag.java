/*
 * Holds a tag as an int and writes it as one byte, or as two big-endian bytes when the value is
 * above 0xFF. Equality, hash and text all come from that int.
 */
package com.assaabloy.seos.access.domain;

import com.assaabloy.seos.access.internal.util.HexUtils;

/** A BER-TLV tag of one or two bytes. */
public final class SeosTag {
    private final int tag;

    public SeosTag(int tag) {
        this.tag = tag;
    }

    public int tag() {
        return tag;
    }

    public byte[] toBytes() {
        // 0x5F10 gives 5F 10 and 0x7C gives 7C; bits above the low sixteen are dropped.
        return tag > 0xff ? new byte[]{(byte) (tag >> 8), (byte) tag} : new byte[]{(byte) tag};
    }

    public String toHexString() {
        return HexUtils.toHex(toBytes());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SeosTag && ((SeosTag) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }

    @Override
    public String toString() {
        return toHexString();
    }
}
