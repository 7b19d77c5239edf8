package com.app.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;

/** RSA key generation parameters: public exponent 65537, the given modulus size. */
public final class RsaParameters {
    private RsaParameters() {
    }

    public static RSAKeyGenerationParameters generate(short keySize, SecureRandom random) {
        return new RSAKeyGenerationParameters(BigInteger.valueOf(65537), random, keySize, 80);
    }
}
