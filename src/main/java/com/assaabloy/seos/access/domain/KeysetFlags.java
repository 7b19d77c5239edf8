package com.assaabloy.seos.access.domain;

import com.assaabloy.seos.access.internal.util.ArrayUtils;
import com.assaabloy.seos.access.internal.util.BitOperation;

/**
 * Flags of a keyset. The key type is held in bits 0 to 2 of the first byte; bit 4 of the first
 * byte says a second flags byte follows.
 */
public abstract class KeysetFlags {
    protected final byte[] flags;

    protected KeysetFlags(byte[] flags) {
        this.flags = ArrayUtils.copy(flags);
    }

    public byte[] encode() {
        return ArrayUtils.copy(flags);
    }

    public final KeyType getKeyType() {
        return getKeyType(flags);
    }

    protected static KeyType getKeyType(byte[] keysetData) {
        int code = keysetData[0] & 0x07;
        for (KeyType type : KeyType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }

    protected final boolean isSetInSecondByte(int bit) {
        return BitOperation.isBitSet(flags[0], 4) && flags.length > 1 && BitOperation.isBitSet(flags[1], bit);
    }

    public enum KeyType {
        AUTHENTICATION_KEY(1),
        AUTHENTICATION_KEY_AKE(2);

        private final int code;

        KeyType(int code) {
            this.code = code;
        }
    }

    /** Base of the flag builders; {@code commonFlags} gives the first byte's key-type bits. */
    public abstract static class Builder<T extends Builder<T>> {
        protected static int commonFlags(KeyType keyType) {
            return keyType.code;
        }
    }
}
