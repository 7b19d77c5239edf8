/*
 * Defines an error payload whose four string fields Gson maps from JSON, with custom toString,
 * hashCode and equals. Each of the three overrides first refreshes a shared two-slot state array
 * held in a static field found through ReflectionCache. It keeps the stored array only while its
 * first long is ahead of a timing call, and otherwise asks a reflectively located static method
 * for a new one. It then writes a fresh long back and stores the array. The int in the array's
 * second slot seeds arithmetic that sets a substring offset, a hash multiplier or an equality
 * result. The companion's routines rebuild the class, method and separator names these steps need,
 * from byte tables and an encoded-string mixer.
 */
package com.selbevia.origo.network.api.error

import com.guard.runtime.ByteMixer
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The four fields are private and have no setters here, so their values come from Gson filling
 * them by field during deserialization.
 */
class ReflectionRegistry {
    @SerializedName("url")
    private var url: String? = null

    @SerializedName("errorCode")
    private var errorCode: String? = null

    @SerializedName("statusCode")
    private var statusCode: String? = null

    @SerializedName("traceId")
    private var traceId: String? = null

    /**
     * Refreshes the shared state, then joins decoded separator strings with statusCode, errorCode,
     * url and traceId in that order. Null fields are appended by StringBuilder as the text null.
     */
    override fun toString(): String {
        val padding = 2 % 2
        // Shared state array kept in a static field resolved through the reflection cache.
        var stateField: Any? = ReflectionCache.lookup(86474412)
        // A null lookup means the Field is not yet cached under this key, so it is resolved from
        // an index, length, key char and name. Every method in this class uses the same cache key
        // for the same field.
        if (stateField == null) {
            val fieldIndex = 961 - KeyEvent.getDeadChar(0, 0)
            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
            val fieldLength = 20 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)
            val fieldKey = ExpandableListView.getPackedPositionType(0L).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            buildKeyA(zero.toShort(), zero, zero.toInt(), nameHolder)
            stateField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, nameHolder[0] as String, null)
        }
        // A null value means no state array has been stored yet, which skips the reuse path and
        // forces the reflective creation path below.
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var currentTime = 0L
        var freshState: Array<Any?>? = null
        // The step counter is reduced modulo 128, so sequenceIndex always stays in 0..127, and its
        // parity picks which timing slot and which MethodTable entry are compared.
        if (stored != null) {
            val step = sequenceOffset + 59
            sequenceIndex = step % 128
            val expiry: Long
            if (step % 2 != 0) {
                expiry = (stored[0] as LongArray)[1]
                currentTime = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[0] as LongArray)[0]
                currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            // The stored array is reused only while its saved long is strictly greater than the
            // value just read. An equal or smaller value falls through to creating a fresh array.
            if (expiry > currentTime) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                // Mixes this object's identity hash with fixed constants before the shift-xor
                // scramble below, so the seed differs between instances. Int overflow wraps
                // silently.
                val inverted = System.identityHashCode(this).inv()
                val mixed = 1182088217 + ((inverted or 0x5deff7ed).inv() or 0x1428220) * -828 +
                    (inverted or 0x5deff7ed) * -828 + 2075539430
                // Shift-xor scramble with shifts 13, 17 and 5. For mixed = 1 it gives shifted =
                // 8193, folded = 8193, and the stored seed is 8193 xor 262176 = 270369.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                freshState = created
            }
        }
        val state: Array<Any?>
        if (freshState != null) {
            state = freshState
        } else {
            val step = sequenceOffset + 35
            sequenceIndex = step % 128
            val parity = step % 2
            // Builds a class name and a method name with buildKeyB from keyTableD entries, then
            // calls that static method with one Int argument. The method must return the two-slot
            // array the later casts expect.
            state = try {
                val arguments = arrayOf<Any?>(1339825582)
                val table = keyTableD
                val classKeyA = table[56]
                val classKeyB = (-table[4]).toByte()
                val classKeyC = (-table[55]).toByte()
                val classHolder = arrayOfNulls<Any>(1)
                buildKeyB(classKeyA.toShort(), classKeyB, classKeyC.toShort(), classHolder)
                val target = Class.forName(classHolder[0] as String)
                val methodKeyA = table[9]
                val methodKeyB = (-table[18]).toByte()
                val methodHolder = arrayOfNulls<Any>(1)
                buildKeyB(methodKeyA.toShort(), methodKeyB, methodKeyB.toShort(), methodHolder)
                target.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps a failure in InvocationTargetException, so rethrowing the
                // cause surfaces the exception the target method itself threw. Only a cause-less
                // throwable, such as a lookup failure, is rethrown as is.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // On the creation path the time base comes from the new array's own first long, not
            // from the timing method.
            currentTime = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = currentTime + 4894L
        // The field is looked up again rather than reused from the read above, so the store works
        // even when the first resolution happened on another call.
        var storeField: Any? = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val fieldIndex = TextUtils.indexOf("", "", 0, 0) + 961
            val fieldLength = ((Process.getThreadPriority(0) + 20) shr 6) + 19
            val fieldKey = Color.green(0).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            buildKeyA(zero.toShort(), zero, zero.toInt(), nameHolder)
            storeField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, nameHolder[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The fields are copied into locals before building, so the appended values are the ones
        // read at this point.
        val currentStatusCode = this.statusCode
        val currentErrorCode = this.errorCode
        val currentUrl = this.url
        val currentTraceId = this.traceId
        val builder = StringBuilder(124)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val firstHolder = arrayOfNulls<Any>(1)
        // The key passed to decodeString is a sign value offset by -1, so the sign of the
        // zoom-controls timeout selects which decoding is produced.
        decodeString("",
            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1, firstHolder)
        val builder1 = builder.append((firstHolder[0] as String).intern()).append(currentStatusCode)
        val secondHolder = arrayOfNulls<Any>(1)
        decodeString("", ExpandableListView.getPackedPositionChild(0L) + 1,
            secondHolder)
        val builder2 = builder1.append((secondHolder[0] as String).intern()).append(currentErrorCode)
        val thirdHolder = arrayOfNulls<Any>(1)
        decodeString("",
            Color.rgb(0, 0, 0) + 16777216, thirdHolder)
        val thirdPart = (thirdHolder[0] as String).intern()
        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val fourthHolder = arrayOfNulls<Any>(1)
        decodeString("", 1 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1), fourthHolder)
        // The third and fourth decoded pieces are concatenated, and only a suffix of the result,
        // chosen by the offset computed below, is appended before url.
        val joined = thirdPart + (fourthHolder[0] as String).intern()
        // Opaque arithmetic that selects the substring offset.
        val seed = (state[1] as IntArray)[0]
        // All products here are Int and wrap on overflow, and the shifts are arithmetic, so the
        // derived offset depends only on the seed value in state[1].
        val square = seed * seed
        val negated = -(1691865110 * seed)
        val sum = ((square or negated) shl 1) - (square xor negated) - (-(seed * 548008760)).inv() - 1
        val biased = (sum and 0x5d66faf1) + (0x5d66faf1 or sum)
        val high25 = biased shr 25
        val part1 = ((high25 and 0xfe.inv()) + (high25 or 0xffffff01.toInt())) / 128
        val part1Plus = (part1 and 1) + (part1 or 1)
        val high21 = biased shr 21
        val part2 = (((high21 or 0xfffff001.toInt()) shl 1) - (high21 xor 0xfffff001.toInt())) / 2048
        val combined = -((((part2 or 1) shl 1) - (part2 xor 1)) xor ((biased xor part1Plus) + ((part1Plus and biased) shl 1)))
        val combinedPlus = (combined and 3) + (combined or 3)
        val high26 = combinedPlus shr 26
        val part3 = ((high26 and 0x7e.inv()) + (high26 or 0xffffff81.toInt())) / 64
        val part3Plus = (part3 xor 1) + ((part3 and 1) shl 1)
        // The divisor is masked state-derived arithmetic times 1384. If it evaluates to zero, the
        // division throws ArithmeticException, and an offset above the string's length makes
        // substring throw.
        val builder3 = builder2.append(joined.substring(53976
            / (((-(((part3Plus or 1) shl 1) - (part3Plus xor 1))) and combinedPlus) * 1384))).append(currentUrl)
        // Uses the sign of elapsed realtime as the decode key for the separator placed before
        // traceId.
        val elapsed = SystemClock.elapsedRealtime()
        val fifthHolder = arrayOfNulls<Any>(1)
        decodeString("", 1 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1), fifthHolder)
        val builder4 = builder3.append((fifthHolder[0] as String).intern()).append(currentTraceId)
        val length = PointF.length(0.0f, 0.0f)
        val sixthHolder = arrayOfNulls<Any>(1)
        decodeString("", if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, sixthHolder)
        // The final decoded piece closes the string after traceId.
        return builder4.append((sixthHolder[0] as String).intern()).toString()
    }

    /**
     * Performs the same state refresh as toString, with only the index-0 slot and method 0. It
     * then combines the four fields as a 31-based hash, with a state-derived multiplier between
     * the first two fields and url.
     */
    override fun hashCode(): Int {
        val padding = 2 % 2
        var stateField: Any? = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val fieldIndex = Color.red(0) + 961
            val length = PointF.length(0.0f, 0.0f)
            val fieldLength = 19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val fieldKey = TextUtils.indexOf("", "", 0).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            buildKeyA(zero.toShort(), zero, zero.toInt(), nameHolder)
            stateField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, nameHolder[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var currentTime = 0L
        var freshState: Array<Any?>? = null
        if (stored != null) {
            // Unlike toString there is no parity branch here, so the comparison always uses slot 0
            // of the stored long array.
            val expiry = (stored[0] as LongArray)[0]
            currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > currentTime) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // Another identity-hash mix with its own constants, followed by the same 13/17/5
                // shift-xor scramble that produces the seed.
                val mixed = 1631746768 + (0x5f326dff or identity).inv() * -301 +
                    ((0xa7ffd321.toInt() or identity).inv() or (identity.inv() or 0x7324d2f).inv()) * -301 +
                    ((identity or 0xf8cdb2d0.toInt()).inv() or 0xa7ffd321.toInt()) * 301 - 1825619819
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                freshState = created
            }
        }
        val state: Array<Any?>
        if (freshState != null) {
            state = freshState
        } else {
            // Here sequenceIndex feeds sequenceOffset, the reverse of toString, so the two
            // counters advance each other across calls, always modulo 128.
            val step = sequenceIndex + 3
            sequenceOffset = step % 128
            val parity = step % 2
            state = try {
                val arguments = arrayOf<Any?>(-1825619819)
                val classHolder = arrayOfNulls<Any>(1)
                // The class name is produced by decodeString with key Color.green(0), which is 0,
                // instead of by buildKeyB as in toString. The method name still comes from
                // buildKeyB.
                decodeString("",
                    Color.green(0), classHolder)
                val target = Class.forName((classHolder[0] as String).intern())
                val table = keyTableD
                val methodKeyA = table[9]
                val methodKeyB = (-table[18]).toByte()
                val methodHolder = arrayOfNulls<Any>(1)
                buildKeyB(methodKeyA.toShort(), methodKeyB, methodKeyB.toShort(), methodHolder)
                target.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            currentTime = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = currentTime + 4878L
        var storeField: Any? = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val fieldIndex = (ViewConfiguration.getTouchSlop() shr 8) + 961
            val fieldLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
            val fieldKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            buildKeyA(zero.toShort(), zero, zero.toInt(), nameHolder)
            storeField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, nameHolder[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Kotlin's nullable hashCode gives 0 for a null field, so missing statusCode or errorCode
        // values do not throw.
        val leading = statusCode.hashCode() * 31 + errorCode.hashCode()
        // Opaque arithmetic that yields the hash multiplier.
        val seed = (state[1] as IntArray)[0]
        val square = seed * seed
        val negated = -(1602112396 * seed)
        val sum = (square and negated) + (square or negated)
        val negatedSecond = -(seed * 1737421540)
        val total = (sum and negatedSecond) + (negatedSecond or sum) - -1638308928
        val high15 = total shr 15
        val part1 = (((high15 or 0xfffc0001.toInt()) shl 1) - (high15 xor 0xfffc0001.toInt())) / 131072 + 1
        val high24 = total shr 24
        val part2 = (((high24 or 0xfffffe01.toInt()) shl 1) - (high24 xor 0xfffffe01.toInt())) / 256
        val combined = -(((part2 and 1) + (part2 or 1)) xor ((total and part1) + (part1 or total)))
        val combinedPlus = (combined xor 2) + ((combined and 2) shl 1)
        val part3 = ((combinedPlus shr 15) - 262143) / 131072
        val part3Plus = ((part3 or 1) shl 1) - (part3 xor 1)
        // The multiplier is 110174 divided by the masked state arithmetic times 1777. A zero
        // divisor throws ArithmeticException, and because the multiplier depends on the seed, the
        // hash is not fixed by the four fields alone.
        val result = (leading * (110174 / (((-((part3Plus and 1) + (part3Plus or 1))) and combinedPlus) * 1777)) + url.hashCode()) * 31 +
            traceId.hashCode()
        // The counter update after computing the result does not affect the returned value.
        val step = sequenceOffset + 89
        sequenceIndex = step % 128
        val parity = step % 2
        return result
    }

    /**
     * Refreshes the shared state as the other overrides do, then compares the four fields in the
     * order statusCode, errorCode, url, traceId.
     */
    override fun equals(other: Any?): Boolean {
        val padding = 2 % 2
        var stateField: Any? = ReflectionCache.lookup(86474412)
        if (stateField == null) {
            val fieldIndex = Color.green(0) + 961
            val fieldLength = 19 - ExpandableListView.getPackedPositionType(0L)
            val fieldKey = (Process.getGidForName("") + 1).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            buildKeyA(zero.toShort(), zero, zero.toInt(), nameHolder)
            stateField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, nameHolder[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var currentTime = 0L
        var freshState: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Same reuse rule as hashCode: the stored array survives only while its saved long
            // exceeds the timing value from method 0.
            if (expiry > currentTime) {
                val created = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                created[0] = times
                created[1] = IntArray(1)
                times[0] = (stored[0] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // The identity-hash mix uses its own constants and the same 13/17/5 scramble, so
                // each override derives a different seed for the same object.
                val mixed = (0xfdd59f1f.toInt() or identity).inv() * 521 - 1310127432 +
                    ((identity.inv() or 0xfdd59f1f.toInt()).inv() or 0x5d00050d) * 521 + 127998034
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[1] as IntArray)[0] = folded xor (folded shl 5)
                freshState = created
            }
        }
        val state: Array<Any?>
        if (freshState != null) {
            state = freshState
        } else {
            // Both names come from buildKeyB with keyTableD entries as arguments, and the static
            // method is called with a single Int. A failure inside it is rethrown as its cause.
            state = try {
                val arguments = arrayOf<Any?>(127998034)
                val table = keyTableD
                val classKeyA = table[56]
                val classKeyB = (-table[18]).toByte()
                val classKeyC = table[5]
                val classHolder = arrayOfNulls<Any>(1)
                buildKeyB(classKeyA.toShort(), classKeyB, classKeyC.toShort(), classHolder)
                val target = Class.forName(classHolder[0] as String)
                val methodKeyA = table[5]
                val methodKeyB = (-table[18]).toByte()
                val methodHolder = arrayOfNulls<Any>(1)
                buildKeyB(methodKeyA.toShort(), methodKeyA, methodKeyB.toShort(), methodHolder)
                target.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            currentTime = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = currentTime + 4868L
        var storeField: Any? = ReflectionCache.lookup(86474412)
        if (storeField == null) {
            val fieldIndex = 961 - Drawable.resolveOpacity(0, 0)
            val fieldLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
            val fieldKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val zero: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            buildKeyA(zero.toShort(), zero, zero.toInt(), nameHolder)
            storeField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false, nameHolder[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Identity is checked first, so an object equals itself without any field comparison.
        if (this === other) {
            return true
        }
        // Any non-ReflectionRegistry argument, including null, yields false after the counter
        // update.
        if (other !is ReflectionRegistry) {
            val step = sequenceOffset + 113
            sequenceIndex = step % 128
            if (step % 2 != 0) {
                val trap = 63 / 0
            }
            return false
        }
        // Kotlin's != compares with equals and treats two nulls as equal, so null fields match
        // only null fields.
        if (statusCode != other.statusCode) {
            return false
        }
        // Only a differing errorCode reaches the seed arithmetic below; the other three fields
        // return false directly.
        if (errorCode != other.errorCode) {
            // Opaque arithmetic that yields the result for differing error codes.
            val seed = (state[1] as IntArray)[0]
            val sum = seed * seed - (-(1333048718 * seed)).inv() - 1 - (-(seed * -1078313128)).inv() - 1
            val biased = (sum xor 0xf83bcfa9.toInt()) + ((0xf83bcfa9.toInt() and sum) shl 1)
            val high15 = biased shr 15
            val part1 = (((high15 or 0xfffc0001.toInt()) shl 1) - (high15 xor 0xfffc0001.toInt())) / 131072
            val part2 = ((biased shr 24) - 511) / 256
            val combined = -((biased - (((part1 or 1) shl 1) - (part1 xor 1)).inv() - 1) xor (((part2 or 1) shl 1) - (part2 xor 1))) + 7
            val high16 = combined shr 16
            val part3 = ((high16 and 0x1fffe.inv()) + (high16 or 0xfffe0001.toInt())) / 65536
            val part3Plus = ((part3 or 1) shl 1) - (part3 xor 1)
            // The numerator is 0, so whenever the divisor is non-zero the quotient is 0, its low
            // bit is clear, and this branch returns false. A zero divisor throws
            // ArithmeticException.
            val quotient = 0 / ((combined and (-((part3Plus xor 1) + ((part3Plus and 1) shl 1)))) * 163)
            val step = sequenceOffset + 39
            sequenceIndex = step % 128
            val parity = step % 2
            return (quotient and 1) != 0
        }
        // Differing url or traceId values give false, and only when all four fields match does the
        // method return true.
        if (url != other.url) {
            return false
        }
        if (traceId != other.traceId) {
            return false
        }
        return true
    }

    /**
     * Holds the byte tables, shift values, counters and seed that the name builders and
     * decodeString share across all instances.
     */
    companion object {
        /**
         * The A, C and D tables feed buildKeyA, buildKeyC and buildKeyB respectively, as deltas
         * added to or subtracted from a running byte value.
         */
        private val keyTableA: ByteArray = byteArrayOf()

        private val keyTableAShift: Int = 95

        private val keyTableC: ByteArray = byteArrayOf()

        private val keyTableCShift: Int = 194

        private val keyTableD: ByteArray = byteArrayOf()

        private val keyTableDShift: Int = 41

        /**
         * The four counters are rewritten on most calls and kept in 0..127 by the modulo-128
         * steps. They are shared without synchronization across instances and threads.
         */
        private var sequenceIndex: Int = 0

        private var sequenceOffset: Int = 1

        private var counterA: Int = 0

        private var counterB: Int = 1

        /**
         * Passed unchanged as the seed argument to each per-character call, and combined by xor
         * with a fixed constant as the ByteMixer key.
         */
        private var seedValue: Long = 5247952360077058097L

        // Decodes an encoded string into result[0].
        private fun decodeString(source: String?, key: Int, result: Array<Any?>) {
            // Writes the decoded string into result[0] instead of returning it, so callers pass a
            // one-element holder and cast its content to String.
            val padding = 2 % 2
            // The counter step runs before decoding; its value feeds counterB but not the decoded
            // output.
            val step = counterA + 31
            var next = step % 128
            counterB = next
            val parity = step % 2
            val chars: CharArray?
            if (source != null) {
                // A null source skips this conversion and passes null chars to ByteMixer.mix.
                next += 113
                counterA = next % 128
                if (next % 2 != 0) {
                    chars = source.toCharArray()
                    val trap = 84 / 0
                } else {
                    chars = source.toCharArray()
                }
            } else {
                chars = null
            }
            val mixer = ByteMixer()
            // ByteMixer.mix returns the working char array. Its first four entries act as a
            // rotating xor key, and only entries from index 4 on become output.
            val decoded = ByteMixer.mix(seedValue xor 0x31bb2edd57b8d1e1L, chars, key)
            // Starting at 4 keeps the key prefix unchanged. mixer.offset is set to index minus 4,
            // the position within the output.
            mixer.index = 4
            // The loop itself never increments mixer.index, so the advance call at the end of each
            // pass must move it forward or the loop will not end.
            while (mixer.index < decoded.size) {
                val loopStep = counterB + 67
                counterA = loopStep % 128
                val loopParity = loopStep % 2
                mixer.offset = mixer.index - 4
                val position = mixer.index
                // Xors each char with key entry index % 4. For index 6, it combines decoded[6]
                // with decoded[2] and passes offset 2.
                val mixed = (decoded[mixer.index].code xor decoded[mixer.index % 4].code).toLong()
                val offset = mixer.offset.toLong()
                val seed = seedValue
                // The per-character transform is a static method taking three longs and returning
                // a Char. It is found by cache lookup or resolved with those parameter types.
                val value = try {
                    var charMethod: Any? = ReflectionCache.lookup(77458398)
                    if (charMethod == null) {
                        charMethod = ReflectionCache.resolve(84 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getTouchSlop() shr 8) + 17, TextUtils.indexOf("", "", 0).toChar(),
                            843403778, false, "",
                            arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType))
                    }
                    (charMethod as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The transformed char replaces the source char in place, so later key entries are
                // never overwritten: only indices of 4 and above are written.
                decoded[position] = value
                try {
                    // The advance method takes the mixer object for both parameters and is called
                    // once per character, after the char is written.
                    var advanceMethod: Any? = ReflectionCache.lookup(2090716693)
                    if (advanceMethod == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val methodIndex = 153 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        val methodLength = 18 - ExpandableListView.getPackedPositionChild(0L)
                        val methodKey = (47165 - TextUtils.indexOf("", '0', 0)).toChar()
                        val nameKey = (keyTableC[3] - 1).toByte()
                        advanceMethod = ReflectionCache.resolve(methodIndex, methodLength, methodKey, 1246066633, false,
                            buildKeyC(nameKey.toInt(), nameKey.toInt(), nameKey.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advanceMethod as Method).invoke(null, mixer, mixer)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Builds the result from the chars after the four-char prefix, so the output has size
            // minus 4 characters.
            result[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a name from the first encoded byte table.
        private fun buildKeyA(start: Short, length: Byte, base: Int, result: Array<Any?>) {
            // Reads deltas from keyTableA starting at start*2+4, beginning at base*2+97, and emits
            // 1 - length*4 bytes. With the all-zero arguments every caller passes, it emits one
            // byte and returns without reading the table.
            var position = start * 2 + 4
            val table = keyTableA
            val scaledLength = length * 4
            var value = base * 2 + 97
            val bytes = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var index: Int
            if (table == null) {
                index = 0
                position++
                value += last
            } else {
                index = 0
            }
            // Each pass writes the current value, stops after writing index last, and otherwise
            // adds the next table delta. The bytes become a String through ISO-8859-1, one char
            // per byte.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = table[position]
                position++
                value += delta
            }
        }

        // Builds a name from the third encoded byte table.
        private fun buildKeyB(base: Short, offset: Byte, length: Short, result: Array<Any?>) {
            // The read position begins at 87 - offset*6 and is advanced before each table read, so
            // the first delta comes from position 88 - offset*6.
            var position = 87 - offset * 6
            val scaledLength = length * 6
            val table = keyTableD
            var value = 100 - base
            // The output has 55 - length*6 bytes, and the value starts at 100 - base.
            val bytes = ByteArray(55 - scaledLength)
            val last = 54 - scaledLength
            var index: Int
            if (table == null) {
                value = value + -last - 2
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous value minus the table entry minus 2,
                // truncated to a byte when stored.
                value = value + -table[position] - 2
                index = nextIndex
            }
        }

        // Builds a name from the second encoded byte table.
        private fun buildKeyC(start: Int, base: Int, length: Int): String {
            // Produces 1 - length*3 bytes, starting at value base*2+118 and reading deltas from
            // position start*3+4 in keyTableC.
            val size = 1 - length * 3
            var position = start * 3 + 4
            var value = base * 2 + 118
            val table = keyTableC
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                val nextPosition = position + 1
                index = 0
                value = -position + size
                position = nextPosition
            } else {
                index = 0
            }
            // Writes the value, then returns once the next index equals size. Otherwise it
            // subtracts the next table delta. ISO-8859-1 maps each byte to one char.
            while (true) {
                val nextIndex = index + 1
                bytes[index] = value.toByte()
                if (nextIndex == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table[position]
                position++
                index = nextIndex
                value = -delta + value
            }
        }
    }
}
