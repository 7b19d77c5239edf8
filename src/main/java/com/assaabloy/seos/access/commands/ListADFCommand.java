/*
 * Asks the card for the ADFs under one or more OIDs and maps each listed OID to its metadata. The
 * request data is each OID's TLV in list order, with the two flags packed into P1. The answer is
 * walked as alternating OID and metadata TLVs, and the LinkedHashMap keeps the card's order.
 */
package com.assaabloy.seos.access.commands;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.Metadata;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SelectionResult;
import com.assaabloy.seos.access.domain.SeosInputStream;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

/**
 * Lists the ADFs under the given OIDs (SEARCH RECORD, ISO 7816-4 INS A2; P1 bit 0 and bit 1 are the
 * two flags). The answer is each ADF's OID TLV followed by its metadata TLV.
 */
class ListADFCommand implements Command<Map<Oid, Metadata>> {
    /** The empty relative OID, under which every ADF lies. */
    static final Oid SELECT_ALL_OID = new Oid(Oid.Type.RELATIVE, new byte[0]);

    /**
     * Held as given, not copied; the one-OID constructor wraps its OID in an immutable singleton
     * list.
     */
    private final List<Oid> oids;
    private final boolean primaryFlag;
    private final boolean secondaryFlag;

    ListADFCommand(Oid oid, boolean primaryFlag, boolean secondaryFlag) {
        this(Collections.singletonList(oid), primaryFlag, secondaryFlag);
    }

    ListADFCommand(List<Oid> oids, boolean primaryFlag, boolean secondaryFlag) {
        this.oids = oids;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        FluentOutputStream data = new FluentOutputStream();
        for (Oid oid : oids) {
            data.write(oid.tlvEncode());
        }
        // Primary alone gives P1 1, secondary alone 2, both 3, neither 0.
        byte p1 = (byte) ((primaryFlag ? 1 : 0) | (secondaryFlag ? 2 : 0));
        return new ApduCommand((byte) 0x00, (byte) 0xA2, p1, (byte) 0, data.toByteArray(), (byte) 0);
    }

    @Override
    public Map<Oid, Metadata> parseResponse(byte[] apduResponse) {
        Map<Oid, Metadata> adfs = new LinkedHashMap<>();
        int position = 0;
        while (position < apduResponse.length) {
            // Assumes a one-byte tag and a one-byte length. An OID TLV 06 03 followed by three
            // bytes spans 2 + 3 = 5 bytes, and the slice holds just that TLV for SeosInputStream.
            int oidLength = 2 + (apduResponse[position + 1] & 0xff);
            Oid oid = (Oid) new SeosInputStream(java.util.Arrays.copyOfRange(apduResponse, position, position + oidLength)).readObject();
            position += oidLength;
            // The metadata tag byte is skipped unchecked, and only its value after the two header
            // bytes becomes the Metadata. An OID listed twice keeps the later metadata.
            int metadataLength = apduResponse[position + 1] & 0xff;
            adfs.put(oid, new Metadata(java.util.Arrays.copyOfRange(apduResponse, position + 2, position + 2 + metadataLength)));
            position += 2 + metadataLength;
        }
        return adfs;
    }

    @Override
    public boolean supportsSecureMessaging() {
        return true;
    }
}
