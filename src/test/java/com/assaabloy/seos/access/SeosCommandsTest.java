/*
 * Each test renders a command's APDU to hex and compares it byte for byte. Where a command reads
 * an answer, the test feeds it bytes and checks the parsed result. OID bodies use the BER form:
 * tag 06, a length byte, then the arcs, with 1.3 packed into the single byte 2B (1 × 40 + 3).
 */
package com.assaabloy.seos.access;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.Commands;
import com.assaabloy.seos.access.commands.SeosObjects;
import com.assaabloy.seos.access.domain.Adf;
import com.assaabloy.seos.access.domain.KeyNumber;
import com.assaabloy.seos.access.domain.Metadata;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SeosHotp;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.internal.util.HexUtils;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** The Seos command builders: the APDU each sends and what each reads from the answer. */
public class SeosCommandsTest {
    private static final Oid OID = Oid.fromDotNotation("1.3.6.1.4.1");

    /**
     * createCommand gets null, so these checks rely on each builder producing its APDU without
     * that argument.
     */
    private static String apdu(Command<?> command) {
        return HexUtils.toHex(command.createCommand(null).toBytes());
    }

    @Test
    public void removeApplicationDeletesTheOid() {
        // The header 00 E4 00 00 is followed by Lc 07 and the OID's seven TLV bytes 06 05 2B 06 01
        // 04 01; no Le follows.
        assertEquals("00E400000706052B06010401", apdu(Commands.removeApplication(OID)));
    }

    @Test
    public void enableAndDisableAdfCarryTheOid() {
        // The flag only swaps the instruction byte, 44 for true and 04 for false; the OID body
        // stays the same.
        assertEquals("004400000706052B06010401", apdu(Commands.enableDisableAdf(OID, true)));
        assertEquals("000400000706052B06010401", apdu(Commands.enableDisableAdf(OID, false)));
    }

    @Test
    public void globalSelectionStates() {
        // There is no body here. DISABLED gives instruction 04 with P1 00, and ENABLED_ONE_USE
        // gives 44 with P1 01.
        assertEquals("00040000", apdu(Commands.globalEnableDisableAdfSelection(Oid.State.DISABLED)));
        assertEquals("00440100", apdu(Commands.globalEnableDisableAdfSelection(Oid.State.ENABLED_ONE_USE)));
    }

    @Test
    public void putSeosObjectWritesItsTlv() {
        SeosHotp hotp = new SeosHotp(1L, new byte[16]);
        // P1 P2 are 3F FF, and Lc 1B is 27, the HOTP object's TLV length: two tag bytes, one
        // length byte and 24 value bytes.
        assertEquals("00DB3FFF" + "1B" + HexUtils.toHex(hotp.tlvEncode()), apdu(Commands.putSeosObject(hotp)));
        // The write returns nothing, so an empty answer parses to null.
        assertNull(Commands.putSeosObject(hotp).parseResponse(new byte[0]));
    }

    @Test
    public void listAdfReadsOidsWithTheirMetadata() {
        Command<Map<Oid, Metadata>> list = Commands.listAdfSubset(OID, true, false);
        // P1 01 comes first, then Lc 07 with the OID TLV, then Le 00 to ask for the listing.
        assertEquals("00A201000706052B0601040100", apdu(list));
        // The answer holds two entries. The first is an 06 OID followed by a two-byte C0 block.
        // The second is a D6 block holding 2B06 followed by an empty C0 block. The indexing below
        // relies on the map keeping answer order.
        Map<Oid, Metadata> adfs = list.parseResponse(HexUtils.toBytes("06052B06010401" + "C0020102" + "D6022B06" + "C000"));
        assertEquals(2, adfs.size());
        Oid[] oids = adfs.keySet().toArray(new Oid[0]);
        assertEquals("1.3.6.1.4.1", oids[0].toDotNotation());
        // The D6 entry yields an OID in the DISABLED state whose data is its two value bytes.
        assertEquals(Oid.State.DISABLED, oids[1].oidState());
        assertArrayEquals(HexUtils.toBytes("2B06"), oids[1].seosData());
    }

    @Test
    public void getSeosObjectReadsTheHotpCode() {
        Command<SeosHotp> get = Commands.getSeosObject(new SeosObjects<SeosHotp>(new SeosTag(0xDF47)));
        // P1 and P2 carry the object's tag DF47, followed by Le 00 and no body. The answer repeats
        // that tag before a 20-byte (hex 14) value.
        assertEquals("00CBDF4700", apdu(get));
        // RFC 4226 test vector: the HMAC-SHA-1 of counter 0 under "12345678901234567890" truncates to 755224.
        SeosHotp hotp = get.parseResponse(HexUtils.toBytes("DF4714" + "CC93CF18508D94934C64B65D8BA7667FB7CDE4B0"));
        assertEquals("755224", hotp.format(6));
    }

    @Test
    public void generateAsymmetricKeyPairNamesTheKeyAndTheTags() {
        // P2 03 is the key reference. The body is the three one-byte tags 81 82 83, with Lc 03,
        // then Le 00.
        assertEquals("004600030381828300", apdu(Commands.generateAsymmetricKeyPair(KeyNumber.fromKeyRef((byte) 3),
                new SeosTag(0x81), new SeosTag(0x82), new SeosTag(0x83))));
    }

    @Test
    public void applicationManagementRequestWritesTheOidFirst() {
        SeosHotp hotp = new SeosHotp(1L, new byte[16]);
        Adf adf = new Adf(Arrays.asList(hotp, OID));
        // Lc 22 is 34: the OID's 7 TLV bytes plus the HOTP object's 27. The OID is written first
        // although the list gives it second.
        assertEquals("00E00000" + "22" + HexUtils.toHex(OID.tlvEncode()) + HexUtils.toHex(hotp.tlvEncode()),
                apdu(Commands.applicationManagementRequest(adf)));
    }

    @Test
    public void resetFilesystemErasesIt() {
        // The command is a bare four-byte header, with no body and no Le.
        assertEquals("000E0000", apdu(Commands.resetFilesystem()));
    }
}
