/*
 * Converts between a short and its two big-endian bytes.
 */
package com.assaabloy.seos.access.internal.util;

/** Big-endian conversions between short and two bytes. */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static short byteArrayToShort(byte[] bytes) {
        // Masking each byte before shifting stops sign extension: 12 FF gives 0x12FF.
        return (short) (((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff));
    }
}
