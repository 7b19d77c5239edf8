/*
 * Requests a pass from a backend over HTTP and reports the outcome to a CreatePassRequestListener,
 * and can also open SsoBrowserActivity. createPass applies the companion's config to the shared
 * NetworkClient and builds four key/value pairs from the stored session and the application id. It
 * then runs a CreatePassApiEndpoint and hands a non-null response to handleCreatePassResponse,
 * which turns the HTTP status into a success token or an error code. The session string lives in
 * SdsStorage: getStoredSession reads it, and clearSession removes it after a 401. The logger name,
 * keys, values and log messages come from two decoders in the companion object, which share static
 * tables and counters set up in the companion's init.
 */
package com.selbevia.origo.sso.pass

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.GsonBuilder
import com.selbevia.origo.api.OrigoMobileKeysApi
import com.selbevia.origo.api.internal.OrigoSSOErrorCode
import com.selbevia.origo.api.sds.internal.SdsStorage
import com.selbevia.origo.logger.OrigoLogger
import com.selbevia.origo.network.NetworkClient
import com.selbevia.origo.network.apiendpoint.CreatePassApiEndpoint
import com.selbevia.origo.sso.browser.SsoBrowserActivity
import com.selbevia.origo.sso.listener.CreatePassRequestListener
import com.selbevia.origo.sso.response.CreatePassErrorResponse
import com.selbevia.origo.sso.response.CreatePassResponse
import com.selbevia.origo.sso.response.SSOPassResponse
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import okhttp3.Response
import org.slf4j.Logger

/**
 * The constructor declares reflection exceptions for Java callers. The decoders call helper
 * methods through java.lang.reflect.Method and rethrow an exception's cause when it has one, so
 * callers see the helper's own exception rather than the InvocationTargetException that wraps it.
 */
class PassManager @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(private val context: Context) {

    /**
     * Assigned once in init, to a logger named by a decoded prefix followed by the class's simple
     * name.
     */
    private val logger: Logger

    init {
        val loggerFactory = OrigoLogger.getLoggerFactory()
        val simpleName = PassManager::class.simpleName
        // The mask passed is 95 because complexToFloat(0) is 0.0f and so compares equal to zero.
        // The length is 11 whenever the maximum key code is below 65536, since the right shift by
        // 16 then yields 0.
        logger = loggerFactory.getLogger(
            decryptPairs(
                (95 - TypedValue.complexToFloat(0).compareTo(0.0f)).toByte(),
                11 - (KeyEvent.getMaxKeyCode() shr 16),
                ""
            ) + simpleName
        )
    }

    /**
     * Results arrive only through the listener. A response that is null is reported as
     * UNKNOWN_ERROR, and its status code is not examined.
     */
    fun createPass(listener: CreatePassRequestListener) {
        // config.first is always 8, fixed in the companion's init. It is applied to the shared
        // client before each request.
        NetworkClient.getInstance().applyConfig(config.first)
        // The getter is evaluated on each call, so every request reads the session from storage
        // again.
        val params = requestParams
        val endpoint = CreatePassApiEndpoint(params)
        NetworkClient.getInstance().execute(endpoint) { statusCode, response, _ ->
            if (response != null) {
                // Logs a decoded message with the status code, the response and the listener as
                // arguments, before the response is handled.
                logger.debug(
                    decryptStream(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1451538096,
                        TextUtils.getOffsetBefore("", 0) - 43,
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toByte(),
                        View.resolveSize(0, 0).toShort(),
                        SystemClock.elapsedRealtime().compareTo(0L) + 34765472
                    ),
                    statusCode,
                    response,
                    listener
                )
                handleCreatePassResponse(statusCode, response, listener)
            } else {
                listener.onCreatePassFailed(CreatePassResponse(OrigoSSOErrorCode.UNKNOWN_ERROR))
            }
        }
    }

