package com.selbevia.origo.api.sds.internal

import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.SharedPreferences
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Field
import java.lang.reflect.Method
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SecurePrefs private constructor(
    private val prefsName: String,
    private val keyPrefix: String
) {
    private var editor: SharedPreferences.Editor? = null

    companion object Accessor {
        private val logger: Logger = LoggerFactory.getLogger(SecurePrefs::class.java)
        private lateinit var instance: SecurePrefs
        private lateinit var decodeTable: ByteArray
        private var baseCounter = 0
        private var stepCounter = 0

        @JvmStatic
        fun storeBoolean(key: String, value: Boolean) {
            val unusedRemainder = 2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val lookupId = 961 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val lookupLength = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val lookupKey = View.resolveSizeAndState(0, 0, 0).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            // Keep the stored time while it lies ahead of the current one; otherwise load a new state.
            var baseTime = 0L
            var refreshed: Array<Any?>? = null
            if (previous != null) {
                val storedTime = (previous[0] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > baseTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val clock = System.currentTimeMillis().toInt()
                    val inverted = clock.inv()
                    val masked = (clock or 0x3f2ff9fd).inv()
                    val seed = 605657453 + ((0xdcd43f8b.toInt() or inverted).inv() or 0x20028010 or masked) * -502 +
                            (masked or (inverted or 0xfcd6bf9b.toInt()).inv()) * 502 - 879904553
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    refreshed = fresh
                }
            }
            val state = refreshed ?: run {
                val entryStep = baseCounter + 117
                stepCounter = entryStep % 128
                val entryParity = entryStep % 2
                val loaded: Array<Any?> = try {
                    val args = arrayOf<Any?>(-879904553)
                    val table = decodeTable
                    val classKey = table[26]
                    val className = arrayOfNulls<Any>(1)
                    decodeMethodName(30.toByte(), classKey, (classKey.toInt() or 0x38).toShort(), className)
                    val holder = Class.forName(className[0] as String)
                    val nameStart = table[5]
                    val nameKey = table[27]
                    val nameLength = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(nameStart, nameKey, nameLength, methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                baseTime = (loaded[0] as LongArray)[0]
                val exitStep = baseCounter + 67
                stepCounter = exitStep % 128
                if (exitStep % 2 == 0) {
                    val unusedQuotient = 2 / 2
                }
                loaded
            }
            val nextTime = baseTime + 5015L
            (state[0] as LongArray)[0] = nextTime
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val lookupId = View.MeasureSpec.getMode(0) + 961
                val maxVolume = AudioTrack.getMaxVolume()
                val lookupLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 18
                val lookupKey = TextUtils.getCapsMode("", 0, 0).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                targetField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            val log = getLogger()
            val builder = StringBuilder(41)
            val logFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val prefixId = 254 - (if (logFraction > 0.0f) 1 else if (logFraction == 0.0f) 0 else -1)
            val prefixStart = Gravity.getAbsoluteGravity(0, 0) + 5
            val prefixLength = 5 - TextUtils.indexOf("", "", 0, 0)
            val prefix = arrayOfNulls<Any>(1)
            transformChars(true, prefixId, prefixStart, prefixLength, "", prefix)
            val withKey = builder.append((prefix[0] as String).intern()).append(key)
            val suffixId = KeyEvent.getModifierMetaStateMask().toByte() + 238
            val minVolume = AudioTrack.getMinVolume()
            val suffixStart = 1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
            val suffixLength = 7 - zoomTimeout.compareTo(0L)
            val suffixHead = arrayOfNulls<Any>(1)
            transformChars(false, suffixId, suffixStart, suffixLength, "", suffixHead)
            val head = (suffixHead[0] as String).intern()
            val minVolumeAgain = AudioTrack.getMinVolume()
            val tailKey = if (minVolumeAgain > 0.0f) 1 else if (minVolumeAgain == 0.0f) 0 else -1
            val suffixTail = arrayOfNulls<Any>(1)
            decryptString("", tailKey, suffixTail)
            val suffix = head + (suffixTail[0] as String).intern()
            // Derives the start of the logged suffix from the state's seed.
            val noise = (state[1] as IntArray)[0]
            val square = noise * noise
            val termOne = -(1802921630 * noise)
            val sumOne = (square xor termOne) + ((square and termOne) shl 1)
            val termTwo = -(noise * 312081718)
            val sumTwo = (sumOne and termTwo) + (termTwo or sumOne)
            val salted = (sumTwo xor 0x545b69e4) + ((0x545b69e4 and sumTwo) shl 1)
            val high17 = salted shr 17
            val roundHigh17 = (((high17 or 0xffff0001.toInt()) shl 1) - (high17 xor 0xffff0001.toInt())) / 32768
            val carryOne = (roundHigh17 and 1) + (roundHigh17 or 1)
            val high18 = salted shr 18
            val roundHigh18 = ((high18 xor 0xffff8001.toInt()) + ((high18 and 0x7ffe.inv()) shl 1)) / 16384
            val negated = -(((roundHigh18 and 1) + (roundHigh18 or 1)) xor ((salted and carryOne) + (carryOne or salted)))
            val adjusted = (negated xor 4) + ((negated and 4) shl 1)
            val highAdjusted = adjusted shr 17
            val roundAdjusted = ((highAdjusted and 0xfffe.inv()) + (0xffff0001.toInt() or highAdjusted)) / 32768 + 1
            log.debug(withKey.append(suffix.substring(10680 / ((-((roundAdjusted and 1) + (1 or roundAdjusted)) and adjusted) * 445))).toString())
            getInstance()
            (dispatch(arrayOf<Any?>(), 25881705, -25881705, System.currentTimeMillis().toInt()) as SharedPreferences.Editor)
                .putBoolean(key, value).apply()
        }

        @JvmStatic
        fun storeStringSet(key: String, value: Set<String>?) {
            val unusedRemainder = 2 % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val lookupId = 962 - actionKeyTimeout.compareTo(0L)
                val lookupLength = 18 - android.os.Process.getGidForName("")
                val lookupKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            // Keep the stored time while it lies ahead of the current one; otherwise load a new state.
            var baseTime = 0L
            var refreshed: Array<Any?>? = null
            if (previous != null) {
                val storedTime = (previous[0] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > baseTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val clock = System.currentTimeMillis().toInt()
                    val inverted = clock.inv()
                    val seed = -842885469 + (0x1ec24129 or (0x403c2ed4 or inverted).inv()) * -108 +
                            ((inverted or 0x1ef64b39).inv() or ((0xe109b4c6.toInt() or clock).inv() or 0x400824c4)) * 54 +
                            (clock or 0x400824c4) * 54 - 573471671
                    val shifted = seed xor (seed shl 13)
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    refreshed = fresh
                }
            }
            val state = refreshed ?: run {
                val entryStep = baseCounter + 37
                stepCounter = entryStep % 128
                val entryParity = entryStep % 2
                val loaded: Array<Any?> = try {
                    val args = arrayOf<Any?>(-573471671)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val classKey = if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1
                    val className = arrayOfNulls<Any>(1)
                    decryptString("", classKey, className)
                    val holder = Class.forName((className[0] as String).intern())
                    val table = decodeTable
                    val nameStart = table[5]
                    val nameKey = table[27]
                    val nameLength = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(nameStart, nameKey, nameLength, methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                baseTime = (loaded[0] as LongArray)[0]
                val exitStep = stepCounter + 5
                baseCounter = exitStep % 128
                val exitParity = exitStep % 2
                loaded
            }
            val nextTime = baseTime + 4868L
            (state[0] as LongArray)[0] = nextTime
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val lookupId = TextUtils.lastIndexOf("", '0', 0, 0) + 962
                val lookupLength = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val minVolume = AudioTrack.getMinVolume()
                val lookupKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                targetField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            getInstance()
            val noise = (state[1] as IntArray)[0]
            val square = noise * noise
            val termOne = -(11790220 * noise)
            val sumOne = ((square or termOne) shl 1) - (square xor termOne)
            val termTwo = -(noise * 924978008)
            val sumTwo = (sumOne xor termTwo) + ((termTwo and sumOne) shl 1)
            val salted = ((sumTwo or 0x376f6c4) shl 1) - (0x376f6c4 xor sumTwo)
            val high28 = salted shr 28
            val roundHigh28 = ((high28 xor 0xffffffe1.toInt()) + ((high28 and 0x1e.inv()) shl 1)) / 16
            val carryOne = ((roundHigh28 or 1) shl 1) - (roundHigh28 xor 1)
            val high20 = salted shr 20
            val roundHigh20 = (((high20 or 0xffffe001.toInt()) shl 1) - (high20 xor 0xffffe001.toInt())) / 4096
            val negated = -(((roundHigh20 and 1) + (roundHigh20 or 1)) xor ((salted xor carryOne) + ((carryOne and salted) shl 1)))
            val adjusted = (negated and 8) + (negated or 8)
            val high17 = adjusted shr 17
            val checkValue = 0 / ((-((((high17 or 0xffff0001.toInt()) shl 1) - (high17 xor 0xffff0001.toInt())) / 32768 + 2) and adjusted) * 351)
            // A null set removes the key instead of storing it.
            if (value == null) {
                val log = getLogger()
                val builder = StringBuilder(49)
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val prefixKey = 1 - cpuTime.compareTo(0L)
                val prefix = arrayOfNulls<Any>(1)
                decryptString("", prefixKey, prefix)
                val withKey = builder.append((prefix[0] as String).intern()).append(key)
                val suffixKey = ViewConfiguration.getTapTimeout() shr 16
                val suffix = arrayOfNulls<Any>(1)
                decryptString("", suffixKey, suffix)
                log.debug(withKey.append((suffix[0] as String).intern()).toString())
                (dispatch(arrayOf<Any?>(), 25881705, -25881705,
                    System.currentTimeMillis().toInt()) as SharedPreferences.Editor).remove(key).apply()
                return
            }
            val log = getLogger()
            val builder = StringBuilder(49)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val prefixKey = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
            val prefix = arrayOfNulls<Any>(1)
            decryptString("", prefixKey, prefix)
            val withKey = builder.append((prefix[0] as String).intern()).append(key)
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            val suffixKey = realtimeNanos.compareTo(0L) - 1
            val suffix = arrayOfNulls<Any>(1)
            decryptString("", suffixKey, suffix)
            log.debug(withKey.append((suffix[0] as String).intern()).toString())
            (dispatch(arrayOf<Any?>(), 25881705, -25881705, System.currentTimeMillis().toInt()) as SharedPreferences.Editor)
                .putStringSet(key, value).apply()
        }

        @JvmStatic
        fun storeBytes(key: String, value: ByteArray) {
            val unusedRemainder = 2 % 2
            val entryStep = stepCounter + 63
            baseCounter = entryStep % 128
            val entryParity = entryStep % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val lookupId = threadTime.compareTo(-1L) + 960
                val lookupLength = 18 - TextUtils.lastIndexOf("", '0')
                val lookupKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            val previous = (stateField as Field).get(null) as Array<Any?>?
            // Keep the stored time while it lies ahead of the current one; otherwise load a new state.
            var baseTime = 0L
            var refreshed: Array<Any?>? = null
            if (previous != null) {
                val storedTime = (previous[0] as LongArray)[0]
                baseTime = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (storedTime > baseTime) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (previous[0] as LongArray)[0]
                    val clock = System.currentTimeMillis().toInt()
                    val inverted = clock.inv()
                    val seed = -988937267 + (0x1e096008 or inverted) * -192 + (0x928502 or (0xbf696afc.toInt() or inverted).inv()) * -384 +
                            ((clock or 0x5e9ff50b).inv() or ((inverted or 0xbffbeffe.toInt()).inv() or (0xff6d7afd.toInt() or clock).inv())) * 192 - 106020960
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                    refreshed = fresh
                }
            }
            val state = refreshed ?: run {
                val loaded: Array<Any?> = try {
                    val args = arrayOf<Any?>(-106020960)
                    val table = decodeTable
                    val classStart = (table[89] + 1).toByte()
                    val classKey = table[26]
                    val className = arrayOfNulls<Any>(1)
                    decodeMethodName(classStart, classKey, 88.toShort(), className)
                    val holder = Class.forName(className[0] as String)
                    val nameStart = table[5]
                    val nameKey = table[54]
                    val nameLength = (table[35] - 1).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(nameStart, nameKey, nameLength, methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                baseTime = (loaded[0] as LongArray)[0]
                loaded
            }
            val nextTime = baseTime + 4853L
            (state[0] as LongArray)[0] = nextTime
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val complexValue = TypedValue.complexToFloat(0)
                val lookupId = 961 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                val lookupLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
                val lookupKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringInto(zero, minusOne.toShort(), (minusOne + 1).toByte().toShort(), fieldName)
                targetField = ReflectionCache.resolve(lookupId, lookupLength, lookupKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            // Derives the Base64 flags from the state's seed.
            val noise = (state[1] as IntArray)[0]
            val square = noise * noise
            val termOne = -(1050946649 * noise)
            val sumOne = (square xor termOne) + ((square and termOne) shl 1) - (-(noise * 742506741)).inv() - 1
            val salted = (sumOne and 0xc06160f1.toInt()) + (0xc06160f1.toInt() or sumOne)
            val carryOne = ((salted shr 18) - 32767) / 16384 + 1
            val high29 = salted shr 29
            val roundHigh29 = ((high29 and 0xe.inv()) + (high29 or 0xfffffff1.toInt())) / 8
            val negated = -((((roundHigh29 or 1) shl 1) - (roundHigh29 xor 1)) xor ((salted xor carryOne) + ((carryOne and salted) shl 1)))
            val adjusted = (negated and 3) + (negated or 3)
            val high17 = adjusted shr 17
            val roundHigh17 = ((high17 and 0xfffe.inv()) + (high17 or 0xffff0001.toInt())) / 32768
            val carryTwo = (roundHigh17 and 1) + (roundHigh17 or 1)
            storePreference(key, Base64.encodeToString(value, 11376 / ((-((carryTwo xor 1) + ((carryTwo and 1) shl 1)) and adjusted) * 1896)))
            val exitStep = baseCounter + 75
            stepCounter = exitStep % 128
            val exitParity = exitStep % 2
        }
    }
}
