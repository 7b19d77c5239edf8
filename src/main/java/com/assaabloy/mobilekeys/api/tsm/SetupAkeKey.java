package com.assaabloy.mobilekeys.api.tsm;

/**
 * Key material used to authenticate the endpoint setup (AKE) with the secure element.
 */
public final class SetupAkeKey {
    private final byte[] key;

    public SetupAkeKey(byte[] key) {
        this.key = key;
    }

    public byte[] key() {
        return key;
    }
}
