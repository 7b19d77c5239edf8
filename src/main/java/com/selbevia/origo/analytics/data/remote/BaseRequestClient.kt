/*
 * Sends HTTP requests through an injected OkHttpClient, building each one with five headers and,
 * for methods other than GET, a text body. The header names, two header values and the names used
 * for reflective lookups are not stored as plain text; the companion's decodeTable, decodePairs,
 * reflectName, fieldName and methodName rebuild them at runtime. Both the constructor and
 * sendRequest first read a state array held in a static field, replace or reuse it, advance its
 * counter slot by a fixed step and write it back, and only then does sendRequest call buildRequest
 * and execute the call. The companion's counters and tables belong to the class, so every instance
 * reads and writes the same values.
 */
package com.selbevia.origo.analytics.data.remote

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.selbevia.origo.analytics.data.sds.common.SdsCommon
import com.selbevia.origo.analytics.http.RequestMediaType
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URL
import kotlin.math.sign
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Sends requests through the given [OkHttpClient], adding the client headers and,
 * for every method other than GET, a body built from the given text.
 */
internal open class BaseRequestClient @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    private val httpClient: OkHttpClient
) : ResponseParser() {

    init {
        // Advances the shared guard state held in a static field.
        var guardField = ReflectionCache.lookup(86474412)
        // A null lookup result for key 86474412 means the field must be resolved here, using a
        // name built by fieldName. Otherwise the cached object is cast straight to Field.
        if (guardField == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val nameOut = arrayOfNulls<Any>(1)
            // With all three seeds zero, fieldName produces a one-byte name and never indexes its
            // table.
            fieldName(0, 0, 0, nameOut)
            guardField = ReflectionCache.resolve(
                961 - TextUtils.getCapsMode("", 0, 0),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19,
                (elapsedRealtime.sign - 1).toChar(),
                872400752,
                false,
                nameOut[0] as String,
                null
            )
        }
        // The static field may still be unset, in which case previous is null. stored is then null
        // and now stays 0, so the MethodTable call is skipped.
        val previous = (guardField as Field).get(null) as Array<Any?>?
        val stored = previous?.let { (it[0] as LongArray)[0] }
        // The first entry of MethodTable.methods is invoked statically with no arguments, and its
        // result must be a Long.
        val now = if (stored != null) (MethodTable.methods[0] as Method).invoke(null) as Long else 0L
        val state: Array<Any?>
        val base: Long
        // The existing counter is kept only while it is ahead of now. A null stored value, or one
        // at or below now, falls through to the factory branch.
        if (stored != null && stored > now) {
            state = arrayOf(longArrayOf(stored), IntArray(1))
            val time = System.currentTimeMillis().toInt()
            // By De Morgan, (time.inv() or C).inv() equals time and C.inv(), so masked keeps only
            // the bits of the clock that C clears. A time of 0 gives masked = 0.
            val masked = (time.inv() or 0x3dddf7eb).inv()
            val mixed = -1873189767 +
                ((0xca22485d.toInt() or time).inv() or 0x21548222 or masked) * -470 +
                ((time or 0xeb76ca7f.toInt()).inv() or masked) * 470 - 65232364
            // The three shift-xor steps by 13, 17 and 5 follow the 32-bit xorshift pattern. They
            // spread the mixed clock bits across the whole seed stored in slot 1.
            var seed = (mixed shl 13) xor mixed
            seed = seed xor (seed ushr 17)
            (state[1] as IntArray)[0] = seed xor (seed shl 5)
            // base is now, not stored. The counter placed in the new array is therefore
            // overwritten below with now + 4867.
            base = now
        } else {
            state = unwrapped {
                val classOut = arrayOfNulls<Any>(1)
                // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and shr 6
                // gives 0, making the length 42. decodePairs supplies the class name that holds
                // the factory.
                decodePairs("", ((Process.getThreadPriority(0) + 20) shr 6) + 42, classOut)
                val holder = Class.forName((classOut[0] as String).intern())
                val methodOut = arrayOfNulls<Any>(1)
                methodName(0, 0, 0, methodOut)
                // The factory is a static method taking one int. It receives the same constant,
                // -65232364, that is subtracted in the seed mix of the other branch.
                holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -65232364) as Array<Any?>
            }
            base = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = base + 4867L
        // The same key is looked up again and, if still absent, resolved the same way. Writing
        // state back is what makes the advanced counter visible to later readers such as
        // sendRequest.
        var updateField = ReflectionCache.lookup(86474412)
        if (updateField == null) {
            val minVolume = AudioTrack.getMinVolume()
            val nameOut = arrayOfNulls<Any>(1)
            fieldName(0, 0, 0, nameOut)
            updateField = ReflectionCache.resolve(
                960 - KeyEvent.getModifierMetaStateMask().toByte(),
                View.combineMeasuredStates(0, 0) + 19,
                signOf(minVolume.toDouble()).toChar(),
                872400752,
                false,
                nameOut[0] as String,
                null
            )
        }
        (updateField as Field).set(null, state)
    }

    /**
     * Sends a request to [url] with the given [method] and returns the raw [Response].
     *
     * @param url Full request URL
     * @param body Request text; ignored for GET and when empty
     * @param method HTTP method of the request
     * @param firstHeaderValue Value of the first caller-supplied header
     * @param secondHeaderValue Value of the second caller-supplied header
     */
    fun sendRequest(
        url: String,
        body: String?,
        method: HttpClient,
        firstHeaderValue: String = "",
        secondHeaderValue: String = ""
    ): Response {
        // requestToggle is private and nothing in this class assigns it, so it stays 1. step is
        // then 64, requestCounter becomes 64 and the even step skips the throwing branch.
        val step = requestToggle + 63
        requestCounter = step % 128
        if (step % 2 != 0) {
            var guardField = ReflectionCache.lookup(86474412)
            if (guardField == null) {
                val nameOut = arrayOfNulls<Any>(1)
                fieldName(0, 0, 0, nameOut)
                guardField = ReflectionCache.resolve(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 961,
                    Color.rgb(0, 0, 0) + 16777235,
                    Color.green(0).toChar(),
                    872400752,
                    false,
                    nameOut[0] as String,
                    null
                )
            }
            (guardField as Field).get(null) as Array<*>?
            throw NullPointerException()
        }
        // Advances the shared guard state held in a static field.
        var guardField = ReflectionCache.lookup(86474412)
        if (guardField == null) {
            val nameOut = arrayOfNulls<Any>(1)
            fieldName(0, 0, 0, nameOut)
            guardField = ReflectionCache.resolve(
                Process.getGidForName("") + 962,
                Drawable.resolveOpacity(0, 0) + 19,
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                872400752,
                false,
                nameOut[0] as String,
                null
            )
        }
        // This mirrors the constructor's read: a missing array leaves stored null and now at 0
        // without calling MethodTable.
        val previous = (guardField as Field).get(null) as Array<Any?>?
        val stored = previous?.let { (it[0] as LongArray)[0] }
        val now = if (stored != null) (MethodTable.methods[0] as Method).invoke(null) as Long else 0L
        val state: Array<Any?>
        val base: Long
        if (stored != null && stored > now) {
            state = arrayOf(longArrayOf(stored), IntArray(1))
            // The seed comes from this instance's identity hash rather than the clock, so two
            // clients created at the same moment still seed differently.
            val identity = System.identityHashCode(this)
            // As in the constructor, masked equals identity and 0x5f32778b.inv(). The constant
            // -761174269 subtracted below is also the argument the factory receives.
            val masked = (identity.inv() or 0x5f32778b).inv()
            val mixed = 1597445305 +
                ((0xa3efac7d.toInt() or identity).inv() or 0x282 or masked) * -470 +
                ((identity or 0xa3efaeff.toInt()).inv() or masked) * 470 - 761174269
            var seed = mixed xor (mixed shl 13)
            seed = seed xor (seed ushr 17)
            (state[1] as IntArray)[0] = seed xor (seed shl 5)
            base = now
        } else {
            // With requestToggle at 1, requestCounter becomes 120 on this path.
            requestCounter = (requestToggle + 119) % 128
            state = unwrapped {
                val classOut = arrayOfNulls<Any>(1)
                // MeasureSpec.getSize(0) is 0, so the class name is decoded with length 41.
                decodePairs("", View.MeasureSpec.getSize(0) + 41, classOut)
                val holder = Class.forName((classOut[0] as String).intern())
                val methodOut = arrayOfNulls<Any>(1)
                // The middle seed of 1 raises methodName's start byte by 4 compared with the
                // constructor's call. The result is still a single byte.
                methodName(0, 1, 0, methodOut)
                holder.getMethod(methodOut[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -761174269) as Array<Any?>
            }
            base = (state[0] as LongArray)[0]
        }
        (state[0] as LongArray)[0] = base + 4936L
        var updateField = ReflectionCache.lookup(86474412)
        if (updateField == null) {
            val nameOut = arrayOfNulls<Any>(1)
            fieldName(0, 0, 0, nameOut)
            updateField = ReflectionCache.resolve(
                961 - Gravity.getAbsoluteGravity(0, 0),
                19 - (Process.myPid() shr 22),
                ExpandableListView.getPackedPositionType(0L).toChar(),
                872400752,
                false,
                nameOut[0] as String,
                null
            )
        }
        (updateField as Field).set(null, state)

        // URL(url) throws MalformedURLException for text that is not a valid URL. That happens
        // before any header is decoded or any network work starts.
        val request = buildRequest(
            method,
            URL(url),
            body,
            firstHeaderValue,
            secondHeaderValue
        ).build()

        // execute() blocks until the server responds and throws IOException on transport failure.
        // The returned Response is Closeable, so the caller owns it and must close it.
        return httpClient.newCall(request).execute()
    }

    companion object {
        // Encrypted name tables and seeds; the tables are decoded at runtime.
        private var reflectNameBytes: ByteArray? = byteArrayOf()
        private var reflectNameSalt: Int = 55
        /**
         * cipherCounter and cipherToggle are advanced by decodeTable and decodePairs. decodePairs
         * checks their parity before decoding.
         */
        private var cipherCounter: Int = 0
        private var cipherToggle: Int = 1
        private var methodNameBytes: ByteArray? = byteArrayOf()
        private var methodNameSalt: Int = 164
        private var fieldNameBytes: ByteArray? = byteArrayOf()
        private var fieldNameSalt: Int = 42
        /**
         * requestCounter is written by sendRequest and buildRequest. requestToggle is only read.
         */
        private var requestCounter: Int = 0
        private var requestToggle: Int = 1
        /**
         * The two round keys and salts feed the two halves of each decodePairs round: the first
         * pair updates the right character, the second the left.
         */
        private var secondRoundKey: Char = '\u94a0'
        private var secondRoundSalt: Char = '\ud87c'
        private var firstRoundKey: Char = '\uf03c'
        private var firstRoundSalt: Char = '\uf219'
        private var cipherTable: CharArray = charArrayOf()
        /**
         * cipherSeed is passed unchanged to the mixing method for every character that decodeTable
         * produces.
         */
        private var cipherSeed: Long = -1536682764630353268L

        // 0x934e27514ee85543 as a signed long
        private const val ROUND_KEY_MASK = -0x6cb1d8aeb117aabdL

        /**
         * Headers are added with addHeader, which appends rather than replaces, so the request
         * carries exactly these five in this order. Names come from the decoders and values come
         * from the decoders or the caller.
         */
        private fun buildRequest(
            method: HttpClient,
            url: URL,
            body: String?,
            firstHeaderValue: String,
            secondHeaderValue: String
        ): Request.Builder {
            // Request.Builder.url(URL) can throw IllegalArgumentException if the URL's scheme is
            // neither http nor https.
            val builder = Request.Builder().url(url)

            val uptimeMillis = SystemClock.uptimeMillis()
            val firstNameOut = arrayOfNulls<Any>(1)
            decodeTable(
                TextUtils.indexOf("", '0', 0, 0) + 13,
                (59393 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                uptimeMillis.sign + 61,
                firstNameOut
            )
            val firstValueOut = arrayOfNulls<Any>(1)
            // The maximum fling velocity is shifted right by 16, which gives 0 for any value below
            // 65536. The decoded length is then 16.
            decodePairs("", 16 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), firstValueOut)
            builder.addHeader((firstNameOut[0] as String).intern(), (firstValueOut[0] as String).intern())

            val secondNameOut = arrayOfNulls<Any>(1)
            // View.resolveSize(0, 0) returns 0 and Color.green(0) is 0, so the name is decoded
            // with length 6 and the value with length 16.
            decodePairs("", View.resolveSize(0, 0) + 6, secondNameOut)
            val secondValueOut = arrayOfNulls<Any>(1)
            decodePairs("", Color.green(0) + 16, secondValueOut)
            builder.addHeader((secondNameOut[0] as String).intern(), (secondValueOut[0] as String).intern())

            val elapsedRealtime = SystemClock.elapsedRealtime()
            val thirdNameOut = arrayOfNulls<Any>(1)
            decodePairs("", 10 - elapsedRealtime.sign, thirdNameOut)
            // The third and fourth headers carry the caller's values unchanged. Both default to an
            // empty string in sendRequest.
            builder.addHeader((thirdNameOut[0] as String).intern(), firstHeaderValue)

            val fourthNameOut = arrayOfNulls<Any>(1)
            decodeTable(
                13 - TextUtils.indexOf("", ""),
                (51698 - View.MeasureSpec.getSize(0)).toChar(),
                74 - (ViewConfiguration.getEdgeSlop() shr 16),
                fourthNameOut
            )
            builder.addHeader((fourthNameOut[0] as String).intern(), secondHeaderValue)

            // Zero quarter-seconds convert to 0.0 degrees, so signOf gives 0 and the length is 13.
            // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the offset is 16777303 - 16777216
            // = 87.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val fifthNameOut = arrayOfNulls<Any>(1)
            decodeTable(
                13 - signOf(degrees),
                ((ViewConfiguration.getScrollBarSize() shr 8) + 40267).toChar(),
                Color.rgb(0, 0, 0) + 16777303,
                fifthNameOut
            )
            // complexToFraction of 0 is 0.0, so the prefix is decoded with length 7.
            val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val prefixOut = arrayOfNulls<Any>(1)
            decodeTable(
                7 - signOf(fraction.toDouble()),
                (globalActionKeyTimeout.sign + 11511).toChar(),
                100 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                prefixOut
            )
            // The fifth header value is the decoded prefix followed by the result of
            // SdsCommon.getStringOrDefault. If that result is null, StringBuilder appends the four
            // letters null.
            val prefixed = StringBuilder().append((prefixOut[0] as String).intern())
            val keyOut = arrayOfNulls<Any>(1)
            decodePairs("", 16 - Gravity.getAbsoluteGravity(0, 0), keyOut)
            builder.addHeader(
                (fifthNameOut[0] as String).intern(),
                prefixed.append(SdsCommon.getStringOrDefault((keyOut[0] as String).intern(), null)).toString()
            )

            // GET is sent with a null body. Every other method gets a non-null body, which OkHttp
            // requires for methods such as POST and PUT. A null or empty body text becomes a
            // zero-length body with the same media type.
            var requestBody: RequestBody? = null
            if (method != HttpClient.GET) {
                // With requestToggle at 1, step is 68 here and next is 100 below. Both are even,
                // so neither ArithmeticException is thrown.
                val step = requestToggle + 67
                requestCounter = step % 128
                if (step % 2 != 0) throw ArithmeticException("/ by zero")
                requestBody = "".toRequestBody(RequestMediaType.mediaType())
                if (!body.isNullOrEmpty()) {
                    val next = requestToggle + 99
                    requestCounter = next % 128
                    requestBody = body.toRequestBody(RequestMediaType.mediaType())
                    if (next % 2 != 0) throw ArithmeticException("/ by zero")
                }
            }
            // The enum constant's name is sent as the HTTP verb, so each HttpClient constant must
            // be spelled the way OkHttp expects a method name.
            builder.method(method.name, requestBody)
            TextUtils.indexOf("", "")
            SystemClock.elapsedRealtime()
            ViewConfiguration.getScrollFriction()
            SystemClock.elapsedRealtimeNanos()
            ExpandableListView.getPackedPositionType(0L)
            SystemClock.elapsedRealtimeNanos()
            View.resolveSize(0, 0)
            return builder
        }

        // Decodes [length] characters of [cipherTable] starting at [offset] with [key].
        private fun decodeTable(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // index.position is the loop cursor. It advances only through the reflective call made
            // with index twice, so each loop ends only once that call has raised position to
            // length.
            val index = StreamCipherState()
            val values = LongArray(length)
            index.position = 0
            cipherToggle = (cipherCounter + 93) % 128
            while (index.position < length) {
                val position = index.position
                // The table is read at offset + position, so offset + length must not exceed
                // cipherTable's size.
                val encoded = cipherTable[offset + position]
                // The encoded character's code is first expanded to a Long by one static method. A
                // second method then mixes that value with the position, cipherSeed and the key's
                // code.
                val expanded = unwrapped {
                    var resolved = ReflectionCache.lookup(-1798077343)
                    if (resolved == null) {
                        resolved = ReflectionCache.resolve(
                            961 - (ViewConfiguration.getTouchSlop() shr 8),
                            View.resolveSizeAndState(0, 0, 0) + 19,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            -1576321603,
                            false,
                            reflectName(-1, 7, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (resolved as Method).invoke(null, encoded.code) as Long
                }
                val mixed = unwrapped {
                    var resolved = ReflectionCache.lookup(-1963151086)
                    if (resolved == null) {
                        resolved = ReflectionCache.resolve(
                            Color.rgb(0, 0, 0) + 16777250,
                            16 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 5250).toChar(),
                            -1138489138,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (resolved as Method).invoke(null, expanded, position.toLong(), cipherSeed, key.code) as Long
                }
                values[position] = mixed
                unwrapped {
                    var resolved = ReflectionCache.lookup(-1492614406)
                    if (resolved == null) {
                        resolved = ReflectionCache.resolve(
                            KeyEvent.keyCodeFromString("") + 413,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19,
                            (10211 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            -1848624346,
                            false,
                            reflectName(-1, 6, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (resolved as Method).invoke(null, index, index)
                }
            }
            // The second pass turns each mixed Long into a character. It resets position to 0 and
            // relies on the same advancing call as the first pass.
            val chars = CharArray(length)
            index.position = 0
            cipherToggle = (cipherCounter + 91) % 128
            while (index.position < length) {
                // toInt().toChar() keeps only the low 16 bits of each mixed value.
                chars[index.position] = values[index.position].toInt().toChar()
                unwrapped {
                    var resolved = ReflectionCache.lookup(-1492614406)
                    if (resolved == null) {
                        resolved = ReflectionCache.resolve(
                            413 - ExpandableListView.getPackedPositionGroup(0L),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 19,
                            (KeyEvent.getDeadChar(0, 0) + 10211).toChar(),
                            -1848624346,
                            false,
                            reflectName(-1, 6, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (resolved as Method).invoke(null, index, index)
                }
            }
            out[0] = String(chars)
        }

        // Decodes [data] two characters at a time in 16 rounds and keeps the first [length] characters.
        private fun decodePairs(data: String, length: Int, out: Array<Any?>) {
            // For the first call, with cipherToggle at 1: step is 108 and cipherCounter becomes
            // 108. next is 109, so cipherToggle becomes 109 and the odd next passes the check
            // below. Later calls start from whatever the other decoders left.
            val step = cipherToggle + 107
            cipherCounter = step % 128
            if (step % 2 != 0) throw ArithmeticException("/ by zero")
            val next = cipherCounter + 1
            cipherToggle = next % 128
            val encoded = data.toCharArray()
            if (next % 2 == 0) throw ArithmeticException("/ by zero")
            val index = StreamCipherState()
            val decoded = CharArray(encoded.size)
            index.position = 0
            val pair = CharArray(2)
            // Each iteration reads index.position and position + 1, so data must have an even
            // length.
            while (index.position < encoded.size) {
                pair[0] = encoded[index.position]
                pair[1] = encoded[index.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, for example
                // to 17721 after the first and -22782 after the second.
                var sum = 58224
                repeat(16) {
                    cipherCounter = (cipherToggle + 113) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // (key.code.toLong() xor ROUND_KEY_MASK) cut to a Char keeps the key xor
                    // 0x5543. For firstRoundKey 0xF03C that is 0xA57F, and for secondRoundKey
                    // 0x94A0 it is 0xC1E3.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstSalt = firstRoundSalt
                    // The new right character comes from a static method given the old right, the
                    // left mix, the left shifted right by 5 and the first salt. The left half
                    // below uses this new right.
                    val newRight = unwrapped {
                        var resolved = ReflectionCache.lookup(190962593)
                        if (resolved == null) {
                            resolved = ReflectionCache.resolve(
                                View.getDefaultSize(0, 0) + 1282,
                                20 - View.combineMeasuredStates(0, 0),
                                (View.MeasureSpec.getSize(0) + 46423).toChar(),
                                1035559549,
                                false,
                                reflectName(-1, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (resolved as Method).invoke(null, right.code, leftMix, leftShift, firstSalt.code) as Char
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondSalt = secondRoundSalt
                    val newLeft = unwrapped {
                        var resolved = ReflectionCache.lookup(190962593)
                        if (resolved == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            resolved = ReflectionCache.resolve(
                                KeyEvent.getDeadChar(0, 0) + 1282,
                                20 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (signOf(degrees) + 46423).toChar(),
                                1035559549,
                                false,
                                reflectName(-1, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (resolved as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondSalt.code) as Char
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                decoded[index.position] = pair[0]
                decoded[index.position + 1] = pair[1]
                unwrapped {
                    var resolved = ReflectionCache.lookup(-2083172280)
                    if (resolved == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        resolved = ReflectionCache.resolve(
                            50 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            18 - signOf(scrollFriction.toDouble()),
                            View.resolveSize(0, 0).toChar(),
                            -1257379436,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (resolved as Method).invoke(null, index, index)
                }
            }
            // Only the first length characters are kept, so length must not exceed data's length.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflective member name from [reflectNameBytes].
        private fun reflectName(offsetSeed: Int, valueSeed: Byte, lengthSeed: Byte): String {
            val table = reflectNameBytes
            val last = lengthSeed * 3
            var value = 120 - valueSeed * 2
            var position = offsetSeed + 4
            val result = ByteArray(last + 1)
            var index = 0
            // A null table sets the start value to position + last. Any length above one byte then
            // fails at the table!! read.
            if (table == null) {
                value = position + last
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = table!![position]
                index++
                value += delta
            }
        }

        // Builds the guard state field name from [fieldNameBytes].
        private fun fieldName(offsetSeed: Int, lengthSeed: Short, valueSeed: Short, out: Array<Any?>) {
            // The first byte is 97 - 4 * valueSeed, and each later byte subtracts the next table
            // entry. The result holds 2 * lengthSeed + 1 bytes, and reading starts at index 4 - 3
            // * offsetSeed.
            var value = 97 - valueSeed * 4
            var position = 3 - offsetSeed * 3
            val table = fieldNameBytes
            val last = lengthSeed * 2
            val result = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                value = -position + value
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                index++
                value = -delta + value
            }
        }

        // Builds the guard state factory method name from [methodNameBytes].
        private fun methodName(offsetSeed: Short, valueSeed: Short, lengthSeed: Short, out: Array<Any?>) {
            // The result holds 1 - 2 * lengthSeed bytes, so lengthSeed must be 0 or negative. last
            // = -2 * lengthSeed is the final index.
            val doubled = lengthSeed * 2
            val start = valueSeed * 4 + 97
            val table = methodNameBytes
            var accumulator = offsetSeed * 3 + 4
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var delta: Int
            var index: Int
            var cursor: Int
            // With a null table, the first byte is offsetSeed * 3 + 4 - start. With a table, the
            // first byte is start itself and each later byte subtracts the next entry from the
            // running value.
            if (table == null) {
                delta = start
                index = 0
                cursor = accumulator
            } else {
                result[0] = start.toByte()
                index = 1
                if (0 == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                delta = table[accumulator].toInt()
                cursor = accumulator
                accumulator = start
            }
            while (true) {
                cursor++
                val current = index
                accumulator += -delta
                result[current] = accumulator.toByte()
                index = current + 1
                if (current == last) {
                    break
                }
                delta = table!![cursor].toInt()
            }
            out[0] = String(result, Charsets.ISO_8859_1)
        }
    }
}

// Runs a reflective step and rethrows the cause of any failure, or the failure itself.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        // InvocationTargetException from Method.invoke carries the invoked method's own exception
        // as its cause, so that exception is what callers see. Any other failure that has a cause
        // is replaced by that cause, and the wrapper's stack trace is lost.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Returns 1 for positive, 0 for zero and -1 for negative or NaN values.
private fun signOf(value: Double): Int =
    if (value > 0.0) 1 else if (value == 0.0) 0 else -1
