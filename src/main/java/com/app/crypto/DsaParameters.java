/*
 * Builds DSA key generation parameters by first generating new domain parameters for the requested
 * size.
 */
package com.app.crypto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.generators.DSAParametersGenerator;
import org.bouncycastle.crypto.params.DSAKeyGenerationParameters;

/** DSA key generation parameters: fresh domain parameters of the given size. */
public final class DsaParameters {
    private DsaParameters() {
    }

    public static DSAKeyGenerationParameters generate(short keySize, SecureRandom random) {
        DSAParametersGenerator generator = new DSAParametersGenerator();
        // keySize is the bit length of p and 80 is the primality-test certainty. The same random
        // source also seeds the later key generation.
        generator.init(keySize, 80, random);
        return new DSAKeyGenerationParameters(random, generator.generateParameters());
    }
}
