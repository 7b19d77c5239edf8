package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;

/** Wraps the request an opening trigger made of a reader. */
public class OrigoOpeningTriggerAction {
    private final OpeningTriggerAction aamsRef;

    public OrigoOpeningTriggerAction(OpeningTriggerAction aamsRef) {
        this.aamsRef = aamsRef;
    }
}
