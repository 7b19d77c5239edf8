/*
 * Reads iBeacon fields from a scan result: each parse method calls payload, which gives null
 * unless the manufacturer data holds at least 23 bytes starting 0x02 0x15, and then reads fixed
 * big-endian offsets.
 */
package com.selbevia.origo.ip.internal.beacon

import android.bluetooth.le.ScanResult
import java.nio.ByteBuffer
import java.util.UUID

/** Reads an iBeacon advertisement (manufacturer 0x004C, type 0x02, length 0x15): UUID, major, minor. */
object BeaconParser {
    private const val MANUFACTURER_ID = 0x004C

    private fun payload(scanResult: ScanResult): ByteArray? {
        val data = scanResult.scanRecord?.getManufacturerSpecificData(MANUFACTURER_ID) ?: return null
        return if (data.size >= 23 && data[0].toInt() == 0x02 && data[1].toInt() == 0x15) data else null
    }

    fun parseUuid(scanResult: ScanResult): String? {
        val data = payload(scanResult) ?: return null
        // Bytes 2 to 17 are the UUID, read as two longs.
        val buffer = ByteBuffer.wrap(data, 2, 16)
        return UUID(buffer.long, buffer.long).toString()
    }

    fun parseMajor(scanResult: ScanResult): Short? {
        val data = payload(scanResult) ?: return null
        // The short is signed: a major of 40000 returns -25536.
        return ByteBuffer.wrap(data, 18, 2).short
    }

    fun parseMinor(scanResult: ScanResult): Short? {
        val data = payload(scanResult) ?: return null
        return ByteBuffer.wrap(data, 20, 2).short
    }
}
