package com.app.crypto;

/** Holds one key component's bytes; {@code ready} once they are set. */
public final class BufferCipher {
    public boolean ready;
    public byte[] payload;
    private final byte memoryType;

    public BufferCipher() {
        this((byte) 0);
    }

    public BufferCipher(byte memoryType) {
        this.memoryType = memoryType;
    }

    /** Stores {@code length} bytes of {@code data} from {@code offset}. */
    public void transform(byte[] data, short offset, short length) {
        payload = new byte[length];
        System.arraycopy(data, offset, payload, 0, length);
        ready = true;
    }

    /** Copies the stored bytes into {@code out} at {@code offset}; returns their count. */
    public short transformShort(byte[] out, short offset) {
        System.arraycopy(payload, 0, out, offset, payload.length);
        return (short) payload.length;
    }
}
