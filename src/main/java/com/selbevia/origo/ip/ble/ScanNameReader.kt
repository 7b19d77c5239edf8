/*
 * Reads the local name from an OrigoReader's optional scan response data, and offers helpers that
 * build, parse and trim server time strings. Each public entry first runs the same guard sequence,
 * either directly or through dispatch. It reads a shared static array through a field resolved by
 * reflection, then either builds a new two-slot context seeded by an xorshift step or loads one
 * through a class and method found by reflection. It then adds a fixed step to the context's
 * stored long and writes the context back before doing its real work. Class names, method names,
 * time zone ids and date patterns are all produced at run time by the private decoders, from the
 * byte tables and mix keys set in the init block. The sequence counters are stepped modulo 128
 * throughout, and a few points throw NullPointerException when a stepped sum is odd.
 */
package com.selbevia.origo.ip.ble

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.api.ble.OrigoReader
import com.selbevia.origo.logger.OrigoLogger
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.slf4j.ILoggerFactory
import org.slf4j.Logger

object ScanNameReader {

    // 0x934e27514ee85543 as a signed long
    private const val KEY_MASK = -0x6cb1d8aeb117aabdL

    /**
     * Delta table for decodeFromBlockA, set by initBlockA. With a null table, any result longer
     * than one byte fails on the !! read.
     */
    private var blockA: ByteArray? = null
    private var blockAOffset: Int = 0
    /**
     * Delta table for decodeFromBlockC. Its size, cast to a byte, also supplies the decoder
     * arguments for the reflected advance lookup in transformChars.
     */
    private var blockC: ByteArray? = null
    private var blockCOffset: Int = 0
    /**
     * Delta table for decodeFromBlockD. Entries 5, 8, 20, 25 and 26 are read directly as decoder
     * arguments in the context-loading paths.
     */
    private var blockD: ByteArray? = null
    private var blockDOffset: Int = 0
    /**
     * Four 16-bit round keys set by initMixKeys. C and A are masked with KEY_MASK inside the left
     * and right mixes. D and B are passed unchanged to the reflected round method.
     */
    private var mixKeyA: Char = '\u0000'
    private var mixKeyB: Char = '\u0000'
    private var mixKeyC: Char = '\u0000'
    private var mixKeyD: Char = '\u0000'
    /**
     * Second Int argument to the reflected per-character map in transformChars. It is set by
     * initMixKeys.
     */
    private var mixSeed: Int = 0
    /**
     * The four counters start at 0 or 1 and are only ever set to a positive sum modulo 128, so
     * they stay within 0..127. Methods read one counter and write the other of a pair, and several
     * checks throw when a sum is odd.
     */
    private var sequenceA: Int = 0
    private var sequenceB: Int = 1
    private var sequenceC: Int = 0
    private var sequenceD: Int = 1
    /**
     * Assigned once in init, from a decoded prefix followed by the simple class name. Within this
     * object it is used only for the parse-failure message in parseTimeMillis.
     */
    private val LOG: Logger

    /**
     * Order matters here: transformChars below reads blockC and mixSeed, so the table and key
     * setters must run before the logger name is built.
     */
    init {
        initBlockC()
        initBlockD()
        initBlockA()
        initMixKeys()
        // The return values of these four platform calls are discarded.
        PointF.length(0.0f, 0.0f)
        View.MeasureSpec.getSize(0)
        ViewConfiguration.getWindowTouchSlop()
        KeyEvent.getMaxKeyCode()
        // The logger name is the transformChars output followed by the simple class name, built in
        // a StringBuilder with an initial capacity of 27.
        val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
        val simpleName = ScanNameReader::class.simpleName
        val builder = StringBuilder(27)
        // Arguments for transformChars: an offset added to each char's code, a left rotation
        // count, and the output length.
        val prefixOffset = (android.os.Process.myPid() shr 22) + 162
        val prefixRotation = 7 - KeyEvent.getModifierMetaStateMask().toByte()
        val prefixLength = (ViewConfiguration.getTapTimeout() shr 16) + 11
        val prefixOut = arrayOfNulls<Any>(1)
        // transformChars writes its string into prefixOut[0] rather than returning it. The false
        // argument requests the form without reversal.
        transformChars(false, prefixOffset, prefixRotation, prefixLength, "", prefixOut)
        LOG = loggerFactory.getLogger(builder.append((prefixOut[0] as String).intern()).append(simpleName).toString())
        // With sequenceD still at its initial 1, step is 46, so sequenceC becomes 46 and the even
        // check passes without throwing.
        val step = sequenceD + 45
        sequenceC = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Forwards the argument array to readScanNameImpl. selector, check and nonce play no part in
     * the result.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, selector: Int, check: Int, nonce: Int): Any? {
        return readScanNameImpl(args)
    }

