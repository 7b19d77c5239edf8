/*
 * Sends analytics requests over HTTP with OkHttp and returns the status code and body as an
 * AnalyticsResponse. send turns the url string into a URL, createCall builds a request with two
 * fixed headers followed by the caller's headers, and the call is executed synchronously before
 * parseResponse reads the body and passes it to logResponse. Any Exception on that path is
 * rethrown as AnalyticsException. Log messages and header names are built at run time by the
 * companion's decode helpers, which transform strings character by character through methods
 * obtained from ReflectionCache.
 */
package com.assaabloy.mobilekeys.api.analytics.engine.state

import com.guard.runtime.StreamCipherState
import com.guard.runtime.reflect.ReflectionCache
import com.assaabloy.mobilekeys.api.analytics.engine.exception.AnalyticsException
import com.assaabloy.mobilekeys.api.filelogger.Log4KeysLogger
import java.io.IOException
import java.lang.reflect.Method
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class HttpAnalyticsSender : AnalyticsSender {
    // The logger factory is looked up reflectively and called with this class
    private val logger: Log4KeysLogger = try {
        // The cached lookup is tried first, and resolve is used only when it returns null.
        val getLogger = ReflectionCache.lookup(1473855045)
            ?: ReflectionCache.resolve(
                750, '\u0000', 42, -1384348267, false, "",
                arrayOf<Class<*>>(Class::class.java)
            )
        (getLogger as Method).invoke(null, HttpAnalyticsSender::class.java) as Log4KeysLogger
    } catch (e: Throwable) {
        // Reflective invocation wraps failures, so the cause is rethrown to surface the factory's
        // own exception; a throwable without a cause is rethrown unchanged.
        throw e.cause ?: e
    }

    /**
     * One client serves every send on this instance: connect 10 s, read 20 s, write 10 s,
     * redirects followed even between http and https. Only a spec built from MODERN_TLS is listed,
     * so OkHttp refuses cleartext http URLs, and that failure reaches the caller as
     * AnalyticsException.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10000, TimeUnit.MILLISECONDS)
        .readTimeout(20000, TimeUnit.MILLISECONDS)
        .writeTimeout(10000, TimeUnit.MILLISECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .retryOnConnectionFailure(true)
        .connectionSpecs(
            listOf(
                ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build()
            )
        )
        .build()

    override fun send(
        url: String,
        body: String?,
        method: AnalyticsSender.HttpMethod2,
        headers: Map<String, String>
    ): AnalyticsResponse {
        // Logged before the URL is parsed, so a malformed url string is still logged.
        logger.debug(decode("", 17011).intern(), method.name, url)

        return try {
            // A malformed string throws MalformedURLException here, which the catch below wraps.
            val httpUrl = URL(url)
            // execute blocks the calling thread until a response arrives or a timeout expires.
            return parseResponse(
                createCall(
                    method,
                    httpUrl,
                    body,
                    headers
                ).execute(), httpUrl
            )
        } catch (e: Exception) {
            // Only Exception is caught, so Errors pass through unwrapped; e.message may be null.
            throw AnalyticsException(e.message, e)
        }
    }

    private fun createCall(
        method: AnalyticsSender.HttpMethod2,
        url: URL,
        body: String?,
        headers: Map<String, String>
    ): Call {
        // OkHttp rejects a body on GET and requires one for methods such as POST, so GET gets null
        // and every other method gets at least an empty body. For example, POST with a null or ""
        // body sends zero bytes.
        val requestBody = if (method != AnalyticsSender.HttpMethod2.GET) {
            if (!body.isNullOrEmpty()) {
                // No media type is given, so the body carries no Content-Type of its own and the
                // string is encoded as UTF-8.
                body.toRequestBody()
            } else {
                ByteArray(0).toRequestBody()
            }
        } else {
            null
        }

        // addHeader appends rather than replaces, so a caller header with the same name as a fixed
        // one is sent twice.
        val requestBuilder = Request.Builder()
            .url(url)
            .addHeader(decode("", 52727).intern(), decode("", 19571).intern())
            .addHeader(decode("", 33427).intern(), decode("", 19571).intern())

        headers.forEach { (key, value) ->
            requestBuilder.addHeader(key, value)
        }
        // The enum constant's name is used as the HTTP verb, so each constant must spell a verb
        // exactly.
        requestBuilder.method(method.name, requestBody)

        // newCall only creates the call. Nothing is sent until send calls execute.
        return httpClient.newCall(requestBuilder.build())
    }

    @Throws(IOException::class, AnalyticsException::class)
    private fun parseResponse(response: Response, url: URL): AnalyticsResponse {
        val statusCode = response.code
        // string() reads the whole body into memory and closes it. An IOException here propagates
        // to send and becomes AnalyticsException.
        val responseBody = response.body?.string()
        logResponse(url, statusCode, responseBody)
        return AnalyticsResponse(statusCode, responseBody)
    }

    private fun logResponse(
        url: URL,
        statusCode: Int,
        responseBody: String?
    ) {
        // The two branches pass their arguments in different orders, so any edit must keep each
        // order matched to its own message.
        if (AnalyticsResponse.StatusCheck.isSuccessful(statusCode)) {
            logger.debug(decodeRotated(15, "", 39, true, 96).intern(), statusCode, url.toString(), responseBody)
        } else {
            logger.warn(decodeRotated(50, "", 78, true, 96).intern(), url.toString(), statusCode, responseBody)
        }
    }

    companion object {
        private const val LONG_KEY = 4779194535190766811L
        private const val CHAR_KEY = 47215363
        private val NAME_TABLE = byteArrayOf()

        // Decodes a string whose characters are transformed by reflectively resolved methods
        private fun decode(encoded: String, seed: Int): String {
            try {
                val chars = encoded.toCharArray()
                val state = StreamCipherState()
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                // The loop body never changes state.index itself. It relies on the invoked step
                // method to advance it, or the loop would not end.
                while (state.index < chars.size) {
                    // The index is captured before the reflective calls, so the value is stored at
                    // the position read even if those calls move state.index.
                    val index = state.index
                    val character = chars[state.index]
                    val transform = ReflectionCache.lookup(-1616210531)
                        ?: ReflectionCache.resolve(
                            1522, 57548.toChar(), 19, 1695493709, false, methodName(44, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    val value = (transform as Method).invoke(null, character.code, state, state) as Long
                    // Each value is masked with a key formed by xoring LONG_KEY with a fixed
                    // constant.
                    values[index] = value xor (LONG_KEY xor 0xbb85b16d4217a3c2uL.toLong())
                    val step = ReflectionCache.lookup(-932564800)
                        ?: ReflectionCache.resolve(
                            1647, 19991.toChar(), 20, 852462352, false, methodName(46, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (step as Method).invoke(null, state, state)
                }
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    // toInt().toChar() keeps only the low 16 bits of each value.
                    decoded[state.index] = values[state.index].toInt().toChar()
                    val step = ReflectionCache.lookup(-932564800)
                        ?: ReflectionCache.resolve(
                            1647, 19991.toChar(), 20, 852462352, false, methodName(46, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (step as Method).invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a shifted string, then optionally rotates and reverses it
        private fun decodeRotated(
            rotation: Int,
            encoded: String,
            length: Int,
            reverse: Boolean,
            shift: Int
        ): String {
            try {
                val chars = encoded.toCharArray()
                val cursor = StreamCipherState()
                var decoded = CharArray(length)
                cursor.index = 0
                // chars is indexed up to length - 1, so length must not exceed the length of
                // encoded.
                while (cursor.index < length) {
                    cursor.current = chars[cursor.index]
                    decoded[cursor.index] = (shift + cursor.current.code).toChar()
                    val index = cursor.index
                    val unmask = ReflectionCache.lookup(1043425371)
                        ?: ReflectionCache.resolve(
                            2075, 56697.toChar(), 20, -996879477, false, methodName(3, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    // The shifted character is replaced by the result of the unmask method applied
                    // to it and CHAR_KEY.
                    decoded[index] = (unmask as Method).invoke(null, decoded[index].code, CHAR_KEY) as Char
                    val step = ReflectionCache.lookup(794713868)
                        ?: ReflectionCache.resolve(
                            1969, '\u0000', 19, -704912164, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (step as Method).invoke(null, cursor, cursor)
                }
                // This rotates left by rotation, which must not exceed length. For example, length
                // 5 and rotation 2 turn abcde into cdeab: copy[0..2) moves to the end and
                // copy[2..5) to the front.
                if (rotation > 0) {
                    cursor.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation)
                    System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    // Mirrors indices, so cdeab becomes baedc. Again only the step method advances
                    // cursor.index.
                    while (cursor.index < length) {
                        reversed[cursor.index] = decoded[length - cursor.index - 1]
                        val step = ReflectionCache.lookup(794713868)
                            ?: ReflectionCache.resolve(
                                1969, '\u0000', 19, -704912164, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (step as Method).invoke(null, cursor, cursor)
                    }
                    decoded = reversed
                }
                return String(decoded)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved method
        private fun methodName(start: Int, count: Int, offset: Int): String {
            // With count 0 the table is never read and the result is one character with code start
            // + 65. Otherwise the result has 4 * count + 1 bytes, and each byte after the first
            // adds the next table entry to a running value, reading from index 4 - 3 * offset
            // onward.
            var tableIndex = 3 - offset * 3
            val table = NAME_TABLE
            var value = start + 65
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                tableIndex++
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // each byte becomes the low half of a char with a zero high half
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += table[tableIndex]
            }
        }
    }
}
