package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.Session;
import com.assaabloy.seos.access.TerminalAkeParameters;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.SelectionResult;

/**
 * Stand-in for the SDK's authenticated key exchange with the card in terminal mode. The tree holds
 * only its parameters (TerminalAkeParameters), the card's challenge (GetChallenge) and key holders
 * (SymmetricKeyPair), but no part of the exchange itself: no steps between terminal and card, no
 * cryptogram or session key derivation, no secure messaging and no Session implementation to return.
 * So both steps throw UnsupportedOperationException.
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
