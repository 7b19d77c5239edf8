/*
 * Holds the card runtime's transient arrays, applet registry and a depth counter behind
 * TimingSource; advanceCursor, step and advanceBy move the counter, and nextByte and readByteValue
 * both return it unchanged.
 */
package com.melvenia.crypto;

/** The card runtime's state kept in memory; {@code reset} clears it as a card reset does. */
public final class DefaultTimingSource implements TimingSource {
    private DecodeState decodeState = new DecodeState();
    private Credentials credentials = new Credentials();
    /**
     * A byte, so it wraps: 127 plus 1 reads as -128.
     */
    private byte depth;

    @Override
    public DecodeState decodeState() {
        return decodeState;
    }

    @Override
    public Credentials credentials() {
        return credentials;
    }

    @Override
    public void reset() {
        DecodeState.reset(decodeState.primary);
        DecodeState.reset(decodeState.secondary);
        // The registry is swapped for a new object rather than cleared, so a Credentials obtained
        // before reset keeps its old entries.
        credentials = new Credentials();
        depth = 0;
    }

    @Override
    public void advanceCursor() {
        depth++;
    }

    @Override
    public void step() {
        depth--;
    }

    @Override
    public byte nextByte() {
        return depth;
    }

    @Override
    public void advanceBy(byte amount) {
        depth += amount;
    }

    @Override
    public byte readByteValue() {
        return depth;
    }
}
