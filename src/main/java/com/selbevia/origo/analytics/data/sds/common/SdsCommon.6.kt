package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

class SdsCommon private constructor() {
    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null
    private val prefsName: String

    companion object Delayer : CoroutineScope {
        private val stringTable: ByteArray? = null
        private val cipherKey: Int
        private var intTable: IntArray? = null
        private var database: CacheDao? = null
        private var initialized = false
        private var callCount = 0
        private val instance: SdsCommon

        private var nameBytes: ByteArray? = null
        private var nameKey = 0
        private var counter = 0
        private var sequence = 0
        private var charTable: CharArray? = null
        private var cursor = 0
        private var checked = false
        private var loaded = false

        // Refreshes the timestamp state kept in a reflectively resolved static field,
        // then reports whether the store is initialized.
        fun advanceCounter(): Boolean {
            val field = ReflectionCache.lookup(86474412) ?: run {
                val first = KeyEvent.getDeadChar(0, 0) + 961
                val second = ImageFormat.getBitsPerPixel(0) + 20
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val marker = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            val cached = (field as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (cached != null) {
                val stored = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (cached[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    val mixed = 1692626979 + (0x58a271c9 or now) * 614 +
                            ((0xfc979b94.toInt() or inverted).inv() or 0x206049 or (0x5bca15a2 or inverted).inv()) * -1228 +
                            ((inverted or 0x5bea75eb).inv() or (0xfcb7fbdd.toInt() or inverted).inv()) * 614 + 758072523
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            val values = state ?: run {
                val base = counter
                sequence = (base + 73) % 128
                sequence = (base + 3) % 128
                val resolved = try {
                    val args = arrayOf<Any?>(758072523)
                    val length = 127 - TextUtils.getTrimmedLength("")
                    val className = arrayOfNulls<Any>(1)
                    decryptString(length, null, null, "", className)
                    val type = Class.forName((className[0] as String).intern())
                    val bytes = nameBytes!!
                    val first = bytes[5]
                    val second = bytes[114]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second.toShort(), second.toInt() or 0x6a, methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (resolved[0] as LongArray)[0]
                resolved
            }
            (values[0] as LongArray)[0] = longValue + 4947L
            val target = ReflectionCache.lookup(86474412) ?: run {
                val first = 961 - View.resolveSizeAndState(0, 0, 0)
                val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 19
                val uptime = SystemClock.uptimeMillis()
                val marker = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            (target as Field).set(null, values)
            return SdsCommon.isInitialized()
        }

        @JvmStatic
        fun putLongValue(data: String, value: Long) {
            val entry = counter + 61
            sequence = entry % 128
            val field = ReflectionCache.lookup(86474412) ?: run {
                val first = 960 - TextUtils.lastIndexOf("", '0')
                val second = 19 - TextUtils.getOffsetBefore("", 0)
                val timeout = ViewConfiguration.getZoomControlsTimeout()
                val marker = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            val cached = (field as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (cached != null) {
                val step = counter + 85
                sequence = step % 128
                val stored = if (step % 2 == 0) {
                    (cached[1] as LongArray)[0]
                } else {
                    (cached[0] as LongArray)[0]
                }
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (cached[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    val mixed = -165224233 +
                            ((0xd126463d.toInt() or now).inv() or (0xcfa73fb4.toInt() or inverted).inv()) * -370 +
                            ((now or 0xcfa73fb4.toInt()).inv() or (0xd126463d.toInt() or inverted).inv() or 0xc1260634.toInt()) * -370 +
                            206109234
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            val values = state ?: run {
                val next = counter + 15
                sequence = next % 128
                val resolved = try {
                    val args = arrayOf<Any?>(-481033462)
                    val bytes = nameBytes!!
                    val first = (bytes[62] - 1).toByte()
                    val second = bytes[109]
                    val className = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second.toShort(), second.toInt() or 0x34, className)
                    val type = Class.forName(className[0] as String)
                    val third = bytes[5]
                    val fourth = nameKey.toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(third.toShort(), fourth.toShort(), 84, methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (resolved[0] as LongArray)[0]
                resolved
            }
            (values[0] as LongArray)[0] = longValue + 5011L
            val target = ReflectionCache.lookup(86474412) ?: run {
                val first = TextUtils.lastIndexOf("", '0', 0, 0) + 962
                val second = (Process.myPid() shr 22) + 19
                val marker = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            (target as Field).set(null, values)
            SdsCommon.loadPreferences()
            (SdsCommon.getEditor(arrayOfNulls<Any>(0), -1174304775, 1174304775,
                System.currentTimeMillis().toInt()) as SharedPreferences.Editor).putLong(data, value).apply()
        }

        fun getStringOrDefault(data: String?, default: String?): String? {
            val entry = counter + 13
            sequence = entry % 128
            val field = ReflectionCache.lookup(86474412) ?: run {
                val first = 961 - View.combineMeasuredStates(0, 0)
                val second = 67 - AndroidCharacter.getMirror('0').code
                val marker = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            val cached = (field as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var state: Array<Any?>? = null
            if (cached != null) {
                val stored = (cached[0] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (cached[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val inverted = now.inv()
                    val masked = (now or 0x5effbdfd).inv()
                    val mixed = -1028701843 +
                            ((0xf9cd43e2.toInt() or inverted).inv() or 0x32bc10 or masked) * -502 +
                            (masked or (inverted or 0xf9fffff2.toInt()).inv()) * 502 + 1497735685
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            val values = state ?: run {
                val next = sequence + 103
                counter = next % 128
                val resolved = try {
                    val args = arrayOf<Any?>(1497735685)
                    val indexes = IntArray(0)
                    val className = arrayOfNulls<Any>(1)
                    decodeString(true, "", indexes, className)
                    val type = Class.forName((className[0] as String).intern())
                    val bytes = nameBytes!!
                    val first = bytes[5]
                    val second = bytes[114]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second.toShort(), second.toInt() or 0x6a, methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longValue = (resolved[0] as LongArray)[0]
                val after = counter + 7
                sequence = after % 128
                resolved
            }
            (values[0] as LongArray)[0] = longValue + 5039L
            val target = ReflectionCache.lookup(86474412) ?: run {
                val first = 961 - Color.green(0)
                val second = View.getDefaultSize(0, 0) + 19
                val packed = ExpandableListView.getPackedPositionForGroup(0)
                val marker = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
                val zero: Byte = 0
                val result = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toShort(), zero, zero.toInt(), result)
                ReflectionCache.resolve(first, second, marker, 872400752, false, result[0] as String, null)
            }
            (target as Field).set(null, values)

            // Derives a branch flag from the refreshed seed to pick the fallback value.
            val seed = (values[1] as IntArray)[0]
            val square = seed * seed
            val scaled = -(1518979875 * seed)
            val sum = (square xor scaled) + ((square and scaled) shl 1)
            val offset = -(seed * 787131643)
            val total = (sum and offset) + (offset or sum)
            val biased = (total and 0x4be308e1) + (0x4be308e1 or total)
            val high = biased shr 24
            val highStep = ((high xor 0xfffffe01.toInt()) + ((high and 0x1fe.inv()) shl 1)) / 256
            val highFlag = (highStep and 1) + (highStep or 1)
            val mid = ((biased shr 21) - 4095) / 2048
            val combined = -(((biased and highFlag) + (highFlag or biased)) xor ((mid xor 1) + ((mid and 1) shl 1)))
            val doubled = ((combined or 1) shl 1) - (combined xor 1)
            val top = doubled shr 29
            val topStep = ((top xor 0xfffffff1.toInt()) + ((top and 0xe.inv()) shl 1)) / 8
            val topFlag = ((topStep or 1) shl 1) - (topStep xor 1)
            val fallback: String?
            if (((98 / ((-((topFlag xor 1) + ((topFlag and 1) shl 1)) and doubled) * 49)) and 2) != 0) {
                val branch = counter + 51
                sequence = branch % 128
                fallback = ""
            } else {
                fallback = default
            }
            return readString(data, fallback)
        }
    }
}
