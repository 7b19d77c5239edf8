/*
 * Keeps one SharedPreferences editor in a singleton and exposes two static entry points:
 * initialize, which attaches a Context, and storePreference, which writes or removes one string
 * key and logs a debug line. Before doing its work, each entry point reads a shared static state
 * array through a field resolved by reflection. The array holds a LongArray timestamp at index 0
 * and an IntArray seed at index 1. If a stored state exists and its time is ahead of the clock
 * returned by MethodTable, a new state is built; otherwise one is fetched from a class loaded
 * reflectively. The timestamp is advanced and the array is written back before the entry point
 * continues. Names used by reflection and parts of the log text come from the decode helpers,
 * which write their result into a one-element out array.
 */
package com.selbevia.origo.api.sds.internal

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.media.AudioTrack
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
import kotlin.jvm.JvmStatic
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ReflectionRegistry private constructor() {

    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before it is assigned.
     * storePreference uses it for both putString and remove, so it must be set first.
     */
    private lateinit var editor: SharedPreferences.Editor

    companion object Accessor {
        private val logger: Logger = LoggerFactory.getLogger(ReflectionRegistry::class.java)
        /**
         * Created eagerly when the companion is initialized. Both entry points route their
         * instance work through this single object.
         */
        private val instance = ReflectionRegistry()

        /**
         * Read at indices 5, 27 and 54 on the fallback path, so it must be assigned and hold at
         * least 55 bytes before that path runs.
         */
        private lateinit var decodeTable: ByteArray
        /**
         * These counters are updated as (other counter + constant) % 128, so starting from zero
         * they stay within 0..127.
         */
        private var decodeBranch = 0
        private var decodeCounter = 0
        private var controlCounter = 0
        private var controlSeed = 0
        /**
         * Passed as the second argument to the per-character transform in decodeShifted, so every
         * character decoded there depends on it.
         */
        private var charKey = 0

        @JvmStatic
        fun initialize(context: Context) {
            2 % 2
            // Example: with controlSeed at 0, controlCounter becomes 25.
            val entry = controlSeed + 25
            controlCounter = entry % 128
            entry % 2
            // The shared timestamp state lives in a static field that is resolved reflectively.
            var stateField = ReflectionCache.lookup(86474412)
            // On a cache miss, the lookup key is rebuilt from platform calls. A positive zoom
            // timeout gives id 961, a zero fraction gives length 19, and a tap timeout below 65536
            // gives key 0.
            if (stateField == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val id = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 960
                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val length = (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 19
                val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val low: Byte = 0
                val high = (low - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(low, high.toShort(), (high + 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(id, length, key, 872400752, false, fieldName[0] as String, null)
            }
            // A static field is read with get(null). A null result means no state has been stored
            // yet, which sends control to the fallback path.
            val stored = (stateField as Field).get(null) as Array<*>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val storedTime = (stored[0] as LongArray)[0]
                // The current clock value is the first entry of MethodTable.methods, invoked
                // statically and cast to Long.
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // A fresh state is built only when the stored time is ahead of the clock. If not,
                // state stays null and the fallback below replaces both state and now.
                if (storedTime > now) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    val seed = System.currentTimeMillis().toInt()
                    // The low 32 bits of wall-clock time are mixed with constants. The result then
                    // goes through an xorshift step with shifts 13, 17 and 5 to produce the seed
                    // kept in slot 1.
                    val mixed = (((0xcddfb392.toInt() or seed).inv()) or 0x1f3261cd) * 262 - 1006247503 +
                        (((seed.inv() or 0xcddfb392.toInt()).inv()) or 0x1f3261cd) * 262 - 1030510671
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val fallbackEntry = controlCounter + 65
                controlSeed = fallbackEntry % 128
                fallbackEntry % 2
                // Loads a class whose name comes from decodeText, then calls a static method on it
                // that takes one int. The method name is decoded from three bytes of decodeTable.
                // The returned array becomes the new state.
                state = try {
                    val args = arrayOf<Any?>(-1030510671)
                    val indexOf = TextUtils.indexOf("", "", 0)
                    val className = arrayOfNulls<Any>(1)
                    decodeText("", indexOf, className)
                    val type = Class.forName((className[0] as String).intern())
                    val table = decodeTable
                    val first = table[5]
                    val second = table[27]
                    val third = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(first, second, third, methodName)
                    type.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Reflective calls wrap errors in InvocationTargetException. Rethrowing the
                    // cause surfaces the real exception, or the wrapper itself when there is no
                    // cause.
                    throw e.cause ?: e
                }
                // On this path, the base time is taken from the state that was returned rather
                // than from the clock.
                now = (state[0] as LongArray)[0]
                val exitStep = controlCounter + 47
                controlSeed = exitStep % 128
                if (exitStep % 2 == 0) {
                    2 % 5
                }
            }
            (state[0] as LongArray)[0] = now + 4931L
            // The same cache key as the read above is used, so the state is written back to the
            // field it came from.
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val id = 961 - Color.blue(0)
                val length = TextUtils.getCapsMode("", 0, 0) + 19
                val key = TextUtils.indexOf("", "", 0).toChar()
                val low: Byte = 0
                val high = (low - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(low, high.toShort(), (high + 1).toByte().toShort(), fieldName)
                targetField = ReflectionCache.resolve(id, length, key, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            // Attaching happens only after the updated state has been stored.
            instance.attach(context)
        }

        // Shifts each character by the offset, mixes it with charKey, then rotates and optionally reverses the result.
        private fun decodeShifted(
            reverse: Boolean,
            offset: Int,
            rotation: Int,
            length: Int,
            encoded: String?,
            out: Array<Any?>
        ) {
            2 % 2
            val source: CharArray?
            if (encoded != null) {
                val step = decodeCounter + 87
                decodeBranch = step % 128
                step % 2
                source = encoded.toCharArray()
            } else {
                source = null
            }
            // Holds index, value and shift for the loop. It is also passed to the reflective
            // advance calls, which operate on it.
            val state = StreamCipherState()
            var result = CharArray(length)
            state.index = 0
            val entry = decodeCounter + 23
            decodeBranch = entry % 128
            entry % 2
            // The loop never increments state.index itself, so it ends only if the advance call
            // below moves the index forward. Each character's code is offset, truncated to 16 bits
            // by toChar, and then transformed. Example: offset 255 plus 'A' (65) gives code 320
            // before the transform.
            while (state.index < length) {
                state.value = source!![state.index]
                result[state.index] = (offset + state.value.code).toChar()
                val position = state.index
                val current = result[position]
                val key = charKey
                result[position] = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // The transform method takes (char code, charKey) as two ints and returns a
                    // Char. On a miss it is resolved with id 171, since lastIndexOf returns -1,
                    // name length 18 and key 0.
                    var transform = ReflectionCache.lookup(-1849096007)
                    if (transform == null) {
                        val id = 170 - TextUtils.lastIndexOf("", '0', 0)
                        val nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 18
                        val nameKey = KeyEvent.normalizeMetaState(0).toChar()
                        val low: Byte = 0
                        val high = low
                        transform = ReflectionCache.resolve(
                            id, nameLength, nameKey, -1492012699, false,
                            decodeName(low.toShort(), high, (high.toInt() or 7).toByte().toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var advance = ReflectionCache.lookup(-1303977496)
                    if (advance == null) {
                        // When the fade duration is below 65536 and uptime is positive, this miss
                        // path gives id 1124, name length 20 and key 61669.
                        val id = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1124
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val nameLength = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 19
                        val elapsedRealtimeAgain = SystemClock.elapsedRealtime()
                        val nameKey = (61670 - (if (elapsedRealtimeAgain < 0L) -1 else if (elapsedRealtimeAgain == 0L) 0 else 1)).toChar()
                        val low: Byte = 0
                        val high = low
                        advance = ReflectionCache.resolve(
                            id, nameLength, nameKey, -2069997516, false,
                            decodeName(low.toShort(), high, (high + 3).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates the result left by rotation places. Example: length 5, rotation 2 turns
            // abcde into cdeab. Because of the arraycopy bounds, rotation must not exceed length.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Which branch runs for each character depends on the parity of decodeCounter + 91.
            // The advance call moves state.index in both branches.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeCounter + 91
                    decodeBranch = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = result[length / state.index]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var advance = ReflectionCache.lookup(-1303977496)
                            if (advance == null) {
                                val id = KeyEvent.getDeadChar(0, 0) + 1124
                                val nameLength = TextUtils.indexOf("", '0', 0, 0) + 21
                                val nameKey = (KeyEvent.getModifierMetaStateMask().toByte() + 61670).toChar()
                                val low: Byte = 0
                                val high = low
                                advance = ReflectionCache.resolve(
                                    id, nameLength, nameKey, -2069997516, false,
                                    decodeName(low.toShort(), high, (high + 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads from the mirror position, so index 0 takes the last character and
                        // index length-1 takes the first.
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = state
                            args[0] = state
                            var advance = ReflectionCache.lookup(-1303977496)
                            if (advance == null) {
                                // This miss path gives the same id 1124, name length 20 and key
                                // 61669 as the one in the main loop, all under cache key
                                // -1303977496.
                                val id = TextUtils.indexOf("", '0', 0) + 1125
                                val nameLength = View.combineMeasuredStates(0, 0) + 20
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val nameKey = (61669 -
                                    (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)).toChar()
                                val low: Byte = 0
                                val high = low
                                advance = ReflectionCache.resolve(
                                    id, nameLength, nameKey, -2069997516, false,
                                    decodeName(low.toShort(), high, (high + 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                result = reversed
            }
            // Like the other decode helpers, the result is returned through out[0].
            val decoded = String(result)
            val exitStep = decodeCounter + 19
            decodeBranch = exitStep % 128
            exitStep % 2
            out[0] = decoded
        }

        /**
         * Performs the same state refresh as initialize, with different mixing constants and an
         * increment of 5050. It then either removes key or stores value under it, logging a debug
         * line built as decoded head + key + decoded tail.
         */
        @JvmStatic
        fun storePreference(key: String, value: String?) {
            2 % 2
            val entry = controlCounter + 35
            controlSeed = entry % 128
            entry % 2
            var stateField = ReflectionCache.lookup(86474412)
            if (stateField == null) {
                val id = View.resolveSize(0, 0) + 961
                val length = 19 - TextUtils.indexOf("", "", 0)
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nameKey = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val low: Byte = 0
                val high = (low - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(low, high.toShort(), (high + 1).toByte().toShort(), fieldName)
                stateField = ReflectionCache.resolve(id, length, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            val stored = (stateField as Field).get(null) as Array<*>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val storedEntry = controlCounter + 77
                controlSeed = storedEntry % 128
                storedEntry % 2
                val storedTime = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // Same rule as in initialize: a fresh state is built only when the stored time is
                // ahead of the clock.
                if (storedTime > now) {
                    val fresh = arrayOfNulls<Any>(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    val seed = System.currentTimeMillis().toInt()
                    val inverted = seed.inv()
                    val mixed = 253411547 + (((0xe0a0c2dc.toInt() or seed).inv()) or 0xc02cc315.toInt()) * -318 +
                        (((inverted or 0x3fdf3deb).inv()) or ((0xc02cc315.toInt() or seed).inv())) * 318 +
                        (((0xdf7fff37.toInt() or inverted).inv()) or ((0x3fdf3deb or seed).inv())) * 318 - 386824182
                    // This is the same xorshift step (13, 17, 5) applied to a different mix of the
                    // wall-clock seed.
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(-386824182)
                    val offset = -1 - TextUtils.lastIndexOf("", '0')
                    val className = arrayOfNulls<Any>(1)
                    decodeText("", offset, className)
                    val type = Class.forName((className[0] as String).intern())
                    val table = decodeTable
                    val first = table[5]
                    val third = (-table[54]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(first, first, third, methodName)
                    type.getMethod(methodName[0] as String, Integer.TYPE).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
                val exitStep = controlCounter + 99
                controlSeed = exitStep % 128
                exitStep % 2
            }
            (state[0] as LongArray)[0] = now + 5050L
            var targetField = ReflectionCache.lookup(86474412)
            if (targetField == null) {
                val id = 961 - TextUtils.getOffsetAfter("", 0)
                val length = ExpandableListView.getPackedPositionChild(0L) + 20
                val nameKey = AndroidCharacter.getMirror('0') - 48
                val low: Byte = 0
                val high = (low - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(low, high.toShort(), (high + 1).toByte().toShort(), fieldName)
                targetField = ReflectionCache.resolve(id, length, nameKey, 872400752, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            val registry = instance
            val seedValue = (state[1] as IntArray)[0]
            val squared = seedValue * seedValue - (-(1699242878 * seedValue)).inv() - 1
            val scaled = -(seedValue * 606347722)
            // (a and b) + (a or b) equals a + b, so summed is squared + scaled. The same identity
            // makes masked equal to summed + 0xf288f910.
            val summed = (squared and scaled) + (scaled or squared)
            val masked = (summed and 0xf288f910.toInt()) + (0xf288f910.toInt() or summed)
            val highBits = masked shr 18
            val highQuotient = ((highBits xor 0xffff8001.toInt()) + ((highBits and 0x7ffe.inv()) shl 1)) / 16384
            // (q or 1) * 2 - (q xor 1) equals q + 1, so highAdjusted is highQuotient + 1.
            val highAdjusted = ((highQuotient or 1) shl 1) - (highQuotient xor 1)
            val topBits = masked shr 26
            val topQuotient = (((topBits or 0xffffff81.toInt()) shl 1) - (topBits xor 0xffffff81.toInt())) / 64
            val combined = -(((topQuotient xor 1) + ((topQuotient and 1) shl 1)) xor
                (((masked or highAdjusted) shl 1) - (highAdjusted xor masked)))
            val combinedSum = (combined and 3) + (combined or 3)
            val upperBits = combinedSum shr 22
            val upperQuotient = ((upperBits xor 0xfffff801.toInt()) + ((upperBits and 0x7fe.inv()) shl 1)) / 1024 + 1
            0 / (((-((upperQuotient xor 1) + ((upperQuotient and 1) shl 1))) and combinedSum) * 6)
            // A null value means the key is removed rather than written, and the method returns
            // before the put path.
            if (value == null) {
                val log = logger
                val builder = StringBuilder(45)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // With positive scroll friction, start is 254. resolveSizeAndState(0, 0, 0) is 0,
                // so rotation is 5, and Color.red(0) is 0, so length is 5.
                val start = 255 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
                val rotation = 5 - View.resolveSizeAndState(0, 0, 0)
                val length = Color.red(0) + 5
                val head = arrayOfNulls<Any>(1)
                decodeShifted(true, start, rotation, length, "", head)
                val message = builder.append((head[0] as String).intern()).append(key)
                val offset = ExpandableListView.getPackedPositionChild(0L) + 1
                val tail = arrayOfNulls<Any>(1)
                decodeText("", offset, tail)
                log.debug(message.append((tail[0] as String).intern()).toString())
                // apply() commits the removal to memory at once and writes it to disk in the
                // background, so nothing reports a failure here.
                registry.editor.remove(key).apply()
                return
            }
            val log = logger
            val builder = StringBuilder(41)
            // Small default delays shift to 0, giving start 254. Positive friction gives rotation
            // 5, and a max volume of 1.0 gives length 5. Because rotation equals length, the
            // rotation step leaves the character order unchanged.
            val start = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 254
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val rotation = (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 4
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 6 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
            val head = arrayOfNulls<Any>(1)
            decodeShifted(true, start, rotation, length, "", head)
            val message = builder.append((head[0] as String).intern()).append(key)
            val offset = ViewConfiguration.getScrollBarSize() shr 8
            val tail = arrayOfNulls<Any>(1)
            decodeText("", offset, tail)
            log.debug(message.append((tail[0] as String).intern()).toString())
            // Like the removal, the put is applied asynchronously. A later read through the same
            // SharedPreferences sees the new value immediately.
            registry.editor.putString(key, value).apply()
        }
    }
}
