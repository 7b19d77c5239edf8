package com.assaabloy.seos.access;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.assaabloy.seos.access.commands.Command;
import com.assaabloy.seos.access.commands.Commands;
import com.assaabloy.seos.access.domain.Metadata;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SeosHotp;
import com.assaabloy.seos.access.internal.util.HexUtils;

import java.util.Map;

import org.junit.Test;

/** The Seos command builders: the APDU each sends and what each reads from the answer. */
public class SeosCommandsTest {
    private static final Oid OID = Oid.fromDotNotation("1.3.6.1.4.1");

    private static String apdu(Command<?> command) {
        return HexUtils.toHex(command.createCommand(null).toBytes());
    }

    @Test
    public void removeApplicationDeletesTheOid() {
        assertEquals("00E400000706052B06010401", apdu(Commands.removeApplication(OID)));
    }

    @Test
    public void enableAndDisableAdfCarryTheOid() {
        assertEquals("004400000706052B06010401", apdu(Commands.enableDisableAdf(OID, true)));
        assertEquals("000400000706052B06010401", apdu(Commands.enableDisableAdf(OID, false)));
    }

    @Test
    public void globalSelectionStates() {
        assertEquals("00040000", apdu(Commands.globalEnableDisableAdfSelection(Oid.State.DISABLED)));
        assertEquals("00440100", apdu(Commands.globalEnableDisableAdfSelection(Oid.State.ENABLED_ONE_USE)));
    }

    @Test
    public void putSeosObjectWritesItsTlv() {
        SeosHotp hotp = new SeosHotp(1L, new byte[16]);
        assertEquals("00DB3FFF" + "1B" + HexUtils.toHex(hotp.tlvEncode()), apdu(Commands.putSeosObject(hotp)));
        assertNull(Commands.putSeosObject(hotp).parseResponse(new byte[0]));
    }

    @Test
    public void listAdfReadsOidsWithTheirMetadata() {
        Command<Map<Oid, Metadata>> list = Commands.listAdfSubset(OID, true, false);
        assertEquals("00A201000706052B0601040100", apdu(list));
        Map<Oid, Metadata> adfs = list.parseResponse(HexUtils.toBytes("06052B06010401" + "C0020102" + "D6022B06" + "C000"));
        assertEquals(2, adfs.size());
        Oid[] oids = adfs.keySet().toArray(new Oid[0]);
        assertEquals("1.3.6.1.4.1", oids[0].toDotNotation());
        assertEquals(Oid.State.DISABLED, oids[1].oidState());
        assertArrayEquals(HexUtils.toBytes("2B06"), oids[1].seosData());
    }
}
