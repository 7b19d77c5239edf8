/*
 * Sends a provisioning POST with an access token and reports its outcome to an ErrorCallback as an
 * OrigoInternalIPApiErrorCodes value. requestProviderApi first refreshes a state array held in a
 * reflected static field. It then builds a PostEndpoint from the token, the Gson-serialized
 * payload and two header pairs, and hands it to NetworkClient. The network result goes to
 * postProcessProvisioningCallback, which checks the response's date header against local time and
 * then maps the HTTP code, or the status inside a 202 body, to an error code. Reports mostly pass
 * through ErrorCallback.ErrorReporter.reportError, which repeats the same state refresh. Class,
 * method, header and preference names are rebuilt at run time by the companion's decode helpers
 * from keys and seeds set in the static initializers.
 */
package com.selbevia.origo.network.provider

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.sds.internal.SecurePrefs
import com.selbevia.origo.ip.ble.ScanNameReader
import com.selbevia.origo.ip.errors.OrigoInternalIPApiErrorCodes
import com.selbevia.origo.network.NetworkClient
import com.selbevia.origo.network.apiendpoint.request.PostEndpoint
import com.selbevia.origo.network.crypto.ProvisioningStatus
import com.selbevia.origo.network.error.ThreadTrace
import okhttp3.Response
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ApiRequestSender @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
) constructor() {

    /**
     * Reads the state array from a reflected static field. It keeps a fresh copy when the stored
     * time is ahead of the MethodTable clock, and otherwise gets a new array from a reflected
     * static factory. It then adds a fixed offset to slot [0][0] and writes the array back into
     * the same field. Both lookups use cache key 86474412, and resolve is reached only when lookup
     * returns null.
     */
    init {
        // Refreshes the shared timing state that is kept in a reflected static field.
        var member = ReflectionCache.lookup(86474412)
        // On a cache miss the field is resolved from numeric arguments and a decoded name. The
        // numbers come from platform queries combined with constants, and they must match what
        // ReflectionCache.resolve expects for this key.
        if (member == null) {
            val start = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 961
            val count = 67 - AndroidCharacter.getMirror('0').code
            val salt = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val first: Byte = 0
            val second: Byte = first
            // decodeFieldName writes its result into slot 0 of this one-element array. Most decode
            // helpers here use the same out-parameter form instead of returning a value.
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(first, second.toShort(), second.toShort(), name)
            member = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
        }
        // The field value is an Array whose slot 0 is a one-element LongArray holding a time and
        // whose slot 1 is a one-element IntArray holding a counter. A null value sends control to
        // the factory path below.
        val state = (member as Field).get(null) as Array<Any?>?
        var clock = 0L
        var counters: Array<Any?>? = null
        if (state != null) {
            val stored = (state[0] as LongArray)[0]
            // MethodTable.methods[0] is invoked as a static no-argument method returning a Long.
            // That value is the base for the new stored time unless the factory path replaces it.
            clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            // A fresh array is built only when the stored time is ahead of the clock. When the
            // stored time is equal or behind, counters stays null and the factory path runs even
            // though state exists.
            if (stored > clock) {
                // The fresh array gets its own LongArray holding a copy of the stored time. The
                // later in-place write therefore changes only the new array, never the old one
                // read from the field.
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                val storedAgain = (state[0] as LongArray)[0]
                times[0] = storedAgain
                val now = System.currentTimeMillis().toInt()
                // The seed mixes the low 32 bits of the wall clock with constants. The next three
                // lines scramble it, so a new counter depends on the time of construction.
                val seed = (0xedff9e6f.toInt() or now).inv() * 521 - 1414696300 +
                        ((now.inv() or 0xedff9e6f.toInt()).inv() or 0x4d2d1461) * 521 + 1058110694
                // This line and the next two form a 32-bit xorshift with shifts 13, 17 and 5. The
                // ushr keeps the right shift logical, so the sign bit does not spread. A seed of 1
                // gives 8193 after the first step, stays 8193 after the second, and ends as 8193
                // xor 262176 = 270369.
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                counters = fresh
            }
        }
        // The factory path decodes a class name and a static method name, then calls that method
        // with one Int argument. The result is taken as a new state array in the same two-slot
        // shape.
        if (counters == null) {
            try {
                val args = arrayOf<Any?>(1058110694)
                val start = TextUtils.getCapsMode("", 0, 0) + 1788686128
                val count = TextUtils.getCapsMode("", 0, 0) - 29
                val mask = (-72 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte()
                val shift = (60 - TextUtils.indexOf("", "")).toShort()
                val offset = TextUtils.lastIndexOf("", '0', 0) + 1430526784
                val className = arrayOfNulls<Any>(1)
                decodeTableString(start, count, mask, shift, offset, className)
                val target = Class.forName((className[0] as String).intern())
                val key = reflectNameKey
                // Bytes 26 and 5 of reflectNameKey feed the name decoder, so this path needs that
                // array to hold at least 27 bytes. A shorter array raises
                // ArrayIndexOutOfBoundsException, which the catch below rethrows.
                val keyHead = key!![26]
                val keyByte = key[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName((-keyHead).toByte().toShort(), keyByte, (-keyHead).toByte().toInt(), methodName)
                counters = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>?
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing the cause surfaces the factory's own
                // error, while a throwable without a cause goes out unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // When the array comes from the factory, the clock is taken from the array's own slot
            // [0][0] instead of from MethodTable. The offset below is then added to that stored
            // value.
            clock = (counters!![0] as LongArray)[0]
        }
        // The offset is added and written into the LongArray in place. For example, a clock of
        // 1000 becomes 6034 before the array is stored.
        val updated = clock + 5034L
        (counters!![0] as LongArray)[0] = updated
        // The member is looked up again for the write rather than reused from the read above. On a
        // miss it is resolved a second time from slightly different platform expressions that must
        // reach the same field.
        var storeMember = ReflectionCache.lookup(86474412)
        if (storeMember == null) {
            val start = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 961
            val count = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
            val salt = Color.red(0).toChar()
            val first: Byte = 0
            val second: Byte = first
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(first, second.toShort(), second.toShort(), name)
            storeMember = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
        }
        (storeMember as Field).set(null, counters)
    }

    /**
     * Refreshes the shared state, computes a value from the state counter, then posts the request.
     * The outcome reaches errCallback only through the callback passed to NetworkClient.execute,
     * never through this method's return.
     */
    fun requestProviderApi(accessToken: String, reqPayload: ThreadTrace, errCallback: ErrorCallback) {
        val parity = 2 % 2
        // callCounter and callCursor are a pair of mod-128 ticks shared by the companion's
        // methods. Each step sets one from the other plus a constant. For example, callCounter 0
        // gives tick 15 and sets callCursor to 15; odd ticks continue past the branch below.
        val tick = callCounter + 15
        callCursor = tick % 128
        if (tick % 2 == 0) {
            var member = ReflectionCache.lookup(86474412)
            if (member == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val start = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 960
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val count = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 18
                val salt = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val first: Byte = 0
                val second: Byte = first
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(first, second.toShort(), second.toShort(), name)
                member = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
            }
            val state = (member as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // This is the same read, replace-or-create and write sequence as in init, with its own
        // seed source and offset. The two copies must keep using the same field key and array
        // shape.
        var member = ReflectionCache.lookup(86474412)
        if (member == null) {
            val start = 961 - TextUtils.getOffsetBefore("", 0)
            val count = 19 - Color.green(0)
            val salt = (android.os.Process.myTid() shr 22).toChar()
            val first: Byte = 0
            val second: Byte = first
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(first, second.toShort(), second.toShort(), name)
            member = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
        }
        val state = (member as Field).get(null) as Array<Any?>?
        var clock = 0L
        var counters: Array<Any?>? = null
        if (state != null) {
            val stored = (state[0] as LongArray)[0]
            clock = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > clock) {
                val fresh = arrayOfNulls<Any>(2)
                val times = LongArray(1)
                fresh[0] = times
                fresh[1] = IntArray(1)
                val storedAgain = (state[0] as LongArray)[0]
                times[0] = storedAgain
                // Here the seed comes from this object's identity hash code instead of the wall
                // clock. A fresh counter therefore depends on which instance sends the request.
                val identityHashCode = System.identityHashCode(this)
                val seed = 1987570557 +
                        ((0xdfccfded.toInt() or identityHashCode.inv()).inv() or (0x3eff77fb or identityHashCode).inv()) * -272 +
                        (0xa440148 or (0xd588fca5.toInt() or identityHashCode).inv()) * -272 +
                        ((identityHashCode or 0x2a77035a).inv() or 0x34bb76b3) * 272 + 1602948588
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                counters = fresh
            }
        }
        // The factory path advances the tick pair once more, then decodes both the class and the
        // method name from bytes of reflectNameKey.
        if (counters == null) {
            val step = callCursor + 65
            callCounter = step % 128
            val stepParity = step % 2
            try {
                val args = arrayOf<Any?>(1602948588)
                val key = reflectNameKey
                // Key indexes 5, 8, 20 and 26 are read, so this path also needs reflectNameKey to
                // hold at least 27 bytes.
                val classSeed = key!![5]
                val classStart = key[20]
                val classCount = (-key[26]).toByte()
                val className = arrayOfNulls<Any>(1)
                decodeReflectName(classSeed.toShort(), classStart, classCount.toInt(), className)
                val target = Class.forName(className[0] as String)
                val methodSeed = (-key[26]).toByte()
                val methodStart = key[8]
                val methodCount = key[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectName(methodSeed.toShort(), methodStart, methodCount.toInt(), methodName)
                counters = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, *args) as Array<Any?>?
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            clock = (counters!![0] as LongArray)[0]
        }
        // The offset here differs from the one used in init and in ErrorReporter.reportError. Each
        // caller moves the stored time by its own fixed amount.
        val updated = clock + 4968L
        (counters!![0] as LongArray)[0] = updated
        var storeMember = ReflectionCache.lookup(86474412)
        if (storeMember == null) {
            val start = 961 - View.MeasureSpec.getMode(0)
            val count = 19 - Color.argb(0, 0, 0, 0)
            val salt = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val first: Byte = 0
            val second: Byte = first
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(first, second.toShort(), second.toShort(), name)
            storeMember = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
        }
        (storeMember as Field).set(null, counters)
        // Two decoded pieces are joined into one string, and a substring of it is then taken at an
        // index computed from the state counter. Each if-chain below is a signum of a platform
        // value giving -1, 0 or 1, which nudges a base constant.
        val maxVolume = AudioTrack.getMaxVolume()
        val start = 1788686087 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val count = AndroidCharacter.getMirror('0').code - 77
        val complexToFloat = TypedValue.complexToFloat(0)
        val mask = (70 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toByte()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val shift = (44 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1430526823
        val prefix = arrayOfNulls<Any>(1)
        decodeTableString(start, count, mask, shift, offset, prefix)
        val head = (prefix[0] as String).intern()
        val charSeed = 44641 - KeyEvent.normalizeMetaState(0)
        val suffix = arrayOfNulls<Any>(1)
        decodeCharString("", charSeed, suffix)
        val combined = head + (suffix[0] as String).intern()
        // Integrity check: a tampered counter makes the divisor below zero.
        val counter = (counters[1] as IntArray)[0]
        // The arithmetic uses identities where 2*(a or b) - (a xor b) and (a and b) + (a or b)
        // both equal a + b in 32-bit wrapping arithmetic. So sum is square + scaled, total is sum
        // + scaledAgain, and masked is total plus the hex constant.
        val square = counter * counter
        val scaled = -(516335849 * counter)
        val sum = ((square or scaled) shl 1) - (square xor scaled)
        val scaledAgain = -(counter * 1835454151)
        val total = ((sum or scaledAgain) shl 1) - (scaledAgain xor sum)
        val masked = (total and 0xf2f54640.toInt()) + (0xf2f54640.toInt() or total)
        val high15 = masked shr 15
        // Integer division by 131072, 256 and 4096 truncates toward zero in Kotlin. Negative
        // intermediates therefore round up rather than down, and that affects the carries.
        val carry15 = ((high15 xor 0xfffc0001.toInt()) + ((high15 and 0x3fffe.inv()) shl 1)) / 131072 + 1
        val high24 = masked shr 24
        val carry24 = ((high24 and 0x1fe.inv()) + (high24 or 0xfffffe01.toInt())) / 256
        val folded = -((((masked or carry15) shl 1) - (masked xor carry15)) xor
                ((carry24 xor 1) + ((carry24 and 1) shl 1)))
        val adjusted = ((folded or 8) shl 1) - (folded xor 8)
        val high20 = adjusted shr 20
        val carry20 = ((high20 and 0x1ffe.inv()) + (high20 or 0xffffe001.toInt())) / 4096
        val parityBit = ((carry20 or 1) shl 1) - (carry20 xor 1)
        // (parityBit and 1) + (parityBit or 1) equals parityBit + 1, so the divisor is -(parityBit
        // + 1) ANDed with adjusted. A zero divisor throws ArithmeticException before any request
        // is sent, and the resulting index must also fit within combined or substring throws.
        val callbackName = combined.substring(
                18464 / ((-((parityBit and 1) + (parityBit or 1))) and adjusted) * 1154)
        // The endpoint carries the token, the JSON text from serializeRequest and the two headers
        // from buildHeaderPairs, in that constructor order.
        val endPoint: PostEndpoint = PostEndpoint(accessToken, serializeRequest(reqPayload), buildHeaderPairs())
        // The lambda receives the result code, the response or null, and an error message or null.
        // It forwards all three together with the caller's errCallback.
        NetworkClient.getInstance().execute(endPoint
        ) { rCode, responseOrNull, exceptionMsgOrNull ->
            postProcessProvisioningCallback(errCallback, rCode, responseOrNull, exceptionMsgOrNull)
        }
    }

    /**
     * Turns one network result into a callback. A non-null response goes through the date check,
     * then the 202 handling, then code mapping. A null response maps rCode and passes the
     * exception message directly to onError.
     */
    private fun postProcessProvisioningCallback(
            errCallback: ErrorCallback,
            rCode: Int,
            responseOrNull: Response?,
            exceptionMsgOrNull: String?
    ) {
        val parity = 2 % 2
        val tick = callCursor + 39
        callCounter = tick % 128
        val tickParity = tick % 2
        if (responseOrNull != null) {
            // A true result means handleDateHeaders already reported
            // ORIGO_INTERNAL_IP_INVALID_DATE_TIME. Returning here keeps the status code from being
            // reported as well.
            if (handleIpDateHeader(responseOrNull, errCallback)) {
                return
            }
            var rc = rCode
            // For 202, a body whose contentLength is 0 counts as success and reports NO_ERROR.
            // OkHttp returns -1 for an unknown length, so such a body is treated as non-empty and
            // parsed below.
            if (rc == 202) {
                val body = responseOrNull.body
                var empty = 0
                if (body != null) {
                    val step = callCounter + 119
                    callCursor = step % 128
                    if (step % 2 == 0) {
                        body.contentLength()
                        throw NullPointerException()
                    }
                    if (body.contentLength().toInt() == 0) {
                        empty = 1
                    }
                }
                // (empty xor 1) != 1 holds only when empty is 1, meaning the 202 body exists and
                // has length 0.
                if ((empty xor 1) != 1) {
                    val next = callCursor + 47
                    callCounter = next % 128
                    if (next % 2 != 0) {
                        ErrorCallback.ErrorReporter.reportError(errCallback,
                                OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_NO_ERROR, null)
                        throw NullPointerException()
                    }
                    ErrorCallback.ErrorReporter.reportError(errCallback,
                            OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_NO_ERROR, null)
                    return
                }
            }
            // A non-empty 202 body is parsed as ProvisioningStatus, and its statusCode replaces
            // the HTTP code. The body's status, not 202, is then mapped. serializeNulls affects
            // only Gson output, so it does not change how this body is read.
            if (rc == 202) {
                val gson: Gson = GsonBuilder().serializeNulls().create()
                val provisioningStatus: ProvisioningStatus =
                        gson.fromJson(responseOrNull.body!!.string(), ProvisioningStatus::class.java)
                rc = provisioningStatus.statusCode()
            }
            // Every code other than an empty 202 is mapped with fromCode and reported with a null
            // description through ErrorReporter.
            val orCode: OrigoInternalIPApiErrorCodes = OrigoInternalIPApiErrorCodes.fromCode(rc)
            ErrorCallback.ErrorReporter.reportError(errCallback, orCode, null)
            return
        }
        // Without a response, rCode is still mapped and the message goes straight to onError,
        // bypassing ErrorReporter. exceptionMsgOrNull!! throws NullPointerException if the message
        // is also null.
        val origoCode: OrigoInternalIPApiErrorCodes = OrigoInternalIPApiErrorCodes.fromCode(rCode)
        errCallback.onError(origoCode, exceptionMsgOrNull!!)
    }

    /**
     * Packs the response and callback into an argument array for the static dispatcher.
     * dispatchDateHeaders reads only that array, so the two numeric arguments and the truncated
     * time do not change the result.
     */
    private fun handleIpDateHeader(wrappedResponse: Response, errCallback: ErrorCallback): Boolean {
        return dispatchDateHeaders(arrayOf<Any?>(wrappedResponse, errCallback), 233771158, -233771158,
                System.currentTimeMillis().toInt()) as Boolean
    }

    /**
     * Static state shared by all instances: key arrays and seeds for the three name decoders, two
     * mod-128 tick pairs, and the keys and tables read by decodeTableString and decodeCharString.
     * The static initializer sets them on first use of the class.
     */
    companion object {
        // 0x8b5df8d5900b67e2 as a signed long
        private const val TABLE_MASK = -0x74a2072a6ff4981eL

        /**
         * fieldNameKey, methodNameKey and reflectNameKey are read by decodeFieldName,
         * decodeMethodName and decodeReflectName in this companion. Each is assigned by its init
         * function during static initialization.
         */
        private var fieldNameKey: ByteArray? = null
        private var fieldNameSeed = 0
        private var methodNameKey: ByteArray? = null
        private var reflectNameKey: ByteArray? = null
        private var reflectNameSeed = 0
        private var methodNameSeed = 0
        /**
         * Read by decodeTableString only when byteTable is null. It is then indexed directly, so
         * it must be non-null in that case.
         */
        private var shortTable: ShortArray? = null
        /**
         * decoderCounter and decoderCursor form the tick pair advanced by the decode helpers,
         * separate from callCounter and callCursor used by the request and response methods.
         */
        private var decoderCounter = 0
        private var decoderCursor = 0
        private var callCounter = 0
        private var callCursor = 0
        /**
         * tableOffsetKey and lengthKey are XORed with TABLE_MASK or passed to reflected helpers to
         * derive positions and lengths. stepKey is passed to the reflected helper that produces
         * each first char.
         */
        private var tableOffsetKey = 0
        private var lengthKey = 0
        private var stepKey = 0
        /**
         * The byte table read by decodeTableString. When it is non-null, byte mode is used for
         * every char after the first.
         */
        private var byteTable: ByteArray? = null
        /**
         * Adjusts each long produced in decodeCharString, by subtraction or by XOR depending on
         * tick parity.
         */
        private var charKey = 0L

        /**
         * The key init functions run here, before any decode helper can be called from instance
         * code. Both tick pairs start at 0 and 1, so the first parity choices are fixed.
         */
        init {
            initMethodNameKey()
            decoderCounter = 0
            decoderCursor = 1
            initReflectNameKey()
            initFieldNameKey()
            callCounter = 0
            callCursor = 1
            tableOffsetKey = 984646435
            lengthKey = -1878300674
            stepKey = 90814161
            byteTable = byteArrayOf()
            charKey = 3045187435772647953L
        }

        @JvmStatic
        fun dispatchDateHeaders(op: Array<Any?>?, sequence: Int, salt: Int, seq: Int): Any {
            return handleDateHeaders(op!!)
        }

        /**
         * Builds a string in two passes over str. First each char code becomes a long through a
         * reflected three-argument method and is adjusted with charKey. Then each long is narrowed
         * to a char while a second reflected method receives the cursor after every element. The
         * result goes to op[0], and a failure is unwrapped to its cause and rethrown.
         */
        private fun decodeCharString(str: String?, seed: Int, op: Array<Any?>) {
            val parity = 2 % 2
            val tick = decoderCursor + 109
            var state = tick % 128
            decoderCounter = state
            val tickParity = tick % 2
            val source: Any?
            if (str != null) {
                state += 85
                decoderCursor = state % 128
                if (state % 2 == 0) {
                    source = str.toCharArray()
                    val trap = 77 / 0
                } else {
                    source = str.toCharArray()
                }
            } else {
                source = str
            }
            val chars = source as CharArray?
            val cursor = StreamCipherState()
            cursor.key = seed
            val length = chars!!.size
            val values = LongArray(length)
            cursor.index = 0
            var error: Throwable? = null
            while (true) {
                // Once the first pass has covered every char, the second pass restarts at index 0.
                // On success it returns from inside that inner loop.
                if (cursor.index >= chars.size) {
                    val decoded = CharArray(length)
                    cursor.index = 0
                    while (true) {
                        if (cursor.index >= chars.size) {
                            op[0] = String(decoded)
                            return
                        }
                        val step = decoderCursor + 27
                        decoderCounter = step % 128
                        if (step % 2 != 0) {
                            decoded[cursor.index] = values[cursor.index].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = cursor
                                args[0] = cursor
                                var member = ReflectionCache.lookup(-890715054)
                                if (member == null) {
                                    val start = 1242 - TextUtils.getTrimmedLength("")
                                    val count = Color.alpha(0) + 20
                                    val salt = (android.os.Process.getGidForName("") + 1).toChar()
                                    val first: Byte = 0
                                    val second: Byte = first
                                    member = ReflectionCache.resolve(start, count, salt, -63930994, false,
                                            decodeMethodName(first.toShort(), second.toShort(), second),
                                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (member as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                error = e
                                break
                            }
                            throw NullPointerException()
                        }
                        decoded[cursor.index] = values[cursor.index].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var member = ReflectionCache.lookup(-890715054)
                            if (member == null) {
                                val start = 1242 - Color.alpha(0)
                                val count = 19 - ImageFormat.getBitsPerPixel(0)
                                val salt = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                member = ReflectionCache.resolve(start, count, salt, -63930994, false,
                                        decodeMethodName(first.toShort(), second.toShort(), second),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (member as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            error = e
                            break
                        }
                    }
                    // Reached only after a failure in the inner loop, because success returns
                    // earlier. The break leads to the rethrow at the end.
                    break
                }
                val step = decoderCursor + 31
                decoderCounter = step % 128
                // Tick parity chooses between two branches that differ only in how charKey adjusts
                // the value: subtraction of a derived constant in one, XOR in the other.
                if (step % 2 != 0) {
                    val index = cursor.index
                    val ch = chars[cursor.index]
                    val value: Long = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = ch.code
                        var member = ReflectionCache.lookup(1170797338)
                        if (member == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val start = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 300
                            val count = (KeyEvent.getMaxKeyCode() shr 16) + 19
                            val salt = KeyEvent.getDeadChar(0, 0).toChar()
                            val first: Byte = 0
                            val second: Byte = first
                            member = ReflectionCache.resolve(start, count, salt, 1930447558, false,
                                    decodeMethodName(first.toShort(), second.toShort(), (second.toInt() or 0x33).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (member as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // Long arithmetic wraps silently, so the subtraction cannot overflow into an
                    // exception. Only the low 16 bits survive the later toInt().toChar()
                    // narrowing.
                    values[index] = value - (charKey - 8570126956632699157L)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var member = ReflectionCache.lookup(-890715054)
                        if (member == null) {
                            val start = 1242 - (ViewConfiguration.getTouchSlop() shr 8)
                            val count = 20 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val salt = View.resolveSize(0, 0).toChar()
                            val first: Byte = 0
                            val second: Byte = first
                            member = ReflectionCache.resolve(start, count, salt, -63930994, false,
                                    decodeMethodName(first.toShort(), second.toShort(), second),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (member as Method).invoke(null, *args)
                        // After a successful advance the loop goes on to the next element. Falling
                        // out of the try means the advance failed.
                        continue
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    val index = cursor.index
                    val ch = chars[cursor.index]
                    val value: Long = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = cursor
                        args[1] = cursor
                        args[0] = ch.code
                        var member = ReflectionCache.lookup(1170797338)
                        if (member == null) {
                            val start = 301 - Drawable.resolveOpacity(0, 0)
                            val count = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val salt = KeyEvent.keyCodeFromString("").toChar()
                            val first: Byte = 0
                            val second: Byte = first
                            member = ReflectionCache.resolve(start, count, salt, 1930447558, false,
                                    decodeMethodName(first.toShort(), second.toShort(), (second.toInt() or 0x33).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                        }
                        (member as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        error = e
                        break
                    }
                    // This branch XORs with charKey combined with a constant. The result is stored
                    // at the index saved before the calls, even if they changed cursor.index.
                    values[index] = value xor (charKey xor 0x76ef350f82177115L)
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var member = ReflectionCache.lookup(-890715054)
                        if (member == null) {
                            val start = 1242 - (ViewConfiguration.getTouchSlop() shr 8)
                            val count = 20 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val salt = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                            val first: Byte = 0
                            val second: Byte = first
                            member = ReflectionCache.resolve(start, count, salt, -63930994, false,
                                    decodeMethodName(first.toShort(), second.toShort(), second),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (member as Method).invoke(null, *args)
                        continue
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                break
            }
            // error is non-null here because every exit from the loop that does not return sets it
            // first.
            val failure = error!!
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Rebuilds a string from a table of code units. A reflected helper turns lengthSeed and
         * lengthKey into a length, and a start position comes from offset, the length and
         * tableOffsetKey. Another reflected helper puts the first char in state.current. Each
         * later char is the previous char plus the next table value, shifted and XORed with mask,
         * read while walking the position downward. The result goes to op[0].
         */
        private fun decodeTableString(stepSeed: Int, lengthSeed: Int, mask: Byte, shift: Short, offset: Int, op: Array<Any?>) {
            val parity = 2 % 2
            val state = StreamCipherState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            var error: Throwable? = null
            decode@ do {
                var length: Int = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = lengthKeyValue
                    args[0] = lengthSeed
                    var member = ReflectionCache.lookup(983985381)
                    if (member == null) {
                        val start = TextUtils.indexOf("", "", 0) + 941
                        val count = TextUtils.getCapsMode("", 0, 0) + 20
                        val salt = TextUtils.indexOf("", "").toChar()
                        val first: Byte = 0
                        val second: Byte = first
                        member = ReflectionCache.resolve(start, count, salt, 209638713, false,
                                decodeMethodName(first.toShort(), second.toShort(), (second.toInt() or 0x2b).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (member as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    error = e
                    break@decode
                }
                val useTable: Int
                // A length of -1 means the length is read from a table instead. Even then, the
                // tick parity decides whether table mode applies or the -1 stands, and a
                // non-positive length skips decoding.
                if (length == -1) {
                    val tick = decoderCursor + 43
                    decoderCounter = tick % 128
                    if (tick % 2 == 0) {
                        useTable = 1
                    } else {
                        useTable = 0
                    }
                } else {
                    useTable = 0
                }
                if (useTable != 0) {
                    var tick = decoderCursor
                    val next = tick + 35
                    decoderCounter = next % 128
                    val nextParity = next % 2
                    // byteTable is passed element by element through a reflected Int-to-Byte
                    // method into a new array. byteTable itself is left unchanged.
                    var table = byteTable
                    if (table != null) {
                        tick += 57
                        decoderCounter = tick % 128
                        val tickParity = tick % 2
                        val size = table.size
                        val decodedTable = ByteArray(size)
                        for (index in 0 until size) {
                            val raw = table[index]
                            val decodedByte: Byte = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                var member = ReflectionCache.lookup(-1656171005)
                                if (member == null) {
                                    val start = MotionEvent.axisFromString("") + 1223
                                    val count = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 20
                                    val salt = KeyEvent.keyCodeFromString("").toChar()
                                    val first: Byte = 0
                                    val second: Byte = first
                                    member = ReflectionCache.resolve(start, count, salt, -1416597537, false,
                                            decodeMethodName(first.toShort(), second.toShort(), (second.toInt() or 0x29).toByte()),
                                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                (member as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                error = e
                                break@decode
                            }
                            decodedTable[index] = decodedByte
                        }
                        table = decodedTable
                    }
                    // The length byte is read from the raw byteTable at the index returned by the
                    // reflected helper, not from the converted copy made above.
                    if (table != null) {
                        val rawTable = byteTable
                        val tableKey = tableOffsetKey
                        val tableIndex: Int = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = tableKey
                            args[0] = offset
                            var member = ReflectionCache.lookup(983985381)
                            if (member == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val start = 942 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val count = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 19
                                val salt = View.getDefaultSize(0, 0).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                member = ReflectionCache.resolve(start, count, salt, 209638713, false,
                                        decodeMethodName(first.toShort(), second.toShort(), (second.toInt() or 0x2b).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (member as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            error = e
                            break@decode
                        }
                        // Both the table value and lengthKey are XORed with TABLE_MASK and
                        // truncated, then summed and narrowed to a byte, so the length lies in
                        // -128..127. A non-positive result leaves the builder with nothing
                        // appended.
                        length = ((rawTable!![tableIndex].toLong() xor TABLE_MASK).toInt().toByte() +
                                (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                    } else {
                        // When byteTable is null, the length comes from shortTable at offset plus
                        // the masked tableOffsetKey, and it is narrowed to a Short.
                        length = ((shortTable!![offset + (tableOffsetKey.toLong() xor TABLE_MASK).toInt()].toLong()
                                xor TABLE_MASK).toInt().toShort() +
                                (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                    }
                }
                if (length > 0) {
                    // The start position is offset + length - 2 plus the masked tableOffsetKey,
                    // one higher in table mode. With offset 10, length 5 and a masked key of 0,
                    // short mode reads positions 13, 12, 11 and 10.
                    val base = offset + length - 2 + (tableOffsetKey.toLong() xor TABLE_MASK).toInt()
                    val extra: Int
                    if (useTable != 0) {
                        val tick = decoderCursor + 109
                        decoderCounter = tick % 128
                        val tickParity = tick % 2
                        extra = 1
                    } else {
                        extra = 0
                    }
                    state.position = base + extra
                    val stepKeyValue = stepKey
                    val target: Any? = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = builder
                        args[2] = stepKeyValue
                        args[1] = stepSeed
                        args[0] = state
                        var member = ReflectionCache.lookup(-285492684)
                        if (member == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val start = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 227
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val count = 18 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            val salt = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            val first: Byte = 0
                            val second: Byte = first
                            member = ReflectionCache.resolve(start, count, salt, -668793880, false,
                                    decodeMethodName(first.toShort(), second.toShort(), (second.toInt() or 0x2c).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java))
                        }
                        (member as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        error = e
                        break@decode
                    }
                    (target as StringBuilder).append(state.current)
                    state.previous = state.current
                    // This copy XORs each byte with TABLE_MASK, but only its non-null state is
                    // used. fromBytes is set whenever byteTable is non-null, whatever useTable
                    // was.
                    var table = byteTable
                    if (table != null) {
                        val size = table.size
                        val decodedTable = ByteArray(size)
                        for (index in 0 until size) {
                            decodedTable[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                        }
                        table = decodedTable
                    }
                    val fromBytes: Int
                    if (table != null) {
                        val tick = decoderCursor + 7
                        decoderCounter = tick % 128
                        val tickParity = tick % 2
                        fromBytes = 1
                    } else {
                        fromBytes = 0
                    }
                    state.count = 1
                    // state.count starts at 1 because the first char is already appended, so the
                    // loop adds length - 1 more chars.
                    while (state.count < length) {
                        val tick = decoderCounter + 57
                        decoderCursor = tick % 128
                        val tickParity = tick % 2
                        if (fromBytes != 1) {
                            val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                            // Each char is previous + ((value + shift) narrowed, XOR mask). With
                            // previous 'A' (65), value 3, shift 2 and mask 0, the result is 65 + 5
                            // = 70, 'F'. A negative mask byte is sign-extended before the XOR.
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                op[0] = builder.toString()
                return
            } while (false)
            // error is set on every path that leaves the labeled block, so the non-null assertion
            // holds. A wrapped cause is rethrown in place of the wrapper.
            val failure = error!!
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Scans the response headers for a name matching a decoded header name, ignoring case. For
         * each match it parses the value to a server time, gets a local time and a tolerance, and
         * checks whether local time lies within server time plus or minus the tolerance. In range
         * it stores a false flag and keeps scanning. Out of range it stores a true flag, reports
         * both times and INVALID_DATE_TIME, and returns true; false means no matching header was
         * out of range.
         */
        private fun handleDateHeaders(op: Array<Any?>): Any {
            val response = op[0] as Response
            val errCallback = op[1] as ErrorCallback
            val parity = 2 % 2
            val iterator = response.headers.iterator()
            while (iterator.hasNext()) {
                val tick = callCounter + 71
                callCursor = tick % 128
                val pair: Pair<String, String>
                // Both parity branches take the next header and compare its name the same way.
                // They differ only in the seed expression for the decoded name.
                if (tick % 2 == 0) {
                    pair = iterator.next()
                    val first = pair.first
                    val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 60) * 18742
                    val headerName = arrayOfNulls<Any>(1)
                    decodeCharString("", seed, headerName)
                    if (!first.equals((headerName[0] as String).intern(), ignoreCase = true)) {
                        continue
                    }
                } else {
                    pair = iterator.next()
                    val first = pair.first
                    val seed = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 9829
                    val headerName = arrayOfNulls<Any>(1)
                    decodeCharString("", seed, headerName)
                    if (!first.equals((headerName[0] as String).intern(), ignoreCase = true)) {
                        continue
                    }
                }
                val step = callCursor + 73
                callCounter = step % 128
                val stepParity = step % 2
                // The raw header value passes through ScanNameReader.trimSuffixedName before being
                // parsed with a decoded format string.
                val serverDate = ScanNameReader.trimSuffixedName(pair.second)
                val start = 1788686129 - (android.os.Process.myTid() shr 22)
                val count = View.MeasureSpec.getSize(0) - 29
                val mask = ((ViewConfiguration.getLongPressTimeout() shr 16) - 126).toByte()
                val length = PointF.length(0.0f, 0.0f)
                val shift = (51 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toShort()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val offset = 1430526826 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val format = arrayOfNulls<Any>(1)
                decodeTableString(start, count, mask, shift, offset, format)
                val serverTime = ScanNameReader.parseTimeMillis(serverDate, (format[0] as String).intern())
                val localTime = ScanNameReader.getServerTime()
                val keyStart = 1788686114 - ExpandableListView.getPackedPositionChild(0L)
                val keyCount = -29 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val keyMask = (15 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
                val keyShift = ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 91).toShort()
                val keyOffset = Color.green(0) + 1430526846
                val lookupArgs = arrayOfNulls<Any>(2)
                val prefKey = arrayOfNulls<Any>(1)
                decodeTableString(keyStart, keyCount, keyMask, keyShift, keyOffset, prefKey)
                lookupArgs[0] = (prefKey[0] as String).intern()
                // 600000L is passed along with a decoded preference key, and the Long returned by
                // SecurePrefs.Accessor.dispatch becomes the tolerance.
                lookupArgs[1] = 600000L
                val tolerance = SecurePrefs.Accessor.dispatch(lookupArgs, -2075702695, 2075702696,
                        System.currentTimeMillis().toInt()) as Long
                val earliest = serverTime - tolerance
                // With serverTime 1000000 and tolerance 600000, the window is 400000 to 1600000. A
                // localTime of 1700000 fails this test and goes straight to the out-of-range path.
                if (localTime <= tolerance + serverTime) {
                    val next = callCursor + 123
                    var nextState = next % 128
                    callCounter = nextState
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    // Both bounds hold, so the clock is within range. A false flag is stored and
                    // the scan moves to the next header instead of returning.
                    if (earliest <= localTime) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val validStart = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1788686085
                        val validCount = -29 - Color.alpha(0)
                        val validMask = (-9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
                        val validShift = (-27 - (ViewConfiguration.getTouchSlop() shr 8)).toShort()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val validOffset = 1430526863 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        val flagKey = arrayOfNulls<Any>(1)
                        decodeTableString(validStart, validCount, validMask, validShift, validOffset, flagKey)
                        SecurePrefs.Accessor.storeBoolean((flagKey[0] as String).intern(), false)
                        continue
                    }
                    nextState += 3
                    callCursor = nextState % 128
                    val nextParity = nextState % 2
                }
                // Reached when localTime is above serverTime + tolerance or below serverTime -
                // tolerance. A decoded flag key is set to true before reporting.
                val flagStart = ExpandableListView.getPackedPositionGroup(0L) + 1788686086
                val flagCount = -29 - TextUtils.getOffsetAfter("", 0)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val flagMask = (-8 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toByte()
                val flagShift = (-28 - KeyEvent.getModifierMetaStateMask().toByte()).toShort()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val flagOffset = 1430526863 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                val flagKey = arrayOfNulls<Any>(1)
                decodeTableString(flagStart, flagCount, flagMask, flagShift, flagOffset, flagKey)
                SecurePrefs.Accessor.storeBoolean((flagKey[0] as String).intern(), true)
                // The event text is a decoded label, the server time, a second decoded label and
                // the local time, built in one StringBuilder.
                val instance: OrigoMobileKeysApi = OrigoMobileKeysApi.getInstance()
                val builder = StringBuilder(64)
                val firstSeed = (ViewConfiguration.getEdgeSlop() shr 16) + 19577
                val firstLabel = arrayOfNulls<Any>(1)
                decodeCharString("", firstSeed, firstLabel)
                val withServerTime = builder.append((firstLabel[0] as String).intern()).append(serverTime)
                val secondSeed = 14369 - ExpandableListView.getPackedPositionGroup(0L)
                val secondLabel = arrayOfNulls<Any>(1)
                decodeCharString("", secondSeed, secondLabel)
                instance.handleIPInvalidDateTimeEvent(
                        withServerTime.append((secondLabel[0] as String).intern()).append(localTime).toString())
                ErrorCallback.ErrorReporter.reportError(errCallback,
                        OrigoInternalIPApiErrorCodes.ORIGO_INTERNAL_IP_INVALID_DATE_TIME, null)
                // Returning true tells postProcessProvisioningCallback that this method already
                // reported the error.
                return true
            }
            return false
        }

        /**
         * Serializes the payload with a default Gson, which leaves out null fields. The JSON text
         * becomes the POST body.
         */
        private fun serializeRequest(reqPayload: ThreadTrace): String {
            val parity = 2 % 2
            val json = Gson().toJson(reqPayload).toString()
            val tick = callCounter + 117
            callCursor = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
            return json
        }

        /**
         * Builds two header pairs in order. Both names and the first value come from
         * decodeCharString, and the second value from decodeTableString.
         */
        private fun buildHeaderPairs(): ArrayList<Pair<String, String>> {
            val parity = 2 % 2
            val list = ArrayList<Pair<String, String>>()
            val nameSeed = Drawable.resolveOpacity(0, 0) + 46337
            val name = arrayOfNulls<Any>(1)
            decodeCharString("", nameSeed, name)
            val headerName = (name[0] as String).intern()
            val valueSeed = 38461 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val value = arrayOfNulls<Any>(1)
            decodeCharString("", valueSeed, value)
            val headerValue = (value[0] as String).intern()
            list.add(Pair(headerName, headerValue))
            val secondSeed = Color.alpha(0) + 63331
            val secondName = arrayOfNulls<Any>(1)
            decodeCharString("", secondSeed, secondName)
            val secondHeaderName = (secondName[0] as String).intern()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val start = 1788686101 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
            val count = TextUtils.indexOf("", '0') - 28
            val mask = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 68).toByte()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val shift = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 23).toShort()
            val offset = Color.blue(0) + 1430526877
            val secondValue = arrayOfNulls<Any>(1)
            decodeTableString(start, count, mask, shift, offset, secondValue)
            val secondHeaderValue = (secondValue[0] as String).intern()
            list.add(Pair(secondHeaderName, secondHeaderValue))
            val tick = callCursor + 35
            callCounter = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            return list
        }

        /**
         * Produces count*4+1 bytes. The first is seed+66, and each later byte adds the next
         * methodNameKey byte to the running value, starting at index 4 - start*4. The deprecated
         * String(bytes, hibyte) constructor with hibyte 0 maps each byte to one char in 0..255.
         * When the key is null, only count 0 can finish without an exception.
         */
        private fun decodeMethodName(count: Short, start: Short, seed: Byte): String {
            var value = seed + 66
            val last = count * 4
            val key = methodNameKey
            var position = 3 - start * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            if (key == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                value = key!![position] + value
            }
        }

        /**
         * Produces count*3+1 bytes. The first is 97 - seed*3, and each later byte adds the next
         * fieldNameKey byte, starting at index 4 - start*3. With a null key the first byte becomes
         * position + last instead, and only count 0 avoids the key access.
         */
        private fun decodeFieldName(count: Byte, seed: Short, start: Short, op: Array<Any?>) {
            var value = 97 - seed * 3
            var position = 4 - start * 3
            val last = count * 3
            val key = fieldNameKey
            val bytes = ByteArray(last + 1)
            var index = -1
            if (key == null) {
                var next = position
                next++
                value = position + last
                position = next
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    op[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = key!![position]
                position++
                value += delta
            }
        }

        /**
         * Assigns the key array read by this companion's decodeFieldName, together with its seed.
         */
        internal fun initFieldNameKey() {
            fieldNameKey = byteArrayOf()
            fieldNameSeed = 156
        }

        /**
         * Assigns the key array read by this companion's decodeReflectName and indexed by the
         * factory paths, together with its seed.
         */
        internal fun initReflectNameKey() {
            reflectNameKey = byteArrayOf()
            reflectNameSeed = 164
        }

        /**
         * Assigns the key array read by this companion's decodeMethodName, together with its seed.
         */
        internal fun initMethodNameKey() {
            methodNameKey = byteArrayOf()
            methodNameSeed = 46
        }

        /**
         * Produces 55 - count*54 bytes, so count 0 gives 55 bytes and count 1 gives one. The first
         * byte is seed+97, and each later byte adds the next reflectNameKey byte minus 2, starting
         * at index 58 - start*54. A count of 2 or more makes the size negative and throws
         * NegativeArraySizeException.
         */
        private fun decodeReflectName(count: Short, seed: Byte, start: Int, op: Array<Any?>) {
            var value = seed + 97
            val key = reflectNameKey
            val scaled = count * 54
            var position = 58 - start * 54
            val bytes = ByteArray(55 - scaled)
            val last = 54 - scaled
            var index: Int
            if (key == null) {
                val previous = position
                index = 0
                position++
                value = value + previous - 2
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    op[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = key!![position]
                index++
                position++
                value = value + delta - 2
            }
        }
    }

    /**
     * Receives an error code and an optional description. onError is the one method implementers
     * provide, and it is called for success codes such as ORIGO_INTERNAL_IP_NO_ERROR as well as
     * for failures.
     */
    interface ErrorCallback {
        fun onError(errCode: OrigoInternalIPApiErrorCodes, desc: String?)

        /**
         * Keeps its own decoder keys, tick pair and char table, separate from the outer
         * companion's fields even where the names match. Calls here never touch the outer ticks.
         */
        class ErrorReporter {
            companion object {
                private var fieldNameKey: ByteArray? = null
                private var fieldNameSeed = 0
                private var methodNameKey: ByteArray? = null
                private var reflectNameKey: ByteArray? = null
                private var reflectNameSeed = 0
                private var methodNameSeed = 0
                private var decoderCounter = 0
                private var decoderCursor = 0
                private var callCounter = 0
                private var callCursor = 0
                private var charTable: CharArray? = null
                private var charOffsetKey = 0
                private var decodeFromChars = false
                private var decodeFromBytes = false

                /**
                 * Sets decodeFromChars and decodeFromBytes to true, so decodeCharTable tries the
                 * byte source first.
                 */
                init {
                    initMethodNameKey()
                    decoderCounter = 0
                    decoderCursor = 1
                    initReflectNameKey()
                    initFieldNameKey()
                    callCounter = 0
                    callCursor = 1
                    charTable = charArrayOf()
                    charOffsetKey = 334568418
                    decodeFromChars = true
                    decodeFromBytes = true
                }

                /**
                 * Refreshes the same reflected state field as the outer class, then calls
                 * errCallback.onError with errCode. The description passed is either desc or an
                 * empty string, chosen by a value computed from the state counter.
                 */
                @JvmStatic
                fun reportError(errCallback: ErrorCallback, errCode: OrigoInternalIPApiErrorCodes, desc: String?) {
                    val parity = 2 % 2
                    val tick = callCursor + 5
                    callCounter = tick % 128
                    if (tick % 2 != 0) {
                        var member = ReflectionCache.lookup(86474412)
                        if (member == null) {
                            val start = Drawable.resolveOpacity(0, 0) + 961
                            val count = 19 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val salt = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                            val first: Byte = -1
                            val second: Byte = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeFieldName(first.toInt(), second.toShort(), second.toShort(), name)
                            member = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
                        }
                        val state = (member as Field).get(null) as Array<Any?>?
                        throw NullPointerException()
                    }
                    // The read and write use cache key 86474412, the same as the outer class, so
                    // both classes update one shared state array.
                    var member = ReflectionCache.lookup(86474412)
                    if (member == null) {
                        val start = (ViewConfiguration.getEdgeSlop() shr 16) + 961
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val count = 19 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val salt = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        val first: Byte = -1
                        val second: Byte = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeFieldName(first.toInt(), second.toShort(), second.toShort(), name)
                        member = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
                    }
                    val state = (member as Field).get(null) as Array<Any?>?
                    var clock = 0L
                    var counters: Array<Any?>? = null
                    if (state != null) {
                        val stored = (state[0] as LongArray)[0]
                        clock = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (stored > clock) {
                            val fresh = arrayOfNulls<Any>(2)
                            val times = LongArray(1)
                            fresh[0] = times
                            fresh[1] = IntArray(1)
                            val storedAgain = (state[0] as LongArray)[0]
                            times[0] = storedAgain
                            val now = System.currentTimeMillis().toInt()
                            val seed = -1308215605 + (0xfffd65bf.toInt() or now.inv()) * -490 +
                                    ((now or 0xbdf061ba.toInt()).inv() or 0x420d0405) * 490 - 651994789
                            val shifted = (seed shl 13) xor seed
                            val mixed = shifted xor (shifted ushr 17)
                            (fresh[1] as IntArray)[0] = mixed xor (mixed shl 5)
                            counters = fresh
                        }
                    }
                    if (counters == null) {
                        val step = callCursor + 23
                        callCounter = step % 128
                        val stepParity = step % 2
                        try {
                            // The factory class name comes from this object's decodeCharTable and
                            // the method name from its own decodeReflectName, both of which use
                            // the ErrorReporter keys.
                            val args = arrayOf<Any?>(-1646524395)
                            val seed = 127 - (android.os.Process.myPid() shr 22)
                            val className = arrayOfNulls<Any>(1)
                            decodeCharTable(seed, null, null,
                                    "",
                                    className)
                            val target = Class.forName((className[0] as String).intern())
                            val first: Byte = 0
                            val second: Byte = first
                            val methodName = arrayOfNulls<Any>(1)
                            decodeReflectName(first, second, second, methodName)
                            counters = target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                    .invoke(null, *args) as Array<Any?>?
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        clock = (counters!![0] as LongArray)[0]
                    }
                    // This offset differs from the two used in the outer class, so each report
                    // moves the stored time by its own amount.
                    val updated = clock + 5042L
                    (counters!![0] as LongArray)[0] = updated
                    var storeMember = ReflectionCache.lookup(86474412)
                    if (storeMember == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val start = 962 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        val count = KeyEvent.normalizeMetaState(0) + 19
                        val salt = Drawable.resolveOpacity(0, 0).toChar()
                        val first: Byte = -1
                        val second: Byte = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeFieldName(first.toInt(), second.toShort(), second.toShort(), name)
                        storeMember = ReflectionCache.resolve(start, count, salt, 872400752, false, name[0] as String, null)
                    }
                    (storeMember as Field).set(null, counters)
                    // Integrity check: a tampered counter makes the divisor below zero.
                    val counter = (counters[1] as IntArray)[0]
                    val square = counter * counter
                    val scaled = -(17575406 * counter)
                    val sum = ((square or scaled) shl 1) - (square xor scaled)
                    val scaledAgain = -(counter * 118774496)
                    val total = ((sum or scaledAgain) shl 1) - (scaledAgain xor sum) - 685317775
                    // "- -1" adds one. The division truncates toward zero, so negative shifted
                    // values round up.
                    val carry22 = ((total shr 22) - 2047) / 1024 - -1
                    val high23 = total shr 23
                    val folded = -(((total and carry22) + (carry22 or total)) xor
                            (((high23 xor 0xfffffc01.toInt()) + ((high23 and 0x3fe.inv()) shl 1)) / 512 - -1))
                    // (folded and 5) + (folded or 5) equals folded + 5 in wrapping arithmetic.
                    val adjusted = (folded and 5) + (folded or 5)
                    val high24 = adjusted shr 24
                    val carry24 = (((high24 or 0xfffffe01.toInt()) shl 1) - (high24 xor 0xfffffe01.toInt())) / 256 - -1
                    // When bit 2 of the quotient times 1691 is set, onError gets an empty
                    // description instead of desc. A zero divisor throws ArithmeticException, and
                    // onError is then not called.
                    errCallback.onError(errCode,
                            if ((2 and (16910 / ((-(((carry24 or 1) shl 1) - (carry24 xor 1))) and adjusted) * 1691)) != 0) "" else desc)
                }

                /**
                 * Maps a sequence through charTable and writes the result in reverse order. The
                 * source is the bytes of raw when decodeFromBytes is set, else the chars of text
                 * when decodeFromChars is set, else codes. Each table entry first goes through a
                 * reflected Int-to-Char method, and another reflected method turns charOffsetKey
                 * into shift. Output position i uses the source element at length-1-i, adjusted by
                 * offset, as a table index, then subtracts shift.
                 */
                private fun decodeCharTable(offset: Int, text: String?, codes: IntArray?, raw: String?, op: Array<Any?>) {
                    var source: Any? = raw
                    val parity = 2 % 2
                    if (raw != null) {
                        val tick = decoderCounter + 65
                        decoderCursor = tick % 128
                        if (tick % 2 == 0) {
                            (raw as java.lang.String).getBytes("")
                            throw NullPointerException()
                        }
                        source = (raw as java.lang.String).getBytes("")
                    }
                    // bytes stays null when raw is null, and the byte path then throws at bytes!!.
                    val bytes = source as ByteArray?
                    val charsSource: Any?
                    if (text != null) {
                        val tick = decoderCursor + 59
                        decoderCounter = tick % 128
                        if (tick % 2 != 0) {
                            text.toCharArray()
                            throw NullPointerException()
                        }
                        charsSource = text.toCharArray()
                    } else {
                        charsSource = text
                    }
                    val chars = charsSource as CharArray?
                    val state = StreamCipherState()
                    var table = charTable
                    var error: Throwable? = null
                    decode@ do {
                        // The table is converted into a local copy, so charTable itself keeps its
                        // original entries between calls.
                        if (table != null) {
                            val tick = decoderCursor + 81
                            decoderCounter = tick % 128
                            val tickParity = tick % 2
                            val size = table.size
                            val decodedTable = CharArray(size)
                            for (index in 0 until size) {
                                val step = decoderCursor + 73
                                decoderCounter = step % 128
                                val stepParity = step % 2
                                val entry = table[index]
                                val decodedChar: Char = try {
                                    val args = arrayOf<Any?>(entry.code)
                                    var member = ReflectionCache.lookup(1407859033)
                                    if (member == null) {
                                        val start = 207 - KeyEvent.getModifierMetaStateMask().toByte()
                                        val count = TextUtils.indexOf("", "", 0) + 19
                                        val salt = (android.os.Process.myTid() shr 22).toChar()
                                        val first: Byte = -1
                                        val second: Byte = (first + 1).toByte()
                                        member = ReflectionCache.resolve(start, count, salt, 1697808517, false,
                                                decodeMethodName(first.toShort(), second.toShort(), (second + 3).toByte()),
                                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                    }
                                    (member as Method).invoke(null, *args) as Char
                                } catch (e: Throwable) {
                                    error = e
                                    break@decode
                                }
                                decodedTable[index] = decodedChar
                            }
                            table = decodedTable
                        }
                        val offsetKey = charOffsetKey
                        val shift: Int = try {
                            val args = arrayOf<Any?>(offsetKey)
                            var member = ReflectionCache.lookup(234821115)
                            if (member == null) {
                                val start = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1163
                                val count = 20 - ExpandableListView.getPackedPositionGroup(0L)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val salt = ((if (packedPositionForGroup < 0L) -1
                                        else if (packedPositionForGroup == 0L) 0 else 1) + 53157).toChar()
                                val first: Byte = -1
                                val second: Byte = (first + 1).toByte()
                                member = ReflectionCache.resolve(start, count, salt, 992455719, false,
                                        decodeMethodName(first.toShort(), second.toShort(), second),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            }
                            (member as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            error = e
                            break@decode
                        }
                        // decodeFromBytes is set true in init, so this branch runs first and
                        // returns, and bytes must be non-null.
                        if (decodeFromBytes) {
                            state.length = bytes!!.size
                            val decoded = CharArray(state.length)
                            state.index = 0
                            while (state.index < state.length) {
                                val tick = decoderCursor + 89
                                decoderCounter = tick % 128
                                if (tick % 2 != 0) {
                                    decoded[state.index] = (table!![bytes[state.length % 0 - state.index] % offset].code shl shift).toChar()
                                    try {
                                        val args = arrayOfNulls<Any>(2)
                                        args[1] = state
                                        args[0] = state
                                        var member = ReflectionCache.lookup(-506134966)
                                        if (member == null) {
                                            val start = 188 - android.os.Process.getGidForName("")
                                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                            val count = 20 - (if (zoomControlsTimeout < 0L) -1
                                                    else if (zoomControlsTimeout == 0L) 0 else 1)
                                            val salt = Color.red(0).toChar()
                                            val first: Byte = -1
                                            val second: Byte = (first + 1).toByte()
                                            member = ReflectionCache.resolve(start, count, salt, -687061098, false,
                                                    decodeMethodName(first.toShort(), second.toShort(), (second + 2).toByte()),
                                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                        }
                                        (member as Method).invoke(null, *args)
                                    } catch (e: Throwable) {
                                        error = e
                                        break@decode
                                    }
                                } else {
                                    // With length 3, position 0 reads the last byte. A byte value
                                    // 2, offset 5 and shift 1 select table[7] and store its code
                                    // minus 1.
                                    decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                                    try {
                                        val args = arrayOfNulls<Any>(2)
                                        args[1] = state
                                        args[0] = state
                                        var member = ReflectionCache.lookup(-506134966)
                                        if (member == null) {
                                            val start = ExpandableListView.getPackedPositionChild(0L) + 190
                                            val count = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
                                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                            val salt = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                            val first: Byte = -1
                                            val second: Byte = (first + 1).toByte()
                                            member = ReflectionCache.resolve(start, count, salt, -687061098, false,
                                                    decodeMethodName(first.toShort(), second.toShort(), (second + 2).toByte()),
                                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                        }
                                        (member as Method).invoke(null, *args)
                                    } catch (e: Throwable) {
                                        error = e
                                        break@decode
                                    }
                                }
                                val next = decoderCursor + 39
                                decoderCounter = next % 128
                                val nextParity = next % 2
                            }
                            op[0] = String(decoded)
                            return
                        }
                        // Used only when decodeFromBytes is false. Here offset is subtracted from
                        // each char code rather than added.
                        if (decodeFromChars) {
                            state.length = chars!!.size
                            val decoded = CharArray(state.length)
                            state.index = 0
                            while (state.index < state.length) {
                                decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                                try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = state
                                    args[0] = state
                                    var member = ReflectionCache.lookup(-506134966)
                                    if (member == null) {
                                        val start = 189 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                        val count = View.MeasureSpec.getMode(0) + 19
                                        val salt = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                        val first: Byte = -1
                                        val second: Byte = (first + 1).toByte()
                                        member = ReflectionCache.resolve(start, count, salt, -687061098, false,
                                                decodeMethodName(first.toShort(), second.toShort(), (second + 2).toByte()),
                                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                    }
                                    (member as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    error = e
                                    break@decode
                                }
                            }
                            op[0] = String(decoded)
                            return
                        }
                        // In the codes fallback the loop increments state.index itself, while the
                        // byte and char loops rely on the reflected advance call to move it.
                        state.length = codes!!.size
                        val decoded = CharArray(state.length)
                        state.index = 0
                        while (state.index < state.length) {
                            decoded[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - shift).toChar()
                            state.index++
                            val tick = decoderCursor + 95
                            decoderCounter = tick % 128
                            val tickParity = tick % 2
                        }
                        op[0] = String(decoded)
                        return
                    } while (false)
                    val failure = error!!
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                }

                /**
                 * Produces count*2+1 bytes. The first is seed+65, and each later byte subtracts
                 * the next methodNameKey byte, starting at index startOffset+5. With a null key
                 * the first byte becomes position - last, and only count 0 avoids the key access.
                 */
                private fun decodeMethodName(startOffset: Short, count: Short, seed: Byte): String {
                    var value = seed + 65
                    var position = startOffset + 4
                    val last = count * 2
                    val key = methodNameKey
                    val bytes = ByteArray(last + 1)
                    var index = -1
                    if (key == null) {
                        value = position + -last
                    }
                    while (true) {
                        index++
                        bytes[index] = value.toByte()
                        position++
                        if (index == last) {
                            return java.lang.String(bytes, 0).toString()
                        }
                        value += -key!![position]
                    }
                }

                /**
                 * Produces count*3+1 bytes. The first is seed*3+97, and each later byte subtracts
                 * the next fieldNameKey byte, starting at index startOffset+5. With a null key the
                 * first value is lowered by last.
                 */
                private fun decodeFieldName(startOffset: Int, count: Short, seed: Short, op: Array<Any?>) {
                    var position = startOffset + 4
                    var value = seed * 3 + 97
                    val key = fieldNameKey
                    val last = count * 3
                    val bytes = ByteArray(last + 1)
                    var index: Int
                    if (key == null) {
                        index = 0
                        value += -last
                    } else {
                        index = 0
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        if (index == last) {
                            op[0] = java.lang.String(bytes, 0).toString()
                            return
                        }
                        position++
                        index++
                        value += -key!![position]
                    }
                }

                /**
                 * Produces 1 - count*2 bytes, so count 0 gives a single byte of seed*4+98.
                 * Positive counts make the size non-positive and the first write fails. Later
                 * bytes add reflectNameKey bytes starting at index 4 - start*2.
                 */
                private fun decodeReflectName(seed: Byte, start: Byte, count: Byte, op: Array<Any?>) {
                    val key = reflectNameKey
                    var value = seed * 4 + 98
                    val scaled = count * 2
                    var position = 4 - start * 2
                    val bytes = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index: Int
                    if (key == null) {
                        val previous = position
                        position++
                        value += previous
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        bytes[index] = value.toByte()
                        val next = index + 1
                        if (index == last) {
                            op[0] = java.lang.String(bytes, 0).toString()
                            return
                        }
                        val delta = key!![position]
                        position++
                        value += delta
                        index = next
                    }
                }

                /**
                 * Assigns the key array read by ErrorReporter's decodeFieldName, together with its
                 * seed.
                 */
                internal fun initFieldNameKey() {
                    fieldNameKey = byteArrayOf()
                    fieldNameSeed = 251
                }

                /**
                 * Assigns the key array read by ErrorReporter's decodeReflectName, together with
                 * its seed.
                 */
                internal fun initReflectNameKey() {
                    reflectNameKey = byteArrayOf()
                    reflectNameSeed = 254
                }

                /**
                 * Assigns the key array read by ErrorReporter's decodeMethodName, together with
                 * its seed.
                 */
                internal fun initMethodNameKey() {
                    methodNameKey = byteArrayOf()
                    methodNameSeed = 154
                }
            }
        }
    }
}
