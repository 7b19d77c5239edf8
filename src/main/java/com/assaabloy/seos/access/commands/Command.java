package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.domain.SelectionResult;

/** A Seos command: the APDU it sends to the selected application and what it makes of the answer. */
public interface Command<T> {
    ApduCommand createCommand(SelectionResult selectionResult);

    T parseResponse(byte[] apduResponse);

    boolean supportsSecureMessaging();
}
