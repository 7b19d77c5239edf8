package com.assaabloy.seos.access.crypto;

/** The encryption key and the MAC key of a secure channel. */
public final class SymmetricKeyPair {
    private final SymmetricKeyBc encryptionKey;
    private final SymmetricKeyBc macKey;

    public SymmetricKeyPair(SymmetricKeyBc encryptionKey, SymmetricKeyBc macKey) {
        this.encryptionKey = encryptionKey;
        this.macKey = macKey;
    }
}
