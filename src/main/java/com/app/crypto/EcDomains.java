/*
 * Maps a key type and field size to a SEC named curve and returns it as Bouncy Castle domain
 * parameters.
 */
package com.app.crypto;

import app.security.CardGuard;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;

/** Standard EC domains by key type (9, 10: binary field; 11, 12: prime field) and field size. */
public final class EcDomains {
    private EcDomains() {
    }

    public static ECDomainParameters create(byte type, short size) {
        String name = null;
        // Types 9 and 10 take binary-field sect curves, and every other type takes the prime-field
        // secp branch. For example, type 11 with size 256 gives secp256r1.
        if (type == 9 || type == 10) {
            if (size == 113 || size == 131 || size == 163 || size == 193) {
                name = "sect" + size + "r1";
            }
        } else if (size == 112 || size == 128 || size == 160 || size == 192 || size == 256) {
            name = "secp" + size + "r1";
        }
        if (name == null) {
            // Reason 1 marks a size the chosen branch does not list, such as type 9 with size 256.
            CardGuard.enforce((short) 1);
        }
        X9ECParameters curve = SECNamedCurves.getByName(name);
        return new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH(), curve.getSeed());
    }
}
