package com.selbevia.origo.analytics.data.sds.common

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.roomdb.CacheDao
import com.selbevia.origo.analytics.data.sds.roomdb.MelSdsDatabase
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.Charset

class SdsCommon {

    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null
    private val prefsName: String
    private val appTag: String

    companion object : CoroutineScope {
        private val outerNameBytes: ByteArray? = null
        private val outerNameSeed: Int
        private var keyTable: IntArray? = null
        private var cacheDao: CacheDao? = null
        private var outerFlag = false
        private var seedChar = '\u0000'
        private var outerRound = 0
        private var outerParity = 0
        private var outerCounter = 0
        private val instance: SdsCommon

        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var charRound = 0
        private var charParity = 0
        private var callRound = 0
        private var callParity = 0
        private var altChars: CharArray? = null
        private var charSeed = 0
        private var firstFlag = false
        private var secondFlag = false
        private var encodedChars: CharArray? = null

        /**
         * Refreshes the shared integrity state, initialises the preferences and
         * creates the cache backed by the given database.
         */
        @JvmStatic
        fun initialize(context: Context, database: MelSdsDatabase) {
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = 961 - (ViewConfiguration.getEdgeSlop() shr 16)
                val length = 19 - Color.argb(0, 0, 0, 0)
                val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                stateField = ReflectionCache.resolve(offset, length, key, 872400752, false, nameHolder[0] as String, null)
            }
            val storedState = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (storedState != null) {
                callParity = (callRound + 51) % 128
                val storedTime = (storedState[0] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > timestamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (storedState[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val notNow = now.inv()
                    val mixed = -354731175 +
                            ((now or 0x4ace95f5).inv() or ((0xffbd7bef.toInt() or notNow).inv() or 0xa1100a02.toInt())) * -68 +
                            (0xebde9ff7.toInt() or notNow).inv() * -68 +
                            ((0xb5316a0a.toInt() or notNow).inv() or 0xeb9c1be7.toInt()) * 68 - 1066458417
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                callParity = (callRound + 21) % 128
                val loaded = try {
                    val args = arrayOf<Any?>(-1066458417)
                    val bytes = nameBytes!!
                    val classKey = (-bytes[28]).toByte()
                    val classSeed = bytes[109]
                    val classHolder = arrayOfNulls<Any>(1)
                    resolveName(classKey.toShort(), classSeed.toShort(), (classSeed.toInt() or 0x6c).toShort().toInt(), classHolder)
                    val holderClass = Class.forName(classHolder[0] as String)
                    val methodSeed = bytes[5]
                    val methodKey = nameSeed.toByte()
                    val methodHolder = arrayOfNulls<Any>(1)
                    resolveName(methodSeed.toShort(), methodKey.toShort(), 84, methodHolder)
                    holderClass.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = loaded
                timestamp = (loaded[0] as LongArray)[0]
                callParity = (callRound + 87) % 128
            }
            (state[0] as LongArray)[0] = timestamp + 4934L
            var stateTarget = ReflectionCache.lookup(86474412)
            if (stateTarget == null) {
                val offset = View.resolveSize(0, 0) + 961
                val length = Color.rgb(0, 0, 0) + 16777235
                val key = KeyEvent.normalizeMetaState(0).toChar()
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                stateTarget = ReflectionCache.resolve(offset, length, key, 872400752, false, nameHolder[0] as String, null)
            }
            (stateTarget as Field).set(null, state)

            val firstPartLength = 127 - TextUtils.getCapsMode("", 0, 0)
            val firstPart = arrayOfNulls<Any>(1)
            decodeString(firstPartLength, null, null, "", firstPart)
            val prefix = (firstPart[0] as String).intern()
            val secondPartLength = TextUtils.indexOf("", "", 0) + 127
            val secondPart = arrayOfNulls<Any>(1)
            decodeString(secondPartLength, null, null, "", secondPart)
            val paramNames = prefix + (secondPart[0] as String).intern()

            // Opaque arithmetic on the integrity token; it selects the parameter name.
            val token = (state[1] as IntArray)[0]
            val squared = token * token - (-(2091261612 * token)).inv() - 1
            val scaled = -(token * -632256746)
            val combined = (squared and scaled) + (scaled or squared)
            val masked = (combined and 0x550ae9c1) + (0x550ae9c1 or combined)
            val highBits = masked shr 27
            val highPart = ((highBits xor 0xffffffc1.toInt()) + ((highBits and 0x3e.inv()) shl 1)) / 32
            val adjusted = ((highPart or 1) shl 1) - (highPart xor 1)
            val midBits = masked shr 15
            val midPart = (((midBits or 0xfffc0001.toInt()) shl 1) - (midBits xor 0xfffc0001.toInt())) / 131072
            val merged = -(((midPart xor 1) + ((midPart and 1) shl 1)) xor ((masked xor adjusted) + ((adjusted and masked) shl 1)))
            val shiftedSum = (merged xor 8) + ((merged and 8) shl 1)
            val topBits = shiftedSum shr 20
            val topPart = ((topBits and 0x1ffe.inv()) + (topBits or 0xffffe001.toInt())) / 4096
            paramNames.substring(175056 / ((-((topPart and 1) + (1 or topPart) + 1) and shiftedSum) * 1563))

            initPreferences(isInitialized(), context)
            invokeMember(arrayOfNulls<Any>(0), 1579550856, -1579550855, System.currentTimeMillis().toInt())
            cacheDao = CacheDao(database.sdsDao())
            callRound = (callParity + 73) % 128
        }

        private fun decodeChars(reverse: Boolean, mask: String?, layout: IntArray, result: Array<Any?>) {
            val maskBytes = mask?.toByteArray(Charset.forName(""))
            val cursor = StreamCipherState()
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    charParity = (charRound + 105) % 128
                    val original = source[index]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(original.code)
                        var mapper = ReflectionCache.lookup(-32255198)
                        if (mapper == null) {
                            val offset = (KeyEvent.getMaxKeyCode() shr 16) + 798
                            val nameLength = 26 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            val key = (52039 - TextUtils.getOffsetBefore("", 0)).toChar()
                            val seed: Byte = 0
                            mapper = ReflectionCache.resolve(offset, nameLength, key, -926192898, false,
                                nameFromBytes(36, seed.toInt(), (seed - 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (mapper as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                source = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(source, start, chars, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (maskBytes[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var mixer = ReflectionCache.lookup(1030998105)
                            if (mixer == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val offset = 595 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameLength = 19 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                                val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val seed: Byte = 0
                                mixer = ReflectionCache.resolve(offset, nameLength, key, 195785093, false,
                                    nameFromBytes(34, seed.toInt(), (seed - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (mixer as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var mixer = ReflectionCache.lookup(-1809886381)
                            if (mixer == null) {
                                mixer = ReflectionCache.resolve((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1446,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 33,
                                    (2754 - TextUtils.indexOf("", '0', 0, 0)).toChar(), -1563956593, false,
                                    "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (mixer as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    previous = decoded[cursor.index]
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var stepper = ReflectionCache.lookup(1057215793)
                        if (stepper == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val offset = 1283 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                            val nameLength = 20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val key = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46423).toChar()
                            val seed: Byte = 0
                            stepper = ReflectionCache.resolve(offset, nameLength, key, 165375213, false,
                                nameFromBytes(39, seed.toInt(), (seed - 1).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (stepper as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val tailStart = length - rotation
                System.arraycopy(copy, 0, chars, tailStart, rotation)
                System.arraycopy(copy, rotation, chars, 0, tailStart)
            }
            if (reverse) {
                charParity = (charRound + 105) % 128
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    val round = charRound + 71
                    charParity = round % 128
                    if (round % 2 == 0) {
                        reversed[cursor.index] = chars[0]
                        next = cursor.index % 0
                        continue
                    }
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                charParity = (charRound + 93) % 128
                chars = reversed
            }
            if (shift > 0) {
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    charParity = (charRound + 121) % 128
                    chars[cursor.index] = (chars[cursor.index].code - layout[2]).toChar()
                    next = cursor.index + 1
                }
            }
            result[0] = String(chars)
        }

        /**
         * Stores [value] under [key], or removes the key when [value] is null.
         */
        @JvmStatic
        fun saveString(key: String, value: String?) {
            val round = callRound + 91
            callParity = round % 128
            if (round % 2 == 0) {
                var stateField = ReflectionCache.lookup(86474412)
                if (stateField == null) {
                    val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 961
                    val length = 19 - KeyEvent.normalizeMetaState(0)
                    val keyChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    val seed: Byte = 0
                    val nameHolder = arrayOfNulls<Any>(1)
                    resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                    stateField = ReflectionCache.resolve(offset, length, keyChar, 872400752, false, nameHolder[0] as String, null)
                }
                (stateField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val offset = -16776255 - Color.rgb(0, 0, 0)
                val length = (ViewConfiguration.getTapTimeout() shr 16) + 19
                val keyChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                stateField = ReflectionCache.resolve(offset, length, keyChar, 872400752, false, nameHolder[0] as String, null)
            }
            val storedState = (stateField as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (storedState != null) {
                val storedTime = (storedState[0] as LongArray)[0]
                timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > timestamp) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (storedState[0] as LongArray)[0]
                    val now = System.currentTimeMillis().toInt()
                    val notNow = now.inv()
                    val mixed = -945117512 +
                            ((notNow or 0x5bb891fd).inv() or 0x379e810) * -1042 +
                            (0x5bb891fd or now) * 521 +
                            ((now or 0xfc8617ef.toInt()).inv() or 0x3388010 or (notNow or 0x5bf9f9fd).inv()) * 521 - 870026789
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val loaded = try {
                    val args = arrayOf<Any?>(-870026789)
                    val bytes = nameBytes!!
                    val classKey = (bytes[134] - 1).toByte()
                    val classSeed = bytes[109]
                    val classHolder = arrayOfNulls<Any>(1)
                    resolveName(classKey.toShort(), classSeed.toShort(), 84, classHolder)
                    val holderClass = Class.forName(classHolder[0] as String)
                    val methodSeed = bytes[5]
                    val methodKey = bytes[114]
                    val methodHolder = arrayOfNulls<Any>(1)
                    resolveName(methodSeed.toShort(), methodKey.toShort(), (methodKey.toInt() or 0x6a).toShort().toInt(), methodHolder)
                    holderClass.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state = loaded
                timestamp = (loaded[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = timestamp + 5037L
            var stateTarget = ReflectionCache.lookup(86474412)
            if (stateTarget == null) {
                val offset = 961 - ExpandableListView.getPackedPositionGroup(0L)
                val length = (ViewConfiguration.getTouchSlop() shr 8) + 19
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val keyChar = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                val seed: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                resolveFieldName(seed.toShort(), seed, seed.toInt(), nameHolder)
                stateTarget = ReflectionCache.resolve(offset, length, keyChar, 872400752, false, nameHolder[0] as String, null)
            }
            (stateTarget as Field).set(null, state)
            isInitialized()

            // Opaque arithmetic on the integrity token; the division fails on a tampered token.
            val token = (state[1] as IntArray)[0]
            val squared = token * token
            val scaled = -(1611272651 * token)
            val combined = ((squared or scaled) shl 1) - (squared xor scaled)
            val secondScaled = -(token * 111742191)
            val masked = (combined and secondScaled) + (secondScaled or combined) - -217253833
            val highBits = masked shr 29
            val highPart = ((highBits xor 0xfffffff1.toInt()) + ((highBits and 0xe.inv()) shl 1)) / 8 + 1
            val midBits = masked shr 21
            val midPart = (((midBits or 0xfffff001.toInt()) shl 1) - (midBits xor 0xfffff001.toInt())) / 2048
            val merged = -(((masked xor highPart) + ((highPart and masked) shl 1)) xor ((midPart and 1) + (midPart or 1))) + 6
            val topBits = merged shr 26
            val topPart = (((topBits or 0xffffff81.toInt()) shl 1) - (topBits xor 0xffffff81.toInt())) / 64
            val shiftedSum = (topPart xor 1) + ((topPart and 1) shl 1)
            0 / ((merged and -(((shiftedSum or 1) shl 1) - (shiftedSum xor 1))) * 169)

            if (value == null) {
                val branch = callRound + 41
                callParity = branch % 128
                if (branch % 2 == 0) {
                    (invokeMember(arrayOfNulls<Any>(0), -1174304775, 1174304775,
                        System.currentTimeMillis().toInt()) as SharedPreferences.Editor).remove(key).apply()
                    throw NullPointerException()
                }
                (invokeMember(arrayOfNulls<Any>(0), -1174304775, 1174304775,
                    System.currentTimeMillis().toInt()) as SharedPreferences.Editor).remove(key).apply()
                return
            }
            (invokeMember(arrayOfNulls<Any>(0), -1174304775, 1174304775,
                System.currentTimeMillis().toInt()) as SharedPreferences.Editor).putString(key, value).apply()
        }
    }
}
