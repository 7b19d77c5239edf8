/*
 * Static factory for the command APDUs sent to the Seos application: erase, create, delete,
 * activate, deactivate and general authenticate, each with class byte 00 and P1 00. The activate
 * and deactivate commands wrap the raw OID bytes in a tag-length-value field through oidData,
 * while removal uses the Oid's own TLV encoding.
 */
package com.assaabloy.seos.access.apdu;

import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

/** Builds the Seos command APDUs, on the ISO 7816-4 instructions (class byte 00). */
public final class SeosApduFactory {
    private static final byte CLA = 0x00;
    private static final byte INS_ERASE = 0x0E;
    private static final byte INS_CREATE_FILE = (byte) 0xE0;
    private static final byte INS_DELETE_FILE = (byte) 0xE4;
    private static final byte INS_ACTIVATE_FILE = 0x44;
    private static final byte INS_DEACTIVATE_FILE = 0x04;
    private static final byte INS_GENERAL_AUTHENTICATE = (byte) 0x87;
    private static final int OID_TAG = 0x06;
    private static final int RELATIVE_OID_TAG = 0x0D;

    private SeosApduFactory() {
    }

    public static ApduCommand clearFileSystemCommand() {
        return new ApduCommand(CLA, INS_ERASE, (byte) 0, (byte) 0, null);
    }

    public static ApduCommand initializeFileSystemCommand(byte[] parameters) {
        return new ApduCommand(CLA, INS_CREATE_FILE, (byte) 0, (byte) 0, parameters, null);
    }

    public static ApduCommand activateAdfCommand(byte[] oid, boolean relative) {
        return new ApduCommand(CLA, INS_ACTIVATE_FILE, (byte) 0, (byte) 0, oidData(oid, relative), null);
    }

    public static ApduCommand deactivateAdfCommand(byte[] oid, boolean relative) {
        return new ApduCommand(CLA, INS_DEACTIVATE_FILE, (byte) 0, (byte) 0, oidData(oid, relative), null);
    }

    public static ApduCommand removeApplicationCommand(Oid oid) {
        return new ApduCommand(CLA, INS_DELETE_FILE, (byte) 0, (byte) 0, oid.tlvEncode(), null);
    }

    /** Asks for a challenge under the key {@code keyReference}; Le 00 takes the whole answer. */
    public static ApduCommand getChallengeCommand(byte keyReference, byte[] template) {
        // P2 carries the key reference, and the template is the command data.
        return new ApduCommand(CLA, INS_GENERAL_AUTHENTICATE, (byte) 0, keyReference, template, (byte) 0);
    }

    /**
     * Tag 06 marks a full OID and tag 0D a relative one. For example, a three-byte OID becomes the
     * tag, then the length written by writeLength, then the three bytes.
     */
    private static byte[] oidData(byte[] oid, boolean relative) {
        return new FluentOutputStream().write((byte) (relative ? RELATIVE_OID_TAG : OID_TAG)).writeLength(oid.length)
                .write(oid).toByteArray();
    }
}
