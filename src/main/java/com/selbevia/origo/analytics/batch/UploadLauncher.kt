/*
 * Turns one analytics event into a deferred task that, when invoked, stores the event through
 * SdsCommon on an IO coroutine and then passes the pending count to the EventBatcher. A
 * companion-level routine builds a fourth argument for storeEvent by running a
 * character-by-character stream transform. Each per-character step of that transform is a Method
 * fetched from ReflectionCache and built by ReflectionCache.resolve when the lookup misses. Calls
 * run in a fixed order: store, then count, then flushIfReady.
 */
package com.selbevia.origo.analytics.batch

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.selbevia.origo.analytics.data.sds.common.SdsCommon
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds the four event fields unchanged and implements a no-argument function type, so an instance
 * can be passed wherever a `() -> Unit` is expected.
 */
internal class UploadLauncher(
    private val eventName: String,
    private val payload: JSONObject,
    private val timestamp: Long,
    private val callback: EventBatcher
) : () -> Unit {
    companion object {
        private val keyBytes: ByteArray = byteArrayOf()

        private val keyLong = -8436888529614628328L
        private val keyInt = -481878903
        private val keyChar = '\u1c89'

        /**
         * Each numeric key below is XORed with this mask before use in decodeString.
         */
        private val keyMask = 0xfae3954de3471c89uL.toLong()

        // Builds a reflective member name by accumulating deltas from keyBytes.
        private fun buildKeyString(length: Byte, offset: Byte, step: Byte): String {
            // With step 0 the size is 0, so one byte (112 plus offset) is written, the loop
            // returns at once and keyBytes is never read. Larger steps add one keyBytes delta per
            // further byte.
            val size = step * 4
            var accum = 112 + offset
            // The keyBytes read position depends only on length, so different lengths start
            // reading the deltas at different points.
            var position = 4 - length * 3
            val out = ByteArray(size + 1)
            var cursor = -1
            while (true) {
                cursor++
                out[cursor] = accum.toByte()
                // The check comes after the write, so the string always has size + 1 bytes.
                if (cursor == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                accum += keyBytes[position]
                position++
            }
        }

        /**
         * Returns the sign of a float as -1, 0 or 1, feeding resolve arguments below.
         */
        private fun signOf(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Decodes an obfuscated string; the per-character steps are resolved reflectively.
        private fun decodeString(table: String, seed: String, shift: Int, mask: Char, cipher: String): String {
            // Works on copies of seed and table, so the caller's strings are untouched, and only
            // the copies' first seed char and third table char are altered.
            val cipherChars = cipher.toCharArray()
            val seedChars = seed.toCharArray()
            val tableChars = table.toCharArray()
            val cursor = StreamCipherState()
            val keyRow = CharArray(seedChars.size)
            val keyTable = CharArray(tableChars.size)
            System.arraycopy(seedChars, 0, keyRow, 0, seedChars.size)
            System.arraycopy(tableChars, 0, keyTable, 0, tableChars.size)
            keyRow[0] = (keyRow[0].code xor mask.code).toChar()
            keyTable[2] = (keyTable[2].code + shift).toChar()
            val result = CharArray(cipherChars.size)

            // The shared StreamCipherState carries the loop index and a result char between the
            // reflective steps, which read and update it in place.
            cursor.index = 0
            while (cursor.index < cipherChars.size) {
                val row = try {
                    var method: Any? = ReflectionCache.lookup(71185194)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            1000 - KeyEvent.getDeadChar(0, 0),
                            19 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            853969654,
                            false,
                            buildKeyString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when present.
                    throw e.cause ?: e
                }
                val column = try {
                    var method: Any? = ReflectionCache.lookup(-1480737049)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            283 - Drawable.resolveOpacity(0, 0),
                            signOf(AudioTrack.getMinVolume()) + 18,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            -1855649989,
                            false,
                            buildKeyString(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The index is taken modulo 4, so the seed must hold at least four chars once the
                // loop reaches its fourth character.
                val rowProduct = keyRow[cursor.index % 4].code * 32718
                val rowChar = keyTable[row]
                try {
                    var method: Any? = ReflectionCache.lookup(-637463068)
                    if (method == null) {
                        val nameLength = keyBytes.size.toByte()
                        method = ReflectionCache.resolve(
                            TextUtils.indexOf("", "") + 377,
                            18 - signOf(AudioTrack.getMinVolume()),
                            (-1 - android.os.Process.getGidForName("")).toChar(),
                            -321278920,
                            false,
                            buildKeyString(0, nameLength, (nameLength - 4).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, cursor, rowProduct, rowChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Row and column come from the two state-reading steps above, so they must be
                // valid indices into keyTable and keyRow.
                val columnProduct = keyRow[column].code * 32718
                val columnChar = keyTable[row]
                val nextChar = try {
                    var method: Any? = ReflectionCache.lookup(-777083547)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // Maps thread CPU time to -1 when below -1, 0 when exactly -1, otherwise
                        // 1.
                        val threadSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                        method = ReflectionCache.resolve(
                            339 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            Color.red(0) + 19,
                            (threadSign + 19652).toChar(),
                            -411689799,
                            false,
                            buildKeyString(0, 1, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, columnProduct, columnChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writing back into keyTable and keyRow makes every later character depend on all
                // earlier ones.
                keyTable[column] = nextChar
                // resultChar is read from the state after the third reflective step, which
                // received the state object.
                keyRow[column] = cursor.resultChar
                // Mixes the updated key char with the cipher char and the three masked keys; the
                // constants are the same for every character.
                val mixed = (keyRow[column].code xor cipherChars[cursor.index].code).toLong() xor
                        (keyLong xor keyMask) xor
                        (keyInt.toLong() xor keyMask).toInt().toLong() xor
                        (keyChar.code.toLong() xor keyMask).toInt().toChar().code.toLong()
                // Only the low 16 bits of the mixed long survive the conversion to Char.
                result[cursor.index] = mixed.toInt().toChar()
                cursor.index++
            }
            return String(result)
        }
    }

    /**
     * Each invocation launches a new, independent upload, so calling twice stores the event twice.
     */
    override fun invoke() {
        launchUpload()
    }

    private fun dispatchOnce() {
        launchUpload()
    }

    // Stores the event, then reports the pending count to the batcher.
    private fun launchUpload() {
        // Runs on the IO dispatcher in a fresh scope, so invoke returns before the event is
        // stored.
        CoroutineScope(Dispatchers.IO).launch {
            SdsCommon.storeEvent(
                eventName,
                payload,
                timestamp,
                decodeString(
                    "",
                    "",
                    SystemClock.elapsedRealtime().sign - 1,
                    (View.MeasureSpec.getMode(0) + 11800).toChar(),
                    ""
                )
            )
            // The count is read only after storeEvent returns, inside the same coroutine, so the
            // batcher sees the count taken after this store.
            callback.flushIfReady(SdsCommon.pendingCount())
        }
    }
}
