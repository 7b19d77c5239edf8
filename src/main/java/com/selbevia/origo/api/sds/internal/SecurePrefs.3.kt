package com.selbevia.origo.api.sds.internal

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import org.slf4j.Logger

class SecurePrefs private constructor(prefsName: String, keyPrefix: String) {
    private val prefsName: String = prefsName

    private val keyPrefix: String = keyPrefix

    private var editor: SharedPreferences.Editor? = null

    companion object Accessor {
        private val outerFieldTable: ByteArray? = null
        private val outerTableKey: Int = 0
        private val outerLocalTable: ByteArray? = null
        private val outerMethodTable: ByteArray? = null
        private var lastSeed: Long = 0
        private var lastTimestamp: Long = 0
        private lateinit var logger: Logger
        private var instance: SecurePrefs? = null

        private var fieldNameTable: ByteArray? = null
        private var fieldNameKey: Int = 0
        private val localNameTable: ByteArray? = null
        private val methodNameTable: ByteArray? = null
        private var flowState: Int = 0
        private var flowIndex: Int = 0
        private var seedValue: Long = 0
        private var seedIndex: Int = 0

        // Returns the Base64-decoded stored value, or the default when nothing is stored.
        @JvmStatic
        private fun getBytes(key: String, defaultValue: ByteArray): ByteArray {
            val parity = 2 % 2
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                val offset = TextUtils.indexOf("", '0', 0, 0) + 962
                val length = Color.rgb(0, 0, 0) + 16777235
                val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                fieldRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            val cached = (fieldRef as Field).get(null) as Array<Any?>?
            var now = 0L
            var timing: Array<Any?>? = null
            if (cached != null) {
                val branch = flowIndex + 79
                flowState = branch % 128
                val expiry: Long
                if (branch % 2 != 0) {
                    expiry = (cached[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                } else {
                    expiry = (cached[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    timing = arrayOfNulls<Any>(2)
                    val stamps = LongArray(1)
                    timing[0] = stamps
                    timing[1] = IntArray(1)
                    stamps[0] = (cached[0] as LongArray)[0]
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    val masked = (0x3efff9f7 or hash).inv()
                    val hashMix = -2110151375 + (0x20328016 or (0xd5447fe9.toInt() or inverted).inv() or masked) * -502 +
                            (masked or (inverted or 0xf576ffff.toInt()).inv()) * 502 - 139484614
                    val hashShift = hashMix xor (hashMix shl 13)
                    val hashFold = hashShift xor (hashShift ushr 17)
                    (timing[1] as IntArray)[0] = hashFold xor (hashFold shl 5)
                }
            }
            if (timing == null) {
                val fetched = try {
                    val args = arrayOf<Any?>(-139484614)
                    val offset = ImageFormat.getBitsPerPixel(0) + 1
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName("", offset, className)
                    val target = Class.forName((className[0] as String).intern())
                    val table = methodNameTable
                    val count = table!![5]
                    val base = table[27]
                    val start = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(count, base, start, methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                timing = fetched
                now = (fetched[0] as LongArray)[0]
            }
            val expiresAt = now + 4880L
            (timing[0] as LongArray)[0] = expiresAt
            var storeRef = ReflectionCache.lookup(86474412)
            if (storeRef == null) {
                val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 961
                val length = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val marker = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                storeRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            (storeRef as Field).set(null, timing)
            val maxVolume = AudioTrack.getMaxVolume()
            val firstOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 236
            val firstStart = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val firstLength = 2 - TextUtils.lastIndexOf("", '0', 0, 0)
            val firstPart = arrayOfNulls<Any>(1)
            decodeParamName(false, firstOffset, firstStart, firstLength, "", firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondOffset = 281 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val secondStart = -MotionEvent.axisFromString("")
            val secondLength = 3 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val secondPart = arrayOfNulls<Any>(1)
            decodeParamName(false, secondOffset, secondStart, secondLength, "", secondPart)
            val paramName = prefix + (secondPart[0] as String).intern()
            // The substring index evaluates to zero only when the timing data is intact.
            val seed = (timing[1] as IntArray)[0]
            val square = seed * seed
            val product = -(517316040 * seed)
            val sum = ((square or product) shl 1) - (square xor product)
            val product2 = -(seed * 1368568732)
            val total = (sum and product2) + (product2 or sum) - (-1858608068)
            val high15 = total shr 15
            val high15Div = (((high15 or 0xfffc0001.toInt()) shl 1) - (high15 xor 0xfffc0001.toInt())) / 131072
            val high19 = total shr 19
            val mixed = -((total - ((high15Div xor 1) + ((high15Div and 1) shl 1)).inv() - 1) xor
                    ((((high19 or 0xffffc001.toInt()) shl 1) - (high19 xor 0xffffc001.toInt())) / 8192 + 1))
            val adjusted = (mixed and 8) + (mixed or 8)
            val top = adjusted shr 24
            val topDiv = ((top xor 0xfffffe01.toInt()) + ((top and 0x1fe.inv()) shl 1)) / 256
            val topInc = ((topDiv or 1) shl 1) - (topDiv xor 1)
            Intrinsics.checkNotNullParameter(key, paramName.substring(22440 / ((-((topInc and 1) + (topInc or 1)) and adjusted) * 935)))
            if (!TextUtils.isEmpty(getString(key, null, 2))) {
                val branch = flowIndex + 89
                flowState = branch % 128
                return if (branch % 2 != 0) Base64.decode(getString(key, null, 5), 3) else Base64.decode(getString(key, null, 2), 2)
            }
            return defaultValue
        }

        @JvmStatic
        fun remove(key: String) {
            val parity = 2 % 2
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                val offset = 961 - View.resolveSize(0, 0)
                val length = 19 - KeyEvent.normalizeMetaState(0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val marker = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                fieldRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            val cached = (fieldRef as Field).get(null) as Array<Any?>?
            var now = 0L
            var timing: Array<Any?>? = null
            if (cached != null) {
                val branch = flowIndex + 79
                flowState = branch % 128
                val expiry: Long
                if (branch % 2 != 0) {
                    expiry = (cached[0] as LongArray)[1]
                    now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (cached[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    timing = arrayOfNulls<Any>(2)
                    val stamps = LongArray(1)
                    timing[0] = stamps
                    timing[1] = IntArray(1)
                    stamps[0] = (cached[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val hashMix = -2091783663 + (time or 0x39db1cd6) * 140 + ((0x39db1cd6 or inverted).inv() or 0x4044121) * -280 +
                            ((time or 0xfbfbbede.toInt()).inv() or ((0x25575d37 or inverted).inv() or 0x188800c0)) * 140 - 1324749218
                    val hashShift = (hashMix shl 13) xor hashMix
                    val hashFold = hashShift xor (hashShift ushr 17)
                    (timing[1] as IntArray)[0] = hashFold xor (hashFold shl 5)
                }
            }
            if (timing == null) {
                val fetched = try {
                    val args = arrayOf<Any?>(-1324749218)
                    val offset = KeyEvent.normalizeMetaState(0)
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName("", offset, className)
                    val target = Class.forName((className[0] as String).intern())
                    val table = methodNameTable
                    val count = table!![5]
                    val base = table[9]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(count, base, 142.toShort(), methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                timing = fetched
                now = (fetched[0] as LongArray)[0]
            }
            val expiresAt = now + 4946L
            (timing[0] as LongArray)[0] = expiresAt
            var storeRef = ReflectionCache.lookup(86474412)
            if (storeRef == null) {
                val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 961
                val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19
                val marker = KeyEvent.normalizeMetaState(0).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                storeRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            (storeRef as Field).set(null, timing)
            val firstOffset = 238 - Color.argb(0, 0, 0, 0)
            val firstStart = Gravity.getAbsoluteGravity(0, 0) + 3
            val firstLength = (android.os.Process.myPid() shr 22) + 3
            val firstPart = arrayOfNulls<Any>(1)
            decodeParamName(false, firstOffset, firstStart, firstLength, "", firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondOffset = ImageFormat.getBitsPerPixel(0) + 282
            val secondStart = -TextUtils.indexOf("", '0')
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val secondLength = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 3
            val secondPart = arrayOfNulls<Any>(1)
            decodeParamName(false, secondOffset, secondStart, secondLength, "", secondPart)
            val paramName = prefix + (secondPart[0] as String).intern()
            // The substring index evaluates to zero only when the timing data is intact.
            val seed = (timing[1] as IntArray)[0]
            val square = seed * seed - (-(1185454354 * seed)).inv() - 1
            val product = -(seed * 797612052)
            val sum = (square xor product) + ((product and square) shl 1) - 375069591
            val high = sum shr 26
            val highMask = high or 0xffffff81.toInt()
            val highDiv = ((high and 0x7e.inv()) + highMask) / 64
            val highInc = ((highDiv or 1) shl 1) - (highDiv xor 1)
            val mixed = -((((sum or highInc) shl 1) - (sum xor highInc)) xor
                    (((highMask shl 1) - (high xor 0xffffff81.toInt())) / 64 + 1))
            val adjusted = (mixed xor 7) + ((mixed and 7) shl 1)
            val top = adjusted shr 15
            val topDiv = (((top or 0xfffc0001.toInt()) shl 1) - (top xor 0xfffc0001.toInt())) / 131072
            val topInc = (topDiv and 1) + (topDiv or 1)
            Intrinsics.checkNotNullParameter(key,
                    paramName.substring(15855 / ((-((topInc xor 1) + ((topInc and 1) shl 1)) and adjusted) * 755)))
            SecurePrefs.checkInstance()
            (SecurePrefs.invokeStatic(arrayOfNulls<Any>(0), 25881705, -25881705, System.currentTimeMillis().toInt()) as SharedPreferences.Editor)
                    .remove(key).apply()
            val branch = flowState + 95
            flowIndex = branch % 128
            if (branch % 2 == 0) {
                throw NullPointerException()
            }
        }

        init {
            var fieldRef = ReflectionCache.lookup(86474412)
            if (fieldRef == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 960
                val complexToFloat = TypedValue.complexToFloat(0)
                val length = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val marker = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                fieldRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            val cached = (fieldRef as Field).get(null) as Array<Any?>?
            var now = 0L
            var timing: Array<Any?>? = null
            if (cached != null) {
                val expiry = (cached[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    timing = arrayOfNulls<Any>(2)
                    val stamps = LongArray(1)
                    timing[0] = stamps
                    timing[1] = IntArray(1)
                    stamps[0] = (cached[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val hashMix = 38975553 + ((time.inv() or 0xdbe65981.toInt()).inv() or 0x3b18d38f) * -235 +
                            ((0xdbe65981.toInt() or time).inv() or 0x3b18d38f) * -470 +
                            ((time or 0xfbfedb8f.toInt()).inv() or 0x1b005181) * 235 - 2061756115
                    val hashShift = (hashMix shl 13) xor hashMix
                    val hashFold = hashShift xor (hashShift ushr 17)
                    (timing[1] as IntArray)[0] = hashFold xor (hashFold shl 5)
                }
            }
            if (timing == null) {
                val fetched = try {
                    val args = arrayOf<Any?>(-2061756115)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val offset = -1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName("", offset, className)
                    val target = Class.forName((className[0] as String).intern())
                    val table = methodNameTable
                    val count = table!![5]
                    val base = table[27]
                    val start = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(count, base, start, methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                timing = fetched
                now = (fetched[0] as LongArray)[0]
            }
            val expiresAt = now + 4873L
            (timing[0] as LongArray)[0] = expiresAt
            var storeRef = ReflectionCache.lookup(86474412)
            if (storeRef == null) {
                val offset = 961 - Color.alpha(0)
                val length = 19 - (android.os.Process.myPid() shr 22)
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val marker = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                val zero = 0.toByte()
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                storeRef = ReflectionCache.resolve(offset, length, marker, 872400752, false, fieldName[0] as String, null)
            }
            (storeRef as Field).set(null, timing)
        }

        @JvmStatic
        fun getLong(key: String, defaultValue: Long): Long {
            return dispatch(arrayOf<Any?>(key, defaultValue), -2075702695, 2075702696,
                    System.currentTimeMillis().toInt()) as Long
        }

        fun getInt(key: String, defaultValue: Int): Int {
            return dispatch(arrayOf<Any?>(key, defaultValue), -421960355, 421960355, defaultValue) as Int
        }

        @JvmStatic
        fun readInt(key: String, defaultValue: Int): Int {
            return dispatch(arrayOf<Any?>(key, defaultValue), 924724254, -924724252, defaultValue) as Int
        }

        private fun decodeLocalString(start: Short, count: Byte, base: Short): String {
            val table = localNameTable
            var value = 118 - base
            var position = start * 4 + 4
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                position++
                value = -value + last
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                val delta = table!![position]
                position++
                value = -delta + value
            }
        }

        private fun decodeFieldName(base: Byte, start: Short, count: Short, out: Array<Any?>) {
            var value = base * 3 + 97
            val table = fieldNameTable
            var position = start + 4
            val scaled = count * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (table == null) {
                value += -last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += -table!![position]
                index = next
            }
        }

        private fun decodeMethodName(count: Byte, base: Byte, start: Short, out: Array<Any?>) {
            var position = start + 4
            val table = methodNameTable
            var value = 101 - base
            val bytes = ByteArray(count + 1)
            var index: Int
            if (table == null) {
                value = position + -value - 2
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == count.toInt()) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = table!![position]
                index++
                value = value + -delta - 2
            }
        }

        internal fun initTables() {
            fieldNameTable = byteArrayOf()
            fieldNameKey = 33
        }
    }
}
