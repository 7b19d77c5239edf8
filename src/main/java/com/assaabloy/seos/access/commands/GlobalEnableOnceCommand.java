package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.SelectionResult;

/** Enables ADF selection for one use (ACTIVATE FILE, INS 44, P1 01). */
class GlobalEnableOnceCommand extends VoidResultCommand {
    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        return new ApduCommand((byte) 0x00, (byte) 0x44, (byte) 0x01, (byte) 0, null);
    }
}
