/*
 * Builds the key-pair generation request. The three tags from construction are joined in order as
 * the command data, and the key number's local reference goes in P2. The card's answer is handed
 * back unparsed.
 */
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.KeyNumber;
import com.assaabloy.seos.access.domain.SelectionResult;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.internal.util.FluentOutputStream;

/** GENERATE ASYMMETRIC KEY PAIR (ISO 7816-4 INS 46) under a key number; answers the public key data. */
class GenerateAsymmetricKeyPairCommand implements Command<byte[]> {
    private final KeyNumber keyNumber;
    private final SeosTag[] tags;

    GenerateAsymmetricKeyPairCommand(KeyNumber keyNumber, SeosTag first, SeosTag second, SeosTag third) {
        this.keyNumber = keyNumber;
        // The tags are written in this order, first to third. Each is encoded only when
        // createCommand calls toBytes.
        this.tags = new SeosTag[]{first, second, third};
    }

    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        FluentOutputStream data = new FluentOutputStream();
        for (SeosTag tag : tags) {
            data.write(tag.toBytes());
        }
        // keyReference(false) leaves bit 7 clear, so key number 5 gives P2 0x05.
        return new ApduCommand((byte) 0x00, (byte) 0x46, (byte) 0, keyNumber.keyReference(false), data.toByteArray(), (byte) 0);
    }

    @Override
    public byte[] parseResponse(byte[] apduResponse) {
        // Returns the response array itself, neither copied nor checked.
        return apduResponse;
    }

    @Override
    public boolean supportsSecureMessaging() {
        return true;
    }
}
