/*
 * Gives each thread its own SimpleDateFormat, built in English locale from a pattern string that
 * is assembled at run time. The instance init block and initialValue both refresh one shared
 * static state array, reached through a reflectively resolved field. Each refresh reads the array,
 * then either copies its stored long into a fresh two-slot array or fetches a new array through a
 * reflectively loaded class. It then adds a fixed offset to slot 0 and writes the array back.
 * Class, method and field names are produced by the companion's decode helpers, and two index
 * pairs in the companion are updated as calls proceed.
 */
package com.selbevia.origo.api.logger

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * ThreadLocal subclass with an internal constructor, so only code in the same module can create
 * it. Its init block runs the state refresh once per instance, and initialValue runs it again for
 * each thread before building the format.
 */
class DateFormatThreadLocal internal constructor() : ThreadLocal<SimpleDateFormat>() {

    companion object {
        /**
         * Byte table that decodeFieldName walks, set together with keyA by initEncodedDataA.
         */
        private var encodedDataA: ByteArray? = null
        private var keyA: Int = 0
        /**
         * Byte table that decodeLookupName walks, set together with keyB by initEncodedDataB.
         */
        private var encodedDataB: ByteArray? = null
        /**
         * Byte table that decodeMethodName walks, set together with keyC by initEncodedDataC.
         */
        private var encodedDataC: ByteArray? = null
        private var keyC: Int = 0
        private var keyB: Int = 0
        /**
         * counterA and counterB form a pair updated in decodeChars, each taking the other plus a
         * constant, modulo 128, so both stay in 0..127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0
        /**
         * recycleIndex and cycleIndex form a second pair of the same kind, advanced by
         * createDateFormat and initialValue.
         */
        private var recycleIndex: Int = 0
        private var cycleIndex: Int = 0
        /**
         * Source characters for decodeChars, which reads them at offset plus position, so offset
         * plus length must not exceed its size.
         */
        private var charBuffer: CharArray = CharArray(0)
        /**
         * Passed as the third argument to the per-character mixing call in decodeChars.
         */
        private var seedValue: Long = 0L

        /**
         * Runs once when the companion loads, so the three tables are assigned before any decode
         * helper can read them.
         */
        init {
            initEncodedDataB()
            counterA = 0
            counterB = 1
            initEncodedDataC()
            initEncodedDataA()
            recycleIndex = 0
            cycleIndex = 1
            charBuffer = CharArray(0)
            seedValue = -9163869352615569818L
        }

        // Decodes `length` characters of charBuffer starting at `offset` through reflectively resolved helpers.
        private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val zero = 2 % 2
            // The holder carries the loop position for both passes, and the loop relies on the
            // reflective call at the end of each iteration to advance holder.counter, since
            // nothing else in the loop changes it.
            val holder = StreamCipherState()
            // One long per output character, filled in the first pass and narrowed to characters
            // in the second.
            val values = LongArray(length)
            holder.counter = 0
            while (holder.counter < length) {
                // For example, counterB = 1 gives next = 48, so counterA becomes 48.
                val next = counterB + 47
                counterA = next % 128
                val parity = next % 2
                val index = holder.counter
                val encoded = charBuffer[offset + index]
                // The first reflective call maps the character's code to a long. The Method is
                // cached in ReflectionCache under a fixed int key and resolved only when lookup
                // returns null.
                val decoded: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method: Any? = ReflectionCache.lookup(-1798077343)
                    if (method == null) {
                        val start = (KeyEvent.getMaxKeyCode() shr 16) + 961
                        val count = ExpandableListView.getPackedPositionType(0L) + 19
                        val salt = TextUtils.getOffsetAfter("", 0).toChar()
                        val low: Byte = 0
                        val minusOne = (low - 1).toByte()
                        method = ReflectionCache.resolve(
                            start, count, salt, -1576321603, false,
                            decodeLookupName(low.toInt(), minusOne.toInt(), (minusOne + 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrows the wrapped cause, so callers see the target method's own exception
                    // instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = seedValue
                // The second call mixes the decoded value with the position, seedValue and the
                // key's code into one long. The args array is filled in parameter order: long,
                // long, long, int.
                val mixed: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = decoded
                    var method: Any? = ReflectionCache.lookup(-1963151086)
                    if (method == null) {
                        val start = Color.red(0) + 34
                        val count = 16 - (ViewConfiguration.getTouchSlop() shr 8)
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = ReflectionCache.resolve(
                            start, count,
                            (5250 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                            -1138489138, false, "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores the mixed value at the current position before the holder is advanced.
                values[index] = mixed
                // The advance call is given the holder as both arguments and is resolved under the
                // same cache key that the second pass uses.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = holder
                    args[0] = holder
                    var method: Any? = ReflectionCache.lookup(-1492614406)
                    if (method == null) {
                        val start = ExpandableListView.getPackedPositionType(0L) + 413
                        val count = TextUtils.getOffsetBefore("", 0) + 19
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val salt = (10212 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        val low: Byte = 0
                        val minusOne = (low - 1).toByte()
                        method = ReflectionCache.resolve(
                            start, count, salt, -1848624346, false,
                            decodeLookupName(low.toInt(), minusOne.toInt(), (-minusOne).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each long as one char, by narrowing to Int
            // and then to Char.
            val chars = CharArray(length)
            // The counter is reset because the first pass left it at length.
            holder.counter = 0
            while (holder.counter < length) {
                chars[holder.counter] = values[holder.counter].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = holder
                    args[0] = holder
                    var method: Any? = ReflectionCache.lookup(-1492614406)
                    if (method == null) {
                        val start = 413 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val count = 19 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        val salt = (TextUtils.indexOf("", '0', 0, 0) + 10212).toChar()
                        val low: Byte = 0
                        val minusOne = (low - 1).toByte()
                        method = ReflectionCache.resolve(
                            start, count, salt, -1848624346, false,
                            decodeLookupName(low.toInt(), minusOne.toInt(), (-minusOne).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Mirrors the first pass, for example counterA = 48 gives counterB = 141 % 128 =
                // 13.
                val next = counterA + 93
                counterB = next % 128
                val parity = next % 2
            }
            // The result comes back through out[0] because the function returns Unit. Callers read
            // slot 0 and cast it to String.
            out[0] = String(chars)
        }

        /**
         * Refreshes the shared state with offset 4981, then decodes two pieces of text, joins
         * them, and uses a suffix chosen by the state's int seed as the date pattern.
         */
        private fun createDateFormat(): SimpleDateFormat {
            val zero = 2 % 2
            // For example, cycleIndex = 1 gives recycleIndex = 76.
            val next = cycleIndex + 75
            recycleIndex = next % 128
            val parity = next % 2
            // Every refresh in the class resolves the field under this same cache key, so they all
            // read and write one static holder.
            var field: Any? = ReflectionCache.lookup(86474412)
            if (field == null) {
                val start = 961 - Gravity.getAbsoluteGravity(0, 0)
                val count = 19 - (android.os.Process.myTid() shr 22)
                val salt = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                val low: Byte = 0
                val same: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toShort(), same.toInt(), same.toShort(), name)
                field = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
            }
            // The field is static, hence get(null). A null value means no state exists yet, which
            // leads straight to the fetch path below.
            val current = (field as Field).get(null) as Array<Any?>?
            var value = 0L
            var state: Array<Any?>? = null
            if (current != null) {
                // A fresh array is built only when the stored slot-0 value is strictly greater
                // than the long returned by MethodTable.methods[0]. Otherwise state stays null and
                // is fetched anew.
                val stored = (current[0] as LongArray)[0]
                value = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > value) {
                    val created = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    created[0] = times
                    created[1] = IntArray(1)
                    times[0] = (current[0] as LongArray)[0]
                    // The int seed comes from the current time truncated to Int, mixed through
                    // masks, and then passed through xorshift steps 13, 17 and 5. For example, a
                    // mixed value of 1 gives 8193, then 8193, then 8193 xor 262176 = 270369.
                    val time = System.currentTimeMillis().toInt()
                    val notTime = time.inv()
                    val masked = (0xbfeffc88.toInt() or time).inv()
                    val mixed = -1932372262 +
                        (((0xe0dd8969.toInt() or notTime).inv() or masked) * 1150) +
                        (((0x40100377 or notTime).inv() or masked) * -575) +
                        (((time or 0xe0dd8969.toInt()).inv() or (notTime or 0x1f227696).inv()) * 575) -
                        1563486771
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = created
                }
            }
            // Fallback path: it loads a class by decoded name and calls a decoded static method
            // with one int argument. It expects an Array whose slot 0 is a LongArray.
            if (state == null) {
                val fallback = recycleIndex + 81
                cycleIndex = fallback % 128
                val fallbackParity = fallback % 2
                val fetched: Array<Any?> = try {
                    val args = arrayOf<Any?>(-1563486771)
                    val nameLength = 40 - TextUtils.indexOf("", '0', 0)
                    val nameKey = (TextUtils.lastIndexOf("", '0') + 29867).toChar()
                    val nameOffset = TextUtils.getOffsetBefore("", 0) + 42
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(nameLength, nameKey, nameOffset, className)
                    val type = Class.forName((className[0] as String).intern())
                    val low: Byte = 0
                    val same: Byte = low
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(low.toShort(), same, (same - 1).toByte(), methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The fetched array becomes the state, and its slot 0 is the base for the offset
                // added below.
                state = fetched
                value = (fetched[0] as LongArray)[0]
            }
            // Adds the offset to the chosen base and stores it in slot 0, so the next refresh
            // compares against the raised value.
            val updated = value + 4981L
            (state[0] as LongArray)[0] = updated
            // The field is resolved again under the same key, and the updated array is stored back
            // into the static holder.
            var target: Any? = ReflectionCache.lookup(86474412)
            if (target == null) {
                val start = 960 - MotionEvent.axisFromString("")
                val maxVolume = AudioTrack.getMaxVolume()
                val count = 20 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val salt = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val low: Byte = 0
                val same: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toShort(), same.toInt(), same.toShort(), name)
                target = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
            }
            (target as Field).set(null, state)
            // The lengths, keys and offsets for the two decodeChars calls are built from platform
            // calls and constants. Each result is interned before the two are joined.
            val length = PointF.length(0.0f, 0.0f)
            val firstLength = 8 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val firstKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
            val firstOffset = 83 - TextUtils.indexOf("", "")
            val firstPart = arrayOfNulls<Any>(1)
            decodeChars(firstLength, firstKey, firstOffset, firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondLength = 18 - View.getDefaultSize(0, 0)
            val secondKey = (11690 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
            val secondOffset = 91 - View.MeasureSpec.getSize(0)
            val secondPart = arrayOfNulls<Any>(1)
            decodeChars(secondLength, secondKey, secondOffset, secondPart)
            val joined = prefix + (secondPart[0] as String).intern()
            // Derives the start index of the pattern from the stored state value.
            val seed = (state[1] as IntArray)[0]
            // The following steps fold the seed through multiply, xor, add and shift operations.
            // The final expression must produce a start index between 0 and joined's length, or
            // substring throws.
            val product = seed * seed - (-(1989913610 * seed)).inv() - 1
            val negated = -(seed * 581204356)
            val sum = (product xor negated) + ((negated and product) shl 1)
            val offsetSum = (sum xor 0xa22096b1.toInt()) + ((0xa22096b1.toInt() and sum) shl 1)
            val high = offsetSum shr 26
            val highQuotient = ((high xor 0xffffff81.toInt()) + ((high and 0x7e.inv()) shl 1)) / 64
            val top = ((offsetSum shr 29) - 15) / 8
            val combined = -((offsetSum - (((highQuotient or 1) shl 1) - (highQuotient xor 1)).inv() - 1) xor
                (((top or 1) shl 1) - (top xor 1)))
            val ored = (combined and 9) + (combined or 9)
            val scaled = ((ored shr 15) - 262143) / 131072
            val adjusted = ((scaled or 1) shl 1) - (scaled xor 1)
            // A zero divisor here would raise ArithmeticException before substring runs.
            val pattern = joined.substring(5760 / (((-((adjusted xor 1) + ((adjusted and 1) shl 1))) and ored) * 80))
            // Locale.ENGLISH keeps month and day names independent of the device locale.
            val locale = Locale.ENGLISH
            return SimpleDateFormat(pattern, locale)
        }

        /**
         * Builds a byte string of length 1 - 3 * start from encodedDataB. Each byte after the
         * first adds the next table entry to the previous value, and the bytes are read as
         * ISO-8859-1, one character per byte.
         */
        private fun decodeLookupName(start: Int, offset: Int, seed: Byte): String {
            var value = seed * 2 + 106
            var index = offset + 4
            val data = encodedDataB
            val scaled = start * 3
            // With start 0 the result holds one byte, so last is 0 and the loop returns on its
            // first pass without reading the table.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // When the table is null, the first value is shifted by index, and the table is never
            // touched as long as the result has one byte.
            if (data == null) {
                position = 0
                value = index + value
            } else {
                position = 0
            }
            while (true) {
                // The index advances before each read, so the first entry used is at offset + 5.
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = data!![index]
                position++
                value = delta + value
            }
        }

        /**
         * Builds a string of count * 3 + 1 bytes from encodedDataA. Each later byte is the
         * previous one plus the table entry at index, starting at offset * 4 + 4.
         */
        private fun decodeFieldName(start: Short, offset: Int, count: Short, out: Array<Any?>) {
            var value = 97 - start * 4
            val last = count * 3
            val data = encodedDataA
            var index = offset * 4 + 4
            val result = ByteArray(last + 1)
            var position: Int
            // A null table shifts the first byte by last and skips one index step.
            if (data == null) {
                position = 0
                value = last + value
                index++
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                // The exit check comes before the table read, so a result of one byte reads
                // nothing from the table.
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += data!![index]
                index++
            }
        }

        /**
         * Builds a string of 1 - count * 4 bytes from encodedDataC. Each later byte subtracts the
         * next table entry from the previous one.
         */
        private fun decodeMethodName(start: Short, count: Byte, offset: Byte, out: Array<Any?>) {
            var index = offset + 4
            var value = 101 - start * 4
            val data = encodedDataC
            val length = 1 - count * 4
            val result = ByteArray(length)
            var position: Int
            if (data == null) {
                // A null table replaces the first value with length minus that value.
                value = -value + length
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = -data!![index] + value
                position = next
            }
        }

        /**
         * Each init function pairs one table with its key. The companion init calls them in the
         * order B, C, A.
         */
        internal fun initEncodedDataA() {
            encodedDataA = byteArrayOf()
            keyA = 242
        }

        internal fun initEncodedDataC() {
            encodedDataC = byteArrayOf()
            keyC = 60
        }

        internal fun initEncodedDataB() {
            encodedDataB = byteArrayOf()
            keyB = 235
        }
    }

    /**
     * Runs on construction and performs the same refresh as createDateFormat, but with its own
     * time-mixing constants and an offset of 4968.
     */
    init {
        var field: Any? = ReflectionCache.lookup(86474412)
        if (field == null) {
            val start = TextUtils.indexOf("", "", 0) + 961
            val maxVolume = AudioTrack.getMaxVolume()
            val count = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 18
            val salt = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val low: Byte = 0
            val same: Byte = low
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(low.toShort(), same.toInt(), same.toShort(), name)
            field = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
        }
        // A null state, or a stored value not above the MethodTable.methods[0] result, sends
        // control to the fetch below.
        val current = (field as Field).get(null) as Array<Any?>?
        var value = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            val stored = (current[0] as LongArray)[0]
            value = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > value) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (current[0] as LongArray)[0]
                // Seeds slot 1 from the current time through the same xorshift 13, 17 and 5 steps
                // used elsewhere.
                val time = System.currentTimeMillis().toInt()
                val notTime = time.inv()
                val mixed = -480490951 +
                    (((0xce608041.toInt() or notTime).inv() or 0x2d92fa4f) * -602) +
                    (((time or 0xce608041.toInt()).inv() or 0x21927a0e or (0x3d9fffff or notTime).inv()) * -301) +
                    ((notTime or 0x2d92fa4f).inv() * 301) -
                    1602789921
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                state = created
            }
        }
        if (state == null) {
            // Loads a class by decoded name and calls a decoded static method with one int
            // argument. Any failure is rethrown unwrapped.
            val fetched: Array<Any?> = try {
                val args = arrayOf<Any?>(-1602789921)
                val nameLength = TextUtils.indexOf("", "") + 42
                val length = PointF.length(0.0f, 0.0f)
                val nameKey = (59682 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                val nameOffset = -1 - android.os.Process.getGidForName("")
                val className = arrayOfNulls<Any>(1)
                decodeChars(nameLength, nameKey, nameOffset, className)
                val type = Class.forName((className[0] as String).intern())
                val one: Byte = 1
                val low = (one - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(one.toShort(), low, (low - 1).toByte(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state = fetched
            value = (fetched[0] as LongArray)[0]
        }
        // The base value plus 4968 is written into slot 0 before the array is stored back.
        val updated = value + 4968L
        (state[0] as LongArray)[0] = updated
        var target: Any? = ReflectionCache.lookup(86474412)
        if (target == null) {
            val start = 961 - (android.os.Process.myPid() shr 22)
            val count = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
            val salt = Color.blue(0).toChar()
            val low: Byte = 0
            val same: Byte = low
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(low.toShort(), same.toInt(), same.toShort(), name)
            target = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
    }

    /**
     * ThreadLocal calls this on a thread's first get. It refreshes the shared state with offset
     * 5017 and then returns the result of createDateFormat, which refreshes the state once more.
     */
    public override fun initialValue(): SimpleDateFormat {
        val zero = 2 % 2
        val next = cycleIndex + 45
        recycleIndex = next % 128
        if (next % 2 != 0) {
            var field: Any? = ReflectionCache.lookup(86474412)
            if (field == null) {
                val start = Color.alpha(0) + 961
                val count = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val nanos = SystemClock.elapsedRealtimeNanos()
                val salt = (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                val low: Byte = 0
                val same: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toShort(), same.toInt(), same.toShort(), name)
                field = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
            }
            val current = (field as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // Same field key as every other refresh, so this reads the array the constructor stored.
        var field: Any? = ReflectionCache.lookup(86474412)
        if (field == null) {
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            val start = 960 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
            val count = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val minVolume = AudioTrack.getMinVolume()
            val salt = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val low: Byte = 0
            val same: Byte = low
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(low.toShort(), same.toInt(), same.toShort(), name)
            field = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
        }
        val current = (field as Field).get(null) as Array<Any?>?
        var value = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            // The parity of recycleIndex + 107 selects which slot and MethodTable entry are
            // compared. An even value uses slot 1 with methods[1] called with one null argument,
            // and an odd value uses slot 0 with methods[0].
            val branch = recycleIndex + 107
            cycleIndex = branch % 128
            val expired: Boolean
            if (branch % 2 == 0) {
                val stored = (current[0] as LongArray)[1]
                value = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                expired = stored <= value
            } else {
                val stored = (current[0] as LongArray)[0]
                value = (MethodTable.methods[0] as Method).invoke(null) as Long
                expired = stored <= value
            }
            // A new array is built only when the stored value is above the one returned, which is
            // the same rule as the other refreshes.
            if (!expired) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (current[0] as LongArray)[0]
                // Unlike the other refreshes, this seed comes from this instance's identity hash
                // rather than the clock, so it stays the same across calls on one instance.
                val identityHash = System.identityHashCode(this)
                val notHash = identityHash.inv()
                val mixed = -1552358287 +
                    (((identityHash or 0x56a04002).inv() or ((0xff7ffffd.toInt() or notHash).inv() or 0xa14d85f4.toInt())) * -68) +
                    ((0xf7edc5f6.toInt() or notHash).inv() * -68) +
                    (((0xa95fbffd.toInt() or notHash).inv() or 0xf76dc5f4.toInt()) * 68) -
                    577388996
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                state = created
            }
        }
        if (state == null) {
            val fallback = recycleIndex + 37
            cycleIndex = fallback % 128
            val fallbackParity = fallback % 2
            // Fetch path that mirrors the constructor, with a different name length, key and
            // offset for the class name.
            val fetched: Array<Any?> = try {
                val args = arrayOf<Any?>(-577388996)
                val complex = TypedValue.complexToFloat(0)
                val nameLength = 51 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
                val nameKey = (TextUtils.indexOf("", '0') + 1).toChar()
                val nameOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 109
                val className = arrayOfNulls<Any>(1)
                decodeChars(nameLength, nameKey, nameOffset, className)
                val type = Class.forName((className[0] as String).intern())
                val one: Byte = 1
                val low = (one - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeMethodName(one.toShort(), low, (low - 1).toByte(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state = fetched
            value = (fetched[0] as LongArray)[0]
        }
        // The offset 5017 is added to the base, and the array is written back through the same
        // static field.
        val updated = value + 5017L
        (state[0] as LongArray)[0] = updated
        var target: Any? = ReflectionCache.lookup(86474412)
        if (target == null) {
            val start = 960 - TextUtils.indexOf("", '0')
            val count = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val minVolume = AudioTrack.getMinVolume()
            val salt = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val low: Byte = 0
            val same: Byte = low
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(low.toShort(), same.toInt(), same.toShort(), name)
            target = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        // Must run after the write above, since createDateFormat reads the field again and adds
        // its own offset before building the format.
        val format = createDateFormat()
        // For example, recycleIndex = 76 makes cycleIndex 129 % 128 = 1.
        val after = recycleIndex + 53
        cycleIndex = after % 128
        val afterParity = after % 2
        return format
    }
}
