/*
 * Resolves one redirect hop. fetchRedirectUrl sends a single GET through a shared client that does
 * not follow redirects, and returns the Location header when the status is 3xx. Null or empty
 * header arguments are left off the request. Any failure, including network errors and timeouts,
 * returns null.
 */
package com.tordeno.android.util

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object FSOUtils {
    private const val TAG = "FSOUtils"

    /**
     * Because redirects are not followed, the 3xx response itself comes back and its Location can
     * be read. Connecting and reading each time out after 15 seconds.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .followRedirects(false)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    @JvmStatic
    @JvmOverloads
    fun fetchRedirectUrl(
        url: String,
        cookie: String?,
        userAgent: String? = null,
        referer: String? = null,
    ): String? {
        return try {
            val requestBuilder = Request.Builder()
                .url(url)
                .get()

            cookie?.takeIf { it.isNotEmpty() }?.let { requestBuilder.header("Cookie", it) }
            userAgent?.takeIf { it.isNotEmpty() }?.let { requestBuilder.header("User-Agent", it) }
            referer?.takeIf { it.isNotEmpty() }?.let { requestBuilder.header("Referer", it) }

            // execute() blocks the calling thread until the response arrives.
            val response = okHttpClient.newCall(requestBuilder.build()).execute()
            response.use {
                val location = it.header("Location")
                // Location is returned as sent, even when relative. A non-3xx response yields null
                // even if it carries a Location header.
                if (location != null && it.code in 300..399) location else null
            }
        } catch (_: Exception) {
            null
        }
    }
}
