package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.TerminalAkeParameters;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.SelectionResult;

/**
 * Authenticated key exchange with the card in terminal mode. Its key agreement and the session it
 * opens are the SDK's hidden part: this command cannot be run here.
 */
class AkeInTerminalModeCommand implements Command<Session> {
    private final TerminalAkeParameters parameters;

    AkeInTerminalModeCommand(TerminalAkeParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public ApduCommand createCommand(SelectionResult selectionResult) {
        throw new UnsupportedOperationException("AKE in terminal mode");
    }

    @Override
    public Session parseResponse(byte[] apduResponse) {
        throw new UnsupportedOperationException("AKE in terminal mode");
    }

    @Override
    public boolean supportsSecureMessaging() {
        return false;
    }
}
