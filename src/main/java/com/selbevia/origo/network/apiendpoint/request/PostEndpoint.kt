/*
 * Defines a POST endpoint whose URL comes from formatting the caller's relative path into a
 * decoded format string, and passes that URL to OrigoApiEndpoint with the POST method, the
 * authorization header, another decoded string and the extra headers. Before formatting, buildUrl
 * reads a shared state array through a static field found via ReflectionCache, reuses it or loads
 * a new one, and writes it back. It then derives the format argument count from that state's
 * integer seed. The decode helpers build strings from the companion's tables. decodeString also
 * advances the shared counters stateA and stateB, and their parity picks branches inside later
 * decode steps.
 */
package com.selbevia.origo.network.apiendpoint.request

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.selbevia.origo.network.apiendpoint.OrigoApiEndpoint
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Only relativePath is transformed, through buildUrl; origoAuthorizationHeader and headers reach
 * the superclass unchanged.
 */
class PostEndpoint(relativePath: String, origoAuthorizationHeader: String, headers: List<Pair<String, String>>) :
    OrigoApiEndpoint(
        buildUrl(relativePath),
        OrigoApiEndpoint.HttpMethod.POST,
        origoAuthorizationHeader,
        run {
            /**
             * decodeString returns through its out array, so a one-slot array is filled and its
             * slot 0 is interned before becoming the fourth superclass argument.
             */
            val out = arrayOfNulls<Any>(1)
            decodeString(false, "", intArrayOf(), out)
            (out[0] as String).intern()
        },
        headers
    ) {
    // Everything here is static and mutable and is shared by every PostEndpoint instance and every
    // decode call.
    companion object {
        private var segmentBytesA: ByteArray? = null
        private var segmentOffsetA = 0
        private var segmentBytesB: ByteArray? = null
        private var segmentOffsetB = 0
        private var segmentBytesC: ByteArray? = null
        private var segmentOffsetC = 0
        /**
         * decodeString keeps these counters modulo 128, and their even or odd value chooses
         * between branches in its rotation, reverse and shift steps.
         */
        private var stateA = 0
        private var stateB = 0
        private var charTable: CharArray? = null

        /**
         * Runs when the class is first initialised, which happens before the constructor's
         * superclass call invokes buildUrl.
         */
        init {
            segmentBytesC = byteArrayOf()
            segmentOffsetC = 240
            stateA = 0
            stateB = 1
            segmentBytesB = byteArrayOf()
            segmentOffsetB = 172
            segmentBytesA = byteArrayOf()
            segmentOffsetA = 202
            charTable = charArrayOf()
        }

        // Refreshes the shared timestamp state held by the runtime, then formats the endpoint path.
        @Suppress("UNCHECKED_CAST")
        private fun buildUrl(relativePath: String): String {
            var stampField = ReflectionCache.lookup(86474412)
            if (stampField == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val line = 961 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val width = Drawable.resolveOpacity(0, 0) + 19
                val key = Color.argb(0, 0, 0, 0).toChar()
                val out = arrayOfNulls<Any>(1)
                decodeFirst(0, 0, 0, out)
                stampField = ReflectionCache.resolve(line, width, key, 872400752, false, out[0] as String, null)
            }
            // The field is static, so it is read with a null receiver, and its value is used as an
            // array whose slot 0 holds a one-element LongArray timestamp.
            val stamp = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stamp != null) {
                val stored = (stamp[0] as LongArray)[0]
                // The first entry of MethodTable is invoked as a static no-argument method
                // returning a Long. A stored timestamp is kept only while it is still greater than
                // this value.
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > now) {
                    // Slot 0 gets a copy of the stored timestamp and slot 1 a new integer seed.
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (stamp[0] as LongArray)[0]
                    val inverted = System.currentTimeMillis().toInt().inv()
                    val mixed = -668795731 +
                            ((inverted or 0x1f0731).inv() or 0xa0e08802.toInt()) * -160 +
                            ((inverted or 0xa0ec8d23.toInt()).inv() or 0x1f0731) * 160 -
                            2112538257
                    // The 13, 17 and 5 shift-and-xor steps scramble the mixed clock value into the
                    // seed.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            // Runs when no stored state existed or its timestamp had passed. A class and a static
            // int-taking method are found by decoded names and invoked. Any thrown exception is
            // rethrown as its cause when it has one, which unwraps reflective invocation wrappers.
            if (state == null) {
                val loaded = try {
                    val args = arrayOf<Any?>(-2112538257)
                    val classOut = arrayOfNulls<Any>(1)
                    decodeString(false, "", intArrayOf(), classOut)
                    val holder = Class.forName((classOut[0] as String).intern())
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeSecond(0, 0, 0, nameOut)
                    holder.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // With loaded state, now is taken from its own timestamp, so the expiry below is
                // measured from that value.
                now = (loaded[0] as LongArray)[0]
                state = loaded
            }
            (state[0] as LongArray)[0] = now + 4983L
            // Same key as the first lookup. The resolve arguments match it too: indexOf and
            // lastIndexOf on "" return -1, giving 961 and 19, and getTrimmedLength("") is 0.
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val line = TextUtils.indexOf("", '0') + 962
                val width = 18 - TextUtils.lastIndexOf("", '0')
                val key = TextUtils.getTrimmedLength("").toChar()
                val out = arrayOfNulls<Any>(1)
                decodeFirst(0, 0, 0, out)
                targetField = ReflectionCache.resolve(line, width, key, 872400752, false, out[0] as String, null)
            }
            (targetField as Field).set(null, state)

            val formatOut = arrayOfNulls<Any>(1)
            // The true flag makes decodeString run its reversal step for this string.
            decodeString(true, "", intArrayOf(), formatOut)
            val format = (formatOut[0] as String).intern()

            // Argument count derived from the seed stored in the state.
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(1599039006 * seed)
            val mixed = ((square or scaled) shl 1) - (square xor scaled) - (-(seed * -2062621262)).inv() - 1865620929
            val high = mixed shr 23
            val adjusted = ((high and 0x3fe.inv()) + (high or 0xfffffc01.toInt())) / 512 + 1
            val top = mixed shr 28
            val combined = -((((mixed xor adjusted) + ((adjusted and mixed) shl 1))) xor
                    ((((top xor 0xffffffe1.toInt()) + ((top and 0x1e.inv()) shl 1)) / 16) + 1)) + 2
            val upper = combined shr 22
            val reduced = (((upper or 0xfffff801.toInt()) shl 1) - (upper xor 0xfffff801.toInt())) / 1024
            val bit = ((reduced or 1) shl 1) - (reduced xor 1)
            // 3356 is twice 1678, so count is 2 when the masked term is 1 and 1 when it is 2.
            // args[0] must exist, so count has to be at least 1.
            val count = 3356 / ((combined and -((bit xor 1) + ((bit and 1) shl 1))) * 1678)

            // Slots after relativePath stay null and only show up if the format refers to them.
            val args = arrayOfNulls<Any>(count)
            args[0] = relativePath
            return String.format(format, *args)
        }

        /**
         * Produces a string in stages. The optional charTable mapping comes first, then a slice, a
         * per-character transform chosen by mask, a rotation, a reversal and a shift. params is
         * read by index: 0 start, 1 length, 2 shift, 3 rotation, and 5 in one shift branch. The
         * result is placed in out[0].
         */
        private fun decodeString(reverse: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
            val maskBytes: ByteArray? = if (mask != null) {
                val next = stateA + 3
                stateB = next % 128
                mask.toByteArray(charset(""))
            } else {
                null
            }
            // Its index field serves as the loop position for the mask, reverse and shift loops.
            val cursor = StreamCipherState()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val next = stateA + 17
                stateB = next % 128
                val size = table.size
                val mapped = CharArray(size)
                val after = stateB + 21
                stateA = after % 128
                // Each table char goes through a reflected static method taking an int and
                // returning a Char. The mapped copy replaces only the local table, so charTable
                // itself is never changed.
                for (index in 0 until size) {
                    val value = table[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(value.code)
                        var method = ReflectionCache.lookup(-32255198)
                        if (method == null) {
                            // Thread priorities plus 20 fall below 64, so the shift gives 0 and
                            // line is 798.
                            val line = 798 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val width = 25 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val key = (KeyEvent.getDeadChar(0, 0) + 52039).toChar()
                            method = ReflectionCache.resolve(line, width, key, -926192898, false,
                                decodeName(0, 0, 3), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at start, so start plus length must lie within the
            // table.
            System.arraycopy(table, start, chars, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A mask byte of 1 selects one reflected two-int method, and any other byte
                    // selects another. Both receive the current char and the previously decoded
                    // char, so each output depends on the one before it.
                    if (maskBytes[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.lookup(1030998105)
                            if (method == null) {
                                val line = 596 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val width = View.MeasureSpec.makeMeasureSpec(0, 0) + 18
                                val key = Color.alpha(0).toChar()
                                method = ReflectionCache.resolve(line, width, key, 195785093, false,
                                    decodeName(0, 0, 5),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.lookup(-1809886381)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val uptimeAgain = SystemClock.uptimeMillis()
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                method = ReflectionCache.resolve(
                                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 1445,
                                    (if (uptimeAgain < 0L) -1 else if (uptimeAgain == 0L) 0 else 1) + 32,
                                    (2756 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                    -1563956593, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Set before the cursor moves, so the next position is chained to this output.
                    previous = decoded[cursor.index]
                    // Advances the cursor through the runtime.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.lookup(1057215793)
                        if (method == null) {
                            // Fading edge lengths below 65536 shift to 0, giving 1282.
                            // resolveSizeAndState(0, 0, 0) is 0, so width is 20.
                            val line = (ViewConfiguration.getFadingEdgeLength() shr 16) + 1282
                            val width = 20 - View.resolveSizeAndState(0, 0, 0)
                            val key = (TextUtils.getOffsetAfter("", 0) + 46423).toChar()
                            method = ReflectionCache.resolve(line, width, key, 165375213, false,
                                decodeName(0, 0, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // In the even branch the chars rotate left by rotation. With length 5 and rotation 2,
            // "abcde" becomes "cdeab": the copy's first 2 chars go to positions 3 and 4, and the
            // remaining 3 go to the front.
            if (rotation > 0) {
                val next = stateB + 79
                stateA = next % 128
                if (next % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 1, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length * rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 0, length ushr rotation)
                } else {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // The parity of stateA plus 83 is checked for each character. In the odd branch
            // position i takes chars[length - 1 - i], so "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val next = stateA + 83
                    stateB = next % 128
                    val position: Int
                    if (next % 2 == 0) {
                        reversed[cursor.index] = chars[(length shr cursor.index) ushr 1]
                        position = cursor.index
                    } else {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        position = cursor.index + 1
                    }
                    cursor.index = position
                }
                chars = reversed
            }
            // In the even branch each char has params[2] subtracted from its code and the cursor
            // advances by one, so 'd' with a shift of 3 becomes 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    val next = stateB + 1
                    stateA = next % 128
                    val position: Int
                    if (next % 2 != 0) {
                        chars[cursor.index] = (chars[cursor.index].code ushr params[5]).toChar()
                        position = cursor.index shr 1
                    } else {
                        chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                        position = cursor.index + 1
                    }
                    cursor.index = position
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds 1 - first * 3 bytes. The first byte is 104 minus third, and each later byte is
         * the previous one minus source[index]. When first is 0 the size is 1, so the loop returns
         * after one byte and never reads the source.
         */
        private fun decodeName(first: Int, second: Int, third: Byte): String {
            var index = 3 - second * 4
            val source = segmentBytesC
            var value = 104 - third
            val size = 1 - first * 3
            val result = ByteArray(size)
            var position = 0
            // With no source, the start value is reduced by the index. Any later read would still
            // need source, so only a one-byte result avoids touching it.
            if (source == null) {
                value = -index + value
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (++position == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -source!![index] + value
            }
        }

        /**
         * Same pattern as decodeName. The size is 1 - third * 4 and the start value is first * 2 +
         * 97, and index is incremented before each read, so the first byte read is source[4] when
         * second is 0.
         */
        private fun decodeFirst(first: Int, second: Int, third: Int, out: Array<Any?>) {
            val source = segmentBytesA
            var index = 3 - second * 2
            val size = 1 - third * 4
            var value = first * 2 + 97
            val result = ByteArray(size)
            var position = 0
            if (source == null) {
                value = size + -index
            }
            while (true) {
                index++
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source!![index]
                position = next
            }
        }

        /**
         * Here index is read before it is incremented and starts at second * 2 + 4. The size is 1
         * - first * 2, so the call with zeros returns a single-byte string without reading source.
         */
        private fun decodeSecond(first: Int, second: Byte, third: Int, out: Array<Any?>) {
            var index = second * 2 + 4
            val size = 1 - first * 2
            var value = 101 - third * 2
            val source = segmentBytesB
            val result = ByteArray(size)
            var position = 0
            if (source == null) {
                val skipped = index + 1
                value = -index + size
                index = skipped
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![index]
                index++
                position = next
                value = -delta + value
            }
        }
    }
}
