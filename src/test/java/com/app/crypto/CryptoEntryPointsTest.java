/*
 * Checks each key holder in both directions. The parameters it offers must let a generator build a
 * pair. After setParameters, its no-argument createParameters must give a key that the other half
 * agrees with. DSA and ECDSA show this by signing a fixed digest and verifying it, and RSA by a
 * raw encrypt and decrypt round trip. The EC test also checks that the holder's type byte and size
 * select the expected named curve.
 */
package com.app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.generators.DSAKeyPairGenerator;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.DSASigner;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.junit.Test;

/**
 * The key builders behind com/app/crypto that run without a hidden name: each gives the parameters a
 * Bouncy Castle generator makes its pair from, takes the generated key and gives it back for use.
 */
public class CryptoEntryPointsTest {
    /**
     * One shared SecureRandom feeds parameter and key generation and the signers' per-signature
     * randomness.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Both signature tests sign and verify these same 20 bytes; verification only needs both sides
     * to use identical input.
     */
    private static final byte[] HASH = new byte[20];

    @Test
    public void dsaKeysFromTheirParametersSignAndVerify() {
        DsaKeyCipher publicKey = new DsaKeyCipher((short) 512);
        OfbCipher privateKey = new OfbCipher((short) 512);
        DSAKeyPairGenerator generator = new DSAKeyPairGenerator();
        // The public holder supplies the DSA domain for generation, and the private half goes to
        // OfbCipher, so the check covers a pair split across two holders.
        generator.init(publicKey.createParameters(RANDOM));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        publicKey.setParameters(pair.getPublic());
        privateKey.setParameters(pair.getPrivate());

        DSASigner signer = new DSASigner();
        // Signing needs the private key plus randomness for each signature, hence
        // ParametersWithRandom; verifying below uses the public holder's rebuilt key without it.
        signer.init(true, new ParametersWithRandom(privateKey.createParameters(), RANDOM));
        BigInteger[] signature = signer.generateSignature(HASH);
        signer.init(false, publicKey.createParameters());
        assertTrue(signer.verifySignature(HASH, signature[0], signature[1]));
    }

    @Test
    public void ecPrivateKeyUsesTheNamedCurveOfItsTypeAndSize() {
        EcPrivateKeyEngine privateKey = new EcPrivateKeyEngine((byte) 12, (short) 256);
        ECDomainParameters secp256r1 = new ECDomainParameters(SECNamedCurves.getByName("secp256r1"));
        // The pair (12, 256) must give exactly the secp256r1 domain, and (10, 163) a curve whose
        // order equals that of sect163r1.
        assertEquals(secp256r1, privateKey.getDomainParameters());
        assertEquals(SECNamedCurves.getByName("sect163r1").getN(), EcDomains.create((byte) 10, (short) 163).getN());

        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(privateKey.createParameters(RANDOM));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        privateKey.setParameters(pair.getPrivate());
        ECDSASigner signer = new ECDSASigner();
        signer.init(true, new ParametersWithRandom(privateKey.createParameters(), RANDOM));
        BigInteger[] signature = signer.generateSignature(HASH);
        // Verification uses the generator's public key directly, since only the private half
        // passes through EcPrivateKeyEngine.
        signer.init(false, pair.getPublic());
        assertTrue(signer.verifySignature(HASH, signature[0], signature[1]));
    }

    @Test
    public void rsaCrtKeyDecryptsWhatItsPublicHalfEncrypts() {
        ProtectedRsaKey privateKey = new ProtectedRsaKey((short) 512);
        RSAKeyPairGenerator generator = new RSAKeyPairGenerator();
        generator.init(privateKey.createParameters(RANDOM));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        // Only the private half goes through ProtectedRsaKey; the public half encrypts as
        // generated.
        privateKey.setParameters(pair.getPrivate());

        // The first byte is non-zero, so the decrypted number converts back to exactly these four
        // bytes.
        byte[] message = {1, 2, 3, 4};
        RSAEngine engine = new RSAEngine();
        engine.init(true, pair.getPublic());
        byte[] encrypted = engine.processBlock(message, 0, message.length);
        engine.init(false, privateKey.createParameters());
        assertArrayEquals(message, engine.processBlock(encrypted, 0, encrypted.length));
    }
}
