/*
 * Builds a statistics event reporting an invalid date/time string; its single parameter pairs a
 * decoded key string with the caller's text. Every name the code needs is produced at run time by
 * decode helpers that read byte or char tables set by init helpers. Handles to fields and methods
 * are fetched from ReflectionCache by integer id and resolved only on a miss. The companion's
 * buildEntries and the nested ReflectionLoader constructor share a static field holding a two-slot
 * array (a LongArray and an IntArray); each reads it, advances the long slot and writes the array
 * back. Class initialization sets the tables and constructs one ReflectionLoader, so that refresh
 * happens once before any buildEntries call.
 */
package com.selbevia.origo.statistics.events

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.statistics.StatisticsEvent
import com.selbevia.origo.statistics.StatisticsMelEvent
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.AbstractMap

/**
 * Passes the fixed event type and the one-entry array to StatisticsEvent. Because buildEntries
 * runs inside the superclass call, it executes before any instance state exists and can touch only
 * companion state.
 */
class InvalidDateTimeEvent(invalidTime: String) : StatisticsEvent(
    eventType = StatisticsMelEvent.EventType.IP_INVALID_DATE_TIME_DETECTED,
    params = buildEntries(invalidTime)
) {
    /**
     * Holds the decode tables, mode flags and counters. Its init runs once at class
     * initialization, before the first buildEntries call, so every table is set before any decode
     * helper reads it.
     */
    companion object {
        /**
         * Table walked by decodeFieldName, which produces the name passed to
         * ReflectionCache.resolve for the shared-state field.
         */
        private var fieldNameBytes: ByteArray? = null
        private var fieldNameKey = 0
        /**
         * Table walked by decodeMethodName, which produces the name of the static method that
         * supplies fallback state in buildEntries.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameKey = 0
        /**
         * Table walked by decodeLookupName, whose results name the reflected helpers that
         * decodeString resolves.
         */
        private var lookupNameBytes: ByteArray? = null
        private var lookupNameKey = 0
        /**
         * Mapped char by char into a local copy on each decodeString call; the stored table itself
         * is not replaced after initDecodeTable.
         */
        private var charTable: CharArray? = null
        /**
         * decodeString checks useCharMode first, then this flag, and otherwise falls back to the
         * int-code branch.
         */
        private var useIndexMode = false
        private var useCharMode = false
        /**
         * Passed through a reflected int-to-int method in decodeString to obtain the shift
         * subtracted from every decoded char.
         */
        private var charKey = 0
        /**
         * Rolling counters; each write stores the other counter plus a fixed step, taken modulo
         * 128, so both stay within 0..127.
         */
        private var sequenceA = 0
        private var sequenceB = 0
        private var cursorA = 0
        private var cursorB = 0

        /**
         * The tables are filled before any decode call below, and the ReflectionLoader is
         * constructed only after them.
         */
        init {
            initLookupNameBytes()
            sequenceA = 0
            sequenceB = 1
            initMethodNameBytes()
            initFieldNameBytes()
            cursorA = 0
            cursorB = 1
            initDecodeTable()
            ExpandableListView.getPackedPositionChild(0L)
            // The instance is discarded; constructing it runs the loader's refresh of the shared
            // field once, at class load.
            ReflectionLoader(0.toByte())
            // cursorB was just set to 1, so next is 4, cursorA becomes 4, and 4 % 2 is 0, so the
            // throw is not reached.
            val next = cursorB + 3
            cursorA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Refreshes the shared timestamp state and builds the single event parameter.
        @Suppress("UNCHECKED_CAST")
        private fun buildEntries(invalidTime: String): Array<Map.Entry<String, String>> {
            // Id 86474412 is also used by the second lookup below and by ReflectionLoader, so all
            // three refer to the same cached handle. On a miss, resolve receives numbers derived
            // from platform calls plus the decoded field name. Color.rgb(0, 0, 0) is -16777216, so
            // size works out to 19.
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                val start = 961 - TextUtils.getTrimmedLength("")
                val size = -16777197 - Color.rgb(0, 0, 0)
                val key = View.MeasureSpec.getSize(0).toChar()
                val out = arrayOfNulls<Any>(1)
                // Called with all-zero arguments, the loop writes one byte, 97, and returns
                // without reading the table.
                decodeFieldName(0, 0, 0, out)
                fieldRef = ReflectionCache.resolve(start, size, key, 872400752, false, out[0] as String, null)
            }
            // The field is static, so get(null) reads it; a null result means no state has been
            // stored yet.
            val saved = (fieldRef as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (saved != null) {
                val savedTime = (saved[0] as LongArray)[0]
                // The no-argument method at MethodTable.methods[0] supplies the comparison value.
                // A fresh array is built only when the saved long is ahead of it; otherwise state
                // stays null and is fetched below.
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (savedTime > timestamp) {
                    // The fresh array copies the saved long and receives a new seed derived from
                    // the low 32 bits of currentTimeMillis.
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (saved[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val masked = (time.inv() or 0x3f1defff).inv()
                    val seed = 1156050881 +
                            ((0xcee23170.toInt() or time).inv() or 0x20148a0e or masked) * -470 +
                            ((time or 0xeef6bb7e.toInt()).inv() or masked) * 470 - 1154623514
                    // The three steps are a xorshift with shifts 13, 17 and 5. For a seed of 1: 1
                    // shl 13 xor 1 is 8193; 8193 ushr 17 is 0, so folded stays 8193; 8193 shl 5 is
                    // 262176, and xor 8193 gives 270369.
                    val shifted = (seed shl 13) xor seed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            // When nothing usable was saved, state comes from a static method with one int
            // parameter, on a class whose name is decoded. The method is called with a fixed
            // argument, and its long slot becomes the base value.
            if (state == null) {
                state = try {
                    val offset = 127 - View.resolveSize(0, 0)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeString(offset, null, null, "", classOut)
                    val holderClass = Class.forName((classOut[0] as String).intern())
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, methodOut)
                    holderClass.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -1154623514) as Array<Any?>
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception, and any other failure is rethrown as it is.
                    throw e.cause ?: e
                }
                timestamp = (state[0] as LongArray)[0]
            }
            // Advances the long slot in place by 5004, so 1000 becomes 6004. Writing the same
            // array back lets the next reader of the field see the new value.
            val updated = timestamp + 5004L
            (state[0] as LongArray)[0] = updated
            // This is the same id and name as the first lookup. Since '0' has no mirror, getMirror
            // returns it unchanged (code 48), so size is 67 - 48 = 19. When scroll friction is
            // positive, start is 961, matching the first lookup.
            var fieldRefAgain = ReflectionCache.lookup(86474412)
            if (fieldRefAgain == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val start = 962 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val size = 67 - AndroidCharacter.getMirror('0').code
                val key = Color.green(0).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, out)
                fieldRefAgain = ReflectionCache.resolve(start, size, key, 872400752, false, out[0] as String, null)
            }
            (fieldRefAgain as Field).set(null, state)

            // Derives the entry index from the stored seed; always 0 unless the divisor is 0.
            val value = (state[1] as IntArray)[0]
            val square = value * value
            val termA = -(1820479692 * value)
            // (x and y) + (x or y) equals x + y. For example, 6 and 3 is 2, 6 or 3 is 7, and 2 + 7
            // = 9 = 6 + 3. So sumA is square + termA, and the next two lines add termB and
            // 0x39fd9110 in the same way.
            val sumA = (square and termA) + (square or termA)
            val termB = -(value * -894454804)
            val sumB = (sumA and termB) + (termB or sumA)
            val mixed = (sumB and 0x39fd9110) + (0x39fd9110 or sumB)
            val high = ((mixed shr 26) - 127) / 64
            // ((x or 1) shl 1) - (x xor 1) equals x + 1. With high = 4: (5 shl 1) - 5 = 5.
            val highInc = ((high or 1) shl 1) - (high xor 1)
            val top = mixed shr 29
            val topScaled = ((top xor 0xfffffff1.toInt()) + ((top and 0xe.inv()) shl 1)) / 8
            val negated = -((((mixed or highInc) shl 1) - (highInc xor mixed)) xor
                    ((topScaled and 1) + (topScaled or 1)))
            // This is the same sum identity, so withTwo is negated + 2; the next-but-one line
            // likewise adds 1 to topBitsScaled.
            val withTwo = (negated and 2) + (negated or 2)
            val topBits = withTwo shr 28
            val topBitsScaled = ((topBits xor 0xffffffe1.toInt()) + ((topBits and 0x1e.inv()) shl 1)) / 16
            val topBitsInc = (topBitsScaled and 1) + (topBitsScaled or 1)
            val index = 0 / ((-((topBitsInc and 1) + (topBitsInc or 1)) and withTwo) * 142)

            // resolveSizeAndState(0, 0, 0) returns 0, so the offset is 127, the same offset used
            // for the class-name decode above.
            val keyOffset = View.resolveSizeAndState(0, 0, 0) + 127
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(keyOffset, null, null, "", keyOut)
            // Interning makes the key the pooled instance for its text.
            val key = (keyOut[0] as String).intern()
            // The array has length 1, so index 0 is the only slot that can be written.
            val entries = arrayOfNulls<Map.Entry<String, String>>(1)
            // The caller's text is stored unchanged as the entry value.
            entries[index] = AbstractMap.SimpleEntry(key, invalidTime)
            // With index 0, the single slot is filled, so the returned array contains no null.
            return entries as Array<Map.Entry<String, String>>
        }

        /**
         * Writes one decoded string into out[0]. The mode flags choose the input: source bytes in
         * char mode, text chars in index mode, otherwise the codes array. In each branch, output
         * char i is read from the input back to front, offset into the table, and reduced by the
         * shift.
         */
        private fun decodeString(offset: Int, text: String?, codes: IntArray?, source: String?, out: Array<Any?>) {
            val bytes = source?.toByteArray(charset(""))
            val chars = text?.toCharArray()
            val state = StreamCipherState()
            // When a table is present, each char is passed through a reflected int-to-char method
            // into a new array. Only that local copy is used below.
            var table = charTable
            if (table != null) {
                val next = sequenceA + 27
                sequenceB = next % 128
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val ch = table[index]
                    val mappedChar = try {
                        var method = ReflectionCache.lookup(1407859033)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 208,
                                19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                1697808517,
                                false,
                                decodeLookupName(0, 0, 0),
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            // The shift comes from a reflected int-to-int method applied to charKey, and it is
            // resolved on every call that misses the cache.
            val key = charKey
            val shift = try {
                var method = ReflectionCache.lookup(234821115)
                if (method == null) {
                    method = ReflectionCache.resolve(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1163,
                        19 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (Color.rgb(0, 0, 0) + 16830373).toChar(),
                        992455719,
                        false,
                        decodeLookupName(0, 3, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // In char mode, result[i] is table[bytes[len - 1 - i] + offset] - shift; for a length
            // of 3, position 0 reads bytes[2]. The loop never increments position itself, so the
            // reflected call on state is what moves it forward.
            if (useCharMode) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    result[state.position] =
                        (table!![bytes[state.length - 1 - state.position] + offset].code - shift).toChar()
                    try {
                        var method = ReflectionCache.lookup(-506134966)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 189,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                -687061098,
                                false,
                                decodeLookupName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Index mode reads text chars and subtracts the offset instead of adding it; position
            // again advances only through the reflected call.
            if (useIndexMode) {
                val next = sequenceB + 49
                sequenceA = next % 128
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    result[state.position] =
                        (table!![chars[state.length - 1 - state.position].code - offset].code - shift).toChar()
                    try {
                        var method = ReflectionCache.lookup(-506134966)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = ReflectionCache.resolve(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 188,
                                Color.alpha(0) + 19,
                                TextUtils.indexOf("", "", 0).toChar(),
                                -687061098,
                                false,
                                decodeLookupName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // In the int-code branch, each pass sets sequenceA from sequenceB + 45. When that
            // value is even, the reversed entry minus the offset is written and position moves to
            // the next slot.
            var position = 0
            state.length = codes!!.size
            val result = CharArray(state.length)
            while (true) {
                state.position = position
                if (state.position >= state.length) {
                    break
                }
                val next = sequenceB + 45
                sequenceA = next % 128
                if (next % 2 != 0) {
                    result[state.position] =
                        (table!![codes[state.length shl state.position] * offset].code * shift).toChar()
                    position = state.position
                    continue
                }
                result[state.position] =
                    (table!![codes[state.length - 1 - state.position] - offset].code - shift).toChar()
                position = state.position + 1
            }
            out[0] = String(result)
        }

        /**
         * Both flags are set true, and useCharMode is checked first, so decodeString takes the
         * byte-source branch.
         */
        private fun initDecodeTable() {
            charTable = charArrayOf()
            charKey = 334568143
            useIndexMode = true
            useCharMode = true
        }

        /**
         * Builds count * 2 + 1 bytes. The first byte is 68 - shift, and each later byte is the
         * previous one minus the next table byte, starting at index 4 - 3 * start. With count 0,
         * as in every shown call, the loop returns after one byte and never reads the table; shift
         * 3 gives 65.
         */
        private fun decodeLookupName(start: Int, shift: Byte, count: Byte): String {
            var index = 3 - start * 3
            val source = lookupNameBytes
            var value = 68 - shift
            val last = count * 2
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = -index + value
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                position = next
                value = -delta + value
            }
        }

        /**
         * Builds count * 2 + 1 bytes, starting from 97 + 4 * start. Each later byte subtracts the
         * table byte at index 4 - 2 * shift and onward.
         */
        private fun decodeFieldName(start: Int, shift: Short, count: Int, out: Array<Any?>) {
            var value = start * 4 + 97
            var index = 4 - shift * 2
            val source = fieldNameBytes
            val size = count * 2 + 1
            val result = ByteArray(size)
            var position = 0
            if (source == null) {
                value = -value + index
                index++
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = -source!![index] + value
                index++
                position = next
            }
        }

        /**
         * This and the next two helpers set a table and its key; init calls all three before
         * initDecodeTable and before constructing ReflectionLoader.
         */
        private fun initFieldNameBytes() {
            fieldNameBytes = byteArrayOf()
            fieldNameKey = 144
        }

        private fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameKey = 232
        }

        private fun initLookupNameBytes() {
            lookupNameBytes = byteArrayOf()
            lookupNameKey = 155
        }

        /**
         * The output length is 1 - 2 * start, so start must not be positive. The first byte is 97
         * - 2 * count, and later bytes subtract table bytes from index 4 - 4 * shift. With
         * all-zero arguments, it returns one byte, 97, without reading the table.
         */
        private fun decodeMethodName(start: Byte, shift: Int, count: Int, out: Array<Any?>) {
            var value = 97 - count * 2
            var index = 3 - shift * 4
            val doubled = start * 2
            val source = methodNameBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            if (source == null) {
                value = -index + last
            }
            while (true) {
                position++
                result[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = -source!![index] + value
            }
        }
    }

    /**
     * The no-argument constructor is private, so the Byte constructor, which ignores its argument,
     * is the only entry point. The companion init fills both tables before that constructor first
     * runs.
     */
    class ReflectionLoader private constructor() {
        companion object {
            private var encodedNamesD: ByteArray? = null
            private var encodedNamesDKey = 0
            private var encodedNamesE: ByteArray? = null
            private var encodedNamesEKey = 0

            init {
                initEncodedNamesE()
                initEncodedNamesD()
            }

            /**
             * Output length is 1 - 2 * count. The first byte is 97 - 4 * shift, and each later
             * byte adds, rather than subtracts, the table byte from index 4 - 2 * start. With
             * all-zero arguments, it yields the single byte 97.
             */
            private fun decodeNameD(start: Byte, count: Int, shift: Byte, out: Array<Any?>) {
                var value = 97 - shift * 4
                val doubled = count * 2
                var index = 3 - start * 2
                val source = encodedNamesD
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = 0
                if (source == null) {
                    value += last
                }
                while (true) {
                    result[position] = value.toByte()
                    val next = position + 1
                    index++
                    if (position == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    value += source!![index]
                    position = next
                }
            }

            /**
             * Output length is count * 54 + 1. The first byte is shift + 99, and each later byte
             * is the previous minus the table byte at start * 54 + 4 onward, minus 2.
             */
            private fun decodeNameE(start: Int, count: Short, shift: Byte, out: Array<Any?>) {
                var index = start * 54 + 4
                var value = shift + 99
                val last = count * 54
                val source = encodedNamesE
                val result = ByteArray(last + 1)
                var position = -1
                if (source == null) {
                    value = last + -value - 2
                    index++
                }
                while (true) {
                    position++
                    result[position] = value.toByte()
                    if (position == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    value = value + -source!![index] - 2
                    index++
                }
            }

            private fun initEncodedNamesD() {
                encodedNamesD = byteArrayOf()
                encodedNamesDKey = 12
            }

            private fun initEncodedNamesE() {
                encodedNamesE = byteArrayOf()
                encodedNamesEKey = 82
            }
        }

        // Refreshes the shared timestamp state held in the cached static field.
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        constructor(marker: Byte) : this() {
            // This is the same id and field as in buildEntries. When the zoom-controls timeout is
            // positive, size is 19, matching the companion's lookups.
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                val start = TextUtils.getOffsetBefore("", 0) + 961
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val size = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 18
                val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeNameD(0, 0, 0, out)
                fieldRef = ReflectionCache.resolve(start, size, key, 872400752, false, out[0] as String, null)
            }
            val saved = (fieldRef as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (saved != null) {
                val savedTime = (saved[0] as LongArray)[0]
                // This uses the same comparison as buildEntries: a fresh array with a new seed is
                // built only when the saved long is ahead of the method's result.
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (savedTime > timestamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (saved[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val invTime = time.inv()
                    val base = -1145558218 +
                            ((0xdfbaffe9.toInt() or invTime).inv() or (0xeb5786bf.toInt() or time).inv() or
                                    (0xf5ffff5e.toInt() or time).inv()) * 765 +
                            (0x20450016 or (0xcb1286a9.toInt() or invTime).inv()) * 1530 +
                            ((time or 0xcb1286a9.toInt()).inv() or (invTime or 0xf5ffff5e.toInt()).inv()) * 765
                    // (x shl 1) - x equals x, so seed equals base; for example, base 5 gives 10 -
                    // 5 = 5.
                    val seed = (base shl 1) - base
                    val time2 = System.currentTimeMillis().toInt()
                    val scaled = seed * 217
                    val scaledMask = scaled and 0xd413eb9e.toInt()
                    val sumA = (((scaled xor 0xd413eb9e.toInt()) or scaledMask) shl 1) -
                            ((scaled or 0xd413eb9e.toInt()) and scaledMask.inv())
                    val seedXorTime = seed xor time2
                    val invTime2 = time2.inv()
                    val seedAndTime = seed and time2
                    val seedOrTime = (seedXorTime xor seedAndTime) or (seedXorTime and seedAndTime)
                    val termB = -(-(((seedOrTime.inv() or seedOrTime) and seedOrTime.inv()) * 216))
                    val sumB = (((sumA xor termB) or (sumA and termB)) shl 1) -
                            ((termB and sumA.inv()) or (termB.inv() and sumA))
                    val seedMask = seed and 0xea5cf791.toInt()
                    val seedDiff = (0xea5cf791.toInt() or seed) and seedMask.inv()
                    val seedOrMask = (seedDiff and seedMask) or (seedDiff xor seedMask)
                    val invTime3 = time2.inv()
                    val xorPart = (invTime3.inv() and seedOrMask) or (seedOrMask.inv() and invTime3)
                    val andPart = seedOrMask and invTime3
                    val termC = ((andPart and xorPart) or (xorPart xor andPart)) * -216
                    val carry = sumB and termC
                    val partial = (termC or sumB) and carry.inv()
                    val carryShifted = carry shl 1
                    val seedAndInv = invTime2 and seed
                    val seedDiff2 = (seed or invTime2) and seedAndInv.inv()
                    val notSeedOrInv = ((seedDiff2 and seedAndInv) or (seedDiff2 xor seedAndInv)).inv()
                    val mixed = (partial xor carryShifted) + ((partial and carryShifted) shl 1) -
                            (((notSeedOrInv and 0x15a3086e) or (notSeedOrInv xor 0x15a3086e)) * 216).inv() - 1
                    // These three steps are the 13/17/5 xorshift from buildEntries, with each xor
                    // written as (a or b) and not (a and b).
                    val shifted = mixed shl 13
                    val overlap = mixed and shifted
                    val mixed13 = ((shifted xor mixed) or overlap) and overlap.inv()
                    val shifted17 = mixed13 ushr 17
                    val mixed17 = (mixed13 or shifted17) and (mixed13 and shifted17).inv()
                    val shifted5 = mixed17 shl 5
                    (fresh[1] as IntArray)[0] = (mixed17.inv() and shifted5) or (shifted5.inv() and mixed17)
                    state = fresh
                }
            }
            if (state == null) {
                // The fallback class and method names are decoded from encodedNamesE bytes at
                // positions 5 and 26, and the method is invoked with a fixed int.
                state = try {
                    val source = encodedNamesE
                    val first = source!![5]
                    val second = source[26]
                    val classOut = arrayOfNulls<Any>(1)
                    decodeNameE(first.toInt(), second.toShort(), first, classOut)
                    val holderClass = Class.forName(classOut[0] as String)
                    val third = source[26]
                    val fourth = source[5]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeNameE(third.toInt(), fourth.toShort(), third, methodOut)
                    holderClass.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 363006062) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                timestamp = (state[0] as LongArray)[0]
            }
            // This advances the long slot by 4953, not the 5004 used by buildEntries, so a value
            // of 1000 becomes 5953.
            val updated = timestamp + 4953L
            (state[0] as LongArray)[0] = updated
            var fieldRefAgain = ReflectionCache.lookup(86474412)
            if (fieldRefAgain == null) {
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val start = 962 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                val size = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val length = PointF.length(0.0f, 0.0f)
                val key = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeNameD(0, 0, 0, out)
                fieldRefAgain = ReflectionCache.resolve(start, size, key, 872400752, false, out[0] as String, null)
            }
            (fieldRefAgain as Field).set(null, state)
        }
    }
}
