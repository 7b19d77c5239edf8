package com.assaabloy.mobilekeys.api.ble;

/** Decides whether a Bluetooth LE connection to a reader may be made. */
public interface AttemptBlePredicate {
}
