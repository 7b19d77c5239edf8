/*
 * Reads one Seos object by the tag held in its SeosObjects. The tag bytes become P1 and P2 of the
 * request, and SeosInputStream decodes the answer into whatever object its parsers build, cast to
 * T.
 */
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.SelectionResult;
import com.assaabloy.seos.access.domain.SeosInputStream;
import com.assaabloy.seos.access.domain.SeosObject;

/** GET DATA (ISO 7816-4 INS CB) of one Seos object, parsed from its TLV answer. */
class GetSeosObjectCommand<T extends SeosObject> implements Command<T> {
    private final SeosObjects<T> seosObjects;

    GetSeosObjectCommand(SeosObjects<T> seosObjects) {
        this.seosObjects = seosObjects;
    }

    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        byte[] tag = seosObjects.seosTag().toBytes();
        // A two-byte tag 0x5F10 gives P1 0x5F and P2 0x10; a one-byte tag 0x7C gives P1 0 and P2
        // 0x7C.
        return new ApduCommand((byte) 0x00, (byte) 0xCB, tag.length > 1 ? tag[0] : 0, tag[tag.length - 1], (byte) 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseResponse(byte[] apduResponse) {
        // The cast to T is not checked at run time, so the object's real class is set by whichever
        // parser accepted the tag.
        return (T) new SeosInputStream(apduResponse).readObject();
    }

    @Override
    public boolean supportsSecureMessaging() {
        return true;
    }
}
