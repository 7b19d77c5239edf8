/*
 * Posts analytics calls to a region-specific base URL and returns the parsed replies. Before doing
 * so, each of the three request methods and both constructor helpers refresh one shared state
 * record held in a static field reached through ReflectionCache. Each refresh reads the record and
 * either derives a new seed from it or loads a new record through a reflectively invoked static
 * method. It then moves the record's stored time forward and writes the record back. The resulting
 * seed selects a substring start or a mask bit. Request paths and JSON keys come from the
 * companion decoders, and sending and parsing are left to BaseRequestClient.
 */
package com.selbevia.origo.analytics.data.remote

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.remote.RemoteEventSource
import com.selbevia.origo.analytics.presentation.MelBuildEnvironments
import com.selbevia.origo.analytics.presentation.MelBuilder
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.sign
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * The primary constructor is private, so instances come from the secondary constructor. That
 * constructor runs selectClient first, and the primary then runs withGuardState on the chosen
 * client before BaseRequestClient receives it. Building one instance therefore refreshes the
 * shared record twice.
 */
internal class RemoteAnalyticsClient private constructor(
    private val builder: MelBuilder,
    client: OkHttpClient
) : BaseRequestClient(withGuardState(client)), RemoteEventSource {

    /**
     * The environment is fixed when the object is built. The region, however, is read from the
     * builder on every request, so each URL uses the builder's current region with this stored
     * environment.
     */
    private val buildEnvironment: MelBuildEnvironments = builder.getBuildEnvironment()

    /**
     * A null client is acceptable only when selectClient finds its derived bit set in defaults.
     * Otherwise the non-null assertion there throws NullPointerException during construction.
     */
    constructor(builder: MelBuilder, client: OkHttpClient?, defaults: Int) :
        this(builder, selectClient(builder, client, defaults))

    /**
     * Sends timestamp as the only value in a JSON body. The path is cut from a decoded pool at an
     * offset that depends on the refreshed state seed, so the record must be stored before the URL
     * is built.
     */
    override fun createRemote(timestamp: String): RemoteResponse {
        // Both state counters are companion-wide, so every instance shares them. The % 128 keeps
        // each in 0..127, and their parity later decides branches in createRemoteWithKey and
        // fetchRemote.
        stateCounterA = (stateCounterB + 65) % 128
        // Every method in this class uses cache key 86474412, so all of them read and write one
        // record. On a cache miss, resolve receives a descriptor whose name comes from
        // decodeFieldName(0, 0, 0). The remaining descriptor arguments are built from framework
        // calls on zero or empty inputs.
        val stateSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
            961 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (ViewConfiguration.getLongPressTimeout() shr 16) + 19,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            872400752,
            false,
            decodeFieldName(0, 0, 0),
            null
        )
        // A null value means no record has been stored yet, and the code goes straight to loading
        // a fresh one. Otherwise slot 0 must hold a LongArray, or the cast throws
        // ClassCastException.
        val previous = (stateSlot as Field).get(null) as Array<*>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            // The old record is reused only while its stored time is strictly greater than the
            // current value from MethodTable.methods[0]. If the two are equal or the stored time
            // is smaller, a fresh record is loaded further down.
            val stored = (previous[0] as LongArray)[0]
            // methods[0] is invoked as a static method with no arguments, and it must return a
            // Long for the cast to succeed.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > now) {
                // A new two-slot array is built rather than changing previous. It keeps the old
                // stored time in slot 0 and puts a new seed in slot 1.
                state = arrayOf<Any?>(LongArray(1), IntArray(1))
                (state[0] as LongArray)[0] = (previous[0] as LongArray)[0]
                // The seed input is this object's identity hash, combined with a constant and
                // mixed by multiply-and-add steps. Separate instances therefore tend to get
                // separate seeds.
                val masked = (System.identityHashCode(this) or 0xb0846c).inv()
                val mixed = (0x5e3171cd or masked) * -658 - 627884699 + (masked or 0x5e017181) * 658 - 13112885
                // Three shift-and-xor rounds (left 13, unsigned right 17, left 5) spread the mixed
                // value across all 32 bits before it is stored as the seed.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
                // This counter step runs only on the reuse path, so the counter values afterwards
                // depend on which path was taken.
                stateCounterA = (stateCounterB + 115) % 128
            }
        }
        // This path runs when no record existed or the stored time had run out. The replacement
        // comes from a static method with one int parameter on a class whose name is decoded by
        // decryptChars.
        if (state == null) {
            stateCounterA = (stateCounterB + 7) % 128
            state = try {
                val type = Class.forName(
                    decryptChars(
                        (View.MeasureSpec.getSize(0) + 66).toByte(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 41,
                        ""
                    ).intern()
                )
                // The method name comes from decodeReflectName with lengthSeed 27, which makes the
                // length 55 - 27 * 2 = 1. The name is therefore a single byte built from the first
                // value, and the loop is never entered.
                type.getMethod(decodeReflectName(28, 27, reflectNameBytes!![8].toShort()), Int::class.javaPrimitiveType!!)
                    .invoke(null, -13112885) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions in InvocationTargetException. Rethrowing the
                // cause lets callers see the original exception, and a throwable without a cause
                // is rethrown unchanged.
                throw e.cause ?: e
            }
            // On this path, now is taken from the fresh record's own stored time rather than from
            // MethodTable, so the forward step below starts from that value.
            now = (state[0] as LongArray)[0]
            // Here stateCounterB is updated from stateCounterA, in the opposite direction to the
            // earlier steps in this method.
            stateCounterB = (stateCounterA + 119) % 128
        }
        (state[0] as LongArray)[0] = now + 4997L
        // By this point the stored time has been set to now plus a fixed step. The record is
        // written back to the same static field, so the next method to read it compares the
        // current value against this new time.
        val storeSlot = ReflectionCache.lookup(86474412) ?: run {
            // The sign of a float is turned into -1, 0 or 1 with the same if-chain throughout this
            // class, and the result becomes a descriptor argument.
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            ReflectionCache.resolve(
                KeyEvent.normalizeMetaState(0) + 961,
                TextUtils.indexOf("", '0') + 20,
                (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1).toChar(),
                872400752,
                false,
                decodeFieldName(0, 0, 0),
                null
            )
        }
        (storeSlot as Field).set(null, state)

        // The body has exactly one entry, a key decoded by decryptChain that maps to the caller's
        // timestamp string.
        val requestBody = JSONObject().apply {
            put(
                decryptChain(
                    -1492215665 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 103,
                    KeyEvent.normalizeMetaState(0).toByte(),
                    (-1 - TextUtils.indexOf("", '0')).toShort(),
                    SystemClock.uptimeMillis().sign + 939036852
                ).intern(),
                timestamp
            )
        }
        // The base URL is fetched on every call, so it always reflects the builder's current
        // region.
        val urlBuilder = StringBuilder()
            .append(buildEnvironment.getBaseUrl(builder.getRegion()))
        // The path pool is made by joining two pieces decoded by decryptChars. The final path is a
        // suffix of that pool, not the whole of it.
        val pathHead = decryptChars(
            ((ViewConfiguration.getEdgeSlop() shr 16) + 32).toByte(),
            ViewConfiguration.getGlobalActionKeyTimeout().sign + 10,
            ""
        ).intern()
        // The sign of the elapsed CPU time shifts the offset byte passed to decryptChars by -1, 0
        // or 1.
        val pathPool = pathHead + decryptChars(
            (59 - android.os.Process.getElapsedCpuTime().sign).toByte(),
            TextUtils.lastIndexOf("", '0') + 43,
            ""
        ).intern()

        // The start of the path inside the decoded pool is derived from the shared state seed.
        val seed = (state[1] as IntArray)[0]
        // The arithmetic and bitwise steps that follow fold the seed into a small masked term.
        // That term multiplies 1187 as the divisor.
        val square = seed * seed
        val scaled = -(1303599445 * seed)
        val mixed = ((square or scaled) shl 1) - (square xor scaled) - (-(seed * 1388644427)).inv() - 1
        val shifted = (mixed xor 0xeacea900.toInt()) + ((0xeacea900.toInt() and mixed) shl 1)
        val high = shifted shr 24
        val highQuotient = ((high xor 0xfffffe01.toInt()) + ((high and 0x1fe.inv()) shl 1)) / 256
        val highSum = (highQuotient and 1) + (highQuotient or 1)
        val top = shifted shr 25
        val topQuotient = (((top or 0xffffff01.toInt()) shl 1) - (top xor 0xffffff01.toInt())) / 128
        // The + 6 and the quotient of the top bits decide which low bits survive the mask on the
        // next two lines.
        val folded = -(((topQuotient and 1) + (topQuotient or 1)) xor ((shifted xor highSum) + ((highSum and shifted) shl 1))) + 6
        val foldedQuotient = ((folded shr 22) - 2047) / 1024
        // Integer division truncates. Worked example: if the masked term is 1, pathStart is 78342
        // / 1187 = 66; if it is 2, pathStart is 78342 / 2374 = 33.
        val pathStart = 78342 / ((folded and -((foldedQuotient and 1) + (1 or foldedQuotient) + 1)) * 1187)

        // substring throws StringIndexOutOfBoundsException if pathStart is larger than the pool's
        // length. A pathStart equal to the length yields a path with no characters.
        val url = urlBuilder
            .append(pathPool.substring(pathStart))
            .toString()
        // The request is a POST carrying the API key and the product identity. The raw reply is
        // passed to parse, and any exception from sending or parsing reaches the caller unchanged.
        return parse(sendRequest(
            url,
            requestBody.toString(),
            HttpClient.POST,
            builder.getApiKey(),
            builder.getProductIdentity()
        ))
    }

    /**
     * Posts a two-entry JSON object. The first key is a seed-chosen suffix of a decoded pool and
     * maps to queryParam; the second key is decoded on its own and maps to value. Only the API key
     * is sent with this request, not the product identity.
     */
    override fun createRemoteWithKey(queryParam: String, value: String): RemoteResponse {
        // The counter is advanced on entry, before the record is read, so the parity test below
        // sees the updated value.
        stateCounterA = (stateCounterB + 75) % 128
        val stateSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
            961 - View.MeasureSpec.getMode(0),
            18 - TextUtils.lastIndexOf("", '0', 0),
            Gravity.getAbsoluteGravity(0, 0).toChar(),
            872400752,
            false,
            decodeFieldName(0, 0, 0),
            null
        )
        val previous = (stateSlot as Field).get(null) as Array<*>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            // branch is stateCounterA + 73, and stateCounterA lies in 0..127, so branch is always
            // positive and % 2 works as a plain parity test.
            val branch = stateCounterA + 73
            stateCounterB = branch % 128
            val stored: Long
            // On even parity, slot 1 of the old record is read as a LongArray and methods[0]
            // receives one null argument. Worked example: stateCounterA 1 gives branch 74, which
            // is even and takes this path.
            if (branch % 2 == 0) {
                stored = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                // On odd parity, slot 0 is read and methods[0] is called with no arguments, as in
                // createRemote.
                stored = (previous[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stored > now) {
                state = arrayOf<Any?>(LongArray(1), IntArray(1))
                (state[0] as LongArray)[0] = (previous[0] as LongArray)[0]
                // The seed input is again the identity hash. This method combines it with its own
                // masks and multipliers, so it yields a different seed from createRemote for the
                // same object.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 1144466281 + (identity or 0x10801404) * 988 +
                    (0x3161c9 or (inverted or 0x37c09624).inv()) * -1976 +
                    ((0xd88e1c16.toInt() or identity).inv() or 0x10801404 or (0x2771e3e9 or inverted).inv()) * 988 -
                    1662255521
                // The same three shift-and-xor rounds as in createRemote turn the mixed value into
                // the stored seed.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                // reflectNameBytes must be non-null here, or the !! throws NullPointerException.
                // Indexes 5, 21 and 53 must also fall inside the table.
                val source = reflectNameBytes
                // The class name uses the negated table byte, narrowed back to a byte, as its
                // base, and table byte 5 sets its length.
                val type = Class.forName(decodeReflectName(28, source!![5], (-source[21]).toByte().toShort()))
                type.getMethod(decodeReflectName(source[53].toShort(), 27, source[5].toShort()), Int::class.javaPrimitiveType!!)
                    .invoke(null, -1662255521) as Array<Any?>
            } catch (e: Throwable) {
                // As in the other reflective calls, the cause is rethrown so callers get the
                // underlying exception rather than the reflection wrapper.
                throw e.cause ?: e
            }
            // The fresh record supplies now, which replaces the value MethodTable would otherwise
            // have provided.
            now = (state[0] as LongArray)[0]
            stateCounterB = (stateCounterA + 27) % 128
        }
        (state[0] as LongArray)[0] = now + 4872L
        // The record is written back with a stored time now + 4872. Later reuse therefore needs a
        // current value smaller than that.
        val storeSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 961,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            872400752,
            false,
            decodeFieldName(0, 0, 0),
            null
        )
        (storeSlot as Field).set(null, state)

        // JSONObject.put replaces any earlier mapping for the same key, so the order of the puts
        // below decides which value is kept for a key.
        val requestBody = JSONObject()
        // The sign of AudioTrack.getMinVolume() adjusts chainSeed by -1, 0 or 1.
        val minVolume = AudioTrack.getMinVolume()
        val keyHead = decryptChain(
            (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) - 1492215715,
            -113 - View.resolveSizeAndState(0, 0, 0),
            Color.alpha(0).toByte(),
            KeyEvent.keyCodeFromString("").toShort(),
            939036870 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        ).intern()
        // The key pool is built from two decryptChain results joined together. Only the part
        // starting at keyStart is used as a key.
        val keyPool = keyHead + decryptChain(
            View.MeasureSpec.getMode(0) - 1492215653,
            TextUtils.indexOf("", "") - 113,
            TextUtils.getTrimmedLength("").toByte(),
            (android.os.Process.getGidForName("") + 1).toShort(),
            TextUtils.getOffsetAfter("", 0) + 939036877
        ).intern()

        // The start of the first key inside the decoded pool is derived from the shared state seed.
        val seed = (state[1] as IntArray)[0]
        // The steps from here fold the seed into a masked term that multiplies 1725 as the divisor
        // for keyStart.
        val square = seed * seed - (-(715317561 * seed)).inv() - 1
        val product = -(seed * 2017253713)
        val sum = (square xor product) + ((product and square) shl 1)
        val shifted = (sum xor 0x4b163499) + ((0x4b163499 and sum) shl 1)
        val top = shifted shr 28
        val topQuotient = (((top or 0xffffffe1.toInt()) shl 1) - (top xor 0xffffffe1.toInt())) / 16
        val topSum = (topQuotient xor 1) + ((topQuotient and 1) shl 1)
        val upper = shifted shr 23
        val folded = -(((shifted and topSum) + (topSum or shifted)) xor
            ((((upper or 0xfffffc01.toInt()) shl 1) - (upper xor 0xfffffc01.toInt())) / 512 + 1))
        // Adding 4 through xor plus shifted carry gives the same result as ordinary addition of 4
        // to folded.
        val adjusted = (folded xor 4) + ((folded and 4) shl 1)
        val adjustedHigh = adjusted shr 23
        val adjustedQuotient = ((adjustedHigh xor 0xfffffc01.toInt()) + ((adjustedHigh and 0x3fe.inv()) shl 1)) / 512
        val roundUp = ((adjustedQuotient or 1) shl 1) - (adjustedQuotient xor 1)
        // Worked example: if the masked term is 1, keyStart is 55200 / 1725 = 32; if it is 2,
        // keyStart is 55200 / 3450 = 16.
        val keyStart = 55200 / ((-(((roundUp or 1) shl 1) - (roundUp xor 1)) and adjusted) * 1725)

        // substring throws StringIndexOutOfBoundsException when keyStart is larger than the key
        // pool's length.
        requestBody.put(keyPool.substring(keyStart), queryParam)
        requestBody.put(
            decryptChain(
                -1492215658 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                TextUtils.getOffsetBefore("", 0) - 113,
                Color.blue(0).toByte(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 939036884
            ).intern(),
            value
        )
        // Unlike createRemote, the path here is a single decoded piece with no part chosen by the
        // seed.
        val url = StringBuilder()
            .append(buildEnvironment.getBaseUrl(builder.getRegion()))
            .append(
                decryptChars(
                    (31 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
                    34 - SystemClock.uptimeMillis().sign,
                    ""
                ).intern()
            )
            .toString()
        // Sent as POST with the API key only. Failures in sendRequest or parse propagate to the
        // caller.
        return parse(sendRequest(
            url,
            requestBody.toString(),
            HttpClient.POST,
            builder.getApiKey()
        ))
    }

    /**
     * Sends mobileKeyId itself as the request body, not wrapped in JSON, to a decoded path. This
     * method refreshes the shared record first, like the others.
     */
    override fun fetchRemote(mobileKeyId: String): RemoteResponse {
        val stateSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
            960 - TextUtils.lastIndexOf("", '0', 0),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19,
            (AndroidCharacter.getMirror('0').code - 48).toChar(),
            872400752,
            false,
            decodeFieldName(0, 0, 0),
            null
        )
        val previous = (stateSlot as Field).get(null) as Array<*>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            // This parity test is driven by stateCounterB and leaves its result in stateCounterA,
            // the reverse of createRemoteWithKey.
            val branch = stateCounterB + 93
            stateCounterA = branch % 128
            val stored: Long
            // On odd parity, element 1 of slot 0's LongArray is read and methods[1] is called with
            // one null argument. Worked example: stateCounterB 0 gives branch 93, which is odd and
            // takes this path; stateCounterB 1 gives 94, which takes the other.
            if (branch % 2 != 0) {
                stored = (previous[0] as LongArray)[1]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                // On even parity, element 0 is read and methods[0] is called with no arguments.
                stored = (previous[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stored > now) {
                state = arrayOf<Any?>(LongArray(1), IntArray(1))
                (state[0] as LongArray)[0] = (previous[0] as LongArray)[0]
                // The seed input is the identity hash, mixed with constants of this method's own,
                // then passed through the shared shift rounds.
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = -803573607 + (identity or 0x46791c84) * 140 +
                    (0x18804109 or (0x46791c84 or inverted).inv()) * -280 +
                    ((identity or 0xe77fbef6.toInt()).inv() or ((0x18b95d89 or inverted).inv() or 0x46400004)) * 140 -
                    797669900
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[1] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // The counter is advanced only when a fresh record has to be loaded.
        if (state == null) {
            stateCounterA = (stateCounterB + 35) % 128
            state = try {
                val maxVolume = AudioTrack.getMaxVolume()
                // chainSeed shifts by the sign of AudioTrack.getMaxVolume(). The other arguments
                // are built from framework calls on empty or zero inputs.
                val chainSeed = -1492215670 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                val lengthIndex = -77 - KeyEvent.getDeadChar(0, 0)
                val mask = (MotionEvent.axisFromString("") + 1).toByte()
                val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val shift = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1).toShort()
                // Here the class name is produced by decryptChain, unlike the other methods, which
                // use decryptChars or decodeReflectName.
                val type = Class.forName(
                    decryptChain(chainSeed, lengthIndex, mask, shift, 939036891 - View.getDefaultSize(0, 0)).intern()
                )
                val source = reflectNameBytes
                // Table byte 29 serves as the start index, and half of it, taken by unsigned shift
                // and narrowed to a byte, serves as lengthSeed. A larger byte therefore gives a
                // shorter name, because length is 55 - lengthSeed * 2.
                val nameStart = source!![29]
                type.getMethod(
                    decodeReflectName(nameStart.toShort(), (nameStart.toInt() ushr 1).toByte(), source[76].toShort()),
                    Int::class.javaPrimitiveType!!
                ).invoke(null, -797669900) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The record loaded just above supplies now on this path.
            now = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = now + 4885L
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so the first descriptor argument works
        // out to 961, the same value the other methods pass.
        val storeSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
            Color.rgb(0, 0, 0) + 16778177,
            (ViewConfiguration.getPressedStateDuration() shr 16) + 19,
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
            872400752,
            false,
            decodeFieldName(0, 0, 0),
            null
        )
        (storeSlot as Field).set(null, state)

        // The URL is the base URL followed by a fixed decoded path, with no part chosen by the
        // seed.
        val url = StringBuilder()
            .append(buildEnvironment.getBaseUrl(builder.getRegion()))
            .append(
                decryptChars(
                    (107 - MotionEvent.axisFromString("")).toByte(),
                    15 - TextUtils.indexOf("", '0', 0),
                    ""
                ).intern()
            )
            .toString()
        // The reply is parsed before the counter check below, so parse runs even on a path that
        // then throws.
        val response = parse(
            sendRequest(
                url,
                mobileKeyId,
                HttpClient.POST,
                builder.getApiKey()
            )
        )
        // stateCounterA lies in 0..127, so exit lies in 103..230. Worked example: stateCounterA 0
        // gives 103, which is odd, and the response is returned.
        val exit = stateCounterA + 103
        stateCounterB = exit % 128
        // On even parity, NullPointerException is thrown after the request has already been sent
        // and parsed.
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return response
    }

    /**
     * Holds the state that every instance shares: the state counters, the decoder tables and keys,
     * and the helpers the constructors call before the instance exists.
     */
    companion object {
        // 0x8b5df8d5900b67e2 as a signed long
        private const val MASK = -0x74a2072a6ff4981eL

        // Tables, keys and counters used by the decoders below.
        private var memberNameBytes: ByteArray? = byteArrayOf()
        /**
         * This is the starting value for member-name decoding; decodeMemberName does not read it.
         */
        private var memberNameSeed = 80
        /**
         * These counters change only inside decryptChain and decryptChars. Each assignment applies
         * % 128, so from the starting values 0 and 1 they stay in 0..127.
         */
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * This table is read by decodeReflectName and indexed directly by the request methods and
         * helpers to get decoder arguments.
         */
        private var reflectNameBytes: ByteArray? = byteArrayOf()
        private var reflectNameSeed = 68
        /**
         * decodeFieldName reads from this table. With the zero arguments used at every call site,
         * it never indexes the table.
         */
        private var fieldNameBytes: ByteArray? = byteArrayOf()
        private var fieldNameSeed = 134
        /**
         * Only the three request methods change these two counters. withGuardState and
         * selectClient leave them alone.
         */
        private var stateCounterA = 0
        private var stateCounterB = 1
        /**
         * decryptChars reads this table as a square grid with rows of length size. Each entry is
         * first passed through a reflected char decoder, and the decoded copy is kept local, so
         * the field itself is never changed.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * This key goes through the same reflected decoder, and the resulting char code is the
         * grid's side length.
         */
        private var charKey = '\u50dd'
        /**
         * Combined with MASK by XOR, this value shifts shortTable indexes and the chain's start
         * position in decryptChain.
         */
        private var tableOffset = 1477183668
        /**
         * decryptChain passes this key to the reflected length reader and also folds it into the
         * count taken from the tables.
         */
        private var lengthKey = -1878300773
        /**
         * Passed to the reflected writer that produces a chain's first character.
         */
        private var chainKey = -923140040
        /**
         * decryptChain reads byteTable first and turns to shortTable only when byteTable is null.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null

        // Refreshes the shared state slot before the client is handed to the base class.
        private fun withGuardState(client: OkHttpClient): OkHttpClient {
            // Here the seed comes from System.currentTimeMillis() truncated to Int, because this
            // helper runs before the instance exists to provide an identity hash. Calls made at
            // different times therefore get different seeds.
            val stateSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 961,
                Color.alpha(0) + 19,
                View.combineMeasuredStates(0, 0).toChar(),
                872400752,
                false,
                decodeFieldName(0, 0, 0),
                null
            )
            val previous = (stateSlot as Field).get(null) as Array<*>?
            var now = 0L
            var state: Array<Any?>? = null
            if (previous != null) {
                val stored = (previous[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > now) {
                    state = arrayOf<Any?>(LongArray(1), IntArray(1))
                    (state[0] as LongArray)[0] = (previous[0] as LongArray)[0]
                    // toInt keeps only the low 32 bits of the millisecond clock.
                    val time = System.currentTimeMillis().toInt()
                    val inverted = time.inv()
                    val mixed = -1945989455 +
                        ((time or 0x43f9973a).inv() or ((0xfcc77ded.toInt() or inverted).inv() or 0xa4060804.toInt())) * -68 +
                        (0xe7ff9f3e.toInt() or inverted).inv() * -68 +
                        ((0xbc0668c5.toInt() or inverted).inv() or 0xe4c71d2c.toInt()) * 68 +
                        244056528
                    // The same three shift rounds used by the request methods turn the mixed value
                    // into the stored seed.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            // When the record is missing or has run out, a fresh one is loaded through a reflected
            // class and method whose names come from bytes of reflectNameBytes.
            if (state == null) {
                state = try {
                    val source = reflectNameBytes
                    val type = Class.forName(
                        decodeReflectName(source!![5].toShort(), source[4], (-source[21]).toByte().toShort())
                    )
                    type.getMethod(decodeReflectName(source[53].toShort(), 27, source[5].toShort()), Int::class.javaPrimitiveType!!)
                        .invoke(null, 244056528) as Array<Any?>
                } catch (e: Throwable) {
                    // The cause is rethrown so that a failure during construction surfaces as the
                    // underlying exception.
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4887L
            // The record is stored with the time moved forward, before the client is handed to
            // BaseRequestClient.
            val storeSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 961,
                TextUtils.indexOf("", '0', 0) + 20,
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                872400752,
                false,
                decodeFieldName(0, 0, 0),
                null
            )
            (storeSlot as Field).set(null, state)
            // The client object is returned unchanged; only the shared record has been affected.
            return client
        }

        // Refreshes the shared state slot and picks the default client when the defaults mask asks for it.
        private fun selectClient(builder: MelBuilder, client: OkHttpClient?, defaults: Int): OkHttpClient {
            // Refreshes the record in the same way as withGuardState, but this version also uses
            // the seed to test a bit of defaults.
            val stateSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
                961 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                18 - android.os.Process.getGidForName(""),
                (1 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                872400752,
                false,
                decodeFieldName(0, 0, 0),
                null
            )
            val previous = (stateSlot as Field).get(null) as Array<*>?
            var now = 0L
            var state: Array<Any?>? = null
            if (previous != null) {
                val stored = (previous[0] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > now) {
                    state = arrayOf<Any?>(LongArray(1), IntArray(1))
                    (state[0] as LongArray)[0] = (previous[0] as LongArray)[0]
                    // The mixed value depends only on defaults and constants, so the same defaults
                    // always produce the same seed on the reuse path.
                    val inverted = defaults.inv()
                    val mixed = 1366874016 +
                        ((0xf7c8678d.toInt() or inverted).inv() or 0xa9051e64.toInt()) * -933 +
                        ((inverted or 0xa9051e64.toInt()).inv() or 0x56c86189) * 933 +
                        1865309689
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[1] as IntArray)[0] = folded xor (folded shl 5)
                }
            }
            if (state == null) {
                state = try {
                    val source = reflectNameBytes
                    val type = Class.forName(
                        decodeReflectName(source!![53].toShort(), source[95], (-source[21]).toByte().toShort())
                    )
                    // lengthSeed 27 again gives a one-byte method name, because 55 - 27 * 2 = 1.
                    type.getMethod(decodeReflectName(28, 27, source[8].toShort()), Int::class.javaPrimitiveType!!)
                        .invoke(null, -1441238683) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                now = (state[0] as LongArray)[0]
            }
            (state[0] as LongArray)[0] = now + 4873L
            // The stored time is moved forward by its fixed step before the seed is used to choose
            // a client.
            val storeSlot = ReflectionCache.lookup(86474412) ?: ReflectionCache.resolve(
                (KeyEvent.getMaxKeyCode() shr 16) + 961,
                19 - View.combineMeasuredStates(0, 0),
                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                872400752,
                false,
                decodeFieldName(0, 0, 0),
                null
            )
            (storeSlot as Field).set(null, state)

            // The bit tested against the defaults mask is derived from the shared state seed.
            val seed = (state[1] as IntArray)[0]
            // From here the seed is folded into a masked term that multiplies 1193 in defaultBit's
            // divisor.
            val square = seed * seed
            val product = -(984670414 * seed)
            val sum = (square and product) + (square or product)
            val scaled = -(seed * 1723365874)
            val total = (sum xor scaled) + ((scaled and sum) shl 1) - -1147855872
            val middle = total shr 15
            val middleQuotient = (((middle or 0xfffc0001.toInt()) shl 1) - (middle xor 0xfffc0001.toInt())) / 131072 + 1
            val top = total shr 26
            val topQuotient = ((top xor 0xffffff81.toInt()) + ((top and 0x7e.inv()) shl 1)) / 64
            val folded = -((((total or middleQuotient) shl 1) - (total xor middleQuotient)) xor
                (((topQuotient or 1) shl 1) - (topQuotient xor 1))) + 1
            val foldedTop = folded shr 26
            val foldedQuotient = (((foldedTop or 0xffffff81.toInt()) shl 1) - (foldedTop xor 0xffffff81.toInt())) / 64
            val roundUp = (foldedQuotient xor 1) + ((foldedQuotient and 1) shl 1)
            // Worked example: if the masked term is 1, defaultBit is 2386 / 1193 = 2, and bit 1 of
            // defaults is then tested.
            val defaultBit = 2386 / ((folded and -(((roundUp or 1) shl 1) - (roundUp xor 1))) * 1193)
            // When the tested bit is set, a new client is built through ClientFactory from the
            // same builder. When it is clear, the caller's client is used, and the !! throws
            // NullPointerException if that client is null.
            return if ((defaults and defaultBit) != 0) {
                ClientFactory.newClientBuilder(builder).build()
            } else {
                client!!
            }
        }

        /**
         * Builds a string whose characters form a running sum. The first character comes from a
         * reflected writer, and each later one adds a decoded table difference to the character
         * before it. count, the string's length, comes from a reflected reader, or from byteTable
         * or shortTable when the reader returns -1.
         */
        private fun decryptChain(chainSeed: Int, lengthIndex: Int, mask: Byte, shift: Short, start: Int): String {
            val chain = StreamCipherState()
            val builder = StringBuilder()
            val key = lengthKey
            // The reader receives lengthIndex and lengthKey, and its Int result is the length
            // unless it returns -1.
            var count = try {
                val reader = ReflectionCache.lookup(983985381) ?: ReflectionCache.resolve(
                    940 - TextUtils.indexOf("", '0', 0),
                    View.getDefaultSize(0, 0) + 20,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    209638713,
                    false,
                    decodeMemberName(0, 0, 0xd),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
                (reader as Method).invoke(null, lengthIndex, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable: Int
            // fromTable is 1 only when the reader returns -1. Besides switching to the tables for
            // the count, it adds 1 to the starting position below.
            if (count == -1) {
                fromTable = 1
            } else {
                flowCounterA = (flowCounterB + 73) % 128
                fromTable = 0
            }
            if (fromTable != 0) {
                // Each byte is passed through a second reflected decoder into a new array.
                // byteTable itself is left unchanged.
                var bytes = byteTable
                if (bytes != null) {
                    flowCounterB = (flowCounterA + 109) % 128
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = try {
                            val decoder = ReflectionCache.lookup(-1656171005) ?: ReflectionCache.resolve(
                                View.resolveSize(0, 0) + 1222,
                                19 - ImageFormat.getBitsPerPixel(0),
                                TextUtils.getTrimmedLength("").toChar(),
                                -1416597537,
                                false,
                                decodeMemberName(0, 0, 0xf),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                            (decoder as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val branch = flowCounterB + 75
                    flowCounterA = branch % 128
                    val decodedCount: Int
                    // Parity selects one of two formulas. On odd parity, the table byte is ORed
                    // with MASK, narrowed to a byte and shifted right without sign by a value
                    // derived from lengthKey. On even parity, it is XORed with MASK, narrowed and
                    // added to lengthKey XOR MASK.
                    if (branch % 2 != 0) {
                        val table = byteTable
                        val base = tableOffset
                        // The table index for the count comes from the reflected reader called
                        // with start and tableOffset, the same method used above with other
                        // arguments.
                        val index = try {
                            val reader = ReflectionCache.lookup(983985381) ?: run {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val cpuTimeAgain = android.os.Process.getElapsedCpuTime()
                                ReflectionCache.resolve(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 941,
                                    cpuTime.sign + 19,
                                    (1 - cpuTimeAgain.sign).toChar(),
                                    209638713,
                                    false,
                                    decodeMemberName(0, 0, 0xd),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (reader as Method).invoke(null, start, base) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // For an Int shift count, ushr uses only its low five bits, so the shift
                        // falls in 0..31.
                        decodedCount = (table!![index].toLong() or MASK).toInt().toByte().toInt() ushr
                            (lengthKey + -8404287733475088414L).toInt()
                    } else {
                        val table = byteTable
                        val base = tableOffset
                        val index = try {
                            val reader = ReflectionCache.lookup(983985381) ?: run {
                                val length = PointF.length(0.0F, 0.0F)
                                ReflectionCache.resolve(
                                    941 - ExpandableListView.getPackedPositionType(0L),
                                    20 - (android.os.Process.myTid() shr 22),
                                    (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1).toChar(),
                                    209638713,
                                    false,
                                    decodeMemberName(0, 0, 0xd),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (reader as Method).invoke(null, start, base) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedCount = (table!![index].toLong() xor MASK).toInt().toByte().toInt() +
                            (lengthKey.toLong() xor MASK).toInt()
                    }
                    // Narrowing to a byte puts count in -128..127. A count of zero or below skips
                    // the whole output stage, leaving builder with no characters.
                    count = decodedCount.toByte().toInt()
                } else {
                    // With no byte table, the count comes from shortTable at start plus the
                    // XOR-adjusted offset, narrowed to a short. The !! throws NullPointerException
                    // if shortTable is also null.
                    count = ((shortTable!![start + (tableOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                        (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // Table reads move backwards from chain.position. Worked example: with start 10, count
            // 3, fromTable 0 and an adjusted offset of 0, position starts at 11 and the loop reads
            // entries 11 and 10.
            if (count > 0) {
                flowCounterB = (flowCounterA + 9) % 128
                chain.position = start + count - 2 + (tableOffset.toLong() xor MASK).toInt() + fromTable
                val chainKeyValue = chainKey
                val appended = try {
                    // The writer is called with the chain, chainSeed, chainKey and builder. Its
                    // StringBuilder result then receives chain.current, which becomes the first
                    // character of the output.
                    val writer = ReflectionCache.lookup(-285492684) ?: run {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        ReflectionCache.resolve(
                            (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 227,
                            TextUtils.getTrimmedLength("") + 18,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            -668793880,
                            false,
                            decodeMemberName(0, 0, 0xc),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                        )
                    }
                    (writer as Method).invoke(null, chain, chainSeed, chainKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(chain.current)
                // previous is the base to which the next character's difference is added.
                chain.previous = chain.current
                var bytes = byteTable
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                    }
                    flowCounterB = (flowCounterA + 23) % 128
                    bytes = decoded
                }
                // useBytes records only whether byteTable was non-null, and so which table the
                // loop reads.
                val useBytes = if (bytes != null) 1 else 0
                chain.count = 1
                // The loop adds count - 1 more characters, so the output is count characters long
                // in total.
                while (chain.count < count) {
                    var counter = flowCounterB
                    flowCounterA = (counter + 117) % 128
                    if (useBytes != 0) {
                        counter += 85
                        flowCounterA = counter % 128
                        val symbol = (byteTable!![chain.position--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous code plus ((symbol + shift) narrowed to a
                        // byte) XOR mask. Worked example: a previous code of 100 and a term of 3
                        // give 103.
                        chain.current = (chain.previous.code + ((symbol + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val symbol = (shortTable!![chain.position--].toLong() xor MASK).toInt().toShort()
                        // The short path narrows symbol + shift to a short before the XOR, so each
                        // step may span a wider range than on the byte path.
                        chain.current = (chain.previous.code + ((symbol + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(chain.current)
                    chain.previous = chain.current
                    chain.count++
                }
            }
            // The output is empty when count is not positive.
            return builder.toString()
        }

        /**
         * Decodes length characters of source. Pairs go through a square-grid substitution on the
         * decoded charTable, while equal pairs and a trailing odd character only have offset
         * subtracted. A last pass then XORs characters with constants chosen by counter parity.
         */
        private fun decryptChars(offset: Byte, length: Int, source: String?): String {
            // flowCounterA lies in 0..127, so entry is positive. Worked example: flowCounterA 0
            // gives 59, which is odd, and decoding goes on; an even entry throws
            // NullPointerException before any work is done.
            val entry = flowCounterA + 59
            flowCounterB = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            // A null source leaves input null, and input!! throws at the first character read. A
            // length of 0 reads nothing.
            val input = source?.toCharArray()
            val grid = StreamCipherState()
            var table = charTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val symbol = table[index]
                    decoded[index] = try {
                        val decoder = ReflectionCache.lookup(982324106) ?: run {
                            val maxVolume = AudioTrack.getMaxVolume()
                            ReflectionCache.resolve(
                                1143 - TextUtils.lastIndexOf("", '0'),
                                20 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1),
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 61730).toChar(),
                                206940758,
                                false,
                                decodeMemberName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (decoder as Method).invoke(null, symbol.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // This counter step runs only when charTable is non-null.
                flowCounterA = (flowCounterB + 123) % 128
                table = decoded
            }
            val gridSize = try {
                val decoder = ReflectionCache.lookup(982324106) ?: ReflectionCache.resolve(
                    1143 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19,
                    ((android.os.Process.myPid() shr 22) + 61730).toChar(),
                    206940758,
                    false,
                    decodeMemberName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
                (decoder as Method).invoke(null, charKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // size is the side of the grid, so a cell at row r and column c is at index r * size +
            // c in the table.
            val size = gridSize.code
            val output = CharArray(length)
            val pairEnd: Int
            // Worked example: length 7 gives pairEnd 6. Character 6 is decoded alone by
            // subtracting offset, and positions 0..5 are handled as three pairs.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input!![pairEnd].code - offset).toChar()
            } else {
                pairEnd = length
            }
            // Characters are decoded two at a time through a square lookup grid.
            if (pairEnd > 1) {
                grid.index = 0
                while (grid.index < pairEnd) {
                    flowCounterA = (flowCounterB + 103) % 128
                    grid.first = input!![grid.index]
                    grid.second = input[grid.index + 1]
                    // An equal pair cannot be placed on the grid as two distinct cells, so both
                    // characters only have offset subtracted.
                    if (grid.first == grid.second) {
                        flowCounterA = (flowCounterB + 55) % 128
                        output[grid.index] = (grid.first.code - offset).toChar()
                        output[grid.index + 1] = (grid.second.code - offset).toChar()
                        flowCounterA = (flowCounterB + 99) % 128
                    } else {
                        // The locator receives grid and size several times. The row and column
                        // fields read in the branches below are not assigned in this method before
                        // that point, so they hold whatever grid contains after this call.
                        val column = try {
                            val locator = ReflectionCache.lookup(190660968) ?: run {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                ReflectionCache.resolve(
                                    (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 49,
                                    TextUtils.indexOf("", '0') + 18,
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    1032190132,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            }
                            (locator as Method).invoke(
                                null, grid, grid, size, grid, grid, size, grid, grid, size, grid, grid, size, grid
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column matches the second cell's column, the first
                        // output index comes from another reflected locator, and the second is
                        // computed directly as row * size + column.
                        if (column == grid.secondColumn) {
                            val firstIndex = try {
                                val locator = ReflectionCache.lookup(651151445) ?: ReflectionCache.resolve(
                                    TextUtils.indexOf("", "", 0, 0) + 135,
                                    17 - TextUtils.getOffsetAfter("", 0),
                                    (52761 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                    269971849,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                                (locator as Method).invoke(
                                    null, grid, grid, size, size, grid, grid, size, size, grid, size, grid
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = grid.secondRow * size + grid.secondColumn
                            output[grid.index] = table!![firstIndex]
                            output[grid.index + 1] = table[secondIndex]
                        } else if (grid.firstRow == grid.secondRow) {
                            flowCounterB = (flowCounterA + 75) % 128
                            grid.firstColumn = (grid.firstColumn + size - 1) % size
                            grid.secondColumn = (grid.secondColumn + size - 1) % size
                            val firstIndex = grid.firstRow * size + grid.firstColumn
                            val secondIndex = grid.secondRow * size + grid.secondColumn
                            output[grid.index] = table!![firstIndex]
                            output[grid.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = grid.firstRow * size + grid.secondColumn
                            val secondIndex = grid.secondRow * size + grid.firstColumn
                            output[grid.index] = table!![firstIndex]
                            output[grid.index + 1] = table[secondIndex]
                        }
                    }
                    grid.index += 2
                    flowCounterB = (flowCounterA + 105) % 128
                }
            }
            // flowCounterA does not change inside this loop, so every pass takes the same branch.
            // Either every character is XORed with one constant, or only positions 0, 66, 132 and
            // so on are XORed with the other.
            var position = 0
            while (position < length) {
                val step = flowCounterA + 125
                flowCounterB = step % 128
                // Worked example: flowCounterA 3 gives step 128, which is even. Position 0 is
                // XORed, then position jumps to 66, and for a length up to 66 the loop ends there.
                if (step % 2 == 0) {
                    output[position] = (output[position].code xor 0x380b).toChar()
                    position += 66
                    continue
                }
                output[position] = (output[position].code xor 0x359a).toChar()
                position++
            }
            // The result has exactly length characters, including any positions the final pass
            // skipped.
            return String(output)
        }

        /**
         * Builds half * 3 + 1 bytes as a running sum. The first byte is 122 - base, and each later
         * byte adds the next memberNameBytes entry, starting at index 4 - start * 4. Every call in
         * this class passes half 0, so the result is a single byte and the table is never indexed.
         */
        private fun decodeMemberName(half: Short, start: Int, base: Short): String {
            var position = 3 - start * 4
            val last = half * 3
            var value = 122 - base
            val source = memberNameBytes
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value += last
            }
            while (true) {
                // position is incremented before each read, so the first read takes index 4 -
                // start * 4 rather than 3 - start * 4.
                position++
                result[index] = value.toByte()
                if (index == last) {
                    break
                }
                index++
                value += source!![position]
            }
            // The java.lang.String(bytes, hibyte) constructor with hibyte 0 maps each byte to the
            // char with the same unsigned value, 0..255, without using any charset.
            return java.lang.String(result, 0).toString()
        }

        /**
         * Builds half * 2 + 1 bytes as a running sum. The first value is start * 4 + 97, and reads
         * of fieldNameBytes begin at 4 - base * 3. The zero arguments used at every call site give
         * a single byte and no table read.
         */
        private fun decodeFieldName(base: Short, start: Byte, half: Int): String {
            val last = half * 2
            var value = start * 4 + 97
            var position = 4 - base * 3
            val source = fieldNameBytes
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value += last
                position++
            }
            while (true) {
                // The byte is stored before the length test, so a last of 0 still yields one byte.
                result[index] = value.toByte()
                if (index == last) {
                    break
                }
                index++
                value += source!![position]
                position++
            }
            return java.lang.String(result, 0).toString()
        }

        /**
         * Builds 55 - lengthSeed * 2 bytes. The first is 100 - base, and each later byte adds the
         * next reflectNameBytes entry minus 2, reading upward from index start * 2 + 4. The length
         * must be at least 1; a negative length makes ByteArray throw NegativeArraySizeException.
         */
        private fun decodeReflectName(start: Short, lengthSeed: Byte, base: Short): String {
            var value = 100 - base
            var position = start * 2 + 4
            val source = reflectNameBytes
            val length = 55 - lengthSeed * 2
            val result = ByteArray(length)
            var step: Int
            var index: Int
            if (source == null) {
                step = position
                value = length
                index = 0
            } else {
                result[0] = value.toByte()
                index = 1
                // Worked example: lengthSeed 27 gives length 1, so the method returns here with
                // only the first byte.
                if (index == length) {
                    return java.lang.String(result, 0).toString()
                }
                step = source[position].toInt()
            }
            while (true) {
                position++
                value = value + step - 2
                result[index++] = value.toByte()
                if (index == length) {
                    break
                }
                // The next step is read only after the length test, so the method never reads past
                // the last entry it needs.
                step = source!![position].toInt()
            }
            return java.lang.String(result, 0).toString()
        }
    }
}
