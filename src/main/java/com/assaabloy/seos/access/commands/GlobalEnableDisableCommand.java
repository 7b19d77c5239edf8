package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.SelectionResult;

/** Enables (ACTIVATE FILE, INS 44) or disables (DEACTIVATE FILE, INS 04) ADF selection as a whole. */
class GlobalEnableDisableCommand extends VoidResultCommand {
    private final boolean enable;

    GlobalEnableDisableCommand(boolean enable) {
        this.enable = enable;
    }

    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        return new ApduCommand((byte) 0x00, enable ? (byte) 0x44 : (byte) 0x04, (byte) 0, (byte) 0, null);
    }
}
