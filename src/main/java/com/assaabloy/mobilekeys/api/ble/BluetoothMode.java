package com.assaabloy.mobilekeys.api.ble;

/** Bluetooth mode of a scan configuration (the SDK's own values; the app names none). */
public enum BluetoothMode {
}
