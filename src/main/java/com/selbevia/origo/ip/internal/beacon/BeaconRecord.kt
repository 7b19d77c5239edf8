package com.selbevia.origo.ip.internal.beacon

import android.bluetooth.BluetoothDevice

/** A reader's beacon seen in a scan, and when it was last seen. */
data class BeaconRecord(
    val readerId: String,
    val major: Int,
    val minor: Int,
    val device: BluetoothDevice,
    var timestamp: Long
)
