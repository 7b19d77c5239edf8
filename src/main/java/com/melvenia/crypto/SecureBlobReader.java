package com.melvenia.crypto;

/** One APDU, command or response, as its bytes. */
public final class SecureBlobReader {
    private final byte[] bytes;

    public SecureBlobReader(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
