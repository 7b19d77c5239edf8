/*
 * Builds a remote analytics client for MEL event sync and exposes a cold Flow that fetches events
 * and wraps either the parsed JSON body or an error in a SecureHolder box. The constructor,
 * syncEvents and repositoryOf each first refresh a shared two-slot state array held in a static
 * field found through ReflectionCache: slot 0 is a one-element LongArray timestamp and slot 1 a
 * one-element IntArray seed. The constructor turns that seed into the option mask handed to
 * RemoteAnalyticsClient. The companion keeps mod-128 call counters that steer branches, plus byte
 * tables, keys and decoders that produce class, method, field and JSON key names at run time.
 */
package com.selbevia.origo.analytics.batch

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.codec.SecureHolder
import com.selbevia.origo.analytics.remote.RemoteEventSource
import com.selbevia.origo.analytics.data.remote.RemoteAnalyticsClient
import com.selbevia.origo.analytics.data.remote.RemoteResponse
import com.selbevia.origo.analytics.error.MelErrorCode
import com.selbevia.origo.analytics.error.MelSdkError
import com.selbevia.origo.analytics.presentation.MelBuilder
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Client responsible for syncing remote MEL events.
 *
 * @param builder current MEL configuration.
 */
internal class MelSyncClient(
    private val builder: MelBuilder,
) {
    /**
     * Assigned once, as the last step of init; outside the constructor it is read through
     * repositoryOf, which refreshes the shared state before returning it.
     */
    private val repository: RemoteEventSource

    /**
     * Runs the shared-state refresh first and derives mask from the refreshed seed afterwards, so
     * repository can only be built once slot 1 holds a new value.
     */
    init {
        // Refresh the shared timestamp state kept by the protection runtime.
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            // first, second and marker come from platform calls with fixed inputs and are passed
            // positionally to resolve together with the constant id.
            val first = MotionEvent.axisFromString("") + 962
            val second = 18 - TextUtils.lastIndexOf("", '0', 0)
            val marker = Color.blue(0).toChar()
            val nameSeed: Byte = 0
            val nameLength: Byte = nameSeed
            val nameOut = arrayOfNulls<Any>(1)
            // With the seed, length and offset arguments all zero, decodeLookupName writes a
            // single byte and returns before it reads lookupNameBytes.
            decodeLookupName(nameSeed, nameLength.toShort(), nameLength.toShort(), nameOut)
            cached = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        // A static field, hence get(null); a null value means no state is stored yet and sends
        // control straight to the fetch path.
        val stored = (cached as Field).get(null) as Array<Any?>?
        var now = 0L
        // lateinit because state is assigned on exactly one of the two paths inside the check
        // block, before it is read after the block.
        lateinit var state: Array<Any?>
        // return@check leaves the block early when a fresh state is built from the stored one, so
        // the reflective fetch is skipped on that path.
        run check@{
            if (stored != null) {
                val storedTime = (stored[0] as LongArray)[0]
                // The current clock value comes from the first entry of MethodTable.methods,
                // invoked statically with no arguments.
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // Only a stored timestamp still ahead of that clock is reused; an equal or older
                // one falls through to the fetch path.
                if (storedTime > now) {
                    // Builds a new array instead of mutating the stored one, with the same layout
                    // the fetch path returns: slot 0 LongArray(1), slot 1 IntArray(1).
                    state = arrayOfNulls(2)
                    val times = LongArray(1)
                    state[0] = times
                    state[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    // mixed combines the low 32 bits of the wall clock with fixed masks and
                    // multipliers, so the resulting seed varies from call to call; all products
                    // wrap in 32-bit Int.
                    val mixed = -1843033074 +
                        ((0xd99cd599.toInt() or inverted).inv() or (0x3eef6fe7 or time).inv()) * -831 +
                        (0xf9dfdfbf.toInt() or time).inv() * -1662 +
                        ((time or 0x26632a66).inv() or
                            ((inverted or 0xc730b058.toInt()).inv() or (0x38cf4fa7 or time).inv())) * 831 -
                        207119536
                    // These three lines are the xorshift32 step with shifts 13, 17 and 5; ushr
                    // keeps the right shift logical. The step is a bijection on Int, so any
                    // nonzero mixed gives a nonzero seed and zero stays zero.
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                    return@check
                }
            }
            // Fetch path: a public static method, on a class whose name is decoded at run time, is
            // called with one Int and must return the two-slot state array.
            try {
                val args = arrayOf<Any?>(-207119536)
                // The platform value shifted right by 8 is added to a base to form the table
                // offset passed to decodeString.
                val classOffset = (ViewConfiguration.getTouchSlop() shr 8) + 127
                val classOut = arrayOfNulls<Any>(1)
                decodeString(classOffset, null, null, "", classOut)
                val holder = Class.forName((classOut[0] as String).intern())
                val nameByte = nameBytes!![8]
                val nameOffset = (nameByte - 1).toByte()
                val methodOut = arrayOfNulls<Any>(1)
                // Byte 8 of nameBytes is the lengthArg for decodeName, where length = 34 -
                // lengthArg * 33, so 1 yields a one-byte name and 0 a 34-byte one; the same byte
                // minus one is the offset and seed.
                decodeName(nameOffset.toShort(), nameOffset.toInt(), nameByte, methodOut)
                // getMethod finds only a public method with a single primitive int parameter;
                // invoke(null, ...) requires it to be static.
                state = holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the callee; rethrowing the cause surfaces
                // the original exception, and a failure without a cause propagates unchanged.
                val cause = e.cause
                if (cause != null) throw cause
                throw e
            }
            // On the fetch path the base time is the timestamp inside the returned state rather
            // than the clock; the following store then writes base + 4938 into slot 0, overwriting
            // whatever was copied there.
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4938L
        // The field entry is looked up again rather than reusing cached; if it is missing, it is
        // resolved with the same id and name but different platform-derived arguments.
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val first = 961 - ExpandableListView.getPackedPositionGroup(0L)
            val minVolume = AudioTrack.getMinVolume()
            val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val packed = ExpandableListView.getPackedPositionForGroup(0)
            val marker = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar()
            val nameSeed: Byte = 0
            val nameLength: Byte = nameSeed
            val nameOut = arrayOfNulls<Any>(1)
            decodeLookupName(nameSeed, nameLength.toShort(), nameLength.toShort(), nameOut)
            // Once the field is resolved, the refreshed state is written back statically, so the
            // next refresh anywhere in this class reads the new timestamp and seed.
            target = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (target as Field).set(null, state)

        // Derive the client option mask from the refreshed state.
        val seedValue = (state[1] as IntArray)[0]
        // seedValue is the seed just written to slot 1; every operation below is 32-bit Int
        // arithmetic that wraps on overflow.
        val square = seedValue * seedValue
        val scaled = -(1897854591 * seedValue)
        // (a xor b) + ((a and b) shl 1) equals a + b, and y.inv() equals -y - 1, so product =
        // square + scaled + 882037493 * seedValue + 1 - 453525096, all wrapping.
        val product = (square xor scaled) + ((square and scaled) shl 1) - (-(seedValue * -882037493)).inv() - 453525096
        val highPart = product shr 20
        // ((a or b) shl 1) - (a xor b) also equals a + b, so highSign = (highPart + 0xffffe001) /
        // 4096, with Int division truncating toward zero.
        val highSign = (((highPart or 0xffffe001.toInt()) shl 1) - (highPart xor 0xffffe001.toInt())) / 4096
        // By the same identity highBit = highSign + 1.
        val highBit = ((highSign or 1) shl 1) - (highSign xor 1)
        val topPart = product shr 25
        // The same identity gives topSign = (topPart + 0xffffff01) / 128.
        val topSign = (((topPart or 0xffffff01.toInt()) shl 1) - (topPart xor 0xffffff01.toInt())) / 128
        // magnitude is the negation of (topSign + 1) xor (product + highBit), again using the a +
        // b identities.
        val magnitude = -((((topSign or 1) shl 1) - (topSign xor 1)) xor
            ((product xor highBit) + ((highBit and product) shl 1)))
        // offsetValue = magnitude + 4 by the xor/and identity.
        val offsetValue = (magnitude xor 4) + ((magnitude and 4) shl 1)
        // shr 29 keeps the sign-extended top three bits, giving -4..3; after subtracting 15 and
        // truncating division by 8, offsetSign is -2 for a negative offsetValue and -1 otherwise
        // (for example, 3 gives -12 / 8 = -1).
        val offsetSign = ((offsetValue shr 29) - 15) / 8
        // (offsetSign xor 1) + ((offsetSign and 1) shl 1) is offsetSign + 1, so for offsetSign -1
        // the masked term is 1 and offsetValue; a non-negative odd offsetValue thus gives 12824 /
        // 1603 = 8.
        val mask = 12824 / (((-((offsetSign xor 1) + ((offsetSign and 1) shl 1) + 1)) and offsetValue) * 1603)
        // The only assignment of repository: it gets the builder, a null second argument and the
        // derived mask.
        repository = RemoteAnalyticsClient(builder, null, mask)
    }

    /**
     * Syncs MEL events through the remote repository.
     *
     * @param topic value passed to the remote repository.
     * @return boxed remote events or boxed error.
     */
    fun syncEvents(topic: String): Flow<SecureHolder<JSONObject>> {
        // Steps the call counters before any work; % 128 keeps callCounterA in 0..127, and these
        // counters feed parity choices here and in repositoryOf.
        val entry = callCounterB + 99
        callCounterA = entry % 128
        // Same shared-state refresh as in init, run eagerly when syncEvents is called rather than
        // when the flow is collected; the seed mixing, fetch arguments and added offset differ.
        var cached = ReflectionCache.lookup(86474412)
        if (cached == null) {
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            val first = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 962
            val second = 19 - KeyEvent.normalizeMetaState(0)
            val marker = TextUtils.getCapsMode("", 0, 0).toChar()
            val nameSeed: Byte = 0
            val nameLength: Byte = nameSeed
            val nameOut = arrayOfNulls<Any>(1)
            decodeLookupName(nameSeed, nameLength.toShort(), nameLength.toShort(), nameOut)
            cached = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var now = 0L
        lateinit var state: Array<Any?>
        run check@{
            if (stored != null) {
                // The parity of this counter step selects which stored slot is read and which
                // invocation form is used for the clock call.
                val parity = callCounterB + 73
                callCounterA = parity % 128
                val storedTime: Long
                if (parity % 2 != 0) {
                    storedTime = (stored[1] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    storedTime = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                // As in init, a stored timestamp still ahead of the clock is reused together with
                // a freshly mixed seed.
                if (storedTime > now) {
                    state = arrayOfNulls(2)
                    val times = LongArray(1)
                    state[0] = times
                    state[1] = IntArray(1)
                    times[0] = (stored[0] as LongArray)[0]
                    // Here the seed is mixed from this client's identity hash instead of the
                    // clock, so the value depends on the instance.
                    val inverted = System.identityHashCode(this@MelSyncClient).inv()
                    val mixed = ((0xd17b8781.toInt() or inverted).inv() or 0x2084000e) * -241 - 1008001846 +
                        ((inverted or 0xf1ff878f.toInt()).inv() or 0x102a0181) * 241 + 880115347
                    // Same xorshift32 step with shifts 13, 17 and 5 as in init.
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                    return@check
                }
            }
            // Fetch path as in init; the Int argument differs, and the class-name offset is
            // derived from KeyEvent's modifier mask.
            try {
                val args = arrayOf<Any?>(880115347)
                val classOffset = 126 - KeyEvent.getModifierMetaStateMask().toByte()
                val classOut = arrayOfNulls<Any>(1)
                decodeString(classOffset, null, null, "", classOut)
                val holder = Class.forName((classOut[0] as String).intern())
                val bytes = nameBytes!!
                val nameByte = bytes[8]
                // The negated byte 5 of nameBytes becomes decodeName's seed, while byte 8 still
                // sets the name length.
                val negated = (-bytes[5]).toByte()
                val methodOut = arrayOfNulls<Any>(1)
                decodeName((nameByte - 1).toByte().toShort(), negated.toInt(), nameByte, methodOut)
                state = holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) throw cause
                throw e
            }
            // Base time comes from the fetched state; the next store adds 4887 to it before the
            // write-back.
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4887L
        // Writes the refreshed state back to the same static field so later refreshes see it.
        var target = ReflectionCache.lookup(86474412)
        if (target == null) {
            val first = 961 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val second = ImageFormat.getBitsPerPixel(0) + 20
            val marker = TextUtils.indexOf("", "", 0, 0).toChar()
            val nameSeed: Byte = 0
            val nameLength: Byte = nameSeed
            val nameOut = arrayOfNulls<Any>(1)
            decodeLookupName(nameSeed, nameLength.toShort(), nameLength.toShort(), nameOut)
            target = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
        }
        (target as Field).set(null, state)

        // flow { } is cold: the body below runs on each collection, so every collector makes its
        // own request and triggers another refresh through repositoryOf.
        return flow {
            // repositoryOf refreshes the shared state again before handing back repository;
            // fetchRemote receives the caller's topic unchanged.
            val response = repositoryOf(this@MelSyncClient).fetchRemote(topic)

            // Success requires both isSuccessful() and a true result from RemoteResponse.dispatch,
            // which gets the response boxed in an array, two opposite constants and the response's
            // identity hash.
            if (response.isSuccessful() && RemoteResponse.dispatch(
                    arrayOf<Any?>(response), -312240138, 312240138, System.identityHashCode(response)
                ) as Boolean
            ) {
                // A null body is replaced by an empty string before parsing; any exception thrown
                // while parsing here is handled by catch below, not passed to the collector.
                emit(SecureHolder.ValueBox(JSONObject(response.body() ?: "")))
            } else {
                // Failure path: the body is parsed as JSON to extract a server message; if that
                // parsing or any lookup throws, catch emits the generic error instead.
                val responseBody = response.body() ?: ""
                val errorBody = JSONObject(responseBody)
                val keyOut = arrayOfNulls<Any>(1)
                // The top-level key to test for is decoded at run time; decodeFlowString writes
                // its result to keyOut[0].
                decodeFlowString(false, "", intArrayOf(), keyOut)
                val rawErrorMessage: String
                // If the key is present its string value is used directly; otherwise the message
                // is read from a field of a nested object whose key and field name are decoded
                // separately.
                if (errorBody.has((keyOut[0] as String).intern())) {
                    val messageOut = arrayOfNulls<Any>(1)
                    decodeFlowString(false, "", intArrayOf(), messageOut)
                    // The body is parsed again for this read; getString throws when the decoded
                    // key is missing, and that exception reaches catch.
                    rawErrorMessage = JSONObject(response.body() ?: "")
                        .getString((messageOut[0] as String).intern())
                } else {
                    val objectOut = arrayOfNulls<Any>(1)
                    decodeFlowString(false, "", intArrayOf(), objectOut)
                    val nested = JSONObject(response.body() ?: "")
                        .getJSONObject((objectOut[0] as String).intern())
                    val fieldOut = arrayOfNulls<Any>(1)
                    // This decode passes reversed = true and a null mask, so the flag-mixing stage
                    // is skipped but the characters are reversed.
                    decodeFlowString(true, null, intArrayOf(), fieldOut)
                    rawErrorMessage = nested.getString((fieldOut[0] as String).intern())
                }

                // The error box carries the sync-failed code name, the extracted server message
                // and the response status code.
                emit(
                    SecureHolder.ErrorBox(
                        MelSdkError(
                            MelErrorCode.MEL_EVENTS_SYNC_FAILED.name,
                            rawErrorMessage
                        ),
                        response.code()
                    )
                )
            }
        }.catch {
            // catch handles only exceptions thrown upstream in the flow body, such as parse,
            // lookup or reflection failures, and emits the generic sync-failed message without a
            // status code; exceptions from the downstream collector are not caught here.
            emit(
                SecureHolder.ErrorBox(
                    MelSdkError(
                        MelErrorCode.MEL_EVENTS_SYNC_FAILED.name,
                        MelErrorCode.MEL_EVENTS_SYNC_FAILED.message
                    )
                )
            )
        }
    }

    /**
     * Mutable statics shared by every MelSyncClient instance: call counters, decode tables, keys
     * and decode modes.
     */
    companion object {
        /**
         * Source table and key for decodeHelperName, set by initHelperNames.
         */
        private var helperNameBytes: ByteArray? = null
        private var helperNameKey = 0
        /**
         * Stepped by decodeString with sums taken % 128, so each stays in 0..127; the parity of
         * one step picks a branch there.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        /**
         * Read by decodeName and indexed directly at 8 and 5 by the fetch paths that call it; set
         * by initNames.
         */
        private var nameBytes: ByteArray? = null
        private var nameKey = 0
        /**
         * Source table for decodeLookupName, set by initLookupNames.
         */
        private var lookupNameBytes: ByteArray? = null
        private var lookupNameKey = 0
        /**
         * Updated alternately by syncEvents and repositoryOf, each write being a sum taken % 128.
         */
        private var callCounterA = 0
        private var callCounterB = 1
        /**
         * stringTable is remapped char by char in decodeString before it is indexed; stringKey is
         * turned into the subtracted shift by a reflected call.
         */
        private var stringTable: CharArray? = charArrayOf()
        private var stringKey = 334568149
        /**
         * Select decodeString's input: byteMode is checked first, then charMode, and the codes
         * array is used only when both are false.
         */
        private var charMode = true
        private var byteMode = true
        /**
         * Source table and key for decodeFlowName; the low four bits of flowNameKey seed one of
         * its name decodes.
         */
        private var flowNameBytes: ByteArray? = null
        private var flowNameKey = 0
        /**
         * Stepped by decodeFlowString, each write kept in 0..127 by % 128.
         */
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * Remapped inside decodeFlowString the same way stringTable is in decodeString.
         */
        private var flowTable: CharArray? = charArrayOf()

        /**
         * Companion property initializers run first in declaration order and this block runs after
         * them, so the four init calls overwrite the declared defaults before any decoder runs.
         */
        init {
            initHelperNames()
            initNames()
            initLookupNames()
            initFlowNames()
        }

        /**
         * Returns the repository of [client] after refreshing the shared timestamp state.
         */
        @JvmStatic
        fun repositoryOf(client: MelSyncClient): RemoteEventSource {
            // Steps the counter pair in the opposite direction to syncEvents, writing callCounterB
            // from callCounterA.
            val entry = callCounterA + 51
            callCounterB = entry % 128
            if (entry % 2 == 0) {
                var cached = ReflectionCache.lookup(86474412)
                if (cached == null) {
                    val first = 960 - ExpandableListView.getPackedPositionChild(0L)
                    val second = 18 - TextUtils.indexOf("", '0', 0)
                    val marker = View.MeasureSpec.getSize(0).toChar()
                    val nameSeed: Byte = 0
                    val nameLength: Byte = nameSeed
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeLookupName(nameSeed, nameLength.toShort(), nameLength.toShort(), nameOut)
                    cached = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
                }
                (cached as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // Same refresh sequence as in init; here the seed is mixed from the wall clock and the
            // added offset is 4897.
            var cached = ReflectionCache.lookup(86474412)
            if (cached == null) {
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                // The sign expression maps the timeout to -1, 0 or 1, so first is 961, 962 or 963.
                val first = 962 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                val second = 19 - TextUtils.getTrimmedLength("")
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val marker = (1 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)).toChar()
                val nameSeed: Byte = 0
                val nameLength: Byte = nameSeed
                val nameOut = arrayOfNulls<Any>(1)
                decodeLookupName(nameSeed, nameLength.toShort(), nameLength.toShort(), nameOut)
                cached = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            val stored = (cached as Field).get(null) as Array<Any?>?
            var now = 0L
            lateinit var state: Array<Any?>
            run check@{
                if (stored != null) {
                    val storedTime = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    if (storedTime > now) {
                        state = arrayOfNulls(2)
                        val times = LongArray(1)
                        state[0] = times
                        state[1] = IntArray(1)
                        times[0] = (stored[0] as LongArray)[0]
                        // Seed mixing from the inverted low 32 bits of the wall clock, followed by
                        // the same xorshift32 step used elsewhere.
                        val inverted = System.currentTimeMillis().toInt().inv()
                        val mixed = -1460011467 + (0xeffdcebf.toInt() or inverted) * 184 +
                            ((inverted or 0x2f1848a7).inv() or 0xe0fd863e.toInt()) * 184 - 149851743
                        val shifted = mixed shl 13 xor mixed
                        val folded = shifted xor (shifted ushr 17)
                        (state[1] as IntArray)[0] = folded xor (folded shl 5)
                        return@check
                    }
                }
                try {
                    val args = arrayOf<Any?>(-149851743)
                    // Unlike the other fetch paths, the class name is also decoded with decodeName
                    // from byte 8 of nameBytes, and it is not interned.
                    val bytes = nameBytes!!
                    val classByte = bytes[8]
                    val classSeed = classByte
                    val classOut = arrayOfNulls<Any>(1)
                    decodeName((classByte - 1).toByte().toShort(), classSeed.toInt(), (classSeed - 1).toByte(), classOut)
                    val holder = Class.forName(classOut[0] as String)
                    val nameByte = bytes[8]
                    val nameOffset = (nameByte - 1).toByte()
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeName(nameOffset.toShort(), nameOffset.toInt(), nameByte, methodOut)
                    state = holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) throw cause
                    throw e
                }
                // Base time comes from the fetched state; the next store adds 4897 before the
                // write-back.
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4897L
            var target = ReflectionCache.lookup(86474412)
            if (target == null) {
                // Resolution arguments are again computed from platform calls with fixed inputs,
                // using the same id and decoded name as the other sites.
                val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 961
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val second = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
                val uptime = SystemClock.uptimeMillis()
                val marker = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                val nameSeed: Byte = 0
                val nameLength: Byte = nameSeed
                val nameOut = arrayOfNulls<Any>(1)
                decodeLookupName(nameSeed, nameLength.toShort(), nameLength.toShort(), nameOut)
                target = ReflectionCache.resolve(first, second, marker, 872400752, false, nameOut[0] as String, null)
            }
            (target as Field).set(null, state)
            // repository is read only after the write-back, so the caller receives it behind a
            // completed refresh.
            val result = client.repository
            // Exit step of the counter pair, again taken % 128.
            val exit = callCounterA + 115
            callCounterB = exit % 128
            return result
        }

        /**
         * Decodes a protected string of the flow body into out[0].
         */
        private fun decodeFlowString(reversed: Boolean, mask: String?, layout: IntArray, out: Array<Any?>) {
            // A non-null mask is converted to bytes that act as per-character flags; a null mask
            // skips the flag-mixing stage entirely.
            var raw: Any? = mask
            val parity = flowCounterB + 75
            flowCounterA = parity % 128
            if (mask != null) {
                raw = (mask as java.lang.String).getBytes("")
                val step = flowCounterB + 63
                flowCounterA = step % 128
            }
            val flags = raw as ByteArray?
            val cursor = StreamCipherState()
            // layout must hold at least four Ints: slice start, slice length, a per-char
            // subtraction and a left-rotation count.
            val start = layout[0]
            val length = layout[1]
            val shift = layout[2]
            val rotation = layout[3]
            // When flowTable is set, every char is mapped through a reflected Int-to-Char method
            // into a new array; flowTable itself is left unchanged.
            var table = flowTable
            if (table != null) {
                val step = flowCounterA + 29
                flowCounterB = step % 128
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val source = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(source.code)
                        // The mapping method is cached under id -32255198 and resolved once, with
                        // a name decoded by decodeFlowName.
                        var method = ReflectionCache.lookup(-32255198)
                        if (method == null) {
                            val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 798
                            val elapsed = SystemClock.elapsedRealtime()
                            val second = 27 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                            val marker = (View.MeasureSpec.makeMeasureSpec(0, 0) + 52039).toChar()
                            // nameSeed is flowNameKey's low four bits; nameSeed - 2 is passed as
                            // both lengthArg and offsetArg, and decodeFlowName's length is 1 -
                            // lengthArg * 4.
                            val nameSeed = (flowNameKey and 0xf).toByte()
                            val nameLength = (nameSeed - 2).toByte()
                            method = ReflectionCache.resolve(
                                first, second, marker, -926192898, false,
                                decodeFlowName(nameSeed.toInt(), nameLength.toShort(), nameLength),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length chars from position start; start + length must fit within the table,
            // or arraycopy throws.
            System.arraycopy(table, start, chars, 0, length)
            // Flag mixing: each output char is computed from the input char and the previous
            // output char, with the chain starting at char code 0, so positions must be processed
            // in order.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    // A flag byte of exactly 1 selects the method cached under 1030998105; any
                    // other value selects the one under -1809886381. flags needs at least length
                    // bytes.
                    if (flags[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = ReflectionCache.lookup(1030998105)
                            if (method == null) {
                                val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 596
                                val second = (ViewConfiguration.getEdgeSlop() shr 16) + 18
                                val marker = Color.red(0).toChar()
                                val nameSeed: Byte = 0
                                val nameLength: Byte = nameSeed
                                method = ReflectionCache.resolve(
                                    first, second, marker, 195785093, false,
                                    decodeFlowName(nameSeed.toInt(), nameLength.toShort(), nameLength),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                        mixed[position] = charValue
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = ReflectionCache.lookup(-1809886381)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    1446 - View.resolveSizeAndState(0, 0, 0),
                                    TextUtils.indexOf("", "") + 33,
                                    (2755 - View.resolveSize(0, 0)).toChar(), -1563956593, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) throw cause
                            throw e
                        }
                        mixed[position] = charValue
                    }
                    // previous takes the char just written, chaining it into the next position.
                    previous = mixed[cursor.index]
                    // The loop has no increment of its own: the reflected call, given the cursor
                    // twice, is what moves cursor.index, so the loop ends only if that call
                    // advances it.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.lookup(1057215793)
                        if (method == null) {
                            val first = 1282 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val second = (android.os.Process.myTid() shr 22) + 20
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val marker = (46424 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                            val nameSeed: Byte = 5
                            val nameLength = (nameSeed - 5).toByte()
                            method = ReflectionCache.resolve(
                                first, second, marker, 165375213, false,
                                decodeFlowName(nameSeed.toInt(), nameLength.toShort(), nameLength),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                }
                // Counter step after the flag loop, then the mixed chars replace the slice.
                val step = flowCounterA + 33
                flowCounterB = step % 128
                chars = mixed
            }
            // Left rotation: copy[rotation..] comes first, then copy[0..rotation); for example,
            // abcde with rotation 2 becomes cdeab. rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses through a second array; for example, cdeab becomes baedc.
            if (reversed) {
                val flipped = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    flipped[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                    val step = flowCounterB + 53
                    flowCounterA = step % 128
                }
                chars = flipped
            }
            // Subtracts layout[2] from every char; for example, shift 1 turns b into a. Char minus
            // Int yields a Char that wraps within 16 bits.
            if (shift > 0) {
                val step = flowCounterB + 123
                flowCounterA = step % 128
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    chars[cursor.index] = chars[cursor.index] - layout[2]
                    next = cursor.index + 1
                }
            }
            // out[0] receives the result of all enabled stages applied in this order: slice, flag
            // mixing, rotation, reversal, shift.
            out[0] = String(chars)
        }

        /**
         * Decodes a member name used by [decodeFlowString].
         */
        private fun decodeFlowName(seed: Int, lengthArg: Short, offsetArg: Byte): String {
            // Emits length = 1 - lengthArg * 4 bytes; the first is seed + 99 and each later byte
            // subtracts the next flowNameBytes entry, starting at offsetArg * 4 + 4. Bytes are
            // truncated to 8 bits and read as ISO-8859-1.
            var position = offsetArg * 4 + 4
            val source = flowNameBytes
            val length = 1 - lengthArg * 4
            var value = seed + 99
            val result = ByteArray(length)
            run build@{
                var delta: Int
                var written: Int
                // With no table the start value becomes length and the first delta is the starting
                // position.
                if (source == null) {
                    value = length
                    delta = position
                    written = 0
                } else {
                    val first = 0
                    written = first + 1
                    result[first] = value.toByte()
                    // A one-byte name returns here, so lengthArg 0 never reads flowNameBytes.
                    if (written == length) {
                        return@build
                    }
                    delta = source[position].toInt()
                }
                while (true) {
                    position++
                    value += -delta
                    val slot = written
                    written = slot + 1
                    result[slot] = value.toByte()
                    if (written == length) {
                        break
                    }
                    delta = source!![position].toInt()
                }
            }
            return String(result, Charsets.ISO_8859_1)
        }

        /**
         * Decodes a protected string into out[0].
         */
        private fun decodeString(offset: Int, chars: String?, codes: IntArray?, bytes: String?, out: Array<Any?>) {
            var raw: Any? = bytes
            val parity = decodeCounterB + 7
            decodeCounterA = parity % 128
            if (parity % 2 != 0) {
                val unreachable = 11 / 0
                if (bytes != null) {
                    raw = (bytes as java.lang.String).getBytes("")
                }
            } else if (bytes != null) {
                raw = (bytes as java.lang.String).getBytes("")
            }
            val encoded = raw as ByteArray?
            val charInput: CharArray?
            if (chars != null) {
                // chars supplies the input for charMode, and converting it also steps the decode
                // counters.
                charInput = chars.toCharArray()
                val step = decodeCounterA + 61
                decodeCounterB = step % 128
            } else {
                charInput = null
            }
            val cursor = StreamCipherState()
            // stringTable is remapped char by char through a reflected Int-to-Char method, as in
            // decodeFlowString.
            var table = stringTable
            if (table != null) {
                val step = decodeCounterA + 107
                decodeCounterB = step % 128
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val source = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(source.code)
                        var method = ReflectionCache.lookup(1407859033)
                        if (method == null) {
                            val first = 208 - TextUtils.indexOf("", "", 0)
                            val second = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val marker = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            // The method name comes from decodeHelperName with zero offset and
                            // length, so it is a single byte, seeded with 3.
                            method = ReflectionCache.resolve(
                                first, second, marker, 1697808517, false,
                                decodeHelperName(nameSeed.toShort(), nameLength.toShort(), (nameLength + 3).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            // stringKey goes through a reflected Int-to-Int call, and the result is subtracted
            // from every output char.
            val key = stringKey
            val shift = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.lookup(234821115)
                if (method == null) {
                    val first = TextUtils.getCapsMode("", 0, 0) + 1163
                    val second = View.MeasureSpec.getMode(0) + 20
                    val marker = (53157 - KeyEvent.normalizeMetaState(0)).toChar()
                    val nameSeed: Byte = 0
                    val nameLength: Byte = nameSeed
                    method = ReflectionCache.resolve(
                        first, second, marker, 992455719, false,
                        decodeHelperName(nameSeed.toShort(), nameLength.toShort(), nameLength),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) throw cause
                throw e
            }
            // byteMode reads encoded from last to first: result[i] = table[encoded[n-1-i] +
            // offset] - shift. For example, with encoded [2, 5], offset 1 and shift 0, the result
            // is table[6] followed by table[3].
            if (byteMode) {
                cursor.length = encoded!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // As in decodeFlowString, cursor.index is moved only by the reflected call below.
                while (cursor.index < cursor.length) {
                    result[cursor.index] = table!![encoded[cursor.length - 1 - cursor.index] + offset] - shift
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.lookup(-506134966)
                        if (method == null) {
                            val first = 189 - View.combineMeasuredStates(0, 0)
                            val elapsed = SystemClock.elapsedRealtime()
                            val second = 20 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                            val marker = (MotionEvent.axisFromString("") + 1).toChar()
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            method = ReflectionCache.resolve(
                                first, second, marker, -687061098, false,
                                decodeHelperName(nameSeed.toShort(), nameLength.toShort(), (nameLength + 2).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                }
                out[0] = String(result)
                return
            }
            // charMode mirrors byteMode but subtracts offset from each input char code, and it
            // steps the decode counters on every iteration.
            if (charMode) {
                cursor.length = charInput!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] = table!![charInput[cursor.length - 1 - cursor.index].code - offset] - shift
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.lookup(-506134966)
                        if (method == null) {
                            val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 189
                            val second = 16777235 + Color.rgb(0, 0, 0)
                            val marker = Color.alpha(0).toChar()
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            method = ReflectionCache.resolve(
                                first, second, marker, -687061098, false,
                                decodeHelperName(nameSeed.toShort(), nameLength.toShort(), (nameLength + 2).toByte()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) throw cause
                        throw e
                    }
                    val step = decodeCounterA + 91
                    decodeCounterB = step % 128
                }
                out[0] = String(result)
                return
            }
            // Fallback when both modes are off: reads codes in reverse, subtracts offset and
            // increments the cursor itself, with no reflected call.
            var next = 0
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            while (true) {
                cursor.index = next
                if (cursor.index >= cursor.length) {
                    break
                }
                result[cursor.index] = table!![codes[cursor.length - 1 - cursor.index] - offset] - shift
                next = cursor.index + 1
            }
            out[0] = String(result)
        }

        /**
         * Decodes a member name used by [decodeString].
         */
        private fun decodeHelperName(offsetArg: Short, lengthArg: Short, seed: Byte): String {
            // Produces 1 - lengthArg * 2 bytes; the first is seed + 65 and each later byte
            // subtracts the next helperNameBytes entry. Because position is incremented before
            // each read, reading starts at 4 - offsetArg * 4.
            val source = helperNameBytes
            var value = seed + 65
            var position = 3 - offsetArg * 4
            val length = 1 - lengthArg * 2
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                value = -value + length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                position++
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -source!![position] + value
                written = next
            }
        }

        /**
         * Decodes the name of the cached timestamp field into out[0].
         */
        private fun decodeLookupName(seed: Byte, lengthArg: Short, offsetArg: Short, out: Array<Any?>) {
            // Writes 1 - 2 * lengthArg bytes; the first is seed * 4 + 97, and each later one
            // subtracts the next lookupNameBytes entry, starting at offsetArg * 4 + 4. last is the
            // index of the final byte.
            val source = lookupNameBytes
            var position = offsetArg * 4 + 4
            val doubled = lengthArg * 2
            var value = seed * 4 + 97
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written: Int
            if (source == null) {
                value = -value + last
                position++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                result[written] = value.toByte()
                // Checked before any read, so lengthArg 0 (last 0) finishes after one byte.
                if (written == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![position]
                written++
                value = -delta + value
                position++
            }
        }

        /**
         * Sets the table read by decodeLookupName and its key; called once from the companion
         * init.
         */
        private fun initLookupNames() {
            lookupNameBytes = byteArrayOf()
            lookupNameKey = 234
        }

        /**
         * Sets the table read by decodeName and by the fetch paths that index it directly.
         */
        private fun initNames() {
            nameBytes = byteArrayOf()
            nameKey = 16
        }

        /**
         * Sets the table read by decodeHelperName and its key.
         */
        private fun initHelperNames() {
            helperNameBytes = byteArrayOf()
            helperNameKey = 214
        }

        /**
         * Sets the table read by decodeFlowName and the key whose low bits decodeFlowString uses.
         */
        private fun initFlowNames() {
            flowNameBytes = byteArrayOf()
            flowNameKey = 114
        }

        /**
         * Decodes a class or method name into out[0].
         */
        private fun decodeName(offsetArg: Short, seed: Int, lengthArg: Byte, out: Array<Any?>) {
            // Produces 34 - lengthArg * 33 bytes, so lengthArg 1 gives one byte and 0 gives 34.
            // The first byte is seed * 2 + 97 and each later one adds the next nameBytes entry,
            // reading from 4 - offsetArg * 2.
            var value = seed * 2 + 97
            var position = 4 - offsetArg * 2
            val length = 34 - lengthArg * 33
            val source = nameBytes
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                val previous = position
                position++
                value = length + previous
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                // Stops once length bytes are written; a one-byte result returns before nameBytes
                // is read.
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![position]
                position++
                value += delta
                written = next
            }
        }
    }
}
