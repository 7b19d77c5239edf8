/*
 * Keeps a map of recently seen beacons keyed by reader id, major and minor, and reports each add,
 * refresh and expiry to an EntryListener. handleScanResult parses the UUID, major and minor from a
 * scan result and matches the UUID, ignoring case, against reader ids from LocationHelper
 * sessions. It then either refreshes the stored record's timestamp or inserts a new record. A
 * Runnable posted to the main looper at construction sweeps the map every 3416 ms and drops stale
 * records, until release removes it.
 */
package com.selbevia.origo.ip.internal.beacon

import com.guard.runtime.ByteMixer
import com.guard.runtime.reflect.ReflectionCache
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.graphics.Color
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.selbevia.origo.ip.helper.LocationHelper
import com.selbevia.origo.logger.OrigoLogger
import com.selbevia.origo.network.crypto.Deployment.Reader2
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class ScanCache(private val listener: EntryListener) {

    /**
     * Keyed by the composite string built in handleScanResult; each value is the same BeaconRecord
     * object handed to the listener, and a refresh changes its timestamp in place.
     */
    private val entries = ConcurrentHashMap<String, BeaconRecord>()
    /**
     * Bound to the main looper, so every sweep and every onEntryRemoved call run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val logger = OrigoLogger.getLoggerFactory()
        .getLogger("${decodeString("", ViewConfiguration.getPressedStateDuration() shr 16).intern()}${ScanCache::class.simpleName}")

    /**
     * Runs on the main looper despite its name, and reposts itself at the end of each pass, so the
     * sweep repeats until release removes it.
     */
    private val operationsThread = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis()
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val entryRecord = entry.component2()
                // Example: a record stamped at 10,000 ms and checked at 41,000 ms gives diff
                // 31,000 and is removed; checked at 40,000 ms, diff 30,000 is not strictly
                // greater, so it stays.
                val diff = currentTime - entryRecord.timestamp
                // Entries not seen for 30 seconds are dropped
                if (diff > 30_000) {
                    val entryRecord2 = entry.component2()
                    // The listener is told before the entry leaves the map; removing through the
                    // iterator keeps the ongoing iteration valid.
                    listener.onEntryRemoved(entryRecord2)
                    iterator.remove()
                }
            }
            // Because of this interval, a record is removed between 30 and about 33.4 seconds
            // after its last sighting.
            handler.postDelayed(this, 3416L)
        }
    }

    init {
        // Queues the first sweep as soon as the cache is built; on an empty map that sweep only
        // reschedules itself.
        handler.post(operationsThread)
    }

    // Stops the expiry loop, so a discarded cache is no longer held by the main looper
    fun release() {
        handler.removeCallbacks(operationsThread)
    }

    /**
     * Returns false, with no map change and no callback, when the UUID, major or minor fails to
     * parse or the UUID matches no session reader; true means an add or update was reported.
     */
    fun handleScanResult(
        scanResult: ScanResult,
        device: BluetoothDevice,
        locationHelper: LocationHelper
    ): Boolean {
        val proximityUuid = BeaconParser.parseUuid(scanResult) ?: return false
        // The returned rid keeps the session's own casing, so keys stay the same whatever the case
        // of the parsed UUID.
        val readerId = findDeviceName(proximityUuid, locationHelper) ?: return false
        val major = BeaconParser.parseMajor(scanResult) ?: return false
        val minor = BeaconParser.parseMinor(scanResult) ?: return false
        // Joins reader id, major and minor with two decoded separators, so one reader seen with
        // different major/minor pairs gets separate records.
        val str3 = StringBuilder(readerId)
            .append(decodeString("", Color.red(0)).intern())
            .append(major.toInt())
            .append(decodeString("", ViewConfiguration.getFadingEdgeLength() shr 16).intern())
            .append(minor.toInt())
            .toString()
        val currentTimeMillis = System.currentTimeMillis()
        val beaconEntry = entries[str3]
        // An existing record keeps the device it was first stored with; only its timestamp
        // changes.
        if (beaconEntry != null) {
            beaconEntry.timestamp = currentTimeMillis
            listener.onEntryUpdated(beaconEntry)
        } else {
            val entryName = BeaconRecord(
                readerId = readerId,
                major = major.toInt(),
                minor = minor.toInt(),
                device = device,
                timestamp = currentTimeMillis
            )
            entries[str3] = entryName
            listener.onEntryAdded(entryName)
        }
        return true
    }

    interface EntryListener {
        fun onEntryAdded(entry: BeaconRecord)
        fun onEntryUpdated(entry: BeaconRecord)
        fun onEntryRemoved(entry: BeaconRecord)
    }

    companion object {
        private const val STRING_KEY: Long = -7136282888092581039L
        private val nameTable: ByteArray = byteArrayOf()

        // Decodes an obfuscated string literal.
        private fun decodeString(encoded: String?, seed: Int): String {
            val source = encoded?.toCharArray()
            val mixer = ByteMixer()
            val chars = ByteMixer.mix(STRING_KEY xor 0x31bb2edd57b8d1e1L, source, seed)
            mixer.position = 4
            while (mixer.position < chars.size) {
                mixer.index = mixer.position - 4
                val pos = mixer.position
                val mixed = (chars[pos].code xor chars[pos % 4].code).toLong()
                try {
                    // Reflected methods are cached by numeric id and resolved only when the lookup
                    // returns null.
                    var transform = ReflectionCache.lookup(77458398)
                    if (transform == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        transform = ReflectionCache.resolve(
                            84 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17,
                            (Process.myTid() shr 22).toChar(),
                            843403778, false, "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    chars[pos] = (transform as Method).invoke(null, mixed, mixer.index.toLong(), STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so the failure from the invoked method surfaces instead
                    // of its reflection wrapper.
                    throw e.cause ?: e
                }
                try {
                    var advance = ReflectionCache.lookup(2090716693)
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameStart = 153 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val nameLength = TextUtils.indexOf("", "") + 19
                        val nameKey = (TextUtils.indexOf("", '0', 0) + 47167).toChar()
                        val first = (nameTable[1] - 1).toByte()
                        advance = ReflectionCache.resolve(
                            nameStart, nameLength, nameKey,
                            1246066633, false, lookupName(first, first, (first.toInt() or 0x31).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, mixer, mixer)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective lookup name from the name table.
        private fun lookupName(first: Byte, second: Byte, third: Byte): String {
            // Emits 1 - first*3 bytes: the first is third + 69, and each later one subtracts the
            // next nameTable byte, reading from index 4 - second*2 onward.
            val count = first * 3
            var value = third + 69
            var pos = 4 - second * 2
            val out = ByteArray(1 - count)
            val last = 0 - count
            var i = -1
            while (true) {
                i++
                out[i] = value.toByte()
                if (i == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = nameTable[pos]
                pos++
                value += -step
            }
        }
    }

    /**
     * Walks session readers in order and returns the first rid equal to the UUID under
     * default-locale uppercasing, or null if none match; a session that is not a Reader2 makes the
     * cast throw.
     */
    private fun findDeviceName(str: String, locationHelper: LocationHelper): String? {
        val sessions = locationHelper.getSessions()
        val uppercase = str.uppercase(Locale.getDefault())
        val iterator = sessions.iterator()
        while (iterator.hasNext()) {
            val reader2 = iterator.next() as Reader2
            val rid = reader2.rid()
            val uppercase2 = rid.uppercase(Locale.getDefault())
            if (uppercase2 == uppercase) {
                return rid
            }
        }
        return null
    }

}
