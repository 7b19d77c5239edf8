/*
 * EC private key whose domain BaseCipher2 fixes from the type and size. Only the scalar d is taken
 * from the parameters that are set.
 */
package com.app.crypto;

import app.security.CardGuard;
import app.security.ResponseStatus;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;

/** EC private key (types 10 and 12). */
public final class EcPrivateKeyEngine extends BaseCipher2 implements ResponseStatus {
    private ECPrivateKeyParameters key;

    public EcPrivateKeyEngine(byte type, short size) {
        super(type, size);
    }

    @Override
    public void setParameters(CipherParameters parameters) {
        key = (ECPrivateKeyParameters) parameters;
    }

    @Override
    public CipherParameters createParameters() {
        if (key == null) {
            CardGuard.enforce((short) 2);
        }
        // Rebuilds the parameters from the stored d and this key's own domain, so any domain
        // carried by the set parameters is ignored.
        return new ECPrivateKeyParameters(key.getD(), getDomainParameters());
    }

    @Override
    public boolean isComplete() {
        return key != null;
    }
}
