/*
 * Turns a URL into a signed single sign-on link by appending key id, timestamp, percent-encoded
 * signature and version as query parameters. The signature comes from
 * ApiUtils.getSecureHeaderValues over a GET of the unmodified URL with no body and version 2.
 */
package com.tordeno.com.shared.utils

import com.tordeno.com.shared.api.ApiRequestType
import com.tordeno.com.shared.api.ApiSecureHeader

object UrlUtil {
    /**
     * Generates signed URLs to support SSO.
     * @param url
     * @return url with query params appended to support SSO
     */
    fun generateSSOUrl(url: String, timestamp: Long = DateTimeUtils.getCurrentTimestamp()): String {
        val secureHeader = ApiUtils.getSecureHeaderValues(url, ApiRequestType.GET, null, "2")
        val timestampString = timestamp.toString()
        // If header building fails or the signature is blank, an empty string is returned instead
        // of a URL.
        if (secureHeader == null || !StringUtils.isStringValid(secureHeader.signature) || !StringUtils.isStringValid(timestampString)) {
            return ""
        }
        var urlWithQueryParams = url
        // Append auth params
        urlWithQueryParams = appendQueryParameter(urlWithQueryParams, "api-key-id", secureHeader.keyId)
        // The timestamp sent is the argument, not the one held in secureHeader.
        urlWithQueryParams = appendQueryParameter(urlWithQueryParams, "api-timestamp", timestampString)
        urlWithQueryParams = appendQueryParameter(
            urlWithQueryParams,
            "api-signature",
            urlEncodeSignature(secureHeader.signature)
        )
        urlWithQueryParams = appendQueryParameter(urlWithQueryParams, "api-version", secureHeader.version)
        return urlWithQueryParams
    }

    private fun urlEncodeSignature(signature: String?): String {
        if (!StringUtils.isStringValid(signature)) {
            return ""
        }
        // Escapes the characters base64 output may hold, e.g. 'a+/=' becomes 'a%2B%2F%3D'; other
        // characters pass through.
        val urlEncoded = StringBuilder(signature!!.length * 2)
        signature.forEach { char ->
            when (char) {
                '\n' -> {
                    urlEncoded.append("%0A")
                }
                '+' -> {
                    urlEncoded.append("%2B")
                }
                '/' -> {
                    urlEncoded.append("%2F")
                }
                '=' -> {
                    urlEncoded.append("%3D")
                }
                else -> {
                    urlEncoded.append(char)
                }
            }
        }
        return urlEncoded.toString()
    }

    private fun appendQueryParameter(url: String, queryParameterKey: String, queryParameterValue: String?): String {
        val urlContainsParameters = url.contains("?")
        // The first parameter opens the query with '?', later ones join with '&', e.g.
        // url?api-key-id=K&api-timestamp=T.
        val prefix = if (urlContainsParameters) "&" else "?"
        return "$url$prefix$queryParameterKey=$queryParameterValue"
    }
}
