/*
 * Builds command APDUs from their fields and parses them back. It also splits response APDUs into
 * data and the trailing two-byte status word, and checks each status family.
 */
package com.assaabloy.seos.access;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.internal.util.HexUtils;

import org.junit.Test;

/** APDU command building and response parsing. */
public class SeosApduTest {
    @Test
    public void commandEncodesHeaderLcDataAndLe() {
        // The command is the header 00 A4 04 00, then Lc 04 for the four data bytes A0000001, then
        // Le 00. This instruction and P1 make it count as a select by AID.
        ApduCommand select = new ApduCommand((byte) 0x00, (byte) 0xA4, (byte) 0x04, (byte) 0x00, HexUtils.toBytes("A0000001"), (byte) 0);
        assertEquals("00A4040004A000000100", HexUtils.toHex(select.toBytes()));
        assertTrue(select.isSelectAid());
    }

    @Test
    public void commandParsesBackFromBytes() {
        // Reads 80 87 00 02 as the header, 03 as Lc and the next three bytes as data. Nothing
        // follows, so there is no Le and getLe gives null.
        ApduCommand parsed = ApduCommand.parse(HexUtils.toBytes("8087000203010203"));
        assertEquals((byte) 0x80, parsed.getCla());
        assertEquals((byte) 0x02, parsed.getP2());
        assertArrayEquals(new byte[]{1, 2, 3}, parsed.getData());
        assertNull(parsed.getLe());
    }

    @Test
    public void copyWithoutDataSetsTheClassBits() {
        ApduCommand command = new ApduCommand((byte) 0x00, (byte) 0xA4, (byte) 0x04, (byte) 0x00, new byte[]{1}, (byte) 0);
        // Dropping the data removes Lc and its byte but keeps Le 00, and the class byte changes
        // from 00 to 0C.
        assertEquals("0CA4040000", HexUtils.toHex(command.copyWithoutData(true, false).toBytes()));
    }

    @Test
    public void responseSplitsDataAndStatusWord() {
        // The last two bytes, 90 00, are the status and the three before them are the data;
        // toBytes joins them back.
        ApduResult result = ApduResult.parseHexString("0102039000");
        assertTrue(result.isValidStatus());
        assertArrayEquals(new byte[]{1, 2, 3}, result.data());
        assertEquals("0102039000", HexUtils.toHex(result.toBytes()));
    }

    @Test
    public void statusFamiliesAreRecognised() {
        // In ISO 7816-4, 61xx says more bytes are waiting and 6Cxx says to resend with Le xx. 6A82
        // is file not found: it counts as an error and, being a bare status word, carries no data.
        assertTrue(new ApduResult(HexUtils.toBytes("6110")).isMoreDataStatus());
        assertTrue(new ApduResult(HexUtils.toBytes("6C08")).isResendWithCorrectLeStatus());
        ApduResult notFound = new ApduResult(HexUtils.toBytes("6A82"));
        assertTrue(notFound.isFileNotFoundStatus());
        assertTrue(notFound.isErrorStatus());
        assertFalse(notFound.hasData());
        assertEquals(StatusWord.FILE_NOT_FOUND, notFound.status());
    }
}
