/*
 * Drains pending events as a coroutine body. It repeatedly starts a session on the EventTracker
 * while the tracker reports itself available, re-reading SdsCommon's pending count after each
 * session. The loop stops when the count reaches zero or stops shrinking, when a session throws,
 * or when the tracker is unavailable. The outcome goes to the callback, and the loop's result is
 * also written to the shared Boolean reference. In the unavailable case, the companion builds the
 * error message by passing encoded characters through helpers resolved reflectively via
 * ReflectionCache.
 */
package com.selbevia.origo.analytics.sync

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.common.SdsCommon
import java.io.IOException
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns succeeded and reads it after invoke. It is written only when the loop breaks, so
 * it stays untouched when nothing is pending at entry, when a session throws, or when the tracker
 * is unavailable.
 */
internal class RetryLambda(
    private val callback: (success: Boolean, error: Exception?) -> Unit,
    private val syncManager: EventTracker,
    private val succeeded: Ref.BooleanRef) : suspend (CoroutineScope) -> Unit {
    companion object {
        private const val decodeSeed: Int = 56
        private var decodeKey: ByteArray? = byteArrayOf()
        /**
         * decodeChars reads characters starting at posKey, so posKey + seedValue must stay within
         * this array.
         */
        private var encodedChars: CharArray = charArrayOf()
        private var seedLong: kotlin.Long = -914531394881305398L
        private var sequenceD: Int = 1
        private var sequenceC: Int = 0
        private var sequenceB: Int = 1
        private var sequenceA: Int = 0

        // Decodes an encoded string through reflectively resolved helpers and stores it in result[0].
        private fun decodeChars(
            seedValue: Int,
            key: Char,
            posKey: kotlin.Int,
            result: Array<Any?>
        ) {
            // There are two passes: the first stores one mixed long per character, and the second
            // narrows each long to a Char, keeping its low 16 bits.
            try {
                val values = LongArray(seedValue)
                // Both while loops end only once the reflected advance method has moved
                // counter.position up to seedValue.
                val counter = StreamCipherState()
                counter.position = 0
                sequenceB = (sequenceA + 103) % 128
                while (counter.position < seedValue) {
                    val index = counter.position
                    val ch: Char = encodedChars[posKey + index]
                    // Each helper is fetched from ReflectionCache by id and resolved only on a
                    // miss, so later characters reuse the resolved Method.
                    var charMethod = ReflectionCache.lookup(-1798077343)
                    if (charMethod == null) {
                        charMethod = ReflectionCache.resolve(
                            961 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.getOffsetBefore("", 0) + 19,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -1576321603,
                            false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    val charValue = (charMethod as Method).invoke(null, ch.code) as Long
                    var mixMethod = ReflectionCache.lookup(-1963151086)
                    if (mixMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        mixMethod = ReflectionCache.resolve(
                            33 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            KeyEvent.normalizeMetaState(0) + 16,
                            (5250 - View.getDefaultSize(0, 0)).toChar(),
                            -1138489138,
                            false,
                            "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // Each long is computed from the transformed character code, its index,
                    // seedLong and key's code.
                    values[index] = (mixMethod as Method).invoke(null, charValue, index.toLong(), seedLong, key.code) as Long
                    var advanceMethod = ReflectionCache.lookup(-1492614406)
                    if (advanceMethod == null) {
                        advanceMethod = ReflectionCache.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 413,
                            18 - TextUtils.indexOf("", '0', 0, 0),
                            (10211 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            -1848624346,
                            false,
                            decodeLiteral(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                    sequenceA = (sequenceB + 89) % 128
                }
                val charArray2 = CharArray(seedValue)
                counter.position = 0
                while (counter.position < seedValue) {
                    charArray2[counter.position] = values[counter.position].toInt().toChar()
                    var advanceMethod = ReflectionCache.lookup(-1492614406)
                    if (advanceMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        advanceMethod = ReflectionCache.resolve(
                            413 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            19 - KeyEvent.normalizeMetaState(0),
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 10210).toChar(),
                            -1848624346,
                            false,
                            decodeLiteral(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                }
                result[0] = String(charArray2)
                return
            } catch (th: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause surfaces the helper's own exception, or th itself when it
                // has no cause.
                throw th.cause ?: th
            }
        }

        // Builds a lookup name from the key bytes.
        private fun decodeLiteral(length: Short, xorValue: Byte, dataSize: Short): String {
            // For example, length 0 gives resultSize 1, so only the first byte is written and the
            // method returns before decodeKey is read. Length 2 gives 5 bytes, and each byte after
            // the first is the previous value minus the next key byte.
            val resultSize = length * 2 + 1
            val byteArray: ByteArray? = decodeKey
            var keyValue = xorValue * 2 + 106
            var keyPosition = 4 - dataSize * 3
            val result = ByteArray(resultSize)
            if (byteArray == null) {
                keyValue = resultSize - keyPosition
                keyPosition++
            }
            var i = 0
            while (true) {
                val next = i + 1
                // toByte keeps only the low 8 bits, so keyValue can leave the byte range without
                // failing, and ISO_8859_1 maps each byte to exactly one character.
                result[i] = keyValue.toByte()
                if (next == resultSize) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // A null decodeKey makes this dereference throw, so a null key only works when
                // resultSize is 1.
                keyValue -= byteArray!![keyPosition]
                keyPosition++
                i = next
            }
        }
    }

    /**
     * Each path that returns normally calls callback exactly once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var count = SdsCommon.pendingCount()
        // When nothing is pending at entry, this reports success at once without entering the
        // loop.
        if (count == 0) {
            sequenceC = (sequenceD + 51) % 128
            ViewConfiguration.getMaximumFlingVelocity()
            ExpandableListView.getPackedPositionForGroup(0)
            SystemClock.elapsedRealtime()
            View.MeasureSpec.makeMeasureSpec(0, 0)
            View.resolveSize(0, 0)
            ViewConfiguration.getGlobalActionKeyTimeout()
            callback(true, null)
            return
        }
        // Worked run: with 3 pending, a session that leaves 1 repeats the loop, and one that
        // leaves 0 lets the next check record success. A session that leaves 3 unchanged records
        // failure instead, so events that never drain cannot spin the loop forever.
        while (true) {
            val previous = count
            if (previous <= 0) {
                succeeded.element = true
                break
            }
            sequenceD = (sequenceC + 105) % 128
            // Availability is checked again before every session, so a tracker that becomes
            // unavailable during the drain ends the run with an IOException.
            if (EventTracker.stateOf(syncManager).isAvailable()) {
                try {
                    syncManager.startSession()
                    // A count that goes down or up keeps the loop going; only an unchanged count
                    // stops it.
                    count = SdsCommon.pendingCount()
                    SystemClock.elapsedRealtimeNanos()
                    ViewConfiguration.getKeyRepeatTimeout()
                    Drawable.resolveOpacity(0, 0)
                    CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    android.os.Process.myPid()
                    ExpandableListView.getPackedPositionType(0L)
                    // No pending events were consumed by this pass.
                    if (count == previous) {
                        succeeded.element = false
                        break
                    }
                } catch (exception: Exception) {
                    // An Exception from startSession ends the run with that exception and leaves
                    // succeeded as it was.
                    callback(false, exception)
                    return
                }
            } else {
                val stringResult = arrayOf<Any?>(null)
                decodeChars(
                    (22 - (ViewConfiguration.getJumpTapTimeout() shr 16)), (-1 - TextUtils.indexOf(
                        "",
                        '0',
                        0,
                        0
                    )).toChar(), (29 - View.getDefaultSize(0, 0)), stringResult
                )
                // decodeChars puts its string into this one-slot array, and intern() returns the
                // pooled instance of that message.
                val errorMessage = (stringResult[0] as String).intern()
                callback(false, IOException(errorMessage))
                return
            }
        }
        // This is reached only through a break, so succeeded holds this run's result: false after
        // a stalled session, true after the count reached zero or below.
        if (!succeeded.element) {
            callback(false, null)
            return
        }
        callback(true, null)
    }
}
