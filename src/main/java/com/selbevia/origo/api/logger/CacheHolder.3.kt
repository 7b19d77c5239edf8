package com.selbevia.origo.api.logger

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress(
    "DEPRECATION",
    "unused",
    "UNUSED_VARIABLE",
    "CanBeVal",
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
class CacheHolder {

    private val cache: Builder

    /**
     * Формат сообщения по умолчанию
     */
    class DefaultLogFormatter : NameResolver {

        private val formatters: ThreadLocal<SimpleDateFormat> = DateFormatThreadLocal()
        private val dateFormatters: ThreadLocal<SimpleDateFormat> = SimpleDateFormatThreadLocal()
        private val currentDate: ThreadLocal<Date> = ThreadDateCache()
        private val formatPattern: String

        init {
            val field = ReflectionCache.lookup(86474412)
                ?: run {
                    val slot = (ViewConfiguration.getEdgeSlop() shr 16) + 961
                    val size = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val key = Drawable.resolveOpacity(0, 0).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            val cachedArray = (field as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (cachedArray != null) {
                val expiry = (cachedArray[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any?>(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    val storedExpiry = (cachedArray[0] as LongArray)[0]
                    stamps[0] = storedExpiry
                    val clock = System.currentTimeMillis().toInt()
                    val masked = (0xdfeceebd.toInt() or clock.inv()).inv()
                    val mixed = (0x1f0c6889 or masked or (0x20131142 or clock).inv()) * -338 + 1570012911 +
                            ((clock or 0x3f1f79cb).inv() or masked) * 338 + 243665823
                    val shifted = (mixed shl 13) xor mixed
                    val spread = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = spread xor (spread shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                state = try {
                    val seedArgs = arrayOf<Any?>(243665823)
                    val classKey = Color.red(0) + 7741
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeText("", classKey, classNameOut)
                    val factoryClass = Class.forName((classNameOut[0] as String).intern())
                    val first = 1.toByte()
                    val second = (-first).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeSymbol(first.toInt(), second, (second + 1).toByte(), methodNameOut)
                    factoryClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *seedArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
            }
            val stamp = now + 4922L
            (state[0] as LongArray)[0] = stamp
            val field2 = ReflectionCache.lookup(86474412)
                ?: run {
                    val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val slot = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 961
                    val minVolume = AudioTrack.getMinVolume()
                    val size = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 19
                    val fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val key = (if (fraction2 > 0.0F) 1 else if (fraction2 == 0.0F) 0 else -1).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            (field2 as Field).set(null, state)
//формат записи в лог
            val headKey = 25013 - Color.red(0)
            val headOut = arrayOfNulls<Any>(1)
            decodeText("", headKey, headOut)
            val head = (headOut[0] as String).intern()
            val uptimeNanos = SystemClock.elapsedRealtimeNanos()
            val tailKey = 57792 - (if (uptimeNanos < 0L) -1 else if (uptimeNanos == 0L) 0 else 1)
            val tailOut = arrayOfNulls<Any>(1)
            decodeText("", tailKey, tailOut)
            val joined = head + (tailOut[0] as String).intern()
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(1854884712 * seed)
            val combined = (square xor scaled) + ((square and scaled) shl 1) - (-(seed * 1254453612)).inv() - 1
            val folded = ((combined or 0xb79a03e4.toInt()) shl 1) - (0xb79a03e4.toInt() xor combined)
            val topBits = folded shr 25
            val topCarry = (((topBits or 0xffffff01.toInt()) shl 1) - (topBits xor 0xffffff01.toInt())) / 128
            val midCarry = ((folded shr 18) - 32767) / 16384
            val blended = -((folded - (((topCarry or 1) shl 1) - (topCarry xor 1)).inv() - 1) xor
                    ((midCarry and 1) + (midCarry or 1)))
            val biased = (blended and 5) + (blended or 5)
            val signCarry = ((biased shr 28) - 31) / 16
            val signStep = ((signCarry or 1) shl 1) - (signCarry xor 1)
            formatPattern = joined.substring(
                37900 / ((-((signStep xor 1) + ((signStep and 1) shl 1)) and biased) * 1516)
            )
        }

        override fun formatMessage(
            timeMillis: Long,
            threadName: String,
            tag: String,
            message: String
        ): String {
            val baseParity = 2 % 2
            val entryState = branchCounter + 81
            branchState = entryState % 128
            val entryParity = entryState % 2
            val field = ReflectionCache.lookup(86474412)
                ?: run {
                    val slot = (ViewConfiguration.getTapTimeout() shr 16) + 961
                    val size = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
                    val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            val cachedArray = (field as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (cachedArray != null) {
                val expiry = (cachedArray[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any?>(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    val storedExpiry = (cachedArray[0] as LongArray)[0]
                    stamps[0] = storedExpiry
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    val mixed = -1762367798 + (0x5ef9eff7 or inverted) * -369 +
                            ((0xebc755a9.toInt() or inverted).inv() or 0x4af9cfb7) * -369 +
                            ((hash or 0x1438aa56).inv() or 0x4ac145a1 or (inverted or 0xebffdfbf.toInt()).inv()) * 369 -
                            452578063
                    val shifted = (mixed shl 13) xor mixed
                    val spread = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = spread xor (spread shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                state = try {
                    val seedArgs = arrayOf<Any?>(-452578063)
                    val classKey = View.MeasureSpec.getSize(0) + 8039
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeText("", classKey, classNameOut)
                    val factoryClass = Class.forName((classNameOut[0] as String).intern())
                    val first = 0.toByte()
                    val second = (first - 1).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeSymbol(first.toInt(), second, (second + 1).toByte(), methodNameOut)
                    factoryClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *seedArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
                val exitState = branchState + 77
                branchCounter = exitState % 128
                val exitParity = exitState % 2
            }
            val stamp = now + 4995L
            (state[0] as LongArray)[0] = stamp
            val field2 = ReflectionCache.lookup(86474412)
                ?: run {
                    val slot = 960 - TextUtils.indexOf("", '0', 0)
                    val size = TextUtils.getCapsMode("", 0, 0) + 19
                    val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            (field2 as Field).set(null, state)
            currentDate.get().time = timeMillis
            val now2 = formatters.get().format(currentDate.get())
            val pid = Process.myPid()
            val tid = Process.myTid()
            val locale = Locale.ENGLISH
            val pattern = formatPattern
            val args = arrayOfNulls<Any?>(6)
            args[0] = now2
            args[1] = pid
            val seed = (state[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(2082492621 * seed)
            val sum = (square and scaled) + (square or scaled)
            val shift = -(seed * 1576976013)
            val total = (sum and shift) + (shift or sum)
            val folded = ((total or 0x802deae9.toInt()) shl 1) - (0x802deae9.toInt() xor total)
            val highCarry = ((folded shr 21) - 4095) / 2048
            val highStep = ((highCarry or 1) shl 1) - (highCarry xor 1)
            val midBits = folded shr 19
            val blended = -(((folded xor highStep) + ((highStep and folded) shl 1)) xor
                    (((midBits and 0x3ffe.inv()) + (midBits or 0xffffc001.toInt())) / 8192 + 1))
            val biased = ((blended or 5) shl 1) - (blended xor 5)
            val topBits = biased shr 25
            val topCarry = ((topBits and 0xfe.inv()) + (topBits or 0xffffff01.toInt())) / 128
            val topStep = (topCarry and 1) + (topCarry or 1)
            args[14700 / ((-(((topStep or 1) shl 1) - (topStep xor 1)) and biased) * 1470)] = tid
            args[3] = threadName
            args[4] = tag
            args[5] = message
            return String.format(locale, pattern, *args)
        }

        override fun resolveName(timeMillis: Long): String {
            val baseParity = 2 % 2
            val field = ReflectionCache.lookup(86474412)
                ?: run {
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val slot = 961 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
                    val size = (ViewConfiguration.getTapTimeout() shr 16) + 19
                    val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            val cachedArray = (field as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (cachedArray != null) {
                val entryState = branchState + 105
                branchCounter = entryState % 128
                val entryParity = entryState % 2
                val expiry = (cachedArray[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any?>(2)
                    val stamps = LongArray(1)
                    fresh[0] = stamps
                    fresh[1] = IntArray(1)
                    val storedExpiry = (cachedArray[0] as LongArray)[0]
                    stamps[0] = storedExpiry
                    val hash = System.identityHashCode(this)
                    val mixed = -80543950 + (0xafddbade.toInt() or hash).inv() * 623 +
                            (hash.inv() or 0x81030cc) * -623 + ((hash or 0xb9032dc).inv() or
                            ((0xac5db8ce.toInt() or hash).inv() or 0x50224521)) * 623 + 1811747204
                    val shifted = (mixed shl 13) xor mixed
                    val spread = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = spread xor (spread shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val retryState = branchState + 17
                branchCounter = retryState % 128
                val retryParity = retryState % 2
                state = try {
                    val seedArgs = arrayOf<Any?>(1811747204)
                    val classKey = 10956 - ImageFormat.getBitsPerPixel(0)
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeText("", classKey, classNameOut)
                    val factoryClass = Class.forName((classNameOut[0] as String).intern())
                    val first = 1.toByte()
                    val second = (-first).toByte()
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeSymbol(first.toInt(), second, (second + 1).toByte(), methodNameOut)
                    factoryClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *seedArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
            }
            val stamp = now + 4937L
            (state[0] as LongArray)[0] = stamp
            val field2 = ReflectionCache.lookup(86474412)
                ?: run {
                    val slot = KeyEvent.getDeadChar(0, 0) + 961
                    val size = 67 - AndroidCharacter.getMirror('0').code
                    val key = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val keyByte = 0.toByte()
                    val shiftByte = keyByte
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeString(keyByte, shiftByte.toShort(), shiftByte.toInt(), nameOut)
                    ReflectionCache.resolve(
                        slot,
                        size,
                        key,
                        872400752,
                        false,
                        nameOut[0] as String,
                        null
                    )
                }
            (field2 as Field).set(null, state)
            currentDate.get().time = timeMillis
            val formattedDate = dateFormatters.get().format(currentDate.get())
            val seed = (state[1] as IntArray)[0]
            val combined = seed * seed - (-(585077396 * seed)).inv() - 1
            val scaled = -(seed * -1057542102)
            val sum = (combined xor scaled) + ((scaled and combined) shl 1)
            val folded = ((sum or 0xc7732141.toInt()) shl 1) - (0xc7732141.toInt() xor sum)
            val topBits = folded shr 23
            val topCarry = (((topBits or 0xfffffc01.toInt()) shl 1) - (topBits xor 0xfffffc01.toInt())) / 512
            val topStep = (topCarry xor 1) + ((topCarry and 1) shl 1)
            val blended = -((((folded shr 26) - 127) / 64 + 1) xor
                    ((folded xor topStep) + ((topStep and folded) shl 1)))
            val biased = (blended xor 9) + ((blended and 9) shl 1)
            val signBits = biased shr 23
            val signCarry = (((signBits or 0xfffffc01.toInt()) shl 1) - (signBits xor 0xfffffc01.toInt())) / 512
            val signStep = (signCarry xor 1) + ((signCarry and 1) shl 1)
            val capacity = 40320 / ((-(((signStep or 1) shl 1) - (signStep xor 1)) and biased) * 224)
            val builder = StringBuilder(capacity).append(formattedDate)
            val suffixKey = View.resolveSize(0, 0) + 26699
            val suffixOut = arrayOfNulls<Any>(1)
            decodeText("", suffixKey, suffixOut)
            return builder.append((suffixOut[0] as String).intern()).toString()
        }

        companion object {
            private var stringTable: ByteArray? = null
            private var stringTableKey = 0
            private var constantTable: ByteArray? = null
            private var branchState = 0
            private var branchCounter = 0
            private var seedValue: Long = 0

            private fun decodeConstant(length: Int, offset: Int, key: Short): String {
                var current = 117 - key * 51
                val table = constantTable
                val last = length * 2
                var position = 4 - offset * 2
                val decoded = ByteArray(last + 1)
                var index: Int
                if (table == null) {
                    var next = position
                    index = 0
                    next++
                    current = position + -last
                    position = next
                } else {
                    index = 0
                }
                while (true) {
                    decoded[index] = current.toByte()
                    if (index == last) {
                        return java.lang.String(decoded, 0).toString()
                    }
                    index++
                    val delta = table!![position]
                    position++
                    current += -delta
                }
            }

            // Decodes a string from stringTable and hands it back through out[0]
            private fun decodeString(key: Byte, offset: Short, length: Int, out: Array<Any?>) {
                val size = length * 2 + 1
                var current = key * 4 + 97
                val table = stringTable
                var position = offset * 4 + 4
                val decoded = ByteArray(size)
                var index: Int
                if (table == null) {
                    val previous = position
                    position++
                    current += previous
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    decoded[index] = current.toByte()
                    if (next == size) {
                        out[0] = java.lang.String(decoded, 0).toString()
                        return
                    }
                    val delta = table!![position]
                    position++
                    current = delta + current
                    index = next
                }
            }

            internal fun initTables() {
                stringTable = byteArrayOf()
                stringTableKey = 254
            }
        }
    }

    companion object {
        private var stringTable: ByteArray? = null
        private var stringTableKey = 0
        private var constantTable: ByteArray? = null
        private var branchState = 0
        private var branchCounter = 0
        private var charTable: CharArray? = null
        private var charKey: Long = 0
    }
}
