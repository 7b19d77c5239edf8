/*
 * RSA private key in CRT form under type 6. It stores the Bouncy Castle parameters and
 * createParameters returns them unchanged once set.
 */
package com.app.crypto;

import java.security.SecureRandom;

import app.security.Acknowledger;
import app.security.CardGuard;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

/** RSA private key in CRT form (type 6). */
public final class ProtectedRsaKey extends BaseCipherEngine implements Acknowledger {
    private RSAPrivateCrtKeyParameters key;

    public ProtectedRsaKey(short keySize) {
        this.mode = 6;
        this.keySize = keySize;
    }

    @Override
    public void setParameters(CipherParameters parameters) {
        // Only CRT parameters pass this cast; plain RSA key parameters throw a ClassCastException.
        key = (RSAPrivateCrtKeyParameters) parameters;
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
        // Unlike the DSA keys, a set key is never reused here. Generation always yields a new
        // modulus of keySize bits with exponent 65537.
        return RsaParameters.generate(keySize, random);
    }

    @Override
    public boolean isComplete() {
        return key != null;
    }
}
