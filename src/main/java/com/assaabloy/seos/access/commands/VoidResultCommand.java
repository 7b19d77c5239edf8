package com.assaabloy.seos.access.commands;

/** A command whose answer carries no data; it runs under secure messaging unless it says otherwise. */
public abstract class VoidResultCommand implements Command<Void> {
    @Override
    public Void parseResponse(byte[] apduResponse) {
        return null;
    }

    @Override
    public boolean supportsSecureMessaging() {
        return true;
    }
}
