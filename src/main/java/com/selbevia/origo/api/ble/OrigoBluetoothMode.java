package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.BluetoothMode;

/** Bluetooth mode of a scan configuration: wraps the SDK's value, as every Origo type wraps its SDK counterpart. */
public final class OrigoBluetoothMode {
    private final BluetoothMode aamsRef;

    private OrigoBluetoothMode(BluetoothMode aamsRef) {
        this.aamsRef = aamsRef;
    }

    public static OrigoBluetoothMode bluetoothMode(BluetoothMode value) {
        return value == null ? null : new OrigoBluetoothMode(value);
    }

    public BluetoothMode getAamsRef() {
        return aamsRef;
    }
}