    // Reads the name entry (type 2) from the reader's scan response data
    @JvmStatic
    private fun readScanNameImpl(args: Array<Any?>): Any {
        // args[0] must be an OrigoReader, or the cast throws ClassCastException.
        val reader = args[0] as OrigoReader
        // Field handle cached under key 86474412. Every public entry looks up this same key, so
        // they all read and write the same static state array.
        var field = ReflectionCache.lookup(86474412)
        if (field == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // first, second and marker come from clock and text calls on fixed arguments. They are
            // passed to resolve together with the decoded field name and the constant 872400752.
            val first = 962 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val second = 18 - TextUtils.lastIndexOf("", '0', 0)
            val marker = Gravity.getAbsoluteGravity(0, 0).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            // decodeFromBlockA is called with a zero count, which gives a name buffer of count * 4
            // + 1 = 1 byte.
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            field = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        // The field holds either null or an array whose slot 0 is a one-element LongArray. A null
        // value skips straight to the loader below.
        val state = (field as Field).get(null) as Array<Any?>?
        var baseTime = 0L
        var fastContext: Array<Any?>? = null
        if (state != null) {
            // stored is compared with the long returned by the first MethodTable entry. Only a
            // stored value strictly greater than it takes the new-context branch.
            val stored = (state[0] as LongArray)[0]
            baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > baseTime) {
                // New context layout: slot 0 is a LongArray copying the stored long, and slot 1 is
                // an IntArray holding the derived key.
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (state[0] as LongArray)[0]
                // The seed mixes the low 32 bits of the wall clock with fixed masks and
                // multipliers. All of this is wrapping Int arithmetic, so overflow is silent.
                val now = System.currentTimeMillis().toInt()
                val mask = (now or 0x21fa3631).inv()
                val seed = -1665792323 +
                    ((0xde05c9ce.toInt() or now).inv() or 0x21380210 or (0xc2c7bc23.toInt() or now).inv()) * -880 +
                    ((0xde05c9ce.toInt() or now.inv()).inv() or 0x3d3843dc or mask) * -880 +
                    mask * 880 + 221177433
                // Shifts of 13, 17 and 5 form one xorshift32 step. The result lands in
                // created[1][0], where trimSuffixedName and parseTimeMillis later read it as their
                // key.
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (created[1] as IntArray)[0] = shifted xor (shifted shl 5)
                fastContext = created
            }
        }
        // If the new-context branch did not run, a context is loaded instead. A static method
        // taking one Int is called on a class, both named by decoded strings, and baseTime is then
        // taken from the loaded array.
        val context: Array<Any?> = fastContext ?: run {
            val step = sequenceC + 1
            sequenceD = step % 128
            val loaded = try {
                val classNameLength = 41 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val classOut = arrayOfNulls<Any>(1)
                decryptObfuscatedMessage("", classNameLength, classOut)
                val clazz = Class.forName((classOut[0] as String).intern())
                val table = blockD!!
                // blockD entry 26 (negated) and entry 5 choose the table offset and the length
                // passed to decodeFromBlockD; entry 5 is also used as the seed.
                val first = (-table[26]).toByte()
                val second = table[5]
                val methodOut = arrayOfNulls<Any>(1)
                decodeFromBlockD(first, second, second.toShort(), methodOut)
                clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 221177433) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the callee in
                // InvocationTargetException, so the underlying cause is rethrown when present.
                throw e.cause ?: e
            }
            baseTime = (loaded[0] as LongArray)[0]
            loaded
        }
        (context[0] as LongArray)[0] = baseTime + 5030L
        // The field is looked up again rather than reusing field, and the context is written back
        // so the next caller sees the stepped array.
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val first = 961 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val second = KeyEvent.getModifierMetaStateMask().toByte() + 20
            val marker = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, context)
        // Missing scan response data yields an empty name rather than null.
        val scanResponse = reader.optionalScanResponseData
        if (scanResponse == null) {
            val step = sequenceC + 15
            sequenceD = step % 128
            return ""
        }
        // Entries are laid out as one header byte followed by up to as many payload bytes as the
        // header's low nibble.
        val buffer = ByteBuffer.wrap(scanResponse)
        while (buffer.hasRemaining()) {
            val step = sequenceD + 81
            sequenceC = step % 128
            val header = buffer.get()
            // High nibble is the entry type, low nibble its length
            if (((header.toInt() and 0xf.inv()) ushr 4).toByte() == 2.toByte()) {
                // The slice begins just after the header. Its limit is clamped to the bytes that
                // remain, so a length running past the end returns the shorter tail instead of
                // throwing.
                val entry = buffer.slice()
                val length = entry.limit().coerceAtMost(header.toInt() and 0xf)
                (entry as Buffer).limit(length)
                (buffer as Buffer).position(buffer.position() + length)
                val bytes = ByteArray(entry.remaining())
                entry.get(bytes)
                // The payload is decoded as UTF-8. A type-2 header with length 0 returns an empty
                // string.
                return String(bytes, Charsets.UTF_8)
            }
            (buffer as Buffer).position(buffer.position() + buffer.remaining().coerceAtMost(header.toInt() and 0xf))
        }
        // Reached when no type-2 entry exists, including when the data is empty.
        return ""
    }

    // Decodes the string pair by pair with sixteen rounds each
    @JvmStatic
    private fun decryptObfuscatedMessage(source: String?, length: Int, out: Array<Any?>) {
        // The entry check throws when sequenceB + 25 is odd. With sequenceB at its initial 1 the
        // sum is 26 and the check passes.
        val step = sequenceB + 25
        sequenceA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // A null source leaves chars null, and the !! below then throws, so callers must pass a
        // string.
        val chars: CharArray? = if (source != null) {
            val next = sequenceA + 51
            sequenceB = next % 128
            source.toCharArray()
        } else {
            null
        }
        val cursor = StreamCipherState()
        // Input is read two chars at a time, so the source needs an even length. plain has the
        // same size as the source and is cut to length at the end.
        val plain = CharArray(chars!!.size)
        cursor.index = 0
        val pair = CharArray(2)
        // cursor.index is moved only by the reflected advance call at the end of each pair, so the
        // loop depends on that call to make progress.
        while (cursor.index < chars.size) {
            pair[0] = chars[cursor.index]
            pair[1] = chars[cursor.index + 1]
            // sum starts at 58224 and drops by 40503 each round, reaching 58224 - 16 * 40503 =
            // -589824 after the sixteenth round.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = pair[1]
                val left = pair[0]
                // leftMix xors left + sum with left << 4 plus the masked low 16 bits of mixKeyC.
                // The reflected round method receives right, leftMix, left >>> 5 and mixKeyD, and
                // returns the new right char.
                val leftMix = (left.code + sum) xor
                    ((left.code shl 4) + (mixKeyC.code.toLong() xor KEY_MASK).toInt().toChar().code)
                val leftShift = left.code ushr 5
                val keyD = mixKeyD
                val newRight = try {
                    val roundArgs = arrayOfNulls<Any>(4)
                    roundArgs[3] = keyD.code
                    roundArgs[2] = leftShift
                    roundArgs[1] = leftMix
                    roundArgs[0] = right.code
                    // The round method takes four Ints and is cached under 190962593. It is
                    // resolved from a decodeFromBlockC name only when the lookup returns null.
                    var roundMethod = ReflectionCache.lookup(190962593)
                    if (roundMethod == null) {
                        val first = 1282 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val second = 19 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val marker = (TextUtils.indexOf("", '0', 0) + 46424).toChar()
                        val minusOne: Byte = -1
                        roundMethod = ReflectionCache.resolve(
                            first, second, marker, 1035559549, false,
                            decodeFromBlockC(minusOne.toInt(), (minusOne.toInt() and 9).toByte().toShort(), 0.toShort()),
                            arrayOf(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (roundMethod as Method).invoke(null, *roundArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new right half is stored before the left half is updated, so the second
                // half-round works from it.
                pair[1] = newRight
                val leftValue = pair[0]
                // The second half-round mirrors the first: the new right feeds rightMix with
                // mixKeyA, and mixKeyB is passed unchanged, which produces the new left.
                val rightMix = (newRight.code + sum) xor
                    ((newRight.code shl 4) + (mixKeyA.code.toLong() xor KEY_MASK).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                val keyB = mixKeyB
                val newLeft = try {
                    val roundArgs = arrayOfNulls<Any>(4)
                    roundArgs[3] = keyB.code
                    roundArgs[2] = rightShift
                    roundArgs[1] = rightMix
                    roundArgs[0] = leftValue.code
                    var roundMethod = ReflectionCache.lookup(190962593)
                    if (roundMethod == null) {
                        // This miss path computes its resolve arguments from different platform
                        // calls, but it uses the same cache key 190962593 as the first half-round.
                        val first = TextUtils.indexOf("", "") + 1282
                        val maxVolume = AudioTrack.getMaxVolume()
                        val second = 21 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val marker = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 46423).toChar()
                        val minusOne: Byte = -1
                        roundMethod = ReflectionCache.resolve(
                            first, second, marker, 1035559549, false,
                            decodeFromBlockC(minusOne.toInt(), (minusOne.toInt() and 9).toByte().toShort(), 0.toShort()),
                            arrayOf(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (roundMethod as Method).invoke(null, *roundArgs) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLeft
                // sum changes only after both half-rounds, so each round uses one sum for both
                // halves.
                sum -= 40503
                round++
            }
            // The finished pair is written back to the same two positions it was read from.
            plain[cursor.index] = pair[0]
            plain[cursor.index + 1] = pair[1]
            try {
                val advanceArgs = arrayOfNulls<Any>(2)
                advanceArgs[1] = cursor
                advanceArgs[0] = cursor
                // The advance method takes the cursor as both of its arguments and is cached under
                // -2083172280.
                var advance = ReflectionCache.lookup(-2083172280)
                if (advance == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    advance = ReflectionCache.resolve(
                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 51,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 17,
                        KeyEvent.getDeadChar(0, 0).toChar(), -1257379436, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the result. A length larger than the source size
        // makes the String constructor throw IndexOutOfBoundsException.
        out[0] = String(plain, 0, length)
    }

    // Shifts and maps each character, then rotates and optionally reverses the result
    @JvmStatic
    private fun transformChars(
        reverse: Boolean,
        offset: Int,
        rotation: Int,
        length: Int,
        source: String?,
        out: Array<Any?>
    ) {
        // A null source stays null here and fails on the first !! read when length is positive. A
        // length of 0 with no rotation or reversal returns an empty string.
        val chars = source?.toCharArray()
        val state = StreamCipherState()
        var result = CharArray(length)
        state.index = 0
        val step = sequenceB + 83
        sequenceA = step % 128
        // state.index is advanced by the reflected call cached under -1303977496, not by this
        // loop.
        while (state.index < length) {
            state.current = chars!![state.index]
            // Each char is first shifted by offset, wrapping at 65536; offset 162, for example,
            // turns code 10 into 172. The shifted code is then replaced by the reflected map of
            // that code and mixSeed.
            result[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val shifted = result[position]
            val seed = mixSeed
            val mapped = try {
                val mapArgs = arrayOfNulls<Any>(2)
                mapArgs[1] = seed
                mapArgs[0] = shifted.code
                // The map method takes two Ints and is cached under -1849096007.
                var mapMethod = ReflectionCache.lookup(-1849096007)
                if (mapMethod == null) {
                    val first = 171 - View.combineMeasuredStates(0, 0)
                    val second = 17 - TextUtils.lastIndexOf("", '0', 0, 0)
                    val marker = TextUtils.getOffsetBefore("", 0).toChar()
                    val minusOne: Byte = -1
                    val zero = (minusOne + 1).toByte()
                    mapMethod = ReflectionCache.resolve(
                        first, second, marker, -1492012699, false,
                        decodeFromBlockC(minusOne.toInt(), zero.toShort(), zero.toShort()),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (mapMethod as Method).invoke(null, *mapArgs) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            result[position] = mapped
            try {
                val advanceArgs = arrayOfNulls<Any>(2)
                advanceArgs[1] = state
                advanceArgs[0] = state
                var advance = ReflectionCache.lookup(-1303977496)
                if (advance == null) {
                    val first = View.MeasureSpec.getSize(0) + 1124
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val second = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19
                    val marker = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 61669).toChar()
                    // blockC's size, cast to a byte, supplies the decoder's start, and the length
                    // passed is four less than that start.
                    val tableLength = blockC!!.size.toByte()
                    advance = ReflectionCache.resolve(
                        first, second, marker, -2069997516, false,
                        decodeFromBlockC(-1, tableLength.toShort(), (tableLength - 4).toByte().toShort()),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, *advanceArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // A rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            val next = sequenceB + 13
            sequenceA = next % 128
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }
        // Reversal sets reversed[i] = result[length - i - 1], so "cdeab" becomes "baedc". As in
        // the first loop, the index is advanced only by the reflected call.
        if (reverse) {
            val next = sequenceA + 107
            sequenceB = next % 128
            val reversed: CharArray
            if (next % 2 == 0) {
                reversed = CharArray(length)
                state.index = 1
            } else {
                reversed = CharArray(length)
                state.index = 0
            }
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                try {
                    val advanceArgs = arrayOfNulls<Any>(2)
                    advanceArgs[1] = state
                    advanceArgs[0] = state
                    var advance = ReflectionCache.lookup(-1303977496)
                    if (advance == null) {
                        val first = 1124 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 20
                        val marker = (-16715547 - Color.rgb(0, 0, 0)).toChar()
                        val tableLength = blockC!!.size.toByte()
                        advance = ReflectionCache.resolve(
                            first, second, marker, -2069997516, false,
                            decodeFromBlockC(-1, tableLength.toShort(), (tableLength - 4).toByte().toShort()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        // The result is handed back through out[0], the same way the other decoders return theirs.
        out[0] = String(result)
    }

    // Current time formatted with a decoded pattern and time zone, then parsed back
    fun getServerTime(): Long {
        // Runs the shared guard sequence first with a step of 4935. Here the xorshift seed comes
        // from this object's identity hash rather than the clock.
        val entry = sequenceD + 9
        sequenceC = entry % 128
        var field = ReflectionCache.lookup(86474412)
        if (field == null) {
            val complexToFloat = TypedValue.complexToFloat(0)
            val first = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 961
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            val second = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 20
            val marker = Color.red(0).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            field = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        val state = (field as Field).get(null) as Array<Any?>?
        var baseTime = 0L
        var fastContext: Array<Any?>? = null
        if (state != null) {
            val stored = (state[0] as LongArray)[0]
            baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > baseTime) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (state[0] as LongArray)[0]
                // identityHashCode(this) is the only varying input to the seed. The masks and
                // multipliers wrap in Int arithmetic.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val mask = (identityHashCode or 0x7b8ca08).inv()
                val seed = 1594205173 +
                    ((identityHashCode or 0x5779b005).inv() or (0xf8c77fff.toInt() or inverted).inv()) * 520 +
                    ((0xa8864ffa.toInt() or inverted).inv() or mask) * -1040 +
                    (mask or ((0xf84735f7.toInt() or inverted).inv() or 0x50413005)) * 520 +
                    1321353026
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (created[1] as IntArray)[0] = shifted xor (shifted shl 5)
                val step = sequenceC + 43
                sequenceD = step % 128
                fastContext = created
            }
        }
        val context: Array<Any?> = fastContext ?: run {
            val step = sequenceD + 89
            sequenceC = step % 128
            // Both the class name and the method name come from decodeFromBlockD, using blockD
            // entries 5, 26, 20 and 8 as offsets, lengths and seeds. The loaded method is called
            // with 1321353026.
            val loaded = try {
                val table = blockD!!
                val first = table[5]
                val second = (-table[26]).toByte()
                val third = table[20]
                val classOut = arrayOfNulls<Any>(1)
                decodeFromBlockD(first, second, third.toShort(), classOut)
                val clazz = Class.forName(classOut[0] as String)
                val fourth = (-table[26]).toByte()
                val fifth = table[5]
                val sixth = table[8]
                val methodOut = arrayOfNulls<Any>(1)
                decodeFromBlockD(fourth, fifth, sixth.toShort(), methodOut)
                clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 1321353026) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            baseTime = (loaded[0] as LongArray)[0]
            val done = sequenceD + 125
            sequenceC = done % 128
            loaded
        }
        (context[0] as LongArray)[0] = baseTime + 4935L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val first = KeyEvent.getModifierMetaStateMask().toByte() + 962
            val second = TextUtils.lastIndexOf("", '0') + 20
            val marker = (TextUtils.indexOf("", '0') + 1).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, context)
        // The calendar is set to the current instant, and its time zone comes from a reversed
        // transformChars output.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val zoneOffset = 154 - View.combineMeasuredStates(0, 0)
        val zoneRotation = -ExpandableListView.getPackedPositionChild(0L)
        val zoneLength = View.combineMeasuredStates(0, 0) + 3
        val zoneOut = arrayOfNulls<Any>(1)
        transformChars(true, zoneOffset, zoneRotation, zoneLength, "", zoneOut)
        calendar.timeZone = TimeZone.getTimeZone((zoneOut[0] as String).intern())
        val time = calendar.time
        val patternLength = 18 - TextUtils.indexOf("", '0', 0)
        val patternOut = arrayOfNulls<Any>(1)
        decryptObfuscatedMessage("", patternLength, patternOut)
        val pattern = (patternOut[0] as String).intern()
        // Locale.ENGLISH keeps month and day names independent of the device locale.
        val sdf: DateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
        val formatZoneOffset = 154 - Color.argb(0, 0, 0, 0)
        val formatZoneRotation = 1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val complexValue = TypedValue.complexToFloat(0)
        val formatZoneLength = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 3
        val formatZoneOut = arrayOfNulls<Any>(1)
        transformChars(true, formatZoneOffset, formatZoneRotation, formatZoneLength, "", formatZoneOut)
        sdf.timeZone = TimeZone.getTimeZone((formatZoneOut[0] as String).intern())
        // formatted holds the current instant as text in the format zone. parseTimeMillis reads it
        // back with a second decoded pattern, so the returned millis keep only the fields that
        // pattern parses.
        val formatted: String = sdf.format(time)
        val parsePatternLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
        val parsePatternOut = arrayOfNulls<Any>(1)
        decryptObfuscatedMessage("", parsePatternLength, parsePatternOut)
        // On a ParseException, parseTimeMillis falls back to getServerTime, which re-enters this
        // method.
        val result = parseTimeMillis(formatted, (parsePatternOut[0] as String).intern())
        // The exit check throws NullPointerException when sequenceD + 29 is odd.
        val exit = sequenceD + 29
        sequenceC = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    // Drops the leading part and the last four characters, then trims
    @JvmStatic
    fun trimSuffixedName(server: String): String {
        // Runs the guard sequence with a clock-based seed and a step of 4945. The resulting key in
        // context[1][0] then decides where the substring starts.
        val entry = sequenceD + 7
        sequenceC = entry % 128
        var field = ReflectionCache.lookup(86474412)
        if (field == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val first = 962 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val pointLength = PointF.length(0.0f, 0.0f)
            val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 19
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val marker = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            field = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        val state = (field as Field).get(null) as Array<Any?>?
        var baseTime = 0L
        var fastContext: Array<Any?>? = null
        if (state != null) {
            val step = sequenceD + 1
            sequenceC = step % 128
            val stored = (state[0] as LongArray)[0]
            baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > baseTime) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (state[0] as LongArray)[0]
                val now = System.currentTimeMillis().toInt()
                val seed = 271643597 +
                    ((0xa495b49e.toInt() or now).inv() or 0x3c82eac) * -366 +
                    ((now or 0xa7ddbebe.toInt()).inv() or 0x80248c) * 366 + 924140612
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (created[1] as IntArray)[0] = shifted xor (shifted shl 5)
                fastContext = created
            }
        }
        val context: Array<Any?> = fastContext ?: run {
            val step = sequenceD + 117
            sequenceC = step % 128
            val loaded = try {
                val classNameLength = View.resolveSizeAndState(0, 0, 0) + 44
                val classOut = arrayOfNulls<Any>(1)
                decryptObfuscatedMessage("", classNameLength, classOut)
                val clazz = Class.forName((classOut[0] as String).intern())
                val table = blockD!!
                val raw = table[26]
                val second = table[5]
                val methodOut = arrayOfNulls<Any>(1)
                // Here the negated entry 26 serves as both the offset and the seed, with entry 5
                // as the length.
                decodeFromBlockD((-raw).toByte(), second, (-raw).toByte().toShort(), methodOut)
                clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 924140612) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            baseTime = (loaded[0] as LongArray)[0]
            loaded
        }
        (context[0] as LongArray)[0] = baseTime + 4945L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val first = 961 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val second = 19 - TextUtils.getTrimmedLength("")
            val marker = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, context)
        // key is the xorshift output from the new-context branch, or whatever slot 1 of the loaded
        // context holds.
        val key = (context[1] as IntArray)[0]
        val square = key * key
        val product = -(2063973392 * key)
        // The mix steps chain or, xor and and identities in wrapping Int arithmetic. Only their
        // final value feeds the start index.
        val mix7 = ((square or product) shl 1) - (square xor product) - (-(key * 627784926)).inv() - 1
        val mix8 = (mix7 xor 0x10937f51) + ((0x10937f51 and mix7) shl 1)
        val high19 = mix8 shr 19
        val mix10 = mix8 - (((high19 and 0x3ffe.inv()) + (high19 or 0xffffc001.toInt())) / 8192 + 1).inv() - 1
        val high23 = mix8 shr 23
        val mix12 = (((high23 or 0xfffffc01.toInt()) shl 1) - (high23 xor 0xfffffc01.toInt())) / 512
        val mix13 = -(mix10 xor ((mix12 xor 1) + ((mix12 and 1) shl 1)))
        val mix14 = (mix13 xor 2) + ((2 and mix13) shl 1)
        val high28 = mix14 shr 28
        val mix16 = ((high28 and 0x1e.inv()) + (high28 or 0xffffffe1.toInt())) / 16
        val mix17 = ((mix16 or 1) shl 1) - (mix16 xor 1)
        // start = 1130 / (x * 113), where x is the masked mix value. An x of 1 gives 1130 / 113 =
        // 10.
        val start = 1130 / (((-(((mix17 or 1) shl 1) - (mix17 xor 1))) and mix14) * 113)
        // Keeps the chars from start up to four before the end, so a string shorter than start + 4
        // makes substring throw. With start 2, "ab Name1234" gives " Name", which trim turns into
        // "Name".
        val trimmed = server.substring(start, server.length - 4)
        return trimmed.trim()
    }

    /**
     * Parses server with the given pattern in a time zone picked from decoded text and returns
     * epoch millis. On a ParseException it logs the input at debug level and returns
     * getServerTime() instead.
     */
    fun parseTimeMillis(server: String, format: String): Long {
        var field = ReflectionCache.lookup(86474412)
        if (field == null) {
            val first = 961 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val second = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 18
            val marker = (android.os.Process.myTid() shr 22).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            field = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        val state = (field as Field).get(null) as Array<Any?>?
        var baseTime = 0L
        var fastContext: Array<Any?>? = null
        if (state != null) {
            // The stepped counter's parity picks the source. An even step reads state[1] and calls
            // the second MethodTable entry with one null argument; an odd step reads state[0] and
            // calls the first entry. The new context always copies state[0][0].
            val step = sequenceC + 47
            sequenceD = step % 128
            val stored: Long
            if (step % 2 == 0) {
                stored = (state[1] as LongArray)[0]
                baseTime = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                stored = (state[0] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stored > baseTime) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (state[0] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                // The seed comes from this object's identity hash with fixed masks and
                // multipliers, then goes through the same xorshift step.
                val seed = -1019674646 +
                    ((identityHashCode.inv() or 0xfff6ffef.toInt()).inv() or 0xa0d68602.toInt()) * -591 +
                    (identityHashCode or 0xfff6ffef.toInt()) * 591 - 2133285360
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (created[1] as IntArray)[0] = shifted xor (shifted shl 5)
                fastContext = created
            }
        }
        val context: Array<Any?> = fastContext ?: run {
            val step = sequenceC + 37
            sequenceD = step % 128
            val loaded = try {
                val classNameLength = 42 - TextUtils.getTrimmedLength("")
                val classOut = arrayOfNulls<Any>(1)
                decryptObfuscatedMessage("", classNameLength, classOut)
                val clazz = Class.forName((classOut[0] as String).intern())
                val table = blockD!!
                val first = (-table[26]).toByte()
                val second = table[5]
                val methodOut = arrayOfNulls<Any>(1)
                decodeFromBlockD(first, second, second.toShort(), methodOut)
                clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -2133285360) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            baseTime = (loaded[0] as LongArray)[0]
            loaded
        }
        (context[0] as LongArray)[0] = baseTime + 4971L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val first = ImageFormat.getBitsPerPixel(0) + 962
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val second = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
            val marker = TextUtils.getTrimmedLength("").toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, context)
        // Locale.ENGLISH makes parsing of month and day names independent of the device locale.
        val sdf: DateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        val maxVolume = AudioTrack.getMaxVolume()
        val prefixLength = 8 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val prefixOut = arrayOfNulls<Any>(1)
        decryptObfuscatedMessage("", prefixLength, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val suffixOffset = 153 - TextUtils.lastIndexOf("", '0')
        val suffixRotation = Drawable.resolveOpacity(0, 0) + 1
        val suffixLength = android.os.Process.getGidForName("") + 4
        val suffixOut = arrayOfNulls<Any>(1)
        transformChars(true, suffixOffset, suffixRotation, suffixLength, "", suffixOut)
        // The zone candidates are a decoded prefix joined to a reversed transformChars suffix. The
        // key-derived index decides how much of the front is dropped.
        val zoneNames = prefix + (suffixOut[0] as String).intern()
        val key = (context[1] as IntArray)[0]
        val square = key * key
        val product = -(1415005459 * key)
        val mix9 = ((square or product) shl 1) - (square xor product)
        val mix10 = -(key * -1245069985)
        val mix11 = (mix9 and mix10) + (mix10 or mix9)
        val mix12 = (mix11 and 0xa25a7eb1.toInt()) + (0xa25a7eb1.toInt() or mix11)
        val mix13 = mix12 - (((mix12 shr 19) - 16383) / 8192 + 1).inv() - 1
        val high15 = mix12 shr 15
        val mix15 = ((high15 xor 0xfffc0001.toInt()) + ((high15 and 0x3fffe.inv()) shl 1)) / 131072
        val mix16 = -(mix13 xor ((mix15 xor 1) + ((mix15 and 1) shl 1))) + 4
        val high25 = mix16 shr 25
        val mix18 = ((high25 xor 0xffffff01.toInt()) + ((high25 and 0xfe.inv()) shl 1)) / 128
        val mix19 = (mix18 and 1) + (mix18 or 1)
        sdf.timeZone = TimeZone.getTimeZone(
            zoneNames.substring(6440 / ((mix16 and -((mix19 and 1) + (mix19 or 1))) * 230))
        )
        // Only ParseException is caught. The debug message is a decoded lead-in followed by the
        // raw input string.
        val date: Date = try {
            sdf.parse(server)
        } catch (e: ParseException) {
            val logger = LOG
            val builder = StringBuilder(60)
            val messageOffset = 173 - TextUtils.getOffsetBefore("", 0)
            val uptimeMillis = SystemClock.uptimeMillis()
            val messageRotation = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 19
            val messageLength = MotionEvent.axisFromString("") + 45
            val messageOut = arrayOfNulls<Any>(1)
            transformChars(false, messageOffset, messageRotation, messageLength, "", messageOut)
            logger.debug(builder.append((messageOut[0] as String).intern()).append(server).toString())
            // The fallback value comes from getServerTime, which itself formats the current time
            // and parses it through this method.
            return getServerTime()
        }
        val exit = sequenceD + 51
        sequenceC = exit % 128
        // Date.time gives milliseconds since the epoch, independent of the zone used to parse.
        return date.time
    }

    /**
     * Runs the shared guard sequence with a step of 4980, then returns the plain wall clock. The
     * guard does not change the returned value.
     */
    @JvmStatic
    fun getCurrentTimeMillis(): Long {
        var field = ReflectionCache.lookup(86474412)
        if (field == null) {
            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 961
            val second = Drawable.resolveOpacity(0, 0) + 19
            val marker = (MotionEvent.axisFromString("") + 1).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            field = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        val state = (field as Field).get(null) as Array<Any?>?
        var baseTime = 0L
        var fastContext: Array<Any?>? = null
        if (state != null) {
            val step = sequenceD + 49
            sequenceC = step % 128
            val stored: Long
            // On an odd step this reads index 1 of state[1], whereas parseTimeMillis reads index
            // 0. The new context still copies state[0][0].
            if (step % 2 != 0) {
                stored = (state[1] as LongArray)[1]
                baseTime = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                stored = (state[0] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stored > baseTime) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (state[0] as LongArray)[0]
                // The seed uses the low 32 bits of the wall clock. It goes through the same
                // xorshift step as the other entries.
                val now = System.currentTimeMillis().toInt()
                val seed = -1520140538 +
                    ((now.inv() or 0xfffd75dd.toInt()).inv() or 0xa0d01014.toInt()) * -591 +
                    (now or 0xfffd75dd.toInt()) * 591 + 841498716
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (created[1] as IntArray)[0] = shifted xor (shifted shl 5)
                fastContext = created
            }
        }
        val context: Array<Any?> = fastContext ?: run {
            val step = sequenceC + 121
            sequenceD = step % 128
            val loaded = try {
                val classNameLength = KeyEvent.getModifierMetaStateMask().toByte() + 42
                val classOut = arrayOfNulls<Any>(1)
                decryptObfuscatedMessage("", classNameLength, classOut)
                val clazz = Class.forName((classOut[0] as String).intern())
                val table = blockD!!
                val first = (-table[26]).toByte()
                val second = table[5]
                val third = table[25]
                val methodOut = arrayOfNulls<Any>(1)
                // blockD entries 26 (negated), 5 and 25 act as offset, length and seed for the
                // method name.
                decodeFromBlockD(first, second, third.toShort(), methodOut)
                clazz.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 841498716) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            baseTime = (loaded[0] as LongArray)[0]
            loaded
        }
        (context[0] as LongArray)[0] = baseTime + 4980L
        var storeField = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val first = 962 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val second = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val marker = TextUtils.getOffsetBefore("", 0).toChar()
            val zero: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            decodeFromBlockA(zero.toInt(), zero.toShort(), zero.toInt(), nameOut)
            storeField = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, context)
        return System.currentTimeMillis()
    }

    @JvmStatic
    internal fun initMixKeys() {
        mixKeyA = '\u7d02'
        mixKeyB = '\u389a'
        mixKeyC = '\u1d94'
        mixKeyD = '\u715e'
        mixSeed = 1495356749
    }

    /**
     * Public wrapper: it puts the reader in a one-element array for dispatch and casts the result.
     * Every return path of readScanNameImpl yields a String, either the name or an empty string.
     */
    @JvmStatic
    fun readScanName(reader: OrigoReader): String {
        return dispatch(arrayOf<Any?>(reader), -2062639057, 2062639057, System.currentTimeMillis().toInt()) as String
    }

    /**
     * Produces 1 - 3 * len bytes, so only a len of 0 or less gives a valid size; len 0 yields the
     * single byte start + 111. Each later byte is the previous one plus blockC[offs + 5 + i], and
     * the bytes are read as ISO-8859-1.
     */
    @JvmStatic
    private fun decodeFromBlockC(offs: Int, start: Short, len: Short): String {
        val source = blockC
        val count = len * 3
        var position = offs + 4
        var value = start + 111
        val result = ByteArray(1 - count)
        val last = 0 - count
        var index: Int
        // With a null table the first value is also shifted by last. Any second byte would then
        // fail on the source!! read.
        if (source == null) {
            index = 0
            value += last
        } else {
            index = 0
        }
        while (true) {
            // position is incremented before the first read, so the first delta comes from offs +
            // 5 rather than offs + 4.
            position++
            result[index] = value.toByte()
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            index++
            value += source!![position]
        }
    }

    /**
     * Sets blockA and its offset. Init runs it after the blockC and blockD setters and before
     * initMixKeys.
     */
    @JvmStatic
    internal fun initBlockA() {
        blockA = byteArrayOf()
        blockAOffset = 221
    }

    /**
     * Sets blockD and its offset. It must run before any context loader reads blockD entries
     * through blockD!!.
     */
    @JvmStatic
    internal fun initBlockD() {
        blockD = byteArrayOf()
        blockDOffset = 244
    }

    /**
     * Sets blockC and its offset. It runs first in init because transformChars needs blockC's size
     * whenever its advance method is not yet cached.
     */
    @JvmStatic
    internal fun initBlockC() {
        blockC = byteArrayOf()
        blockCOffset = 41
    }

    /**
     * Produces count * 4 + 1 bytes. The first byte is start * 3 + 97, and each later one adds
     * blockA[4 - 3 * skip + i], with the result read as ISO-8859-1. For example, count 1 gives
     * five bytes from four deltas.
     */
    @JvmStatic
    private fun decodeFromBlockA(start: Int, skip: Short, count: Int, out: Array<Any?>) {
        var value = start * 3 + 97
        val last = count * 4
        var position = 4 - skip * 3
        val source = blockA
        val result = ByteArray(last + 1)
        var index: Int
        // With a null table the first value becomes the start position plus last. Only a zero
        // count avoids the !! read in the loop.
        if (source == null) {
            val previous = position
            position++
            value = previous + last
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val delta = source!![position]
            position++
            value += delta
            index = next
        }
    }

    /**
     * Produces count * 54 + 1 bytes, starting from seed + 97. Each later byte adds blockD[offs *
     * 54 + 4 + i] minus 2, and the result is read as ISO-8859-1. With count 0 the single byte is
     * seed + 97 cut to 8 bits.
     */
    @JvmStatic
    private fun decodeFromBlockD(offs: Byte, count: Byte, seed: Short, out: Array<Any?>) {
        val size = count * 54 + 1
        var value = seed + 97
        val source = blockD
        var position = offs * 54 + 4
        val result = ByteArray(size)
        var index: Int
        if (source == null) {
            index = 0
            position++
            value = size + value - 2
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            // The pre-increment means the stop test compares the number of bytes already written
            // with size.
            if (++index == size) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val sum = value + source!![position]
            position++
            value = sum - 2
        }
    }
}