    private fun handleCreatePassResponse(
        statusCode: Int,
        response: Response,
        listener: CreatePassRequestListener
    ) {
        // 201 parses an SSOPassResponse from the body. 401 also clears the stored session. 500 is
        // reported without reading the body. Any other status is parsed as an error body. For
        // example, a 404 whose JSON has no responseHeader leads to fromStatusCode(404, "").
        when (statusCode) {
            201 -> {
                val gson = GsonBuilder().serializeNulls().create()
                // The body must be present, because !! throws if it is null. body.string()
                // consumes the OkHttp body, so it is read only once.
                val body = response.body!!
                // Only the nested issuanceToken.token string is passed to the listener, not the
                // whole parsed response.
                listener.onCreatePassSuccess(
                    gson.fromJson(body.string(), SSOPassResponse::class.java).issuanceToken.token
                )
            }
            401 -> {
                // The session is removed before the failure is reported. A createPass call made
                // from inside the listener therefore already sees no stored session.
                clearSession()
                listener.onCreatePassFailed(CreatePassResponse(OrigoSSOErrorCode.UNAUTHORIZED))
            }
            500 -> listener.onCreatePassFailed(CreatePassResponse(OrigoSSOErrorCode.INTERNAL_SERVER_ERROR))
            else -> {
                val gson = GsonBuilder().serializeNulls().create()
                val body = response.body!!
                // Gson can return null here, for example for an empty body, so the safe-call chain
                // covers a missing object as well as a missing header.
                val errorResponse = gson.fromJson(body.string(), CreatePassErrorResponse::class.java)
                // A missing sub-status becomes an empty string, so fromStatusCode always receives
                // a non-null value.
                val subStatusCode = errorResponse?.responseHeader?.subStatusCode ?: ""
                val code = OrigoSSOErrorCode.fromStatusCode(statusCode, subStatusCode)
                listener.onCreatePassFailed(CreatePassResponse(code))
            }
        }
    }

    /**
     * Builds four pairs: a session entry, a pair whose key and value are both decoded, a decoded
     * key paired with the applicationId, and a fourth pair that is fully decoded. The list is
     * rebuilt on every access.
     */
    private val requestParams: List<Pair<String, String>>
        get() {
            // Each decoded string here depends only on its arguments. The counters that
            // decryptPairs changes only choose between two equal calls, so the same arguments
            // always give the same text.
            val sessionKey = decryptPairs(
                (android.os.Process.getElapsedCpuTime().compareTo(0L) + 58).toByte(),
                View.resolveSizeAndState(0, 0, 0) + 13,
                ""
            )
            // The result can be null. Kotlin's String plus operator then appends the literal text
            // "null" to the prefix rather than failing.
            val session = getStoredSession()
            // The session value is a decoded prefix followed by the raw stored session.
            val sessionValue = decryptPairs(
                (16 - Color.argb(0, 0, 0, 0)).toByte(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7,
                ""
            ) + session
            // The order of the list is the order in which the pairs are handed to
            // CreatePassApiEndpoint.
            return listOf(
                sessionKey to sessionValue,
                decryptPairs(
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 75).toByte(),
                    11 - TextUtils.lastIndexOf("", '0', 0, 0),
                    ""
                ) to decryptStream(
                    TextUtils.indexOf("", "") + 1451538042,
                    TextUtils.lastIndexOf("", '0', 0, 0) - 86,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                    Drawable.resolveOpacity(0, 0).toShort(),
                    34765369 - SystemClock.elapsedRealtime().compareTo(0L)
                ),
                decryptPairs(
                    (TextUtils.indexOf("", '0') + 1).toByte(),
                    14 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ""
                ) to OrigoMobileKeysApi.getInstance().applicationId,
                decryptStream(
                    1451538060 - TextUtils.getOffsetAfter("", 0),
                    -82 - TextUtils.lastIndexOf("", '0', 0),
                    KeyEvent.getDeadChar(0, 0).toByte(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                    34765372 - TextUtils.lastIndexOf("", '0', 0)
                ) to decryptPairs(
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 24).toByte(),
                    63 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                    ""
                )
            )
        }

