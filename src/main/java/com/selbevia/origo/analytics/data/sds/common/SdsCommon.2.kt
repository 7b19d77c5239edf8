package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.BlockState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import java.lang.reflect.Field
import java.lang.reflect.Method

/*
 *
 *   Singleton class that holds shared prefs, cache, apptag
 *
 */
class SdsCommon private constructor() {
    private var prefs: SharedPreferences? = null

    private var prefsEditor: SharedPreferences.Editor? = null

    private val prefsName: String
    private val appTag: String

    init {
        val encoded = intArrayOf()
        val nameLength = 15 - TextUtils.indexOf("", '0', 0, 0)
        val nameOut = arrayOfNulls<Any>(1)
        decryptString(encoded, nameLength, nameOut)
        prefsName = (nameOut[0] as String).intern()
        val offset = AndroidCharacter.getMirror('0').code - 48
        val key = (Color.rgb(0, 0, 0) + 16799676).toChar()
        val tagOut = arrayOfNulls<Any>(1)
        decodeText("\u0000\u0000\u0000\u0000", "", offset, key,
                "", tagOut)
        appTag = (tagOut[0] as String).intern()
    }

    companion object {
        private var stringBytes: ByteArray? = null
        private var stringBytesOffset = 0
        private var methodBytes: ByteArray? = null
        private var encodedBlockA: ByteArray? = null
        private val blockSeed: Int
        private var tableSeed = 0
        private var seedValue: Long = 0
        private var subkeys: IntArray? = null
        private var db: CacheDao? = null
        private var enabled = false
        private var keyChar = '\u0000'
        private var cipherKey = 0
        private var loopCounter = 0
        private var loopStep = 0
        private var callCounter = 0
        private var callStep = 0

        @JvmField
        val scope: Delayer
        private val instance: SdsCommon

        init {
            blockSeed = 0
            initEncodedBlock()
            loopCounter = 0
            loopStep = 1
            initMethodBytes()
            initStringBytes()
            callCounter = 0
            callStep = 1
            initKeys()
            scope = Delayer(0.toByte())
            instance = SdsCommon()
            val next = callCounter + 121
            callStep = next % 128
            if (next % 2 == 0) {
                val unusedQuotient = 63 / 0
            }
        }

        // Selects one of two implementations through an opaque arithmetic predicate.
        @JvmStatic
        fun pickImpl(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val notThird = third.inv()
            val mask = first.inv() or notThird
            return if (first * 370 + second * 370 + (first or second or notThird) * -369 + (mask.inv() or second) * -369
                    + ((first or third).inv() or (second.inv() or first).inv() or (second or mask).inv()) * 369 != 1) loadEditor(args) else resolveEntry(args)
        }

        // Refreshes the guarded state timestamp, then opens the preferences.
        @JvmStatic
        fun persist(sdsCommon: SdsCommon, context: Context) {
            val unusedRemainder = 2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = 961 - KeyEvent.normalizeMetaState(0)
                val second = ExpandableListView.getPackedPositionChild(0L) + 20
                val key = KeyEvent.normalizeMetaState(0).toChar()
                val low: Byte = 0
                val high: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toInt(), high.toShort(), high.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val next = callCounter + 61
                callStep = next % 128
                val parity = next % 2
                val storedTime = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > now) {
                    state = arrayOfNulls(2)
                    val times = LongArray(1)
                    state[0] = times
                    state[1] = IntArray(1)
                    val storedCopy = (stored[0] as LongArray)[0]
                    times[0] = storedCopy
                    val time = System.currentTimeMillis().toInt()
                    val mixed = ((0xac0ef940.toInt() or time).inv() or 0x58b075f1) * 398 - 1955426579 +
                            ((time.inv() or 0xac0ef940.toInt()).inv() or 0x58b075f1) * 398 + 217340812
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (state == null) {
                val next = callStep + 57
                callCounter = next % 128
                val parity = next % 2
                state = try {
                    val args = arrayOf<Any?>(217340812)
                    val table = encodedBlockA!!
                    val classLow = table[25]
                    val classMid = (-table[56]).toByte()
                    val classHigh = table[51]
                    val className = arrayOfNulls<Any>(1)
                    decodeClassMember(classLow.toInt(), classMid.toInt(), classHigh.toInt(), className)
                    val guardClass = Class.forName(className[0] as String)
                    val methodLow = (-table[55]).toByte()
                    val methodHigh = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassMember(methodLow.toInt(), (methodLow.toInt() or 0x19).toByte().toInt(), methodHigh.toInt(), methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
            }
            val updated = now + 5027L
            (state[0] as LongArray)[0] = updated
            var stateFieldAgain = ReflectionCache.lookup(86474412)
            if (stateFieldAgain == null) {
                val length = PointF.length(0.0f, 0.0f)
                val first = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 961
                val minVolume = AudioTrack.getMinVolume()
                val second = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val key = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                val low: Byte = 0
                val high: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toInt(), high.toShort(), high.toShort(), name)
                stateFieldAgain = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            (stateFieldAgain as Field).set(null, state)
            sdsCommon.initPreferences(context)
            val last = callStep + 9
            callCounter = last % 128
            val lastParity = last % 2
        }

        // Decrypts a packed string with a 16-round Feistel network over the key schedule.
        @JvmStatic
        private fun decryptString(encoded: IntArray, length: Int, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val state = BlockState()
            val block = CharArray(4)
            val output = CharArray(encoded.size * 2)
            var keys = subkeys
            if (keys != null) {
                val step = loopStep + 99
                loopCounter = step % 128
                val keyCount: Int
                val decodedKeys: IntArray
                if (step % 2 != 0) {
                    keyCount = keys.size
                    decodedKeys = IntArray(keyCount)
                } else {
                    keyCount = keys.size
                    decodedKeys = IntArray(keyCount)
                }
                for (index in 0 until keyCount) {
                    val roundStep = loopCounter + 43
                    loopStep = roundStep % 128
                    val roundParity = roundStep % 2
                    val key = keys[index]
                    val decoded = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.lookup(1503931642)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 226
                            val second = (ViewConfiguration.getTapTimeout() shr 16) + 18
                            val methodKey = TextUtils.getOffsetBefore("", 0).toChar()
                            val low: Byte = 0
                            val high: Byte = low
                            method = ReflectionCache.resolve(first, second, methodKey, 1870435622, false,
                                    decodeMethodName(low.toInt(), high.toShort(), high.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decodedKeys[index] = decoded
                }
                val endStep = loopStep + 91
                loopCounter = endStep % 128
                if (endStep % 2 != 0) {
                    val unusedQuotient = 5 / 2
                }
                keys = decodedKeys
            }
            val scheduleLength = keys!!.size
            val schedule = IntArray(scheduleLength)
            var source = subkeys
            if (source != null) {
                val sourceLength = source.size
                val decodedSource = IntArray(sourceLength)
                for (index in 0 until sourceLength) {
                    val roundStep = loopCounter + 79
                    loopStep = roundStep % 128
                    val roundParity = roundStep % 2
                    val key = source[index]
                    val decoded = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.lookup(1503931642)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 226
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 19
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val low: Byte = 0
                            val high: Byte = low
                            method = ReflectionCache.resolve(first, second,
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                    1870435622, false, decodeMethodName(low.toInt(), high.toShort(), high.toInt()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decodedSource[index] = decoded
                }
                source = decodedSource
            }
            System.arraycopy(source, 0, schedule, 0, scheduleLength)
            state.index = 0
            val startStep = loopCounter + 35
            loopStep = startStep % 128
            val startParity = startStep % 2
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockState.reverseKeys(schedule)
                for (round in 0 until 16) {
                    val roundStep = loopCounter + 119
                    loopStep = roundStep % 128
                    val roundParity = roundStep % 2
                    state.left = state.left xor schedule[round]
                    val mixed = BlockState.feistel(state.left)
                    val result = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.lookup(2084710161)
                        if (method == null) {
                            val first = 798 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val second = KeyEvent.keyCodeFromString("") + 26
                            val methodKey = (52039 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = ReflectionCache.resolve(first, second, methodKey, 1251647181, false,
                                    decodeMethodName(low.toInt(), high.toShort(), (high - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    state.left = state.right
                    state.right = result
                }
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                val leftCopy = state.left
                val rightCopy = state.right
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reverseKeys(schedule)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.lookup(74711702)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = 671 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                        val second = View.resolveSize(0, 0) + 26
                        val methodKey = TextUtils.getOffsetBefore("", 0).toChar()
                        val low: Byte = 0
                        val high = (low + 3).toByte()
                        method = ReflectionCache.resolve(first, second, methodKey, 850180938, false,
                                decodeMethodName(low.toInt(), high.toShort(), (high - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            out[0] = String(output, 0, length)
        }

        @JvmStatic
        fun getInstance(): SdsCommon {
            val unusedRemainder = 2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val first = 961 - (KeyEvent.getMaxKeyCode() shr 16)
                val second = View.resolveSizeAndState(0, 0, 0) + 19
                val key = Drawable.resolveOpacity(0, 0).toChar()
                val low: Byte = 0
                val high: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toInt(), high.toShort(), high.toShort(), name)
                stateField = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val next = callCounter + 75
                callStep = next % 128
                val parity = next % 2
                val storedTime = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > now) {
                    state = arrayOfNulls(2)
                    val times = LongArray(1)
                    state[0] = times
                    state[1] = IntArray(1)
                    val storedCopy = (stored[0] as LongArray)[0]
                    times[0] = storedCopy
                    val time = System.currentTimeMillis().toInt()
                    val mixed = ((0xec02f9ad.toInt() or time).inv() or 0x10c80440) * -283 - 330355507 +
                            (time or 0xfccafded.toInt()).inv() * 283 - 281821995
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (state == null) {
                val next = callStep + 13
                callCounter = next % 128
                if (next % 2 != 0) {
                    val unusedQuotient = 5 / 2
                }
                state = try {
                    val args = arrayOf<Any?>(-281821995)
                    val offset = Drawable.resolveOpacity(0, 0) + 1699517414
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 8672).toChar()
                    val className = arrayOfNulls<Any>(1)
                    decodeText("\u0000\u0000\u0000\u0000", "", offset, key,
                            "",
                            className)
                    val guardClass = Class.forName((className[0] as String).intern())
                    val table = encodedBlockA!!
                    val methodLow = (-table[55]).toByte()
                    val methodHigh = table[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassMember(methodLow.toInt(), (methodLow.toInt() or 0x19).toByte().toInt(), methodHigh.toInt(), methodName)
                    guardClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (state[0] as LongArray)[0]
            }
            val updated = now + 4885L
            (state[0] as LongArray)[0] = updated
            var stateFieldAgain = ReflectionCache.lookup(86474412)
            if (stateFieldAgain == null) {
                val first = 961 - Color.blue(0)
                val second = 19 - View.getDefaultSize(0, 0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val key = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val low: Byte = 0
                val high: Byte = low
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(low.toInt(), high.toShort(), high.toShort(), name)
                stateFieldAgain = ReflectionCache.resolve(first, second, key, 872400752, false, name[0] as String, null)
            }
            (stateFieldAgain as Field).set(null, state)
            return instance
        }
    }
}
