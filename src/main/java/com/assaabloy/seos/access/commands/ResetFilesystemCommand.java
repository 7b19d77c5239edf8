/*
 * Clears the card's file system with the request SeosApduFactory builds. It returns no data and
 * runs under secure messaging, as VoidResultCommand sets.
 */
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.domain.SelectionResult;

/** Clears the file system. */
class ResetFilesystemCommand extends VoidResultCommand {
    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        return SeosApduFactory.clearFileSystemCommand();
    }
}
