package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.lang.reflect.Field
import java.lang.reflect.Method

// Part 2 of 13 of the SdsCommon class: the character decoder and the refresh of the shared
// state block. Members used here that are declared in other parts:
//   private fun decryptString(IntArray, Int, Array<Any?>)
//   private fun decodeString(Int, Short, Int): String
//   private fun decodeLeft(Int, Short, Short, Array<Any?>)
//   private fun decodeRight(Int, Int, Int, Array<Any?>)
//   class Delayer : CoroutineScope
class SdsCommon(private val prefsName: String) {

    companion object {
        /**
         * The shown reads use indexes 5, 9, 18, 25, 55 and 56, so the table needs at least 57
         * entries.
         */
        private val stringTable: ByteArray? = null

        /**
         * Only the low 6 bits are used, through `and 0x3f`.
         */
        private val cipherKey: Int

        private var seed: Long = 0L

        private var database: CacheDao? = null

        private var initialized: Boolean = false

        private var marker: Char = '\u0000'

        private var count: Int = 0

        private var cursorA: Int = 0
        private var cursorB: Int = 0
        /**
         * counter and guardCounter are also kept within 0..127 by `% 128` on non-negative sums.
         */
        private var counter: Int = 0
        private var guardCounter: Int = 0

        @JvmField
        val scope: Delayer

        // Decodes the data characters with the key and salt tables and stores the text in result[0].
        private fun decodeChars(salt: String?, key: String?, shift: Int, mask: Char, data: String?, result: Array<Any?>) {
            // cursorA and cursorB only ever hold a sum taken % 128. They start at 0 and only
            // positive steps are added, so both stay within 0..127.
            2 % 2
            val step = cursorB + 23
            var mixed = step % 128
            cursorA = mixed
            step % 2
            val dataChars: CharArray?
            if (data != null) {
                mixed += 97
                cursorB = mixed % 128
                mixed % 2
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val keyChars = key?.toCharArray()
            val saltChars: CharArray?
            if (salt != null) {
                val next = cursorB + 33
                cursorA = next % 128
                next % 2
                saltChars = salt.toCharArray()
            } else {
                saltChars = null
            }
            val cursor = StreamCipherState()
            // The `!!` on key, salt and data throws NullPointerException for a null argument, even
            // though the null branches above accept them. Key needs at least 4 characters, since
            // indexes 0..3 are read through `cursor.index % 4`. Salt needs at least 3, since index
            // 2 is shifted.
            val keyLength = keyChars!!.size
            // All work is done on copies. The mask, the shift and the per-character writes below
            // change only keyCopy and saltCopy, never keyChars or saltChars.
            val keyCopy = CharArray(keyLength)
            val saltLength = saltChars!!.size
            val saltCopy = CharArray(saltLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(saltChars, 0, saltCopy, 0, saltLength)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            // The sum is cut to 16 bits by toChar, so it wraps. For example, a code of 0xFFFF plus
            // a shift of 2 gives 0x0001.
            saltCopy[2] = (saltCopy[2].code + shift).toChar()
            val dataLength = dataChars!!.size
            val decoded = CharArray(dataLength)
            cursor.index = 0
            // One pass per data character, strictly from index 0 upward. Empty data skips the loop
            // and yields an empty string.
            while (cursor.index < dataLength) {
                var saltIndex = 0
                var keyIndex = 0
                try {
                    var method = ReflectionCache.lookup(71185194)
                    if (method == null) {
                        val first = 1000 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val second = 18 - android.os.Process.getGidForName("")
                        val third = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(first, second, third, 853969654, false,
                            decodeString(zero.toInt(), (zero.toInt() or 0x2b).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    // saltIndex and keyIndex come from calls that take the cursor. They are used
                    // directly as indexes into saltCopy and keyCopy, so a value outside those
                    // lengths throws ArrayIndexOutOfBoundsException.
                    saltIndex = (method as Method).invoke(null, cursor) as Int
                    var nextMethod = ReflectionCache.lookup(-1480737049)
                    if (nextMethod == null) {
                        val first = 283 - View.resolveSizeAndState(0, 0, 0)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val second = 17 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        val third = (android.os.Process.myPid() shr 22).toChar()
                        val zero: Byte = 0
                        nextMethod = ReflectionCache.resolve(first, second, third, -1855649989, false,
                            decodeString(zero.toInt(), (zero.toInt() or 0x2d).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    keyIndex = (nextMethod as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the original exception type.
                    throw e.cause ?: e
                }
                // The product never overflows Int. The largest char code gives 65535 × 32718 =
                // 2,144,174,130, just under Int.MAX_VALUE.
                val keyTerm = keyCopy[cursor.index % 4].code * 32718
                val saltChar = saltCopy[saltIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = saltChar.code
                    args[1] = keyTerm
                    args[0] = cursor
                    var method = ReflectionCache.lookup(-637463068)
                    if (method == null) {
                        val first = KeyEvent.keyCodeFromString("") + 377
                        val second = TextUtils.getOffsetAfter("", 0) + 18
                        val third = TextUtils.getCapsMode("", 0, 0).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(first, second, third, -321278920, false,
                            decodeString(zero.toInt(), (zero.toInt() or 0x2f).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextKeyTerm = keyCopy[keyIndex].code * 32718
                val nextSaltChar = saltCopy[saltIndex]
                var charValue = '\u0000'
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = nextSaltChar.code
                    args[0] = nextKeyTerm
                    var method = ReflectionCache.lookup(-777083547)
                    if (method == null) {
                        val first = 339 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val second = 19 - Color.red(0)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val third = (19652 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(first, second, third, -411689799, false,
                            decodeString(zero.toInt(), (zero.toInt() or 0x2c).toByte().toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each step writes back into the key and salt copies at keyIndex. Later characters
                // therefore depend on earlier ones, and decoding cannot be split up or reordered.
                saltCopy[keyIndex] = charValue
                // cursor.value is read only after the three calls above. Changing their order
                // changes what lands in the key.
                keyCopy[keyIndex] = cursor.value
                val position = cursor.index
                val dataChar = dataChars[cursor.index]
                // The final toChar keeps only the low 16 bits. Only the low 16 bits of seed,
                // count, marker and the constant affect the output character.
                decoded[position] = (keyCopy[keyIndex].code.toLong() xor dataChar.code.toLong()
                        xor (seed xor 0xfae3954de3471c89uL.toLong())
                        xor (count.toLong() xor 0xfae3954de3471c89uL.toLong()).toInt().toLong()
                        xor (marker.code.toLong() xor 0xfae3954de3471c89uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.index++
            }
            // result is an out-parameter; only slot 0 is written.
            result[0] = String(decoded)
        }

        // Refreshes the shared state block and marks the class as initialized.
        private fun updateCheckpoint(args: Array<Any?>?): Any? {
            2 % 2
            val step = guardCounter + 33
            counter = step % 128
            step % 2
            // The same field id is used here and on the write-back below, so the block is read
            // from and stored to one field.
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = 961 - Color.argb(0, 0, 0, 0)
                val second = View.MeasureSpec.getMode(0) + 19
                val third = View.MeasureSpec.getSize(0).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            // A null block skips straight to the refresh path below.
            val current = (stateField as Field).get(null) as Array<*>?
            var timestamp = 0L
            var block: Array<Any?>? = null
            if (current != null) {
                val next = counter + 95
                guardCounter = next % 128
                val stored: Long
                if (next % 2 == 0) {
                    stored = (current[1] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (current[0] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                // An existing stamp still ahead of the timestamp keeps this path. A fresh two-slot
                // block is built: slot 0 a LongArray, slot 1 an IntArray.
                if (stored > timestamp) {
                    block = arrayOfNulls(2)
                    val stamp = LongArray(1)
                    block[0] = stamp
                    block[1] = IntArray(1)
                    stamp[0] = (current[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    // The mixing uses Int arithmetic, so products and sums wrap silently.
                    val mixed = ((0xffdffe2f.toInt() or inverted).inv() or (0x3eb13fff or now).inv()) * 988 + 1694657861 +
                            ((now or 0xdf5ec421.toInt()).inv() or 0x20813a0e or (inverted or 0x3eb13fff).inv()) * 988 - 1721680378
                    // These are the xorshift steps 13, 17 and 5. Using ushr on the 17 step keeps
                    // the sign bit from being copied in.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (block[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            // When no fresh block was built, one comes from a static method found by reflection
            // that takes one Int. Its slot 0 must be a LongArray, or the cast throws.
            if (block == null) {
                val next = guardCounter + 65
                counter = next % 128
                next % 2
                val refreshed = try {
                    val callArgs = arrayOf<Any?>(-1721680378)
                    val table = stringTable
                    val first = table!![25]
                    val second = (cipherKey and 0x3f).toByte()
                    val third = (-table[18]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), second.toInt(), third.toInt(), className)
                    val type = Class.forName(className[0] as String)
                    val fourth = table[56]
                    val fifth = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(fourth.toInt(), (fourth.toInt() or 0x52).toByte().toInt(), fifth.toInt(), methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block = refreshed
                timestamp = (refreshed[0] as LongArray)[0]
            }
            // The new stamp is the timestamp plus a fixed step. For example, a timestamp of 1000
            // gives 5970. This overwrites the copy made into slot 0 above.
            val updated = timestamp + 4970L
            (block[0] as LongArray)[0] = updated
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = Color.blue(0) + 961
                val second = ExpandableListView.getPackedPositionChild(0L) + 20
                val third = Color.blue(0).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                targetField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            (targetField as Field).set(null, block)
            // This is set only after the write-back succeeds. Any exception above leaves the flag
            // unchanged.
            initialized = true
            return null
        }

        @JvmStatic
        fun setDatabase(dao: CacheDao?) {
            // This runs the same read, rebuild and write-back sequence as updateCheckpoint, with
            // its own constants.
            2 % 2
            val step = counter + 75
            guardCounter = step % 128
            step % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val second = 18 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                val third = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            val current = (stateField as Field).get(null) as Array<*>?
            var timestamp = 0L
            var block: Array<Any?>? = null
            if (current != null) {
                val next = guardCounter + 1
                counter = next % 128
                val stored: Long
                if (next % 2 != 0) {
                    stored = (current[0] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (current[0] as LongArray)[0]
                    timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > timestamp) {
                    block = arrayOfNulls(2)
                    val stamp = LongArray(1)
                    block[0] = stamp
                    block[1] = IntArray(1)
                    stamp[0] = (current[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val mixed = ((0xb3feeeba.toInt() or now).inv() or 0x12ac64a8) * 449 - 1868948808 +
                            ((now.inv() or 0xb3feeeba.toInt()).inv() or 0x12ac64a8) * 449 - 1741891862
                    // This is the same xorshift 13, 17, 5 sequence as in updateCheckpoint.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (block[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (block == null) {
                val next = counter + 113
                guardCounter = next % 128
                next % 2
                val after = guardCounter + 49
                counter = after % 128
                after % 2
                val refreshed = try {
                    val callArgs = arrayOf<Any?>(-1741891862)
                    val encoded = intArrayOf(-1872046588, -51782286, -1202518218, -1551644084, -1105480473, 836785390, -31310877,
                        1616008280, -2076959429, 1627988596, -234488222, -1891443868, 569724677, 2116025124,
                        1527566715, -348878507, -1943800317, 515003561, 333845183, 1478662090, -2043971556,
                        -1601605458)
                    // makeMeasureSpec(0, 0) is 0, so the length passed is 44.
                    val length = 44 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val className = arrayOfNulls<Any>(1)
                    decryptString(encoded, length, className)
                    val type = Class.forName((className[0] as String).intern())
                    val table = stringTable
                    val first = table!![9]
                    val second = (cipherKey and 0x3f).toByte()
                    val third = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), second.toInt(), third.toInt(), methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block = refreshed
                timestamp = (refreshed[0] as LongArray)[0]
            }
            // The step here is 5026. A timestamp of 1000 becomes 6026.
            val updated = timestamp + 5026L
            (block[0] as LongArray)[0] = updated
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val first = 961 - View.getDefaultSize(0, 0)
                val second = ImageFormat.getBitsPerPixel(0) + 20
                val third = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                targetField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            (targetField as Field).set(null, block)
            // The dao is stored only after the state block has been written back. An exception
            // earlier leaves the previous database in place.
            database = dao
            val tail = guardCounter + 87
            counter = tail % 128
            if (tail % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun isInitialized(): Boolean {
            // Even this query rebuilds and writes back the state field, so every call has that
            // side effect. It never sets initialized itself.
            2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = Gravity.getAbsoluteGravity(0, 0) + 961
                val second = 19 - Gravity.getAbsoluteGravity(0, 0)
                val minVolume = AudioTrack.getMinVolume()
                val third = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            val current = (stateField as Field).get(null) as Array<*>?
            var timestamp = 0L
            var block: Array<Any?>? = null
            if (current != null) {
                // Unlike the other two paths, this one reads slot 0 and calls methods[0] with no
                // arguments regardless of counter parity.
                val stored = (current[0] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > timestamp) {
                    block = arrayOfNulls(2)
                    val stamp = LongArray(1)
                    block[0] = stamp
                    block[1] = IntArray(1)
                    stamp[0] = (current[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val mixed = 338427528 + ((0xc96b5799.toInt() or now).inv() or 0x20948026) * 345 +
                            ((0xc96b5799.toInt() or now.inv()).inv() or 0x8095181) * 345 +
                            (now or 0xdf6b7fd9.toInt()).inv() * 345 - 1182243122
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (block[1] as IntArray)[0] = folded xor (folded shl 5)
                    val next = guardCounter + 103
                    counter = next % 128
                    if (next % 2 != 0) {
                        3 % 2
                    }
                }
            }
            if (block == null) {
                val refreshed = try {
                    val callArgs = arrayOf<Any?>(-1182243122)
                    val encoded = intArrayOf(-1872046588, -51782286, -1202518218, -1551644084, -1105480473, 836785390, -31310877,
                        1616008280, -2076959429, 1627988596, -234488222, -1891443868, 569724677, 2116025124,
                        -5139151, -1769514212, 228311414, 839855128, -261412048, -802532432, -1552912558,
                        329375763)
                    // combineMeasuredStates(0, 0) is 0, so the length passed is 42.
                    val length = 42 - View.combineMeasuredStates(0, 0)
                    val className = arrayOfNulls<Any>(1)
                    decryptString(encoded, length, className)
                    val type = Class.forName((className[0] as String).intern())
                    val table = stringTable
                    val first = (-table!![55]).toByte()
                    val second = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeRight(first.toInt(), (first.toInt() or 0x19).toByte().toInt(), second.toInt(), methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *callArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block = refreshed
                timestamp = (refreshed[0] as LongArray)[0]
                val next = counter + 103
                guardCounter = next % 128
                next % 2
            }
            // The step here is 4875. A timestamp of 1000 becomes 5875.
            val updated = timestamp + 4875L
            (block[0] as LongArray)[0] = updated
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val first = 962 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val second = TextUtils.indexOf("", "") + 19
                val third = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeLeft(zero.toInt(), zero.toShort(), zero.toShort(), name)
                targetField = ReflectionCache.resolve(first, second, third, 872400752, false, name[0] as String, null)
            }
            (targetField as Field).set(null, block)
            // Only updateCheckpoint sets this flag, so the result stays false until that has
            // completed once.
            return initialized
        }
    }
}
