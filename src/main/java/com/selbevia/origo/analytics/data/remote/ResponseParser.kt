package com.selbevia.origo.analytics.data.remote

import java.io.IOException

import okhttp3.Response

abstract class ResponseParser {

    companion object {

        /**
         * Parse [Response] into [RemoteResponse].
         *
         * @param response References to a [Response].
         * @return [RemoteResponse].
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parse(response: Response): RemoteResponse {
            val code = response.code
            // A missing body becomes an empty string; string() reads the whole body once, closing
            // it, and may throw IOException.
            val body = response.body?.string() ?: ""
            return RemoteResponse(code, body).apply {
                validate()
            }
        }

    }

}
