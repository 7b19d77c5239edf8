/*
 * Wraps a key number and turns it into the key-reference byte used in requests; equality and hash
 * go by the number alone.
 */
package com.assaabloy.seos.access.domain;

/** A key number (0 to 31); its key reference sets bit 7 for a global key. */
public final class KeyNumber {
    private final int number;

    private KeyNumber(int number) {
        this.number = number;
    }

    public static KeyNumber fromKeyRef(byte keyReference) {
        // Only the low five bits are kept, so references 0x85 and 0x05 both give number 5.
        return new KeyNumber(keyReference & 0x1f);
    }

    public byte keyReference(boolean global) {
        // Number 5 gives 0x85 when global and 0x05 otherwise.
        return (byte) (global ? number | 0x80 : number);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyNumber && ((KeyNumber) other).number == number;
    }

    @Override
    public int hashCode() {
        return number;
    }

    @Override
    public String toString() {
        return "KeyNumber{" + number + '}';
    }
}
