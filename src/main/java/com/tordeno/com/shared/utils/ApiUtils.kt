/*
 * Computes base64 HMAC-SHA1 signatures over API requests and builds signed header values. Both
 * signing paths gather the HTTP method, protocol name, host, path with query, and body text, then
 * generateSignature joins them with newlines and hashes them with a key. getSecureHeaderValues
 * reads its key id and signing key from ApiClient's configuration and returns null on any failure.
 */
package com.tordeno.com.shared.utils

import com.tordeno.com.shared.api.ApiClient
import com.tordeno.com.shared.api.ApiRequestType
import com.tordeno.com.shared.api.ApiSecureHeader
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.content.TextContent
import okio.Buffer
import okio.ByteString.Companion.toByteString
import okio.HashingSink
import okio.blackholeSink

object ApiUtils {
    /**
     * Returns only the host when parsing finds a non-blank one, so scheme, port and path are
     * dropped; otherwise, or if parsing throws, the input comes back unchanged.
     */
    fun validateBaseUrl(url: String): String {
        return try {
            val urlBuilder =  URLBuilder(url)
            if (StringUtils.isStringValid(urlBuilder.host))
                urlBuilder.host
            else
                url
        } catch (exception: Exception) {
            exception.printStackTrace()
            url
        }
    }

    fun generateSignatureForRequest(request: HttpRequestBuilder, key: String): String {
        // Segments are joined without a leading slash.
        val pathAndQuery = request.url.encodedPathSegments.joinToString("/")

        var queryString = mutableListOf<String>()
        if (!request.url.encodedParameters.isEmpty()){
            // Each parameter becomes name=values joined by commas, and pairs are later joined with
            // '&'; inside the lambda, key is the parameter name, not the signing key.
            request.url.encodedParameters.build().forEach { key, values ->
                var builder = "$key=${values.joinToString(",")}"
                queryString.add(builder)
            }
        }

        val pathAndQueryString = "$pathAndQuery${if(queryString.isNotEmpty()) "?" else ""}${queryString.joinToString("&")}"
        val body = requestBodyToString(request.body)

        return generateSignature(
            key,
            arrayOf(
                request.method.value,
                request.url.protocol.name,
                request.url.host,
                pathAndQueryString,
                body ))
    }

    fun generateSignature(key: String, signatureParts: Array<String>) : String {
        val hmacSha1 = HashingSink.hmacSha1(
            blackholeSink(),
            key.encodeToByteArray().toByteString()
        )

        val buffer = Buffer()
        buffer.write(signatureParts.joinToString("\n").encodeToByteArray())
        // The HMAC sink forwards to a blackhole; only the digest read after close matters, and it
        // is base64-encoded.
        hmacSha1.write(buffer, buffer.size)
        hmacSha1.close()

        return hmacSha1.hash.base64()
    }

    private fun requestBodyToString(body: Any?): String {
        return when {
            // Only text bodies are signed; other or missing bodies count as an empty string.
            body != null && body is TextContent -> {
                body.text
            }

            else -> {
                ""
            }
        }
    }

    fun getSecureHeaderValues(url: String, verb: ApiRequestType, body: ByteArray? = null, apiVersion: String? = null): ApiSecureHeader? {
        return try {
            val urlObject = Url(url)
            val parts = arrayOf(
                verb.name,
                urlObject.protocol.name,
                urlObject.host,
                urlObject.encodedPathAndQuery.toString(),
                body?.decodeToString() ?: ""
            )
            val timestamp = DateTimeUtils.getCurrentTimestamp().toString()
            val keyId  = ApiClient.configuration.apiKeyHandler() as String
            val signature = generateSignature(
                ApiClient.configuration.apiSaltHandler() as String,
                parts)
            val version = apiVersion ?: "1"
            ApiSecureHeader(timestamp,keyId,signature,version)
        } catch (e:Exception) {
            e.printStackTrace()
            null
        }
    }
}
