package com.assaabloy.mobilekeys.api.ble;

/** The request an opening trigger makes of a reader. */
public interface OpeningTriggerAction {
}
