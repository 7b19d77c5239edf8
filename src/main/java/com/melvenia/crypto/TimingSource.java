package com.melvenia.crypto;

/** The card runtime's state behind {@link CipherState}: transient memory, applet registry, transaction depth. */
public interface TimingSource {
    DecodeState decodeState();

    Credentials credentials();

    void reset();

    void advanceCursor();

    void step();

    byte nextByte();

    void advanceBy(byte amount);

    byte readByteValue();
}
