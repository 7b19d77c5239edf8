/*
 * Holds a DSA public key under type 7. setParameters stores the Bouncy Castle parameters and
 * createParameters returns them unchanged. Before returning, createParameters passes reason 2 to
 * CardGuard.enforce if no key is set.
 */
package com.app.crypto;

import java.security.SecureRandom;

import app.security.CardGuard;
import app.security.ResponseHandle;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.DSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;

/** DSA public key (type 7). */
public final class DsaKeyCipher extends BaseCipherEngine implements ResponseHandle {
    private DSAPublicKeyParameters key;

    public DsaKeyCipher(short keySize) {
        this.mode = 7;
        this.keySize = keySize;
    }

    @Override
    public void setParameters(CipherParameters parameters) {
        // Any parameter object other than DSA public key parameters fails this cast with a
        // ClassCastException.
        key = (DSAPublicKeyParameters) parameters;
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
        // With a key set, its domain parameters are reused, so generated pairs share them.
        // Otherwise new domain parameters of keySize bits are generated.
        return key == null ? DsaParameters.generate(keySize, random) : new DSAKeyGenerationParameters(random, key.getParameters());
    }

    @Override
    public boolean isComplete() {
        return key != null;
    }
}
