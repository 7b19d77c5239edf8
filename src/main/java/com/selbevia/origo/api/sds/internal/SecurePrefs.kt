package com.selbevia.origo.api.sds.internal

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.logger.OrigoLogger
import java.lang.reflect.Field
import java.lang.reflect.Method
import org.slf4j.ILoggerFactory
import org.slf4j.Logger

/**
 * Holds the SDS preferences handle together with its logger. Its names are decoded at runtime.
 */
class SecurePrefs private constructor() {

    private var prefs: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private val prefsName: String
    private val keyPrefix: String

    init {
        val nameLength = 16 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val nameKey = (packedPositionForChild.compareTo(0L) + 1).toChar()
        val nameOffset = android.os.Process.myTid() shr 22
        val nameOut = arrayOfNulls<Any>(1)
        decodeName(nameLength, nameKey, nameOffset, nameOut)
        this.prefsName = (nameOut[0] as String).intern()
        val prefixKey = 38431 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString("", prefixKey, prefixOut)
        keyPrefix = (prefixOut[0] as String).intern()
    }

    companion object {
        private lateinit var seedTable: ByteArray
        private var seedShift = 0
        private lateinit var lookupTable: ByteArray
        private lateinit var nameTable: ByteArray
        private var lookupShift = 0
        private var nameShift = 0
        private var charKey = 0L
        private var stringKey = 0L
        private lateinit var charPool: CharArray
        private var stepCounter = 0
        private var stepSeed = 0
        private var branchCounter = 0
        private var branchSeed = 0
        private val logger: Logger
        private val instance: SecurePrefs

        init {
            initNameTables()
            stepCounter = 0
            stepSeed = 1
            initLookupTables()
            initSeedTables()
            branchCounter = 0
            branchSeed = 1
            initKeys()
            val loggerFactory: ILoggerFactory = OrigoLogger.getLoggerFactory()
            val loggerKey = AndroidCharacter.getMirror('0').code + 53081
            val loggerName = arrayOfNulls<Any>(1)
            decodeString("",
                    loggerKey, loggerName)
            logger = loggerFactory.getLogger((loggerName[0] as String).intern())
            instance = SecurePrefs()
            val step = branchCounter + 115
            branchSeed = step % 128
            val stepParity = step % 2
        }

        /**
         * Routes [args] to a bridge chosen by the sum of [selector] and [offset]; [salt] does not
         * change the choice.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            val notSelector = selector.inv()
            val notOffset = offset.inv()
            val notBoth = notSelector or notOffset
            val notSalt = salt.inv()
            val route = selector * -1529 + offset * -764 +
                    ((offset or notSelector or salt).inv() or (notBoth or notSalt).inv() or
                            (notOffset or selector or salt).inv()) * 765 +
                    (notBoth.inv() or (notSelector or notSalt).inv()) * 1530 +
                    ((selector or (notOffset or notSalt)).inv() or (notSelector or salt).inv()) * 765
            return if (route != 1) if (route != 2) invokeFallback(args) else initPreferences(args) else invokeBridge(args)
        }

        @JvmStatic
        fun applyContextDefaults(securePrefs: SecurePrefs, context: Context) {
            val parity = 2 % 2
            val step = branchSeed + 71
            branchCounter = step % 128
            val stepParity = step % 2
            var timerField = ReflectionCache.lookup(86474412)
            if (timerField == null) {
                val fieldIndex = 961 - Color.red(0)
                val fieldLength = (android.os.Process.myTid() shr 22) + 19
                val fieldKey = KeyEvent.getDeadChar(0, 0).toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
                timerField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false,
                        fieldName[0] as String, null)
            }
            val timerState = (timerField as Field).get(null) as Array<Any?>?
            var baseTime = 0L
            var state: Array<Any?>? = null
            if (timerState != null) {
                val checkStep = branchSeed + 77
                branchCounter = checkStep % 128
                val checkParity = checkStep % 2
                val expiry = (timerState[0] as LongArray)[0]
                baseTime = ((MethodTable.methods[0] as Method).invoke(null) as Long)
                if (expiry > baseTime) {
                    state = arrayOfNulls(2)
                    val times = LongArray(1)
                    state[0] = times
                    state[1] = IntArray(1)
                    val storedExpiry = (timerState[0] as LongArray)[0]
                    times[0] = storedExpiry
                    val millis = System.currentTimeMillis().toInt()
                    val mixed = -992022691 + ((0xff6d7f7f.toInt() or millis.inv()).inv() or (0x5e9ff98d or millis).inv()) * -272 +
                            ((0xe5641776.toInt() or millis).inv() or 0x1a096809) * -272 +
                            ((millis or 0x1a9be889).inv() or 0x44969184) * 272 -
                            1522198908
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (state == null) {
                val fallbackStep = branchSeed + 41
                branchCounter = fallbackStep % 128
                val fallbackParity = fallbackStep % 2
                state = try {
                    val args = arrayOf<Any?>(-1522198908)
                    val nameLength = 41 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val nameKey = (zoomControlsTimeout.compareTo(0L) - 1).toChar()
                    val nameOffset = 173 - ExpandableListView.getPackedPositionType(0L)
                    val className = arrayOfNulls<Any>(1)
                    decodeName(nameLength, nameKey, nameOffset, className)
                    val timerClass = Class.forName((className[0] as String).intern())
                    val table = nameTable
                    val first = (table[116] - 1).toByte()
                    val second = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(first, second.toShort(), second, methodName)
                    timerClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                baseTime = (state[0] as LongArray)[0]
            }
            val updated = baseTime + 5030L
            (state[0] as LongArray)[0] = updated
            var storeField = ReflectionCache.lookup(86474412)
            if (storeField == null) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val fieldIndex = packedPositionForChild.compareTo(0L) + 962
                val fieldLength = View.MeasureSpec.getSize(0) + 19
                val fieldKey = TextUtils.getTrimmedLength("").toChar()
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero.toInt(), zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
                storeField = ReflectionCache.resolve(fieldIndex, fieldLength, fieldKey, 872400752, false,
                        fieldName[0] as String, null)
            }
            (storeField as Field).set(null, state)
            dispatch(arrayOf(securePrefs, context), 1139920438, -1139920436, System.identityHashCode(securePrefs))
        }

        /** Decodes [s] with [key] through runtime-resolved helpers and stores the result in [out]. */
        private fun decodeString(s: String?, key: Int, out: Array<Any?>) {
            val parity = 2 % 2
            val step = stepSeed + 111
            stepCounter = step % 128
            val stepParity = step % 2
            val chars = s?.toCharArray() as CharArray
            val cursor = StreamCipherState()
            cursor.key = key
            val length = chars.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val branch = stepSeed + 125
                stepCounter = branch % 128
                if (branch % 2 != 0) {
                    val index = cursor.index
                    val ch = chars[cursor.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = ch.code
                        var method = ReflectionCache.lookup(1170797338)
                        if (method == null) {
                            val methodIndex = 301 - View.resolveSize(0, 0)
                            val methodLength = 19 - View.MeasureSpec.getMode(0)
                            val methodKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, 1930447558, false,
                                    lookupName(zero.toShort(), (zero.toInt() or 0x33).toByte(), zero.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value + (stringKey + 8570126956632699157L)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.lookup(-890715054)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val methodIndex = 1243 - elapsedCpuTime.compareTo(0L)
                            val methodLength = 20 - ExpandableListView.getPackedPositionType(0L)
                            val methodKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -63930994, false,
                                    lookupName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = cursor.index
                    val ch = chars[cursor.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = ch.code
                        var method = ReflectionCache.lookup(1170797338)
                        if (method == null) {
                            val methodIndex = 300 - MotionEvent.axisFromString("")
                            val methodLength = 19 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            val methodKey = TextUtils.indexOf("", "", 0).toChar()
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, 1930447558, false,
                                    lookupName(zero.toShort(), (zero.toInt() or 0x33).toByte(), zero.toInt()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value xor (stringKey xor 0x76ef350f82177115L)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.lookup(-890715054)
                        if (method == null) {
                            val methodIndex = Drawable.resolveOpacity(0, 0) + 1242
                            val methodLength = ExpandableListView.getPackedPositionChild(0L) + 21
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val methodKey = pointLength.compareTo(0.0f).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -63930994, false,
                                    lookupName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                result[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    var method = ReflectionCache.lookup(-890715054)
                    if (method == null) {
                        val methodIndex = 1242 - (android.os.Process.myTid() shr 22)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val methodLength = 21 - scrollFriction.compareTo(0.0f)
                        val methodKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -63930994, false,
                                lookupName(zero.toShort(), zeroCopy, zeroCopy.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /** Decodes [length] characters of the char pool from [offset] with [key] into [out]. */
        private fun decodeName(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            val parity = 2 % 2
            val counter = StreamCipherState()
            val decoded = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                val index = counter.index
                val ch = charPool[offset + index]
                val mixed = try {
                    val args = arrayOf<Any?>(ch.code)
                    var method = ReflectionCache.lookup(-1798077343)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val methodIndex = 961 - packedPositionForGroup.compareTo(0L)
                        val methodLength = (ViewConfiguration.getJumpTapTimeout() shr 16) + 19
                        val methodKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -1576321603, false,
                                lookupName(zero.toShort(), (zero.toInt() or 0x28).toByte(), zero.toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = charKey
                val value = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = mixed
                    var method = ReflectionCache.lookup(-1963151086)
                    if (method == null) {
                        method = ReflectionCache.resolve(33 - ExpandableListView.getPackedPositionChild(0L), 16 - Color.red(0),
                                (Drawable.resolveOpacity(0, 0) + 5250).toChar(), -1138489138, false, "",
                                arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = value
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = counter
                    args[0] = counter
                    var method = ReflectionCache.lookup(-1492614406)
                    if (method == null) {
                        val methodIndex = 413 - View.combineMeasuredStates(0, 0)
                        val methodLength = 19 - (android.os.Process.myTid() shr 22)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val methodKey = (10212 - maxVolume.compareTo(0.0f)).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -1848624346, false,
                                lookupName(zero.toShort(), (zero.toInt() or 0x2a).toByte(), zero.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = stepSeed + 63
                stepCounter = step % 128
                val stepParity = step % 2
            }
            val result = CharArray(length)
            counter.index = 0
            val step = stepCounter + 29
            stepSeed = step % 128
            val stepParity = step % 2
            while (counter.index < length) {
                val branch = stepCounter + 103
                stepSeed = branch % 128
                if (branch % 2 == 0) {
                    result[counter.index] = decoded[counter.index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        var method = ReflectionCache.lookup(-1492614406)
                        if (method == null) {
                            val methodIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 414
                            val methodLength = TextUtils.getCapsMode("", 0, 0) + 19
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val methodKey = (elapsedRealtimeNanos.compareTo(0L) + 10210).toChar()
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -1848624346, false,
                                    lookupName(zero.toShort(), (zero.toInt() or 0x2a).toByte(), zero.toInt()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                result[counter.index] = decoded[counter.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = counter
                    args[0] = counter
                    var method = ReflectionCache.lookup(-1492614406)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val methodIndex = 414 - maxVolume.compareTo(0.0f)
                        val methodLength = 18 - ImageFormat.getBitsPerPixel(0)
                        val methodKey = (10211 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(methodIndex, methodLength, methodKey, -1848624346, false,
                                lookupName(zero.toShort(), (zero.toInt() or 0x2a).toByte(), zero.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }
    }
}
