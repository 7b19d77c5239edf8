/*
 * Runs one guarded sync pass as a suspend function: under the syncer's mutex it logs a start time,
 * queries the store, and either replaces or inserts the given requests depending on whether any
 * rows came back. It then reloads the syncer's items from the store and logs them. Every log label
 * and store key comes from decodeString, which writes its result into a one-element array that the
 * caller reads back and interns. decodeString finds its helper methods through ReflectionCache,
 * and the lookup names for them come from buildKeyString. Exceptions are logged rather than
 * rethrown, and the mutex is always released in finally.
 */
package com.selbevia.origo.ip.helper.sync

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.ip.ble.ScanNameReader
import com.selbevia.origo.network.crypto.Deployment
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Method

/**
 * Acts as a suspend lambda over a CoroutineScope, holding the owning syncer and the request list
 * that the store call writes.
 */
internal class SyncLambda(
    private val outer: NetworkSyncer,
    private val requests: List<Deployment.Reader2>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; all state is reached through static accessors on NetworkSyncer
     * applied to outer.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = NetworkSyncer.getMutex(outer)
        // The lock is taken before the try so that finally only unlocks a mutex this call actually
        // holds.
        mutex.lock()
        try {
            // The same timestamp is logged and passed to replaceAll or insertAll, so the log line
            // and the stored rows share one value.
            val start = ScanNameReader.getCurrentTimeMillis()
            val startLogger = NetworkSyncer.getLogger(outer)
            val startLabel = arrayOfNulls<Any>(1)
            decodeString("", 9930 - MotionEvent.axisFromString(""), startLabel)
            startLogger.debug((startLabel[0] as String).intern() + start)
            val store = NetworkSyncer.getStore(outer)
            val queryKey = arrayOfNulls<Any>(1)
            decodeString("", 62743 - (ViewConfiguration.getLongPressTimeout() shr 16), queryKey)
            val existing = store.queryAll((queryKey[0] as String).intern())
            // A non-empty result means earlier rows exist, so the requests replace them; otherwise
            // they are inserted fresh.
            if (existing.isNotEmpty()) {
                val replaceLogger = NetworkSyncer.getLogger(outer)
                // With 0 quarter-seconds the result is 0.0, so the sign expression adds 0 and the
                // seed is 48437.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val replaceLabel = arrayOfNulls<Any>(1)
                decodeString(
                    "",
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 48437,
                    replaceLabel
                )
                replaceLogger.info((replaceLabel[0] as String).intern())
                val replaceStore = NetworkSyncer.getStore(outer)
                val replaceKey = arrayOfNulls<Any>(1)
                decodeString("", 62743 - Color.green(0), replaceKey)
                // The query, replace and insert keys all start from the same base seed of 62743.
                replaceStore.replaceAll(start, requests, (replaceKey[0] as String).intern())
            } else {
                val insertLogger = NetworkSyncer.getLogger(outer)
                val insertLabel = arrayOfNulls<Any>(1)
                decodeString("", Color.rgb(0, 0, 0) + 16834335, insertLabel)
                insertLogger.info((insertLabel[0] as String).intern())
                val insertStore = NetworkSyncer.getStore(outer)
                val insertKey = arrayOfNulls<Any>(1)
                decodeString("", KeyEvent.getDeadChar(0, 0) + 62743, insertKey)
                insertStore.insertAll(start, requests, (insertKey[0] as String).intern())
            }
            // Runs after the write so the reloaded items include the requests just stored.
            NetworkSyncer.storeItems(outer, NetworkSyncer.loadItems(outer))
            val loadedLogger = NetworkSyncer.getLogger(outer)
            val loadedLabel = arrayOfNulls<Any>(1)
            decodeString("", KeyEvent.keyCodeFromString("") + 52027, loadedLabel)
            loadedLogger.debug((loadedLabel[0] as String).intern(), NetworkSyncer.getItems(outer))
        } catch (e: Exception) {
            // Catches any Exception, logs the label plus the message together with the throwable,
            // and lets finally release the lock.
            val logger = NetworkSyncer.getLogger(outer)
            val message = e.message
            // The length of (0, 0) is 0.0f, so the seed resolves to 50857.
            val length = PointF.length(0.0f, 0.0f)
            val errorLabel = arrayOfNulls<Any>(1)
            decodeString(
                "",
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 50857,
                errorLabel
            )
            logger.error((errorLabel[0] as String).intern() + message, e)
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        /**
         * Stays empty; buildKeyString never indexes it, because both calls pass a lengthFactor of
         * 0.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        private val xorKey = -5160343830356821351L
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in results[0].
    private fun decodeString(encoded: String, seed: Int, results: Array<Any?>) {
        // Each char gets one slot in the long buffer, so the output length equals the input
        // length.
        val chars = encoded.toCharArray()
        val cursor = StreamCipherState()
        cursor.seed = seed
        val longBuffer = LongArray(chars.size)
        cursor.index = 0
        try {
            // The first pass turns each char into a long, and the loop advances only through the
            // advance method's effect on cursor.index.
            while (cursor.index < chars.size) {
                val charIndex = cursor.index
                val charValue = chars[cursor.index]
                // A cached Method is reused; it is resolved and cached again only when the lookup
                // returns null.
                var decodeMethod: Any? = ReflectionCache.lookup(1170797338)
                if (decodeMethod == null) {
                    decodeMethod = ReflectionCache.resolve(
                        ExpandableListView.getPackedPositionType(0L) + 301,
                        67 - AndroidCharacter.getMirror('0').code,
                        View.combineMeasuredStates(0, 0).toChar(),
                        1930447558,
                        false,
                        buildKeyString((-1).toShort(), 0.toShort(), 0.toShort()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                }
                // The char code is passed together with the cursor twice, and the returned long
                // depends on the cursor's seed and index.
                val decodedLong = (decodeMethod as Method).invoke(null, charValue.code, cursor, cursor) as Long
                // The stored long is masked with a constant formed by XOR-ing the two fixed longs.
                longBuffer[charIndex] = decodedLong xor (xorKey xor 0x76ef350f82177115L)
                // The advance method takes the cursor twice, and both passes use the same cache id
                // and the same key string.
                var advanceMethod: Any? = ReflectionCache.lookup(-890715054)
                if (advanceMethod == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    advanceMethod = ReflectionCache.resolve(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1241,
                        20 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        (Process.myTid() shr 22).toChar(),
                        -63930994,
                        false,
                        buildKeyString((-1).toShort(), 0.toShort(), 1.toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, cursor, cursor)
            }
            val decodedChars = CharArray(chars.size)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // The second pass keeps only the low 16 bits of each long, taking them as a char.
                decodedChars[cursor.index] = longBuffer[cursor.index].toInt().toChar()
                var advanceMethod: Any? = ReflectionCache.lookup(-890715054)
                if (advanceMethod == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    advanceMethod = ReflectionCache.resolve(
                        zoomControlsTimeout.compareTo(0L) + 1241,
                        20 - TextUtils.indexOf("", ""),
                        (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                        -63930994,
                        false,
                        buildKeyString((-1).toShort(), 0.toShort(), 1.toShort()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, cursor, cursor)
            }
            // The result is returned through results[0], and callers cast it to String.
            results[0] = String(decodedChars)
        } catch (e: Throwable) {
            // Reflective calls wrap failures in InvocationTargetException, so the cause is
            // rethrown when one exists.
            throw e.cause ?: e
        }
    }

    /**
     * Builds a one-byte ISO-8859-1 string for both calls here: startFactor 0 yields the byte 117
     * and startFactor 1 yields 66, because 117 - 51 = 66.
     */
    private fun buildKeyString(base: Short, lengthFactor: Short, startFactor: Short): String {
        var idx = base + 4
        val seed = keyBytes
        var value = 117 - (startFactor * 51)
        // A lengthFactor of 0 gives last = 0, so the buffer holds one byte and the loop returns on
        // its first iteration.
        val last = lengthFactor * 3
        val buffer = ByteArray(last + 1)
        // When seed is null, the start value is negated and offset by last.
        if (seed == null) {
            value = -value + last
        }
        var bufIdx = 0
        while (true) {
            idx++
            buffer[bufIdx] = value.toByte()
            // Returns as soon as the final slot is filled, before the step that reads the next
            // byte of seed.
            if (bufIdx == last) {
                return String(buffer, Charsets.ISO_8859_1)
            }
            bufIdx++
            value = -seed!![idx] + value
        }
    }
}
