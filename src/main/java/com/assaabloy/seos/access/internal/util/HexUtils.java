/*
 * Turns bytes into upper-case hex text, two digits per byte, and parses hex text back, ignoring
 * spaces.
 */
package com.assaabloy.seos.access.internal.util;

/** Hex text to bytes and back (upper case, no separators). */
public final class HexUtils {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble is masked after shifting so negative bytes still index the table:
            // 0xAB gives "A" then "B".
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static String toHex(byte value) {
        return toHex(new byte[]{value});
    }

    public static byte[] toBytes(String hex) {
        // Only spaces are removed; any other separator or non-hex character makes Integer.parseInt
        // throw NumberFormatException.
        String digits = hex.replace(" ", "");
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] out = new byte[digits.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Reads two digits at a time, in either case, so "0a ff" gives 0x0A, 0xFF.
            out[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
