/*
 * Builds a POST endpoint whose URL comes from a companion helper that runs before the superclass
 * constructor. The helper reads a static record, a LongArray timestamp plus an IntArray seed,
 * through a reflectively resolved field. It reuses the record while its timestamp is ahead of the
 * current time, otherwise fetches a new one from a reflectively loaded static method, then
 * advances the timestamp and writes it back. It null-checks the headers with a message made from
 * decoded strings and returns a decoded string run through String.format. Byte-table decoders
 * supply names for ReflectionCache.resolve, and decodeChars builds strings through a cursor
 * advanced by reflectively resolved methods.
 */
package com.selbevia.origo.network.apiendpoint

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics

/**
 * buildUrl is evaluated inside the superclass argument list, so it runs before any instance state
 * exists and can use only companion members; the same headers list goes both to it and to the
 * superclass.
 */
class SignedPostEndpoint(
    deviceId: String,
    headers: List<Pair<String, String>>
) : OrigoApiEndpoint(
    buildUrl(headers),
    OrigoApiEndpoint.HttpMethod.POST,
    deviceId,
    headers
) {
    /**
     * These fields are static and shared by every instance; decodeChars rewrites the branch
     * counters on each call, so their values depend on how many decodes have already run.
     */
    companion object {
        // Encoded name tables read by the name decoders, each with its seed value
        private var memberNames: ByteArray? = byteArrayOf()
        private var memberNamesSeed = 166

        // Counters driving the opaque branch predicates
        private var branchSeed = 0
        /**
         * Each update takes a sum modulo 128, keeping both counters within 0..127 for non-negative
         * inputs.
         */
        private var branchState = 1

        /**
         * Read by decodeMethodName; each entry is added, as a signed byte, to a running value that
         * becomes the next output byte.
         */
        private var methodNames: ByteArray? = byteArrayOf()
        private var methodNamesSeed = 196
        /**
         * Read the same way by decodeShortName.
         */
        private var shortNames: ByteArray? = byteArrayOf()
        private var shortNamesSeed = 192

        // Keys mixed into every decoded character
        private var xorKeyLong = 7577299129352717368L
        /**
         * Each key is xored with the same 64-bit constant in decodeChars; the int result is cut to
         * 32 bits and the char result to 16 bits, so only those low bits of the constant matter
         * for them.
         */
        private var xorKeyInt = -481878903
        private var xorKeyChar = '\u1c89'

        /**
         * The resolved static field must hold null or an array whose slot 0 is a LongArray and
         * slot 1 an IntArray; any other shape fails a cast with ClassCastException.
         */
        private fun buildUrl(headers: List<Pair<String, String>>): String {
            // The cache is consulted first; only when it returns null is the field name rebuilt
            // and resolved under the same id.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                // The uptime sign is -1, 0 or 1, so the name start is 963, 962 or 961.
                val nameStart = 962 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                // A fade duration below 65536 shifts to zero, leaving a length of 19.
                val nameLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                // Color.red(0) extracts bits 16..23 of zero, so the mask is the zero char.
                val nameMask = Color.red(0).toChar()
                val zero: Byte = 0
                val same: Byte = zero
                val name = arrayOfNulls<Any>(1)
                // The decoders report through a one-slot array; slot 0 holds the String
                // afterwards.
                decodeShortName(zero.toInt(), same.toInt(), same.toInt(), name)
                stateField = ReflectionCache.resolve(nameStart, nameLength, nameMask, 872400752, false, name[0] as String, null)
            }
            // get(null) reads a static field; null means no record is stored yet and leads to the
            // fallback below.
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[0] as LongArray)[0]
                // The first MethodTable entry is invoked statically with no arguments, and its
                // Long result is compared with the stored expiry.
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // Only an expiry strictly later than now keeps the stored timestamp; an equal
                // value counts as expired.
                if (expiry > now) {
                    // Stored state is still valid: copy its timestamp and derive a new seed from the clock
                    val created = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    created[0] = times
                    created[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    val clock = System.currentTimeMillis().toInt()
                    val inverted = clock.inv()
                    val mixed = -435003003 + ((0xcc957d09.toInt() or inverted).inv() or 0x23428216) * 168 +
                        (0xdcbd7de9.toInt() or clock).inv() * 168 +
                        ((clock or 0xefd7ff1f.toInt()).inv() or ((inverted or 0xd43808e8.toInt()).inv() or 0x8857501)) * 168 -
                        650977997
                    // Three xorshift steps with shifts 13, 17 and 5 scramble the mixed clock value
                    // before it becomes the seed in slot 1.
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[1] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            val record: Array<Any?>
            // fresh stays null when no record was stored or the stored one had expired.
            if (fresh != null) {
                record = fresh
            } else {
                record = try {
                    val args = arrayOf<Any?>(-650977997)
                    val classStart = Process.myTid() shr 22
                    val classMask = (13388 - ImageFormat.getBitsPerPixel(0)).toChar()
                    val className = arrayOfNulls<Any>(1)
                    decodeChars("", "", classStart, classMask, "", className)
                    // The decoded class name is interned and loaded; a name that does not resolve
                    // throws ClassNotFoundException.
                    val holder = Class.forName((className[0] as String).intern())
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toInt(), minusOne, (minusOne + 1).toByte().toShort(), methodName)
                    // A static method taking one primitive int is found by the decoded name, and
                    // its result must be an array shaped like the stored record.
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // surfaces the original exception, and a throwable without a cause is rethrown
                    // as is.
                    throw e.cause ?: e
                }
                // In this branch the base time is the new record's own timestamp rather than the
                // MethodTable clock.
                now = (record[0] as LongArray)[0]
            }
            // For example, a base of 1000 becomes 5854, and a later call reuses this record while
            // the clock stays below that value.
            val advanced = now + 4854L
            (record[0] as LongArray)[0] = advanced
            // The field is looked up again and, on a miss, rebuilt with the same id, start and
            // length, so the write targets the field read above.
            var stateFieldAgain = ReflectionCache.lookup(86474412)
            if (stateFieldAgain == null) {
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nameStart = 962 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                val nameLength = 19 - TextUtils.getCapsMode("", 0, 0)
                val maxVolume = AudioTrack.getMaxVolume()
                // A positive maximum volume gives a sign of 1 and a mask of zero, the same mask as
                // the first lookup.
                val nameMask = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                val zero: Byte = 0
                val same: Byte = zero
                val name = arrayOfNulls<Any>(1)
                decodeShortName(zero.toInt(), same.toInt(), same.toInt(), name)
                stateFieldAgain = ReflectionCache.resolve(nameStart, nameLength, nameMask, 872400752, false, name[0] as String, null)
            }
            (stateFieldAgain as Field).set(null, record)

            // Searching an empty string for an empty string returns 0, so the prefix decode starts
            // at offset 0.
            val prefixStart = TextUtils.indexOf("", "")
            // MeasureSpec.getSize(0) is 0, leaving the mask at 44007.
            val prefixMask = (44007 - View.MeasureSpec.getSize(0)).toChar()
            val prefixOut = arrayOfNulls<Any>(1)
            decodeChars("", "", prefixStart, prefixMask, "", prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The friction sign is subtracted, so with positive friction the start is one below
            // the constant.
            val suffixStart = -40880835 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val suffixMask = TextUtils.indexOf("", "").toChar()
            val suffixOut = arrayOfNulls<Any>(1)
            decodeChars("", "", suffixStart, suffixMask, "", suffixOut)
            val message = prefix + (suffixOut[0] as String).intern()

            // The message offset is derived from the recorded seed
            val seed = (record[1] as IntArray)[0]
            val square = seed * seed
            val product = -(1209050651 * seed)
            val blended = ((square or product) shl 1) - (square xor product) - (-(seed * 1045239665)).inv() - 1
            val masked = (blended and 0x75040124) + (0x75040124 or blended)
            val high18 = masked shr 18
            val stepped = masked - ((((high18 or 0xffff8001.toInt()) shl 1) - (high18 xor 0xffff8001.toInt())) / 16384 + 1).inv() - 1
            val high20 = masked shr 20
            val flipped = -(stepped xor ((((high20 or 0xffffe001.toInt()) shl 1) - (high20 xor 0xffffe001.toInt())) / 4096 + 1))
            val folded = (flipped xor 3) + ((flipped and 3) shl 1)
            val high15 = folded shr 15
            val quotient = (((high15 or 0xfffc0001.toInt()) shl 1) - (high15 xor 0xfffc0001.toInt())) / 131072
            val rounded = ((quotient or 1) shl 1) - (quotient xor 1)
            // checkNotNullParameter throws NullPointerException naming the parameter when headers
            // is null; Kotlin callers already pass a non-null list, so this matters for Java
            // callers.
            Intrinsics.checkNotNullParameter(headers, message.substring(65646 / ((-((rounded and 1) + (rounded or 1)) and folded) * 1563)))

            val formatStart = TextUtils.indexOf("", "", 0)
            val formatMask = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val formatOut = arrayOfNulls<Any>(1)
            decodeChars("", "", formatStart, formatMask, "", formatOut)
            // String.format with no arguments returns the template with escapes such as %%
            // resolved; a conversion that needs an argument throws MissingFormatArgumentException.
            return String.format((formatOut[0] as String).intern())
        }

        // Decodes an obfuscated string into out[0] using reflectively loaded cursor steps
        private fun decodeChars(table: String?, seed: String?, offset: Int, mask: Char, encoded: String?, out: Array<Any?>) {
            val start = branchSeed
            branchState = (start + 41) % 128
            val encodedChars: CharArray?
            if (encoded != null) {
                branchState = (start + 75) % 128
                // A null encoded, seed or table input stays null, and the non-null assertions
                // below then throw NullPointerException.
                encodedChars = encoded.toCharArray()
            } else {
                encodedChars = null
            }
            val seedChars: CharArray?
            if (seed != null) {
                seedChars = seed.toCharArray()
                branchState = (branchSeed + 49) % 128
            } else {
                seedChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                val step = branchState + 111
                branchSeed = step % 128
                if (step % 2 != 0) {
                    tableChars = table.toCharArray()
                    val fault = 8 / 0
                } else {
                    tableChars = table.toCharArray()
                }
            } else {
                tableChars = null
            }
            // The cursor carries the loop index and the current value that the reflective steps
            // leave behind.
            val cursor = StreamCipherState()
            val seedLength = seedChars!!.size
            val seedCopy = CharArray(seedLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only the first seed char is masked and only the third table char is offset, so the
            // table needs at least three chars; the loop reads seed position index mod 4, so four
            // or more encoded chars need a seed of at least four.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + offset
            val count = encodedChars!!.size
            val result = CharArray(count)
            cursor.index = 0
            // For each char, two reflective calls pick indexes from the cursor, a step call
            // updates the cursor, and a mix call yields a replacement table char.
            while (cursor.index < count) {
                val first: Int
                val second: Int
                try {
                    // Each method is looked up by id first and rebuilt and resolved only when the
                    // lookup returns null.
                    var firstMethod = ReflectionCache.lookup(71185194)
                    if (firstMethod == null) {
                        val nameStart = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1000
                        val nameLength = 19 - ExpandableListView.getPackedPositionGroup(0L)
                        val nameMask = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val tableSize = memberNames!!.size.toByte()
                        firstMethod = ReflectionCache.resolve(nameStart, nameLength, nameMask, 853969654, false,
                            decodeMemberName(0, tableSize, (tableSize - 4).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java))
                    }
                    // The returned Int indexes the table copy, so it must lie within its bounds.
                    first = (firstMethod as Method).invoke(null, cursor) as Int
                    var secondMethod = ReflectionCache.lookup(-1480737049)
                    if (secondMethod == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val nameStart = 284 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 18
                        val nameMask = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val zero: Byte = 0
                        val two = (zero + 2).toByte()
                        secondMethod = ReflectionCache.resolve(nameStart, nameLength, nameMask, -1855649989, false,
                            decodeMemberName(zero.toShort(), two, (two - 2).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java))
                    }
                    // This index is used for both the seed copy and the table copy, so it must fit
                    // both.
                    second = (secondMethod as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaled = seedCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var stepMethod = ReflectionCache.lookup(-637463068)
                    if (stepMethod == null) {
                        val nameStart = 377 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18
                        val distance = PointF.length(0.0f, 0.0f)
                        val nameMask = (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                        val zero: Byte = 0
                        val same: Byte = zero
                        stepMethod = ReflectionCache.resolve(nameStart, nameLength, nameMask, -321278920, false,
                            decodeMemberName(zero.toShort(), same, same.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (stepMethod as Method).invoke(null, cursor, scaled, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val rescaled = seedCopy[second].code * 32718
                val tableCharAgain = tableCopy[first]
                val replacement: Char
                try {
                    var mixMethod = ReflectionCache.lookup(-777083547)
                    if (mixMethod == null) {
                        val nameStart = (ViewConfiguration.getLongPressTimeout() shr 16) + 339
                        val nameLength = Color.blue(0) + 19
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameMask = (19654 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        val three = (zero + 3).toByte()
                        mixMethod = ReflectionCache.resolve(nameStart, nameLength, nameMask, -411689799, false,
                            decodeMemberName(zero.toShort(), three, (three - 3).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    replacement = (mixMethod as Method).invoke(null, rescaled, tableCharAgain.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both copies are rewritten at position second, so each output char depends on all
                // earlier ones and decoding must run from index 0 upward.
                tableCopy[second] = replacement
                seedCopy[second] = cursor.current
                // The xor runs in Long and toInt().toChar() keeps the low 16 bits, so only those
                // bits of every term affect the output.
                result[cursor.index] = (encodedChars[cursor.index].code.toLong()
                    xor seedCopy[second].code.toLong()
                    xor (xorKeyLong xor 0xfae3954de3471c89uL.toLong())
                    xor (xorKeyInt.toLong() xor 0xfae3954de3471c89uL.toLong()).toInt().toLong()
                    xor (xorKeyChar.code.toLong() xor 0xfae3954de3471c89uL.toLong()).toInt().toChar().code.toLong()).toInt().toChar()
                cursor.index++
            }
            val decoded = String(result)
            val step = branchState + 109
            // The counters are updated again on exit; the result reaches the caller only through
            // out[0].
            branchSeed = step % 128
            if (step % 2 != 0) {
                val fault = 53 / 0
                out[0] = decoded
                return
            }
            out[0] = decoded
        }

        /**
         * Builds 1 - 3*span ISO-8859-1 bytes: the first is 116 minus base, and each later byte
         * adds the next signed table entry from index 4 - 4*offset. All three calls here pass span
         * 0, returning the single byte 116 - base without reading the table.
         */
        private fun decodeMemberName(offset: Short, base: Byte, span: Int): String {
            val scaled = span * 3
            val data = memberNames
            var value = 116 - base
            var index = 3 - offset * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            // With a null table the start value changes, and only a span of 0 avoids dereferencing
            // it.
            if (data == null) {
                value = index + last
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += data!![index]
            }
        }

        /**
         * Builds 3*span + 1 bytes starting at 97 + 3*base and adds signed entries from index 4 -
         * 4*offset; every call in buildUrl passes zeros, giving the single byte 97 with no table
         * read.
         */
        private fun decodeShortName(base: Int, span: Int, offset: Int, out: Array<Any?>) {
            var index = 3 - offset * 4
            val last = span * 3
            val data = shortNames
            var value = base * 3 + 97
            val bytes = ByteArray(last + 1)
            var position = 0
            if (data == null) {
                value = last + index
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += data!![index]
                position = next
            }
        }

        /**
         * Builds 2*span + 1 bytes starting at 98 + 2*base and adds signed entries from index
         * offset + 5; buildUrl passes base 0, offset -1 and span 0, giving the single byte 98.
         */
        private fun decodeMethodName(base: Int, offset: Byte, span: Short, out: Array<Any?>) {
            var value = base * 2 + 98
            val last = span * 2
            val data = methodNames
            var index = offset + 4
            val bytes = ByteArray(last + 1)
            var position = -1
            // With a null table the start value grows by the index, and only a span of 0 avoids
            // dereferencing it.
            if (data == null) {
                value += index
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += data!![index]
            }
        }
    }
}
