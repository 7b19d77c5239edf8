package com.assaabloy.seos.access.crypto;

import org.bouncycastle.crypto.params.KeyParameter;

/** A symmetric key for the given algorithm, held as Bouncy Castle key parameters. */
public final class SymmetricKeyBc {
    private final EncryptionAlgorithm algorithm;
    private final KeyParameter key;

    public SymmetricKeyBc(EncryptionAlgorithm algorithm, byte[] key) {
        this.algorithm = algorithm;
        this.key = new KeyParameter(key);
    }
}