    fun startPassActivity() {
        val intent = Intent(
            context,
            SsoBrowserActivity::class.java
        )
        // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called on a Context that is not
        // an Activity, and the Context held here may be an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Logs a decoded message, then reads the session under a decoded key. It returns null when
     * SdsStorage has nothing under that key.
     */
    fun getStoredSession(): String? {
        logger.debug(
            decryptPairs(
                (56 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
                KeyEvent.getDeadChar(0, 0) + 20,
                ""
            )
        )
        // The mask is 86, because elapsedRealtimeNanos is positive and compares as 1. The length
        // is 15, because Color.argb of all zeros is 0. clearSession passes the same values, so
        // both methods address the same storage entry.
        val key = decryptPairs(
            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 85).toByte(),
            15 - Color.argb(0, 0, 0, 0),
            ""
        )
        return SdsStorage.getString(key)
    }

    fun clearSession() {
        // Joins two decoded pieces into one log message. The second piece has length 17, because
        // View.getDefaultSize(0, 0) returns 0.
        val message = decryptPairs(
            (62 - TextUtils.indexOf("", '0')).toByte(),
            8 - MotionEvent.axisFromString(""),
            ""
        ) + decryptPairs(
            (ExpandableListView.getPackedPositionChild(0L) + 121).toByte(),
            17 - View.getDefaultSize(0, 0),
            ""
        )
        // The first nine characters of the joined message are not logged. The message must be at
        // least nine characters long, or substring throws.
        logger.debug(message.substring(9))
        // Arguments 86 and 15 give the same key that getStoredSession reads, as long as the
        // maximum fling velocity is below 65536.
        SdsStorage.remove(
            decryptPairs(
                (View.resolveSizeAndState(0, 0, 0) + 86).toByte(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15,
                ""
            )
        )
    }

    /**
     * Holds the state that both decoders share. The init order matters: the tables must be filled
     * by initTables before config is decoded, because decryptStream reads them.
     */
    companion object {
        /**
         * XOR-ed with table entries and stored fields before they are used. Only the low 32 bits
         * remain after each toInt.
         */
        private const val STREAM_MASK = -0x74a2072a6ff4981eL

        /**
         * Supplies the bytes that decodeLookupName adds up, and index 3 supplies the base that
         * decryptStream passes for one of its helpers.
         */
        private var lookupNameBytes: ByteArray? = null
        /**
         * The character grid that decryptPairs reads its pair output from, after each entry has
         * been passed through a reflected helper.
         */
        private var pairAlphabet: CharArray? = null
        private var streamBytes: ByteArray? = null
        private var streamKey = 0
        /**
         * Passed through a reflected helper to get the width of the grid used by decryptPairs.
         */
        private var pairWidth = '\u0000'
        private var streamOffset = 0
        private var streamSeed = 0
        private var streamShorts: ShortArray? = null
        /**
         * Updated by both decoders as they run. In decryptStream, the parity of branchSeed + 43
         * can move the read start by one.
         */
        private var branchToggle = 0
        private var branchSeed = 0
        /**
         * The first value is always 8 and is applied to NetworkClient. The second is decoded in
         * init.
         */
        private val config: Pair<Int, String>

        /**
         * lookupNameBytes and the counters are set before initTables, because the decoding done
         * for config relies on all of them.
         */
        init {
            lookupNameBytes = byteArrayOf()
            branchToggle = 0
            branchSeed = 1
            initTables()
            config = Pair(
                8,
                decryptStream(
                    TextUtils.indexOf("", '0', 0) + 1451538098,
                    -47 - SystemClock.elapsedRealtime().compareTo(0L),
                    TextUtils.indexOf("", "").toByte(),
                    (-1 - MotionEvent.axisFromString("")).toShort(),
                    34765522 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                )
            )
        }

        fun getConfig(): Pair<Int, String> {
            return config
        }

        /**
         * Sets the grid, the width character, the stream key, the offset, the seed and the byte
         * table that the decoders read.
         */
        private fun initTables() {
            pairAlphabet = charArrayOf()
            pairWidth = '\u50d3'
            streamOffset = 1843847610
            streamKey = -1878300737
            streamSeed = 963653205
            streamBytes = byteArrayOf()
        }

        // Decodes an encoded string from the byte or short tables.
        private fun decryptStream(seed: Int, lengthKey: Int, mask: Byte, shift: Short, offset: Int): String {
            // Holds the position, the current and previous characters, and the count while the
            // text is built.
            val state = StreamCipherState()
            val builder = StringBuilder()
            val key = streamKey
            // The length comes from a reflected helper called with lengthKey and streamKey. A
            // result of -1 means the length has to be read from a table instead.
            var length: Int = try {
                // Helpers are cached under a numeric id, and ReflectionCache.resolve is called
                // only when the cache has no entry for it.
                var lookup = ReflectionCache.lookup(983985381)
                if (lookup == null) {
                    lookup = ReflectionCache.resolve(
                        View.resolveSize(0, 0) + 941,
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 20,
                        (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                        209638713,
                        false,
                        decodeLookupName(0, 0, 0xd),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                (lookup as Method).invoke(null, lengthKey, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Recorded here because the start position is adjusted later only when the length came
            // from a table.
            val fromTable = length == -1
            if (fromTable) {
                branchToggle = (branchSeed + 77) % 128
                var decoded = streamBytes
                val source = decoded
                if (source != null) {
                    // Builds a copy of streamBytes in which each byte has been passed through a
                    // reflected helper.
                    val copy = ByteArray(source.size)
                    for (index in source.indices) {
                        copy[index] = try {
                            var lookup = ReflectionCache.lookup(-1656171005)
                            if (lookup == null) {
                                lookup = ReflectionCache.resolve(
                                    TextUtils.indexOf("", '0', 0) + 1223,
                                    20 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    View.getDefaultSize(0, 0).toChar(),
                                    -1416597537,
                                    false,
                                    decodeLookupName(0, 0, 0xf),
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (lookup as Method).invoke(null, source[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decoded = copy
                }
                if (decoded != null) {
                    val table = streamBytes
                    // A reflected helper combines offset with streamOffset to get the index of the
                    // entry that holds the length.
                    val index = try {
                        var lookup = ReflectionCache.lookup(983985381)
                        if (lookup == null) {
                            lookup = ReflectionCache.resolve(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 941,
                                SystemClock.elapsedRealtime().compareTo(0L) + 19,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                209638713,
                                false,
                                decodeLookupName(0, 0, 0xd),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (lookup as Method).invoke(null, offset, streamOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Unmasks the table entry and the stream key, adds them, and truncates the sum
                    // to a byte, so the length falls in -128..127.
                    length = ((table!![index].toLong() xor STREAM_MASK).toInt().toByte() +
                        (streamKey.toLong() xor STREAM_MASK).toInt()).toByte().toInt()
                } else {
                    // Used when there is no byte table: the length is then read from streamShorts
                    // at offset plus the unmasked streamOffset, and truncated to a short.
                    length = ((streamShorts!![offset + (streamOffset.toLong() xor STREAM_MASK).toInt()].toLong()
                        xor STREAM_MASK).toInt().toShort() +
                        (streamKey.toLong() xor STREAM_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, and an empty string is returned.
            if (length > 0) {
                // Decoding reads backwards from offset + length - 2 plus the unmasked
                // streamOffset.
                val start = offset + length - 2 + (streamOffset.toLong() xor STREAM_MASK).toInt()
                val adjust: Int
                if (fromTable) {
                    val step = branchSeed + 43
                    branchToggle = step % 128
                    // Example: with branchSeed 1, step is 44, which is even, so the start moves
                    // forward by one and branchToggle becomes 44. The output can therefore depend
                    // on the counters' values at the time of the call.
                    adjust = if (step % 2 == 0) 1 else 0
                } else {
                    branchToggle = (branchSeed + 95) % 128
                    adjust = 0
                }
                state.position = start + adjust
                // The helper receives state, seed, streamSeed and the builder. Its result is cast
                // to StringBuilder and gets state.current as the first character.
                val target = try {
                    var lookup = ReflectionCache.lookup(-285492684)
                    if (lookup == null) {
                        lookup = ReflectionCache.resolve(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 227,
                            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 17,
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                            -668793880,
                            false,
                            decodeLookupName(0, 0, (-lookupNameBytes!![3]).toByte()),
                            arrayOf(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                        )
                    }
                    (lookup as Method).invoke(null, state, seed, streamSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // This copy is only checked against null to choose between the byte table and the
                // short table. The loop below unmasks streamBytes itself.
                var table = streamBytes
                val source = table
                if (source != null) {
                    branchToggle = (branchSeed + 9) % 128
                    val copy = ByteArray(source.size)
                    for (index in source.indices) {
                        copy[index] = (source[index].toLong() xor STREAM_MASK).toInt().toByte()
                    }
                    table = copy
                }
                val useBytes = table != null
                state.count = 1
                // Each later character is the previous character plus ((entry + shift), truncated,
                // XOR mask). Example: previous 'A' (65), entry 3, shift 2 and mask 1 give 5 XOR 1
                // = 4, which yields 69. The position is post-decremented, so entries are read from
                // the highest index down.
                while (state.count < length) {
                    if (useBytes) {
                        val value = (streamBytes!![state.position--].toLong() xor STREAM_MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (streamShorts!![state.position--].toLong() xor STREAM_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Decodes an encoded string pairwise through the character table.
        private fun decryptPairs(mask: Byte, length: Int, source: String): String {
            // When length is positive, source must have at least length characters, because every
            // index below length is read.
            val chars = source.toCharArray()
            val state = StreamCipherState()
            val table = pairAlphabet
            var alphabet: CharArray? = table
            // Each grid character is passed through a reflected helper. Both branches below call
            // the same helper with the same argument and differ only in how the counters move.
            if (table != null) {
                branchToggle = (branchSeed + 65) % 128
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val step = branchToggle + 47
                    branchSeed = step % 128
                    if (step % 2 == 0) {
                        decoded[index] = try {
                            var lookup = ReflectionCache.lookup(982324106)
                            if (lookup == null) {
                                lookup = ReflectionCache.resolve(
                                    1143 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                    View.resolveSizeAndState(0, 0, 0) + 19,
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 61730).toChar(),
                                    206940758,
                                    false,
                                    decodeLookupName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (lookup as Method).invoke(null, table[index].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var lookup = ReflectionCache.lookup(982324106)
                            if (lookup == null) {
                                lookup = ReflectionCache.resolve(
                                    SystemClock.uptimeMillis().compareTo(0L) + 1143,
                                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 20,
                                    (TextUtils.getTrimmedLength("") + 61730).toChar(),
                                    206940758,
                                    false,
                                    decodeLookupName(0, 0, 0),
                                    arrayOf(Int::class.javaPrimitiveType)
                                )
                            }
                            (lookup as Method).invoke(null, table[index].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                alphabet = decoded
            }
            // The grid width is the code of pairWidth after it has passed through the same helper.
            val width = try {
                var lookup = ReflectionCache.lookup(982324106)
                if (lookup == null) {
                    lookup = ReflectionCache.resolve(
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1143,
                        TextUtils.indexOf("", "", 0, 0) + 19,
                        (61730 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        206940758,
                        false,
                        decodeLookupName(0, 0, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (lookup as Method).invoke(null, pairWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val size = width.code
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves a single last character, which is decoded on its own by
            // subtracting the mask.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - mask).toChar()
                branchSeed = (branchToggle + 55) % 128
            } else {
                pairEnd = length
            }
            // Characters are handled two at a time. Length 0 yields an empty string, and length 1
            // yields only the single-character result.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // Two equal characters are not looked up in the grid. Each one only has the
                    // mask subtracted.
                    if (state.first == state.second) {
                        branchSeed = (branchToggle + 91) % 128
                        result[state.index] = (state.first.code - mask).toChar()
                        result[state.index + 1] = (state.second.code - mask).toChar()
                    } else {
                        // The helper receives state and the width, and its result is compared with
                        // state.secondColumn. The branches below then read the row and column
                        // fields of state.
                        val cell = try {
                            var lookup = ReflectionCache.lookup(190660968)
                            if (lookup == null) {
                                lookup = ReflectionCache.resolve(
                                    50 - Color.argb(0, 0, 0, 0),
                                    ExpandableListView.getPackedPositionChild(0L) + 18,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    1032190132,
                                    false,
                                    "",
                                    arrayOf(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (lookup as Method).invoke(
                                null,
                                state, state, size, state, state, size, state, state, size, state, state, size, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (cell == state.secondColumn) {
                            val firstCell = try {
                                var lookup = ReflectionCache.lookup(651151445)
                                if (lookup == null) {
                                    lookup = ReflectionCache.resolve(
                                        135 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        Color.alpha(0) + 17,
                                        (52761 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                        269971849,
                                        false,
                                        "",
                                        arrayOf(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (lookup as Method).invoke(
                                    null,
                                    state, state, size, size, state, state, size, size, state, size, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondCell = state.secondRow * size + state.secondColumn
                            result[state.index] = alphabet!![firstCell]
                            result[state.index + 1] = alphabet[secondCell]
                        } else if (state.firstRow == state.secondRow) {
                            branchToggle = (branchSeed + 121) % 128
                            state.firstColumn = (state.firstColumn + size - 1) % size
                            state.secondColumn = (state.secondColumn + size - 1) % size
                            val firstCell = state.firstRow * size + state.firstColumn
                            val secondCell = state.secondRow * size + state.secondColumn
                            result[state.index] = alphabet!![firstCell]
                            result[state.index + 1] = alphabet[secondCell]
                        } else {
                            val firstCell = state.firstRow * size + state.secondColumn
                            val secondCell = state.secondRow * size + state.firstColumn
                            result[state.index] = alphabet!![firstCell]
                            result[state.index + 1] = alphabet[secondCell]
                        }
                    }
                    state.index += 2
                }
            }
            // A final XOR with 0x359a is applied to every character, including those produced by
            // subtracting the mask.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name used to look up a decoding helper.
        private fun decodeLookupName(count: Short, start: Int, base: Byte): String {
            // The first byte is 122 - base. With count 0, which every call here passes, the name
            // is that single byte. For example, base 2 gives code 120.
            var value = 122 - base
            val last = count * 2
            var position = start * 3 + 4
            val table = lookupNameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            // When the table is null, value is raised by last and the read start moves forward by
            // one.
            if (table == null) {
                value += last
                position++
            }
            bytes[index] = value.toByte()
            // Each further byte is the running sum of table entries, read from start * 3 + 4
            // onward, so the name has count * 2 + 1 bytes.
            while (index != last) {
                index++
                value += table!![position]
                position++
                bytes[index] = value.toByte()
            }
            // Masking with 0xff maps negative bytes to character codes 128 to 255 instead of
            // sign-extending them.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
