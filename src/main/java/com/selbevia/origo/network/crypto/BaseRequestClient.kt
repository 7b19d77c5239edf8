/*
 * Holds a statusCode and a provisioningId that Gson maps from the JSON keys named in
 * @SerializedName, and gives them a getter plus toString, hashCode and equals. Before producing
 * its result, each of those four methods refreshes one shared two-slot array kept in a static
 * field found through ReflectionCache. If the stored LongArray stamp is later than a clock value
 * from MethodTable, the stamp is copied into a new array along with a per-instance Int derived
 * from identityHashCode. Otherwise a new array comes from reflectively calling a static method
 * whose class and method names are decoded at run time. Each method then adds its own increment to
 * slot 0 and writes the array back; toString, hashCode and equals also turn the slot 1 Int into a
 * divisor used in their results. The companion keeps the byte tables read by the decode helpers,
 * plus counters that the methods advance modulo 128 and whose parity picks branches.
 */
package com.selbevia.origo.network.crypto

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field
import java.lang.reflect.Method

class BaseRequestClient {
    /**
     * Defaults to 0 when the key is absent from the JSON. It is appended second in toString, added
     * as its own value in hashCode, and compared in equals only after provisioningId matches.
     */
    @SerializedName("statusCode")
    private var statusCode: Int = 0

    /**
     * Defaults to an empty string rather than null, so hashCode can call provisioningId.hashCode()
     * and equals can compare with == without a null check.
     */
    @SerializedName("provisioning_id")
    private var provisioningId: String = ""

