package com.assaabloy.mobilekeys.api.ble;

/** A gesture or event that opens a reader during a scan. */
public interface OpeningTrigger {
}
