/*
 * Adds identity, time and signature headers to each outgoing OkHttp request, then passes it on.
 * The signature covers the request as it will be sent: the body is copied into a buffer to read
 * it, and the salt is read from SecurePreferences on every request. Any signing error gives an
 * empty signature instead of failing the request.
 */
package com.tordeno.android.util

import android.content.Context
import android.util.Base64
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Signs each request as the signed-in golfer: api-client-id, api-timestamp, DEVICE-TIMEZONE,
 * api-key-id (the golfer id) and api-signature, an HMAC-SHA1 with the golfer's salt over method,
 * scheme, host, path and query (URL-encoded when urlEncode), and the body when signBody.
 */
class SecureInterceptor(
    private val signBody: Boolean,
    private val context: Context,
    private val urlEncode: Boolean
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url
        // The leading slash is dropped, so "/v1/golfers?x=1" is signed as "v1/golfers?x=1".
        val path = url.encodedPath.removePrefix("/")
        // encodedQuery keeps escapes such as %20, while query decodes them, so the signed text for
        // "q=a%20b" differs between the two modes.
        val query = if (urlEncode) url.encodedQuery else url.query
        val pathAndQuery = path + (if (query != null) "?$query" else "")
        var body = ""
        if (signBody && original.body != null) {
            val buffer = Buffer()
            original.body!!.writeTo(buffer)
            body = buffer.readUtf8()
        }
        val salt = SecurePreferences(context, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true).getString("salt")
        val signature = try {
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(SecretKeySpec((salt ?: "").toByteArray(StandardCharsets.UTF_8), "HmacSHA1"))
            // Parts are joined with "\n"; when signBody is off or there is no body, the last part
            // is empty but its separator stays.
            val signed = listOf(original.method, url.scheme, url.host, pathAndQuery, body).joinToString("\n")
            Base64.encodeToString(mac.doFinal(signed.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            ""
        }
        val builder = original.newBuilder()
            .header("api-client-id", Common.getClientID(context) ?: "")
            .header("api-timestamp", (System.currentTimeMillis() / 1000).toString())
            .header("DEVICE-TIMEZONE", TimeZone.getDefault().id)
            .header("api-key-id", Common.getMemberID(context) ?: "")
            .header("api-signature", signature)
        // An api-version the caller set is kept; only a missing one defaults to "1".
        if (original.header("api-version") == null) builder.header("api-version", "1")
        return chain.proceed(builder.build())
    }
}
