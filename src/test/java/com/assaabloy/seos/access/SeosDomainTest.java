/*
 * Checks the byte forms of the domain objects. These are an OID's dotted text against its BER
 * bytes, the HOTP object's tag-length-value layout, and the stream that writes objects as TLV. The
 * tests also cover the key-permission qualifier byte and the keyset flags read back from their own
 * encoding.
 */
package com.assaabloy.seos.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.assaabloy.seos.access.domain.AuthenticationKeysetFlags;
import com.assaabloy.seos.access.domain.KeyNumber;
import com.assaabloy.seos.access.domain.KeyPermission;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SeosHotp;
import com.assaabloy.seos.access.domain.SeosOutputStream;
import com.assaabloy.seos.access.internal.util.HexUtils;

import org.junit.Test;

/** Encoding of the Seos domain objects. */
public class SeosDomainTest {
    @Test
    public void oidDotNotationRoundTrips() {
        Oid oid = Oid.fromDotNotation("1.3.6.1.4.1.99");
        // 1.3 packs into 2B (1 × 40 + 3), and 6, 1, 4 and 1 take one byte each. 99 is below 128,
        // so it becomes the single byte 63.
        assertEquals("2B0601040163", oid.dataAsHex());
        assertEquals("06062B0601040163", HexUtils.toHex(oid.tlvEncode()));
        assertEquals("1.3.6.1.4.1.99", oid.toDotNotation());
        // A newly built OID reads as active.
        assertTrue(oid.active());
    }

    @Test
    public void hotpEncodesMovingFactorThenSecret() {
        byte[] secret = HexUtils.toBytes("00112233445566778899AABBCCDDEEFF");
        SeosHotp hotp = new SeosHotp(0x0102L, secret);
        // DF47 is the tag and 18 (24) the length. The value is the counter as eight big-endian
        // bytes, with 0x0102 giving 0000000000000102, followed by the 16-byte secret.
        assertEquals("DF4718" + "0000000000000102" + "00112233445566778899AABBCCDDEEFF", HexUtils.toHex(hotp.tlvEncode()));
    }

    @Test
    public void outputStreamWritesObjectsAsTlv() {
        SeosOutputStream out = new SeosOutputStream();
        out.writeSeosObject(new Oid(HexUtils.toBytes("2B0601")));
        // The written OID gets tag 06 and length 03 in front of its three bytes.
        assertEquals("06032B0601", HexUtils.toHex(out.toByteArray()));
    }

    @Test
    public void keyPermissionQualifierCarriesGlobalAndOptionalBits() {
        // Key reference 3 stays in the low bits. Setting both flags lifts it to C3, which is 03
        // plus C0, while setting neither leaves 03.
        assertEquals((byte) 0xC3, new KeyPermission(KeyNumber.fromKeyRef((byte) 3), true, true).dataReferenceQualifier());
        assertEquals((byte) 0x03, new KeyPermission(KeyNumber.fromKeyRef((byte) 3), false, false).dataReferenceQualifier());
    }

    @Test
    public void keysetFlagsEncodeAndReadBack() {
        AuthenticationKeysetFlags flags = new AuthenticationKeysetFlags.Builder().withOptional(true)
                .withKekMode(AuthenticationKeysetFlags.KekMode.STATIC).build();
        AuthenticationKeysetFlags read = AuthenticationKeysetFlags.fromKeysetData(flags.encodeRaw());
        assertTrue(read.isOptional());
        assertTrue(read.isStaticKekRequired());
        // Secure messaging reads back as required even though this builder never asked for it.
        assertTrue(read.isSecureMessagingRequired());
        assertFalse(read.isAkeKey());
        // AkeBuilder marks a keyset as an AKE key, which the plain Builder above does not.
        assertTrue(new AuthenticationKeysetFlags.AkeBuilder().build().isAkeKey());
    }
}
