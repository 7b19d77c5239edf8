/*
 * Holds a DSA private key under type 8. setParameters stores the Bouncy Castle parameters and
 * createParameters returns them unchanged. Before returning, createParameters passes reason 2 to
 * CardGuard.enforce if no key is set.
 */
package com.app.crypto;

import java.security.SecureRandom;

import app.security.CardGuard;
import app.security.ResponseStatus;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.DSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;

/** DSA private key (type 8). */
public final class OfbCipher extends BaseCipherEngine implements ResponseStatus {
    private DSAPrivateKeyParameters key;

    public OfbCipher(short keySize) {
        this.mode = 8;
        this.keySize = keySize;
    }

    @Override
    public void setParameters(CipherParameters parameters) {
        // Parameters of any other class fail this cast with a ClassCastException.
        key = (DSAPrivateKeyParameters) parameters;
    }

    @Override
    public CipherParameters createParameters() {
        if (key == null) {
            CardGuard.enforce((short) 2);
        }
        return key;
    }

    @Override
    public KeyGenerationParameters createParameters(SecureRandom random) {
        // With a key set, its domain parameters are reused, so new pairs match it. Otherwise fresh
        // domain parameters of keySize bits are generated.
        return key == null ? DsaParameters.generate(keySize, random) : new DSAKeyGenerationParameters(random, key.getParameters());
    }

    @Override
    public boolean isComplete() {
        return key != null;
    }
}
