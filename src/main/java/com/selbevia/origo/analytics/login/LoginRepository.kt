/*
 * Builds a RemoteAnalyticsClient from a MelBuilder and exposes login as a cold Flow that emits a
 * DataResult holding either the response JSON or a MelSdkError. The constructor, login and
 * remoteSourceOf each first run the same guard step. They read a two-slot array (a LongArray time
 * and an IntArray seed) from a static field found through ReflectionCache, reseed a copy when its
 * time is later than the value from MethodTable.methods[0] or else fetch a new array from a
 * reflectively loaded method, then push the time forward and store the array back. The seed then
 * drives integer arithmetic that sets the client's third constructor argument or a substring
 * index. Names given to reflection, and the JSON keys and text used by login, are rebuilt at run
 * time by the companion decoders and FlowKeyCipher from byte and char tables, whose counters are
 * shared mutable statics updated without synchronization.
 */
package com.selbevia.origo.analytics.login

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.remote.RemoteAnalyticsClient
import com.selbevia.origo.analytics.data.remote.RemoteResponse
import com.selbevia.origo.analytics.domain.DataResult
import com.selbevia.origo.analytics.remote.RemoteEventSource
import com.selbevia.origo.analytics.error.MelErrorCode
import com.selbevia.origo.analytics.error.MelSdkError
import com.selbevia.origo.analytics.presentation.MelBuilder
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class LoginRepository @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(builder: MelBuilder) {
    /**
     * Assigned once at the end of init and read only through remoteSourceOf, which runs the guard
     * step again before handing it out.
     */
    private val remoteSource: RemoteEventSource

    /**
     * The seed read at the end comes from the array chosen here, so whether this step reseeds a
     * copy or fetches a new array changes the client's third argument.
     */
    init {
        // Refresh the shared guard state kept in a reflected static field.
        var guardField = ReflectionCache.lookup(86474412)
        // lookup yields null until the field has been resolved; resolve then receives values
        // computed from platform calls on zero inputs plus fixed constants, and its result is used
        // as a Field.
        if (guardField == null) {
            // getDefaultSize with a zero spec (UNSPECIFIED mode) returns the given size 0, and
            // getAbsoluteGravity(0, 0) returns 0, so position is 961 and length 19; Color.green(0)
            // makes the key char 0.
            val position = View.getDefaultSize(0, 0) + 961
            val length = Gravity.getAbsoluteGravity(0, 0) + 19
            val key = Color.green(0).toChar()
            val zero: Byte = 0
            val same: Byte = zero
            val name = arrayOfNulls<Any>(1)
            // With count, start and offset all zero, decodeFieldName builds a one-character name;
            // every guard site makes this same call.
            decodeFieldName(zero, same.toShort(), same, name)
            guardField = ReflectionCache.resolve(position, length, key, 872400752, false, name[0] as String, null)
        }
        // The field is static, so it is read with a null receiver; a null value means no array is
        // stored yet, and the code goes straight to the fetch path.
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            // Slot 0 holds a one-element LongArray time; a copy is made only while that time is
            // later than the Long returned by the no-argument static method
            // MethodTable.methods[0].
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                // The copy gets new arrays, so the stored array's slots are not touched here; the
                // copied time is overwritten below with now + 4946.
                fresh = arrayOfNulls(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                val previous = (stored[0] as LongArray)[0]
                times[0] = previous
                // Only the low 32 bits of the wall clock feed the mix.
                val clock = System.currentTimeMillis().toInt()
                val inverted = clock.inv()
                val mixed = 1340932507 + (0x18b065ed or clock) * 614 +
                        ((0xcc3e956a.toInt() or inverted).inv() or 0x10806085 or (0x2b710f78 or inverted).inv()) * -1228 +
                        ((inverted or 0x3bf16ffd).inv() or (0xdcbef5ef.toInt() or inverted).inv()) * 614 + 152482508
                // This and the next two steps are the 13/17/5 xorshift; an input of 1 gives 8193
                // after the left shift, stays 8193 after the right shift and ends as the new seed
                // 270369.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            // Fallback when nothing is stored or the stored time is not later: a class is loaded
            // by a decoded name, and its static one-Int method returns the array that becomes the
            // guard.
            guard = try {
                // classNameSeed is 2 after the companion init; with count 33, decodeClassName
                // builds a 34-character name starting at a table-derived offset.
                val seed = classNameSeed
                val offset = classNameData!![5]
                // Every decoder hands its string back through a one-element array like this one.
                val className = arrayOfNulls<Any>(1)
                decodeClassName(33, seed.toByte(), offset.toShort(), className)
                val owner = Class.forName(className[0] as String)
                // start is seed minus 2, so 0 while the seed is 2, and the offset (0 or 0x20) is
                // 32; count 0 gives a one-character method name.
                val start = (seed - 2).toByte()
                val same = start
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(start, same, (same.toInt() or 0x20).toByte().toShort(), methodName)
                // The argument 152482508 is the same constant that ends the clock mix above.
                owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, 152482508) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // On this path the time comes from the fetched array itself rather than from the
            // MethodTable reading.
            now = (guard[0] as LongArray)[0]
        }
        // The stored time becomes the current value plus 4946; login uses 4912 and remoteSourceOf
        // 5037, so each entry point pushes the time by a different amount.
        val extended = now + 4946L
        (guard[0] as LongArray)[0] = extended
        // Looked up again rather than reusing the earlier Field; both sites pass id 86474412 and
        // the same resolve id 872400752.
        var guardSlot = ReflectionCache.lookup(86474412)
        if (guardSlot == null) {
            // A key-repeat timeout under 65536 ms shifted right by 16 gives 0, so position stays
            // 961, and length again works out to 19.
            val position = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 961
            val length = TextUtils.indexOf("", '0', 0, 0) + 20
            val maxVolume = AudioTrack.getMaxVolume()
            // The comparison chain is the sign of maxVolume, so key is 1 minus that sign: 0, 1 or
            // 2.
            val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val zero: Byte = 0
            val same: Byte = zero
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, same.toShort(), same, name)
            guardSlot = ReflectionCache.resolve(position, length, key, 872400752, false, name[0] as String, null)
        }
        (guardSlot as Field).set(null, guard)

        // The steps below reduce through (a and b) + (a or b) = a + b, (a xor b) + ((a and b) shl
        // 1) = a + b, ((a or b) shl 1) - (a xor b) = a + b and x.inv() = -x - 1; so squared is
        // seed² - 34448009·seed and summed is seed² + 282142624·seed, all wrapping in 32 bits.
        val seed = (guard[1] as IntArray)[0]
        val squared = seed * seed - (-(34448009 * seed)).inv() - 1
        val negated = -(seed * -316590633)
        val summed = (squared and negated) + (negated or squared)
        // masked is summed + 0x6e588900.
        val masked = (summed and 0x6e588900) + (0x6e588900 or summed)
        val high20 = masked shr 20
        // masked shr 20 lies in -2048..2047, so (high20 - 8191) / 4096 truncates to -2 when masked
        // is negative and -1 otherwise; bumped is therefore -1 for negative masked and 0
        // otherwise.
        val scaled = (((high20 or 0xffffe001.toInt()) shl 1) - (high20 xor 0xffffe001.toInt())) / 4096
        val bumped = ((scaled or 1) shl 1) - (scaled xor 1)
        // The high23 term likewise becomes (high23 - 1023) / 512 + 1, also -1 for negative masked
        // and 0 otherwise, so folded is -((masked + s) xor s) with that sign mask s, which equals
        // -|masked|.
        val high23 = masked shr 23
        val folded = -((((masked xor bumped) + ((bumped and masked) shl 1)) xor
                (((high23 and 0x3fe.inv()) + (high23 or 0xfffffc01.toInt())) / 512 + 1)))
        // widened is 9 - |masked|.
        val widened = (folded and 9) + (folded or 9)
        // top has the sign of widened; the and-term keeps widened when it is non-negative and
        // gives 0 when it is negative, so divisor is 1260 · max(widened, 0).
        val top = widened shr 23
        val divisor = (-((((top or 0xfffffc01.toInt()) shl 1) - (top xor 0xfffffc01.toInt())) / 512 + 2) and widened) * 1260
        // Worked numbers: masked 0 gives widened 9, divisor 11340 and a third argument of 2;
        // masked ±8 gives widened 1, divisor 1260 and 18; |masked| of 9 or more makes the divisor
        // 0, and the division throws ArithmeticException.
        remoteSource = RemoteAnalyticsClient(builder, null, 22680 / divisor)
    }

    /**
     * Runs the guard step and the account null check eagerly, then returns a flow whose body runs
     * only when collected, so each collection makes a new remote call.
     */
    fun login(account: String, credential: String): Flow<DataResult<JSONObject>> {
        val parity = 2 % 2
        // Same guard step as in init with its own constants; ViewConfiguration values under 256 or
        // 65536, shifted right by 8 or 16, contribute 0, keeping position 961 and length 19.
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val position = 961 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val length = 19 - (ViewConfiguration.getTouchSlop() shr 8)
            val key = Color.alpha(0).toChar()
            val zero: Byte = 0
            val same: Byte = zero
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, same.toShort(), same, name)
            guardField = ReflectionCache.resolve(position, length, key, 872400752, false, name[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var fresh: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[0] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                fresh = arrayOfNulls(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                val previous = (stored[0] as LongArray)[0]
                times[0] = previous
                // This path mixes the repository's identity hash instead of the clock, so
                // different instances can get different seeds.
                val identity = System.identityHashCode(this)
                val mixed = ((0xebfddf1e.toInt() or identity).inv() or 0x48204110) * 501 + 266915176 +
                        (identity.inv() or 0xebfddf1e.toInt()).inv() * 501 - 2026925878
                // Same xorshift step as in init.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                // Advances the shared counters: sequenceC becomes (sequenceA + 101) mod 128, which
                // is 102 while sequenceA still holds its initial 1.
                val step = sequenceA + 101
                sequenceC = step % 128
                val stepParity = step % 2
            }
        }
        val guard: Array<Any?>
        if (fresh != null) {
            guard = fresh
        } else {
            // In this fetch the class-name count is seed or 0x18, 26 with seed 2, giving a
            // 27-character name.
            guard = try {
                val seed = classNameSeed
                val className = arrayOfNulls<Any>(1)
                decodeClassName((seed or 0x18).toByte(), seed.toByte(), 32, className)
                val owner = Class.forName(className[0] as String)
                // The method-name start and offset are negated bytes from the class-name table.
                val data = classNameData
                val first = (-data!![26]).toByte()
                val second = (-data[20]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName((seed - 2).toByte(), first, second.toShort(), methodName)
                // -2026925878 matches the final constant of this method's identity mix.
                owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, -2026925878) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            now = (guard[0] as LongArray)[0]
        }
        // Pushes the stored time 4912 past the current value.
        val extended = now + 4912L
        (guard[0] as LongArray)[0] = extended
        var guardSlot = ReflectionCache.lookup(86474412)
        if (guardSlot == null) {
            val position = 961 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 19
            val key = TextUtils.getTrimmedLength("").toChar()
            val zero: Byte = 0
            val same: Byte = zero
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, same.toShort(), same, name)
            guardSlot = ReflectionCache.resolve(position, length, key, 872400752, false, name[0] as String, null)
        }
        (guardSlot as Field).set(null, guard)

        // The two decoded pieces, joined, form the text whose suffix from index onward is passed
        // to the null check.
        val firstPart = arrayOfNulls<Any>(1)
        decodeChars(true, "", intArrayOf(), firstPart)
        val prefix = (firstPart[0] as String).intern()
        val secondPart = arrayOfNulls<Any>(1)
        decodeChars(true, "", intArrayOf(), secondPart)
        val joined = prefix + (secondPart[0] as String).intern()
        // Same reduction as in init: sumA is seed² - 1867001677·seed, sumB adds -286716169·seed,
        // and masked adds 0xc0fa6739.
        val seed = (guard[1] as IntArray)[0]
        val square = seed * seed
        val first = -(1867001677 * seed)
        val sumA = (square and first) + (square or first)
        val second = -(seed * 286716169)
        val sumB = (sumA and second) + (second or sumA)
        val masked = (sumB and 0xc0fa6739.toInt()) + (0xc0fa6739.toInt() or sumB)
        // high15 and high21 each come to -2 or -1 depending on the sign of masked, and their
        // bumped forms to the sign mask s, so negated is -|masked| and rounded is 1 - |masked|.
        val high15 = ((masked shr 15) - 262143) / 131072
        val bumped15 = ((high15 or 1) shl 1) - (high15 xor 1)
        val high21 = ((masked shr 21) - 4095) / 2048
        val negated = -((((masked or bumped15) shl 1) - (bumped15 xor masked)) xor
                (((high21 or 1) shl 1) - (high21 xor 1)))
        val rounded = (negated and 1) + (negated or 1)
        // The high25 chain gives 0 for negative rounded and -1 otherwise, so index is 3040 / (380
        // · max(1 - |masked|, 0)); masked 0 gives index 8, while any other masked makes the
        // divisor 0 and throws ArithmeticException.
        val high25 = rounded shr 25
        val scaled = ((high25 xor 0xffffff01.toInt()) + ((high25 and 0xfe.inv()) shl 1)) / 128
        val bumped = ((scaled or 1) shl 1) - (scaled xor 1)
        val index = 3040 / ((-(((bumped or 1) shl 1) - (bumped xor 1)) and rounded) * 380)
        // Kotlin's intrinsic throws NullPointerException, with the given text as the parameter
        // name in its message, when a Java caller passes null for account.
        Intrinsics.checkNotNullParameter(account, joined.substring(index))

        // remoteSourceOf reruns the guard step on every collection, before the remote call.
        val result = flow {
            val response = remoteSourceOf(this@LoginRepository).createRemoteWithKey(account, credential)
            // Success needs both the response's isSuccessful flag and RemoteResponse.verify, which
            // receives the response, two opposite constants and the response's identity hash.
            if (response.isSuccessful && RemoteResponse.verify(arrayOf<Any?>(response), -312240138, 312240138,
                    System.identityHashCode(response)) as Boolean) {
                val body = response.body
                // A null body becomes an empty string, which JSONObject rejects with
                // JSONException; that exception, like any thrown upstream, ends in the catch
                // below.
                val json = JSONObject(body ?: "")
                emit(DataResult.Success(json))
            } else {
                // Failure path: the error body is parsed and checked for a decoded key, and parse
                // or lookup failures here also fall through to the catch.
                val rawBody = response.body
                val errorJson = JSONObject(rawBody ?: "")
                val errorKeyShift = View.MeasureSpec.makeMeasureSpec(0, 0) - 1422235591
                val errorKeyMask = KeyEvent.keyCodeFromString("").toChar()
                val errorKey = arrayOfNulls<Any>(1)
                // decodeKey receives a shift and mask computed from platform calls on zero or
                // empty inputs; the key it builds decides which branch below runs.
                FlowKeyCipher.decodeKey("", "", errorKeyShift, errorKeyMask, "", errorKey)
                val message: String
                // When the top-level object has that key, the message is the string under a key
                // decoded with the same base shift; otherwise it comes from a nested object under
                // one decoded key and a string under another.
                if (errorJson.has((errorKey[0] as String).intern())) {
                    // Each branch parses the body again; for the same text the result matches
                    // errorJson.
                    val body = JSONObject(response.body ?: "")
                    val shift = -1422235591 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val mask = Color.blue(0).toChar()
                    val key = arrayOfNulls<Any>(1)
                    FlowKeyCipher.decodeKey("", "", shift, mask, "", key)
                    message = body.getString((key[0] as String).intern())
                } else {
                    val body = JSONObject(response.body ?: "")
                    val shift = ViewConfiguration.getTapTimeout() shr 16
                    val mask = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 10626).toChar()
                    val key = arrayOfNulls<Any>(1)
                    FlowKeyCipher.decodeKey("", "", shift, mask, "", key)
                    // getJSONObject and getString throw JSONException when a key is missing or has
                    // the wrong type, which also lands in the catch.
                    val nested = body.getJSONObject((key[0] as String).intern())
                    val maxVolume = AudioTrack.getMaxVolume()
                    val nestedShift = -2140939319 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val nestedMask = (-16728327 - Color.rgb(0, 0, 0)).toChar()
                    val nestedKey = arrayOfNulls<Any>(1)
                    FlowKeyCipher.decodeKey("", "", nestedShift, nestedMask, "", nestedKey)
                    message = nested.getString((nestedKey[0] as String).intern())
                }
                // The server-supplied message replaces the enum's default, while the code stays
                // MEL_LOGIN_FAILED.
                val error = MelSdkError(MelErrorCode.MEL_LOGIN_FAILED.name, message)
                emit(DataResult.Error(error))
            }
        }.catch {
            val code = MelErrorCode.MEL_LOGIN_FAILED.name
            val message = MelErrorCode.MEL_LOGIN_FAILED.message
            emit(DataResult.Error(MelSdkError(code, message)))
        }
        // Counter update after the flow is built: while sequenceA still holds 1, after is 126 and
        // sequenceC becomes 126.
        val after = sequenceA + 125
        sequenceC = after % 128
        if (after % 2 != 0) {
            val trap = 97 / 0
        }
        return result
    }

    /**
     * Holds the decoding tables, counters and cipher table, shared by every instance and thread.
     */
    companion object {
        private var fieldNameData: ByteArray? = null
        private var fieldNameMarker = 0
        private var methodNameData: ByteArray? = null
        private var classNameData: ByteArray? = null
        private var classNameSeed = 0
        private var methodNameMarker = 0
        private var roundA = 0
        private var roundB = 0
        private var sequenceC = 0
        private var sequenceA = 0
        private var cipherTable: CharArray? = null

        /**
         * classNameSeed is set to 0 and then to 2 by initClassNameData, so the later value stands;
         * roundA/roundB and sequenceC/sequenceA start at 0 and 1.
         */
        init {
            classNameSeed = 0
            initMethodNameData()
            roundA = 0
            roundB = 1
            initClassNameData()
            initFieldNameData()
            sequenceC = 0
            sequenceA = 1
            cipherTable = charArrayOf()
        }

        /**
         * Returns the private remoteSource only after refreshing the guard array, so every login
         * collection also reads and writes the shared static field.
         */
        @JvmStatic
        fun remoteSourceOf(repository: LoginRepository): RemoteEventSource {
            val parity = 2 % 2
            // sequenceC becomes (sequenceA + 59) mod 128; while sequenceA is 1, step is 60 and the
            // even branch runs.
            val step = sequenceA + 59
            sequenceC = step % 128
            val stored: Array<Any?>?
            if (step % 2 != 0) {
                var guardField = ReflectionCache.lookup(86474412)
                if (guardField == null) {
                    val position = 961 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val length = View.resolveSize(0, 0) + 19
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val key = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(zero, same.toShort(), same, name)
                    guardField = ReflectionCache.resolve(position, length, key, 872400752, false, name[0] as String, null)
                }
                stored = (guardField as Field).get(null) as Array<Any?>?
                val trap = 79 / 0
            } else {
                var guardField = ReflectionCache.lookup(86474412)
                if (guardField == null) {
                    // Thread priorities run from -20 to 19, so priority + 20 is 0..39 and shr 6
                    // gives 0, keeping position at 961.
                    val position = ((Process.getThreadPriority(0) + 20) shr 6) + 961
                    val length = 19 - KeyEvent.normalizeMetaState(0)
                    val key = (-1 - TextUtils.indexOf("", '0')).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    val name = arrayOfNulls<Any>(1)
                    decodeFieldName(zero, same.toShort(), same, name)
                    guardField = ReflectionCache.resolve(position, length, key, 872400752, false, name[0] as String, null)
                }
                stored = (guardField as Field).get(null) as Array<Any?>?
            }
            var now = 0L
            var fresh: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    fresh = arrayOfNulls(2)
                    val times = LongArray(1)
                    fresh[0] = times
                    fresh[1] = IntArray(1)
                    val previous = (stored[0] as LongArray)[0]
                    times[0] = previous
                    val clock = System.currentTimeMillis().toInt()
                    val inverted = clock.inv()
                    // Clock-based mix with its own constants, ending in 1606719796, the value
                    // later passed to the fetched method.
                    val mixed = -55632279 + ((0x3b3466e1 or inverted).inv() or 0xca110c) * -108 +
                            ((inverted or 0x23fe132c).inv() or ((0xdc01ecd3.toInt() or clock).inv() or 0x180064c1)) * 54 +
                            (clock or 0x180064c1) * 54 + 1606719796
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            val guard: Array<Any?>
            if (fresh != null) {
                guard = fresh
            } else {
                // Only this fetch path moves sequenceA, to (sequenceC + 11) mod 128, then
                // sequenceC to (sequenceA + 111) mod 128; from sequenceA 1 this gives sequenceC
                // 60, then sequenceA 71 and sequenceC 54.
                val next = sequenceC + 11
                sequenceA = next % 128
                val nextParity = next % 2
                guard = try {
                    val seed = classNameSeed
                    // The class-name count is seed or 0x1c, 30 with seed 2, giving a 31-character
                    // name; its offset is a negated table byte.
                    val offset = (-classNameData!![20]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeClassName((seed or 0x1c).toByte(), seed.toByte(), offset.toShort(), className)
                    val owner = Class.forName(className[0] as String)
                    val start = (seed - 2).toByte()
                    val same = start
                    val methodName = arrayOfNulls<Any>(1)
                    decodeClassName(start, same, (same.toInt() or 0x20).toByte().toShort(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.java).invoke(null, 1606719796) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (guard[0] as LongArray)[0]
                val after = sequenceA + 111
                sequenceC = after % 128
                val afterParity = after % 2
            }
            // Pushes the stored time 5037 past the current value.
            val extended = now + 5037L
            (guard[0] as LongArray)[0] = extended
            var guardSlot = ReflectionCache.lookup(86474412)
            if (guardSlot == null) {
                val position = (KeyEvent.getMaxKeyCode() shr 16) + 961
                val length = 19 - View.combineMeasuredStates(0, 0)
                val key = KeyEvent.normalizeMetaState(0).toChar()
                val zero: Byte = 0
                val same: Byte = zero
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, same.toShort(), same, name)
                guardSlot = ReflectionCache.resolve(position, length, key, 872400752, false, name[0] as String, null)
            }
            (guardSlot as Field).set(null, guard)
            // The client returned belongs to the given repository; the guard step above does not
            // replace it.
            return repository.remoteSource
        }

        // Decodes a string from the cipher table using the given offset, length, shift and rotation.
        private fun decodeChars(reverse: Boolean, flags: String?, params: IntArray, out: Array<Any?>) {
            val parity = 2 % 2
            // When flags is non-null, its bytes choose per position which transform applies: a
            // byte of 1 picks one reflected method, any other value the other.
            val flagBytes = if (flags != null) (flags as java.lang.String).getBytes("") else null
            // cursor carries the loop index shared with the reflected helpers, which receive it
            // and may move it.
            val cursor = StreamCipherState()
            // params must hold at least four ints: table offset, output length, shift and
            // rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = cipherTable
            // When a table exists, each char is replaced by a reflected one-Int method's result in
            // a new array; the companion field itself is left unchanged.
            if (table != null) {
                val tableLength = table.size
                val mapped = CharArray(tableLength)
                val step = roundA + 47
                roundB = step % 128
                val stepParity = step % 2
                for (index in 0 until tableLength) {
                    val original = table[index]
                    val replacement = try {
                        var method = ReflectionCache.lookup(-32255198)
                        if (method == null) {
                            val position = Color.alpha(0) + 798
                            val size = 26 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            val key = (52038 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val zero: Byte = 0
                            val same: Byte = zero
                            method = ReflectionCache.resolve(position, size, key, -926192898, false,
                                decodeMethodName(zero.toShort(), same, (same + 2).toByte()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[index] = replacement
                }
                table = mapped
            }
            // offset + length must stay within the table, or arraycopy throws
            // IndexOutOfBoundsException.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (flagBytes != null) {
                val result = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // Each output char comes from a reflected two-Int method applied to the source
                // char and the previous output char, so a change at one position carries into
                // every later one.
                while (cursor.index < length) {
                    if (flagBytes[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val replacement = try {
                            var method = ReflectionCache.lookup(1030998105)
                            if (method == null) {
                                val first = KeyEvent.keyCodeFromString("") + 596
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 18
                                val maxVolume = AudioTrack.getMaxVolume()
                                val key = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                val zero: Byte = 0
                                val same: Byte = zero
                                method = ReflectionCache.resolve(first, second, key, 195785093, false,
                                    decodeMethodName(zero.toShort(), same, same),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = replacement
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val replacement = try {
                            var method = ReflectionCache.lookup(-1809886381)
                            if (method == null) {
                                method = ReflectionCache.resolve(1445 - ImageFormat.getBitsPerPixel(0),
                                    33 - ExpandableListView.getPackedPositionType(0L),
                                    (2755 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(), -1563956593,
                                    false, "", arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[position] = replacement
                    }
                    // The loop never increments cursor.index itself; it ends only because the
                    // reflected call below, given the cursor twice, advances it.
                    previous = result[cursor.index]
                    try {
                        var method = ReflectionCache.lookup(1057215793)
                        if (method == null) {
                            val first = 1282 - (KeyEvent.getMaxKeyCode() shr 16)
                            val second = 19 - TextUtils.indexOf("", '0', 0)
                            val key = (KeyEvent.getDeadChar(0, 0) + 46423).toChar()
                            val zero: Byte = 0
                            method = ReflectionCache.resolve(first, second, key, 165375213, false,
                                decodeMethodName(zero.toShort(), zero, methodNameData!![0]),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                chars = result
            }
            // Left rotation: with length 5 and rotation 2, abcde becomes cdeab; rotation must not
            // exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val rest = length - rotation
                System.arraycopy(copy, 0, chars, rest, rotation)
                System.arraycopy(copy, rotation, chars, 0, rest)
            }
            // Reverses the chars, so the example's cdeab becomes baedc.
            if (reverse) {
                val step = roundB + 69
                roundA = step % 128
                val stepParity = step % 2
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                chars = reversed
            }
            // Subtracts params[2], the same value as shift, from every char, so d with shift 3
            // becomes a; the steps always run in the order remap, transform, rotate, reverse,
            // shift.
            if (shift > 0) {
                val step = roundA + 89
                roundB = step % 128
                val stepParity = step % 2
                cursor.index = 0
                val nextStep = roundB + 19
                roundA = nextStep % 128
                val nextParity = nextStep % 2
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                    val loopStep = roundB + 101
                    roundA = loopStep % 128
                    val loopParity = loopStep % 2
                }
            }
            // The decoded string is handed back through out[0].
            out[0] = String(chars)
        }

        // Each byte becomes one char with a zero high byte.
        private fun decodeMethodName(count: Short, offset: Byte, base: Byte): String {
            // length is 1 - 2·count, so count 0 yields one char and -1 yields three; value starts
            // at base + 99 and each later byte subtracts the next table byte, starting at index 4
            // - 4·offset because index is bumped before the read.
            var value = base + 99
            var index = 3 - offset * 4
            val length = 1 - count * 2
            val data = methodNameData
            val bytes = ByteArray(length)
            var position = 0
            // Without a table the start value is lowered by length; a one-char result never reads
            // the table.
            if (data == null) {
                value += -length
            }
            while (true) {
                val next = position + 1
                index++
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -data!![index]
                position = next
            }
        }

        /**
         * Builds count·3 + 1 bytes: the first is start·3 + 97 and each next adds the following
         * table byte, starting at index 4 - 3·offset; count 0 reads no table bytes.
         */
        private fun decodeFieldName(count: Byte, start: Short, offset: Byte, out: Array<Any?>) {
            val data = fieldNameData
            val last = count * 3
            var index = 3 - offset * 3
            var value = start * 3 + 97
            val bytes = ByteArray(last + 1)
            var position = 0
            // Without a table the start value is raised by the initial index 3 - 3·offset.
            if (data == null) {
                value += index
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += data!![index]
            }
        }

        /**
         * Builds count + 1 bytes: the first is start + 97 and each next adds the following table
         * byte minus 1, reading from offset + 5 onward, so count 33 reads 33 table bytes.
         */
        private fun decodeClassName(count: Byte, start: Byte, offset: Short, out: Array<Any?>) {
            var index = offset + 4
            val data = classNameData
            val length = count + 1
            var value = start + 97
            val bytes = ByteArray(length)
            var position = 0
            // Without a table the start value is raised by count.
            if (data == null) {
                value = value + length - 1
            }
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value = value + data!![index] - 1
                position = next
            }
        }

        /**
         * Called from the companion init, where each table is assigned once and only read
         * afterwards.
         */
        private fun initFieldNameData() {
            fieldNameData = byteArrayOf()
            fieldNameMarker = 133
        }

        /**
         * Also sets classNameSeed to 2, which fixes the counts and starts used by every fetch
         * path.
         */
        private fun initClassNameData() {
            classNameData = byteArrayOf()
            classNameSeed = 2
        }

        private fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameMarker = 165
        }
    }
}

// Decodes the JSON keys read from a failed login response.
private object FlowKeyCipher {
    /**
     * nameData feeds decodeName; the round counters and the three flowKey fields are shared by
     * every decodeKey call.
     */
    private var nameData: ByteArray? = null
    private var nameMarker = 0
    private var roundA = 0
    private var roundB = 0
    private var flowKeyH = 0L
    private var flowKeyF = 0
    private var flowKeyJ = '\u0000'

    /**
     * flowKeyH, flowKeyF and flowKeyJ are assigned only here, so their part of the output xor is
     * the same for every char and call.
     */
    init {
        initNameData()
        roundA = 0
        roundB = 1
        flowKeyH = -368286582756139895L
        flowKeyF = -481878903
        flowKeyJ = '\ub09d'
    }

    /**
     * Copies keyText with its first char xored by mask and seedText with shift added to its third
     * char, then turns each cipherText char into one output char; all three texts must be
     * non-null, the seed needs at least three chars and the key at least one.
     */
    fun decodeKey(seedText: String?, keyText: String?, shift: Int, mask: Char, cipherText: String?, out: Array<Any?>) {
        val parity = 2 % 2
        val source = cipherText?.toCharArray()
        val keyChars: CharArray?
        if (keyText != null) {
            // roundA is only ever assigned 0, so step is 25, roundB becomes 25 and the odd branch
            // runs.
            val step = roundA + 25
            roundB = step % 128
            if (step % 2 == 0) {
                keyChars = keyText.toCharArray()
                val trap = 93 / 0
            } else {
                keyChars = keyText.toCharArray()
            }
        } else {
            keyChars = null
        }
        val seedChars = seedText?.toCharArray()
        val cursor = StreamCipherState()
        val keyLength = keyChars!!.size
        val key = CharArray(keyLength)
        val seedLength = seedChars!!.size
        val seed = CharArray(seedLength)
        System.arraycopy(keyChars, 0, key, 0, keyLength)
        System.arraycopy(seedChars, 0, seed, 0, seedLength)
        key[0] = (key[0].code xor mask.code).toChar()
        // shift is added as a 16-bit char, so only its low 16 bits count and the sum wraps within
        // a char.
        seed[2] = (seed[2].code + shift.toChar().code).toChar()
        val outLength = source!!.size
        val decoded = CharArray(outLength)
        cursor.index = 0
        // Each step asks two reflected helpers for indices into seed and key, lets a third act on
        // the cursor with a scaled key char and a seed char, and replaces seed[second] with a
        // fourth helper's result.
        while (cursor.index < outLength) {
            val step = roundA + 1
            roundB = step % 128
            val stepParity = step % 2
            val first = try {
                var method = ReflectionCache.lookup(71185194)
                if (method == null) {
                    val position = Color.argb(0, 0, 0, 0) + 1000
                    val length = 19 - Color.alpha(0)
                    val methodKey = Color.green(0).toChar()
                    val zero: Byte = 0
                    method = ReflectionCache.resolve(position, length, methodKey, 853969654, false,
                        decodeName(zero.toShort(), zero.toInt(), nameData!!.size.toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java))
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val second = try {
                var method = ReflectionCache.lookup(-1480737049)
                if (method == null) {
                    val position = View.resolveSizeAndState(0, 0, 0) + 283
                    val length = Color.red(0) + 18
                    val methodKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    method = ReflectionCache.resolve(position, length, methodKey, -1855649989, false,
                        decodeName(zero.toShort(), same.toInt(), (same + 2).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java))
                }
                (method as Method).invoke(null, cursor) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // key is indexed modulo 4, so once the text reaches four chars the key must be at
            // least four long; first and second must be valid indices into seed and key.
            val scaled = key[cursor.index % 4].code * 32718
            val seedChar = seed[first]
            try {
                var method = ReflectionCache.lookup(-637463068)
                if (method == null) {
                    val position = 376 - ExpandableListView.getPackedPositionChild(0L)
                    val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val methodKey = (if (packedPositionForGroup < 0L) -1
                    else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    method = ReflectionCache.resolve(position, length, methodKey, -321278920, false,
                        decodeName(zero.toShort(), same.toInt(), same.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, cursor, scaled, seedChar.code)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val mixedKey = key[second].code * 32718
            val seedCharAgain = seed[first]
            val replacement = try {
                var method = ReflectionCache.lookup(-777083547)
                if (method == null) {
                    val position = 338 - ExpandableListView.getPackedPositionChild(0L)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val length = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 19
                    val methodKey = (19653 - TextUtils.getCapsMode("", 0, 0)).toChar()
                    val zero: Byte = 0
                    val same: Byte = zero
                    method = ReflectionCache.resolve(position, length, methodKey, -411689799, false,
                        decodeName(zero.toShort(), same.toInt(), (same + 3).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, mixedKey, seedCharAgain.code) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // seed and key are rewritten in place, so each char's result depends on every earlier
            // one and decoding must start from the first char.
            seed[second] = replacement
            key[second] = cursor.current
            val position = cursor.index
            // The three flowKey terms are fixed, so together they act as one constant mask on top
            // of key[second] xor the source char; only the low 16 bits survive the final toChar.
            val sourceChar = source[cursor.index]
            // -0x51c6ab21cb8e377L is 0xfae3954de3471c89 as a signed long.
            decoded[position] = ((key[second].code xor sourceChar.code).toLong() xor
                    (flowKeyH xor -0x51c6ab21cb8e377L) xor
                    (flowKeyF.toLong() xor -0x51c6ab21cb8e377L).toInt().toLong() xor
                    (flowKeyJ.code.toLong() xor -0x51c6ab21cb8e377L).toInt().toChar().code.toLong()).toInt().toChar()
            // Unlike the flag loop in decodeChars, this loop advances cursor.index itself.
            cursor.index++
        }
        out[0] = String(decoded)
    }

    // Each byte becomes one char with a zero high byte.
    private fun decodeName(start: Short, half: Int, base: Int): String {
        // last is 2·half, so half 0 yields one char; value starts at 116 - base and each later
        // byte adds the table byte at index, starting at 4 - 3·start, with the index moved on
        // after each read.
        var index = 4 - start * 3
        val last = half * 2
        val data = nameData
        var value = 116 - base
        val bytes = ByteArray(last + 1)
        var position = -1
        // Without a table the start value becomes the index plus last, and the index moves on by
        // one.
        if (data == null) {
            value = index + last
            index++
        }
        while (true) {
            position++
            bytes[position] = value.toByte()
            if (position == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            value += data!![index]
            index++
        }
    }

    /**
     * Assigns the name table once, from the object's init.
     */
    private fun initNameData() {
        nameData = byteArrayOf()
        nameMarker = 217
    }
}
