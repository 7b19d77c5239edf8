package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.SelectionResult;
import com.assaabloy.seos.access.domain.WritableSeosObject;

/** PUT DATA (ISO 7816-4 INS DB) of one Seos object as its TLV. */
class PutData extends VoidResultCommand {
    private final WritableSeosObject object;

    PutData(WritableSeosObject object) {
        this.object = object;
    }

    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        return new ApduCommand((byte) 0x00, (byte) 0xDB, (byte) 0x3F, (byte) 0xFF, object.tlvEncode(), null);
    }
}
