/*
 * Value type for response status words, with named constants and a parse from received bytes.
 * Equality compares SW1, then SW2 unless either side is a count family, so a received 61 1A equals
 * BYTES_REMAINING.
 */
package com.assaabloy.seos.access.apdu;

import com.assaabloy.seos.access.internal.util.HexUtils;

/**
 * The two status bytes ending a response APDU (ISO 7816-4). The families whose second byte is a
 * count (61xx bytes remaining, 6Cxx resend with Le xx) match any second byte.
 */
public final class StatusWord {
    public static final StatusWord NO_ERROR = new StatusWord(0x90, 0x00, false);
    public static final StatusWord BYTES_REMAINING = new StatusWord(0x61, 0x00, true);
    public static final StatusWord CORRECT_LENGTH = new StatusWord(0x6C, 0x00, true);
    public static final StatusWord MORE_DATA_WARNING = new StatusWord(0x63, 0x10, false);
    public static final StatusWord FILE_NOT_FOUND = new StatusWord(0x6A, 0x82, false);

    private final int sw1;
    private final int sw2;
    /**
     * True only for the family constants. parse always sets it to false, so two parsed words match
     * only when their SW2 values are equal.
     */
    private final boolean anySw2;

    private StatusWord(int sw1, int sw2, boolean anySw2) {
        this.sw1 = sw1;
        this.sw2 = sw2;
        this.anySw2 = anySw2;
    }

    public static StatusWord parse(byte[] statusBytes) {
        // Masking turns signed bytes into the range 0 to 255, so a received 0x90 matches NO_ERROR.
        // Arrays shorter than two bytes throw ArrayIndexOutOfBoundsException.
        return new StatusWord(statusBytes[0] & 0xff, statusBytes[1] & 0xff, false);
    }

    public byte[] toBytes() {
        return new byte[]{(byte) sw1, (byte) sw2};
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StatusWord)) {
            return false;
        }
        StatusWord that = (StatusWord) other;
        return sw1 == that.sw1 && (anySw2 || that.anySw2 || sw2 == that.sw2);
    }

    @Override
    public int hashCode() {
        // Only SW1 is hashed, because words that are equal under the wildcard may differ in SW2.
        return sw1;
    }

    @Override
    public String toString() {
        return HexUtils.toHex(toBytes());
    }
}