    /**
     * Everything here is static, so every instance and every thread reads and writes the same
     * tables and counters; no locking is shown around them.
     */
    companion object {
        /**
         * tableA supplies the per-byte deltas that decodeFromTableA adds while building a name.
         */
        private var tableA: ByteArray? = null
        private var tableALength = 0
        private var tableC: ByteArray? = null
        private var tableD: ByteArray? = null
        private var tableDLength = 0
        private var tableCLength = 0
        /**
         * stateLow and stateHigh are only touched by decryptString. Each update takes a sum modulo
         * 128, so starting from the non-negative values set in init they stay within 0..127.
         */
        private var stateLow = 0
        private var stateHigh = 0
        /**
         * stateA and stateB are advanced by getStatusCode, toString, hashCode and equals. In
         * getStatusCode and equals the parity of a sum picks which branch runs.
         */
        private var stateA = 0
        private var stateB = 0
        /**
         * In decryptString each of these three is XORed with the same long constant, and the
         * results are folded into every output character.
         */
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        /**
         * The tables are filled first so that any decode call made after class initialisation
         * finds a table. Both counter pairs start at 0 and 1.
         */
        init {
            initTableC()
            stateLow = 0
            stateHigh = 1
            initTableD()
            initTableA()
            stateA = 0
            stateB = 1
            keyLong = -368286582756139895L
            keyInt = -481878903
            keyChar = '\u6e58'
        }

        // Decodes an encoded string with the help of the cached runtime methods.
        private fun decryptString(table: String?, key: String?, offset: Int, mask: Char, data: String?, out: Array<Any?>) {
            val ignored = 2 % 2
            // key and data are later dereferenced with !!, so a null key or null data ends in a
            // NullPointerException once it is used.
            val dataChars = data?.toCharArray()
            val keyChars = key?.toCharArray()
            val tableChars: CharArray?
            if (table != null) {
                // Worked example: with the initial stateHigh of 1, step is 86, stateLow becomes
                // 86, and the even step takes the plain conversion path.
                val step = stateHigh + 85
                stateLow = step % 128
                if (step % 2 != 0) {
                    table.toCharArray()
                    val nothing: Any? = null
                    nothing!!.hashCode()
                    throw NullPointerException()
                }
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            // cursor carries index and current between this loop and the reflectively invoked
            // methods. The loop reads cursor.current after those calls, so that value comes from
            // whatever the invoked methods leave in it.
            val cursor = StreamCipherState()
            val keyLength = keyChars!!.size
            // The loop overwrites entries of both arrays in place each round, so it works on fresh
            // copies sized to the inputs.
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only key char 0 is masked and only table char 2 is offset, so the key needs at least
            // one char and the table at least three. Example: key char 'A' (65) XOR mask 1 gives
            // 64, '@'.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // offset.toChar() keeps only the low 16 bits of the Int, so an offset of 65537 adds 1
            // to the char, and the sum wraps past 0xFFFF.
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            // One output character is produced for each data character, indexed by cursor.index.
            cursor.index = 0
            val start = stateLow + 125
            stateHigh = start % 128
            val ignoredStart = start % 2
            while (cursor.index < dataLength) {
                val round = stateHigh + 49
                stateLow = round % 128
                val ignoredRound = round % 2
                var tableIndex = 0
                var keyIndex = 0
                try {
                    val firstArgs = arrayOf<Any?>(cursor)
                    // Each of the four helper methods is looked up by an integer id first and
                    // resolved only on a miss. After the first resolution the argument
                    // computations below are skipped.
                    var first = ReflectionCache.lookup(71185194)
                    if (first == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // SystemClock.uptimeMillis() counts from boot and is normally positive, so
                        // slot is 1000, size is 19 because MeasureSpec.getSize(0) is 0, and
                        // resolveKey is char 0.
                        val slot = 1001 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        val size = View.MeasureSpec.getSize(0) + 19
                        val uptimeMillisAgain = SystemClock.uptimeMillis()
                        val resolveKey = (1 - (if (uptimeMillisAgain < 0L) -1 else if (uptimeMillisAgain == 0L) 0 else 1)).toChar()
                        val bs = tableC
                        val nameStart = (bs!![1] - 1).toByte()
                        val nameCount = bs.size.toByte()
                        first = ReflectionCache.resolve(
                            slot, size, resolveKey, 853969654, false,
                            decodeFromTableC(nameStart.toShort(), nameCount.toShort(), (nameCount - 4).toByte()),
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    // The returned Int indexes tableCopy both here and again in the third and
                    // fourth calls, so it must stay inside the table's bounds.
                    tableIndex = (first as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(cursor)
                    var second = ReflectionCache.lookup(-1480737049)
                    if (second == null) {
                        // TextUtils.lastIndexOf on an empty string returns -1, so slot is 283.
                        // Thread priorities lie in -20..19, so adding 20 and shifting right by 6
                        // gives 0 and size is 18.
                        val slot = 282 - TextUtils.lastIndexOf("", '0', 0)
                        val size = 18 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val resolveKey = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        val nameStart = (tableC!![1] - 1).toByte()
                        val nameCount = (nameStart + 2).toByte()
                        second = ReflectionCache.resolve(
                            slot, size, resolveKey, -1855649989, false,
                            decodeFromTableC(nameStart.toShort(), nameCount.toShort(), (nameCount - 2).toByte()),
                            arrayOf<Class<*>?>(Any::class.java),
                        )
                    }
                    // keyIndex indexes keyCopy in the fourth call and tableCopy at the write-back,
                    // so it must fit within both arrays.
                    keyIndex = (second as Method).invoke(null, *secondArgs) as Int
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                // cursor.index % 4 cycles through key chars 0..3, so a key shorter than four chars
                // fails once the index reaches its length. Example: 'A' gives 65 * 32718 =
                // 2126670.
                val scaled = keyCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = scaled
                    args[0] = cursor
                    var third = ReflectionCache.lookup(-637463068)
                    if (third == null) {
                        // The lookup gives -1, so slot is 377. A pressed-state duration below
                        // 65536 shifts to 0, so size is 18, and a max volume of 1.0 makes
                        // resolveKey char 0.
                        val slot = TextUtils.lastIndexOf("", '0', 0) + 378
                        val size = 18 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val resolveKey = ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar()
                        val nameStart = (tableC!![1] - 1).toByte()
                        val nameCount = nameStart
                        third = ReflectionCache.resolve(
                            slot, size, resolveKey, -321278920, false,
                            decodeFromTableC(nameStart.toShort(), nameCount.toShort(), nameCount),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (third as Method).invoke(null, *args)
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                val keyScaled = keyCopy[keyIndex].code * 32718
                val tableCharAgain = tableCopy[tableIndex]
                var mixed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableCharAgain.code
                    args[0] = keyScaled
                    var fourth = ReflectionCache.lookup(-777083547)
                    if (fourth == null) {
                        // getAbsoluteGravity(0, 0) is 0, so slot is 339. A positive global-action
                        // timeout makes size 19, and indexOf("", "", 0) is 0, so resolveKey is
                        // char 19653.
                        val slot = Gravity.getAbsoluteGravity(0, 0) + 339
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val size = 20 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        val resolveKey = (19653 - TextUtils.indexOf("", "", 0)).toChar()
                        val nameStart = (tableC!![1] - 1).toByte()
                        val nameCount = (nameStart + 3).toByte()
                        fourth = ReflectionCache.resolve(
                            slot, size, resolveKey, -411689799, false,
                            decodeFromTableC(nameStart.toShort(), nameCount.toShort(), (nameCount - 3).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    // The mixed char replaces the table entry at keyIndex, so each round changes
                    // the table used by later rounds. This is why output characters must be
                    // produced strictly in index order.
                    mixed = (fourth as Method).invoke(null, *args) as Char
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                tableCopy[keyIndex] = mixed
                // The key slot is refilled from cursor.current, and that new value is the one
                // XORed with the data char just below.
                keyCopy[keyIndex] = cursor.current
                val position = cursor.index
                val dataChar = dataChars[cursor.index]
                // The three terms built from keyLong, keyInt and keyChar are identical every
                // round, so together they act as one fixed 16-bit mask. The final toInt().toChar()
                // keeps only the low 16 bits of the Long.
                result[position] = (
                    ((keyCopy[keyIndex].code xor dataChar.code).toLong() xor
                        (keyLong xor -0x51c6ab21cb8e377L) xor
                        (keyInt.toLong() xor -0x51c6ab21cb8e377L).toInt().toLong() xor
                        (keyChar.code.toLong() xor -0x51c6ab21cb8e377L).toInt().toChar().code.toLong())
                    ).toInt().toChar()
                cursor.index++
            }
            // The result is handed back through out[0], so callers pass a one-element array and
            // read it afterwards.
            out[0] = String(result)
        }

        /**
         * Builds an ISO-8859-1 string whose first byte is the starting value; each later byte is
         * the previous value plus the next tableC delta, truncated to a byte. Example: lengthSeed
         * -2 gives length 5, positionSeed 0 gives start position 4, and valueSeed 0 gives a first
         * byte of 116. A value above 127 wraps to a negative byte, which ISO-8859-1 maps back to
         * 128..255.
         */
        private fun decodeFromTableC(lengthSeed: Short, valueSeed: Short, positionSeed: Byte): String {
            var position = 4 - positionSeed * 3
            var value = 116 - valueSeed
            val length = 1 - lengthSeed * 2
            val bs = tableC
            val bytes = ByteArray(length)
            var index: Int
            // With a null table, only position and value are adjusted. Any length above 1 then
            // reaches bs!! in the loop and throws.
            if (bs == null) {
                val previous = position
                position++
                value = length + previous
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val nextIndex = index + 1
                // The first byte is written before the length check, so length must be at least 1;
                // a length of 0 fails on bytes[0].
                bytes[index] = value.toByte()
                if (nextIndex == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = bs!![position]
                position++
                value += delta
                index = nextIndex
            }
        }

        /**
         * Works like decodeFromTableC but reads tableA and fixes the size at lengthSeed * 2 + 1.
         * For example, lengthSeed 1 writes three bytes and reads two deltas starting at index 4 -
         * positionSeed * 3.
         */
        private fun decodeFromTableA(lengthSeed: Byte, positionSeed: Short, valueSeed: Int, out: Array<Any?>) {
            var position = 4 - positionSeed * 3
            var value = 97 - valueSeed * 4
            val bs = tableA
            val last = lengthSeed * 2
            val bytes = ByteArray(last + 1)
            var index: Int
            if (bs == null) {
                position++
                value = last + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val nextIndex = index + 1
                // The stop test compares the index just written against last, so exactly last + 1
                // bytes are produced and last deltas are read.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = bs!![position]
                position++
                value += delta
                index = nextIndex
            }
        }

        /**
         * Reads tableD with a stride of 54: positionSeed 1 starts at index 4, and lengthSeed 1
         * produces 55 bytes. Each step adds the delta minus 2.
         */
        private fun decodeFromTableD(valueSeed: Byte, lengthSeed: Byte, positionSeed: Byte, out: Array<Any?>) {
            var position = 58 - positionSeed * 54
            val bs = tableD
            var value = 101 - valueSeed
            val last = lengthSeed * 54
            val bytes = ByteArray(last + 1)
            var index = -1
            // With a null table, a string can be returned only when last is 0; otherwise the loop
            // reaches bs!! and throws.
            if (bs == null) {
                position++
                value = value + last - 2
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = bs!![position]
                position++
                value = value + delta - 2
            }
        }

        /**
         * Replaces tableA with a new array each time it runs, which changes what decodeFromTableA
         * reads from then on.
         */
        private fun initTableA() {
            tableA = byteArrayOf()
            tableALength = 17
        }

        private fun initTableD() {
            tableD = byteArrayOf()
            tableDLength = 158
        }

        private fun initTableC() {
            tableC = byteArrayOf()
            tableCLength = 116
        }
    }

    // Refreshes the shared state array held in a cached static field before returning the value.
    fun getStatusCode(): Int {
        val ignored = 2 % 2
        // All four public methods use this same id and the same decodeFromTableA arguments, so
        // they share one static field. On a miss, combineMeasuredStates(0, 0) is 0, giving slot
        // 961, and positive uptime gives size 19.
        var cacheField = ReflectionCache.lookup(86474412)
        if (cacheField == null) {
            val slot = 961 - View.combineMeasuredStates(0, 0)
            val uptimeMillis = SystemClock.uptimeMillis()
            val size = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 18
            val resolveKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val start: Byte = 0
            val count = start
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(start, count.toShort(), count.toInt(), name)
            cacheField = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
        }
        // A null value, meaning the field has not been set yet, skips the reuse branch and goes
        // straight to fetching a new array.
        val stored = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // Parity picks both the stamp slot and the MethodTable clock. With the initial stateA
            // of 0, step is 119, which is odd, so slot 0 and methods[0] are used.
            val step = stateA + 119
            stateB = step % 128
            val expiry: Long
            if (step % 2 == 0) {
                expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[1] as Method).invoke(null) as Long
            } else {
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            // Only an unexpired stamp is carried over. An expired one leaves state null and forces
            // the reflective fetch below.
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                val stamp = LongArray(1)
                fresh[0] = stamp
                fresh[1] = IntArray(1)
                stamp[0] = (stored[0] as LongArray)[0]
                // The per-instance Int is identityHashCode combined with fixed bit masks and then
                // put through a shift-left-13, shift-right-17, shift-left-5 xor step. It differs
                // between instances even when their fields are equal.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val seed = -953822188 +
                    ((0xf4e32422.toInt() or inverted).inv() or (0xabea61cf.toInt() or inverted).inv()) * -867 +
                    ((0xf4e32422.toInt() or identityHashCode).inv() or 0x149a10 or
                        (0xabea61cf.toInt() or identityHashCode).inv()) * -1734 +
                    ((identityHashCode or 0xabfefbdf.toInt()).inv() or
                        ((inverted or 0xffeb65ef.toInt()).inv() or (0xf4f7be32.toInt() or identityHashCode).inv())) * 867 -
                    752305923
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
                val next = stateA + 125
                stateB = next % 128
                val ignoredNext = next % 2
                state = fresh
            }
        }
        // The fetched array is cast to Array<Any?>, and slot 0 is then read as a LongArray, so the
        // invoked method must return that shape or a ClassCastException follows.
        if (state == null) {
            val step = stateB + 25
            stateA = step % 128
            val ignoredStep = step % 2
            state = try {
                val args = arrayOf<Any?>(-752305923)
                // tableD is indexed at 20, 26 and 5 here, so these reads need a table of at least
                // 27 bytes.
                val bs = tableD!!
                val classStart = bs[20]
                val classCount = (-bs[26]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeFromTableD(classStart, classCount, classCount, className)
                val holder = Class.forName(className[0] as String)
                val methodStart = (-bs[26]).toByte()
                val methodCount = bs[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(methodStart, methodCount, methodCount, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // In this path the renewal base is the fetched stamp itself, not a clock reading.
            now = (state[0] as LongArray)[0]
        }
        // Each method adds a different increment: 4850 here, then 4917, 4953 and 5016. Example: a
        // base of 1000 stores 5850.
        val renewed = now + 4850L
        (state[0] as LongArray)[0] = renewed
        // The field is looked up again because the array must be written back for the next call to
        // see the renewed stamp.
        var cacheFieldAgain = ReflectionCache.lookup(86474412)
        if (cacheFieldAgain == null) {
            val slot = 1009 - AndroidCharacter.getMirror('0').code
            val size = 18 - MotionEvent.axisFromString("")
            val resolveKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val start: Byte = 0
            val count = start
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(start, count.toShort(), count.toInt(), name)
            cacheFieldAgain = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
        }
        (cacheFieldAgain as Field).set(null, state)
        // The state work never touches statusCode, so this always returns the field as stored.
        return statusCode
    }

    override fun toString(): String {
        val ignored = 2 % 2
        var cacheField = ReflectionCache.lookup(86474412)
        if (cacheField == null) {
            val slot = 961 - (Process.myPid() shr 22)
            val size = KeyEvent.keyCodeFromString("") + 19
            val resolveKey = Color.blue(0).toChar()
            val start: Byte = 0
            val count = start
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(start, count.toShort(), count.toInt(), name)
            cacheField = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
        }
        val stored = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // Unlike getStatusCode, this always compares slot 0 against MethodTable.methods[0],
            // with no parity choice.
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                val stamp = LongArray(1)
                fresh[0] = stamp
                fresh[1] = IntArray(1)
                stamp[0] = (stored[0] as LongArray)[0]
                // Uses the same shift-and-xor finish as getStatusCode but different masks, so the
                // slot 1 value differs by method for the same instance.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val masked = (0xc123f8d2.toInt() or identityHashCode).inv()
                val seed = -1932372262 +
                    ((0xdfa98d1f.toInt() or inverted).inv() or masked) * 1150 +
                    ((0x3edc072d or inverted).inv() or masked) * -575 +
                    ((0xdfa98d1f.toInt() or identityHashCode).inv() or (0x205672e0 or inverted).inv()) * 575 +
                    661559264
                val mixed = seed xor (seed shl 13)
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val step = stateA + 119
            stateB = step % 128
            val ignoredStep = step % 2
            state = try {
                val args = arrayOf<Any?>(661559264)
                // getPackedPositionType(0L) is 0, the group type, so offset is 0, and
                // Color.green(0) is 0, making the mask char 11319.
                val packedPositionType = ExpandableListView.getPackedPositionType(0L)
                val classKey = (11319 - Color.green(0)).toChar()
                val className = arrayOfNulls<Any>(1)
                decryptString("\u0000\u0000\u0000\u0000", "", packedPositionType, classKey, "", className)
                // intern() returns the canonical instance of the decoded name before it is used to
                // load the class.
                val holder = Class.forName((className[0] as String).intern())
                val bs = tableD!!
                val methodStart = bs[8]
                val methodCount = bs[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(methodStart, methodCount, methodCount, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // The counter update below runs only when a new array had to be fetched.
            now = (state[0] as LongArray)[0]
            val next = stateB + 35
            stateA = next % 128
            val ignoredNext = next % 2
        }
        val renewed = now + 4917L
        (state[0] as LongArray)[0] = renewed
        var cacheFieldAgain = ReflectionCache.lookup(86474412)
        if (cacheFieldAgain == null) {
            val slot = View.MeasureSpec.makeMeasureSpec(0, 0) + 961
            val size = (Process.myTid() shr 22) + 19
            val resolveKey = Color.argb(0, 0, 0, 0).toChar()
            val start: Byte = 0
            val count = start
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(start, count.toShort(), count.toInt(), name)
            cacheFieldAgain = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
        }
        (cacheFieldAgain as Field).set(null, state)
        // The fields are read only after the shared state has been written back.
        val id = this.provisioningId
        val code = this.statusCode
        // 74 is only the initial capacity; the builder grows if the decoded pieces and id are
        // longer.
        val builder = StringBuilder(74)
        // For cache sizes below 2^24 the shift yields 0, leaving offset at -721772450.
        val prefixOffset = -721772450 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        // getPackedPositionChild of a group position returns -1, so the mask is char 0.
        val prefixMask = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
        val prefix = arrayOfNulls<Any>(1)
        decryptString("\u0000\u0000\u0000\u0000", "", prefixOffset, prefixMask, "", prefix)
        val withId = builder.append((prefix[0] as String).intern()).append(id)
        val separatorOffset = TextUtils.indexOf("", "") - 1156219015
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val separatorMask = (35073 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
        val separator = arrayOfNulls<Any>(1)
        decryptString("\u0000\u0000\u0000\u0000", "", separatorOffset, separatorMask, "", separator)
        val withCode = withId.append((separator[0] as String).intern()).append(code)
        val headOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 570932060
        val headMask = (9492 - TextUtils.getTrimmedLength("")).toChar()
        val head = arrayOfNulls<Any>(1)
        decryptString("\u0000\u0000\u0000\u0000", "", headOffset, headMask, "", head)
        val headText = (head[0] as String).intern()
        val tailOffset = -561340438 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val tailMask = (11996 - View.resolveSizeAndState(0, 0, 0)).toChar()
        val tail = arrayOfNulls<Any>(1)
        decryptString("\u0000\u0000\u0000\u0000", "", tailOffset, tailMask, "", tail)
        // head and tail are joined first, then only a suffix of the joined text is appended after
        // the status code.
        val suffixSource = headText + (tail[0] as String).intern()
        val seedValue = (state[1] as IntArray)[0]
        // ~(-(c*s)) equals c*s - 1, so square is s*s - 756770539*s with Int wraparound.
        val square = seedValue * seedValue - (-(756770539 * seedValue)).inv() - 1
        val product = -(seedValue * 1088800923)
        // ((a or b) shl 1) - (a xor b) equals a + b, so folded is square + product + 603430537.
        val folded = ((square or product) shl 1) - (product xor square) - -603430537
        val high16 = folded shr 16
        // 0xfffe0001 is ~0x1fffe, and (x and y) + (x or y) equals x + y, so this is (high16 -
        // 131071) / 65536.
        val roundedHigh16 = ((high16 and 0x1fffe.inv()) + (high16 or 0xfffe0001.toInt())) / 65536
        val high25 = folded shr 25
        // (x xor y) + ((x and y) shl 1) also equals x + y, so this is (high25 - 255) / 128.
        val roundedHigh25 = ((high25 xor 0xffffff01.toInt()) + ((high25 and 0xfe.inv()) shl 1)) / 128
        val combined = -(
            (folded - ((roundedHigh16 and 1) + (roundedHigh16 or 1)).inv() - 1) xor
                ((roundedHigh25 xor 1) + ((roundedHigh25 and 1) shl 1))
            )
        // By the same identity, adjusted is combined + 2.
        val adjusted = (combined xor 2) + ((2 and combined) shl 1)
        val adjustedHigh = adjusted shr 25
        val roundedAdjusted = ((adjustedHigh and 0xfe.inv()) + (adjustedHigh or 0xffffff01.toInt())) / 128
        val bumped = (roundedAdjusted xor 1) + ((roundedAdjusted and 1) shl 1)
        // bumped here is rounded + 1, and the expression adds 1 more before negating. The start
        // index is 1686 / (factor * 281); a factor of 1 gives 6, dropping the first six
        // characters.
        return withCode.append(
            suffixSource.substring(1686 / (((-((bumped xor 1) + ((bumped and 1) shl 1))) and adjusted) * 281)),
        ).toString()
    }

    override fun hashCode(): Int {
        val ignored = 2 % 2
        // Unlike toString, this advances the counter on every call, before the field lookup.
        val entry = stateA + 95
        stateB = entry % 128
        val ignoredEntry = entry % 2
        var cacheField = ReflectionCache.lookup(86474412)
        if (cacheField == null) {
            val slot = (Process.myPid() shr 22) + 961
            val size = Color.argb(0, 0, 0, 0) + 19
            val resolveKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val start: Byte = 0
            val count = start
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(start, count.toShort(), count.toInt(), name)
            cacheField = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
        }
        val stored = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                val stamp = LongArray(1)
                fresh[0] = stamp
                fresh[1] = IntArray(1)
                stamp[0] = (stored[0] as LongArray)[0]
                // Only one masked term of identityHashCode feeds the seed here, followed by the
                // same shift-and-xor finish.
                val masked = (System.identityHashCode(this) or 0x4c2f1e18).inv()
                val seed = (0x4c2c0408 or masked) * -196 - 1366975507 + (masked or 0x31a10) * 196 - 2050119172
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
                state = fresh
            }
        }
        if (state == null) {
            // Both updates read the same saved stateA, so only the second value, current + 27
            // modulo 128, remains in stateB.
            val current = stateA
            val first = current + 67
            stateB = first % 128
            val ignoredFirst = first % 2
            val second = current + 27
            stateB = second % 128
            val ignoredSecond = second % 2
            state = try {
                val args = arrayOf<Any?>(-2050119172)
                val classOffset = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
                val classMask = (TextUtils.indexOf("", "", 0, 0) + 33611).toChar()
                val className = arrayOfNulls<Any>(1)
                decryptString("\u0000\u0000\u0000\u0000", "", classOffset, classMask, "", className)
                val holder = Class.forName((className[0] as String).intern())
                val bs = tableD!!
                val methodStart = bs[25]
                val methodCount = bs[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(methodStart, methodCount, methodCount, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[0] as LongArray)[0]
        }
        val renewed = now + 4953L
        (state[0] as LongArray)[0] = renewed
        var cacheFieldAgain = ReflectionCache.lookup(86474412)
        if (cacheFieldAgain == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            val slot = (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 960
            val size = View.MeasureSpec.getMode(0) + 19
            val resolveKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val start: Byte = 0
            val count = start
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(start, count.toShort(), count.toInt(), name)
            cacheFieldAgain = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
        }
        (cacheFieldAgain as Field).set(null, state)
        val hashCode = provisioningId.hashCode()
        val seedValue = (state[1] as IntArray)[0]
        // As in toString, this reduces to s*s - 1605141811*s, and the next line reduces to square
        // + product - 1817756143.
        val square = seedValue * seedValue - (-(1605141811 * seedValue)).inv() - 1
        val product = -(seedValue * 1135826591)
        val folded = ((square or product) shl 1) - (product xor square) - 1817756143
        val high = ((folded shr 25) - 255) / 128 + 1
        // (folded and high) + (high or folded) is folded + high. The other term is ((folded shr
        // 28) - 31) / 16 + 1.
        val combined = -((((folded shr 28) - 31) / 16 + 1) xor ((folded and high) + (high or folded))) + 6
        val shifted = combined shr 15
        // 0xfffc0001 is ~0x3fffe, so this is (shifted - 262143) / 131072.
        val rounded = ((shifted and 0x3fffe.inv()) + (shifted or 0xfffc0001.toInt())) / 131072
        // The divisor uses rounded + 2 negated and masked with combined, times 1357. A factor of 1
        // gives 252402 / 1357 = 186, so the hash is provisioningId.hashCode() * 186 + statusCode,
        // since Int.hashCode() is the value itself.
        return hashCode * (252402 / ((combined and -((rounded and 1) + (rounded or 1) + 1)) * 1357)) + statusCode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val ignored = 2 % 2
        // The parity of entry picks which of two equivalent lookup blocks reads the shared field.
        val entry = stateB + 65
        stateA = entry % 128
        var now = 0L
        var state: Array<Any?>? = null
        val stored: Array<Any?>?
        if (entry % 2 != 0) {
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                val slot = 961 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val size = TextUtils.indexOf("", "") + 19
                val resolveKey = KeyEvent.normalizeMetaState(0).toChar()
                val start: Byte = 0
                val count = start
                val name = arrayOfNulls<Any>(1)
                decodeFromTableA(start, count.toShort(), count.toInt(), name)
                cacheField = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
            }
            stored = (cacheField as Field).get(null) as Array<Any?>?
            val trap = 98 / 0
        } else {
            var cacheField = ReflectionCache.lookup(86474412)
            if (cacheField == null) {
                val slot = (ViewConfiguration.getWindowTouchSlop() shr 8) + 961
                val size = KeyEvent.getDeadChar(0, 0) + 19
                val resolveKey = Color.argb(0, 0, 0, 0).toChar()
                val start: Byte = 0
                val count = start
                val name = arrayOfNulls<Any>(1)
                decodeFromTableA(start, count.toShort(), count.toInt(), name)
                cacheField = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
            }
            stored = (cacheField as Field).get(null) as Array<Any?>?
        }
        if (stored != null) {
            val check = stateA + 17
            stateB = check % 128
            val expiry: Long
            if (check % 2 == 0) {
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                val stamp = LongArray(1)
                fresh[0] = stamp
                fresh[1] = IntArray(1)
                stamp[0] = (stored[0] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                // The seed comes from two masked forms of identityHashCode with weight 446 each,
                // then the same shift-and-xor finish.
                val seed = -2059282585 +
                    ((identityHashCode.inv() or 0xbaec8e63.toInt()).inv() or 0x130010) * 446 +
                    ((identityHashCode or 0xbaff8e73.toInt()).inv() or 0x1a0c0861) * 446 -
                    213240647
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (fresh[1] as IntArray)[0] = shifted xor (shifted shl 5)
                state = fresh
            }
        }
        if (state == null) {
            state = try {
                // Unlike the other fallbacks, the method name here is decoded with tableD[5] as
                // all three seeds.
                val args = arrayOf<Any?>(-768599847)
                val classOffset = KeyEvent.keyCodeFromString("") - 860757031
                val classMask = (15380 - (Process.myTid() shr 22)).toChar()
                val className = arrayOfNulls<Any>(1)
                decryptString("\u0000\u0000\u0000\u0000", "", classOffset, classMask, "", className)
                val holder = Class.forName((className[0] as String).intern())
                val methodStart = tableD!![5]
                val methodCount = methodStart
                val methodName = arrayOfNulls<Any>(1)
                decodeFromTableD(methodStart, methodCount, methodCount, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[0] as LongArray)[0]
        }
        val renewed = now + 5016L
        (state[0] as LongArray)[0] = renewed
        var cacheFieldAgain = ReflectionCache.lookup(86474412)
        if (cacheFieldAgain == null) {
            val slot = AndroidCharacter.getMirror('0').code + 913
            val size = TextUtils.getTrimmedLength("") + 19
            val resolveKey = Drawable.resolveOpacity(0, 0).toChar()
            val start: Byte = 0
            val count = start
            val name = arrayOfNulls<Any>(1)
            decodeFromTableA(start, count.toShort(), count.toInt(), name)
            cacheFieldAgain = ReflectionCache.resolve(slot, size, resolveKey, 872400752, false, name[0] as String, null)
        }
        (cacheFieldAgain as Field).set(null, state)
        // For the same reference, the answer is bit 0 of 2878 / (factor * 1439), where the factor
        // comes from the slot 1 value. The field comparison below is not reached.
        if (this === other) {
            val seedValue = (state[1] as IntArray)[0]
            val square = seedValue * seedValue - (-(1752863632 * seedValue)).inv() - 1 - (-(seedValue * -1586920158)).inv() - 1
            val summed = (square and 0x20dc76f1) + (0x20dc76f1 or square)
            val high22 = summed shr 22
            val roundedHigh22 = ((high22 and 0x7fe.inv()) + (high22 or 0xfffff801.toInt())) / 1024
            // (r and 1) + (r or 1) is r + 1, and the pattern at 740 likewise adds 1.
            val bumped = (roundedHigh22 and 1) + (roundedHigh22 or 1)
            val roundedHigh24 = ((summed shr 24) - 511) / 256
            val combined = -(
                ((summed and bumped) + (bumped or summed)) xor
                    (((roundedHigh24 or 1) shl 1) - (roundedHigh24 xor 1))
                )
            val adjusted = ((combined or 2) shl 1) - (combined xor 2)
            val adjustedHigh = adjusted shr 28
            val roundedAdjusted = ((adjustedHigh and 0x1e.inv()) + (adjustedHigh or 0xffffffe1.toInt())) / 16
            val incremented = (roundedAdjusted xor 1) + ((roundedAdjusted and 1) shl 1)
            val quotient = 2878 / (((-((incremented and 1) + (incremented or 1))) and adjusted) * 1439)
            val exit = stateA + 3
            stateB = exit % 128
            val ignoredExit = exit % 2
            return (quotient and 1) != 0
        }
        // The is check smart-casts other, so its private fields can be read below; null and other
        // types return false.
        if (other !is BaseRequestClient) {
            return false
        }
        // Both provisioningId and statusCode must match. These are the same two fields hashCode
        // combines, so equal objects built from them share a hash whenever the divisor factor is
        // the same.
        if (this.provisioningId == other.provisioningId) {
            if (statusCode != other.statusCode) {
                val mismatch = stateA + 31
                stateB = mismatch % 128
                val ignoredMismatch = mismatch % 2
                return false
            }
            return true
        }
        return false
    }
}
