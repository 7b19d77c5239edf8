package com.assaabloy.mobilekeys.api.internal.apdu;

import android.content.Context;

/**
 * Base of the stores that hold the key protecting the SDK's stored data.
 */
public abstract class BaseRequestClient {
    protected final Context context;

    protected BaseRequestClient(Context context) {
        this.context = context;
    }

    public abstract byte[] getKey();

    /** A new random key of the size AesEaxCipher uses. */
    protected byte[] generateKey() {
        return AesEaxCipher.generateKey();
    }
}
