/*
 * Adds x-client-id and x-mobile-api-key headers to each outgoing OkHttp request.
 */
package com.tordeno.android.util

import android.content.Context
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class PublicInterceptor(private val context: Context) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val clientId = Common.getClientID(context)
            // If getStringJ returns null, the key becomes an empty string, so the header is still
            // added.
            val apiKey = ApplicationPS.getInstance()
                .getStringJ("PacesetterMobileApiKey", R.string.pacesetter_mobile_api_key) ?: ""
            // addHeader appends, so a header with the same name already on the request is kept
            // alongside the new one.
            val request = original.newBuilder()
                .addHeader("x-client-id", clientId)
                .addHeader("x-mobile-api-key", apiKey)
                .build()
            return chain.proceed(request)
        }
    }
