package com.selbevia.origo.network

import com.selbevia.origo.network.apiendpoint.OrigoApiEndpoint
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Sends the SDK's endpoint requests over HTTP and hands back status, response or error. */
class NetworkClient private constructor() {
    private var client = OkHttpClient()

    /** Sets the connect and read timeouts, in seconds. */
    fun applyConfig(timeoutSeconds: Int) {
        client = client.newBuilder()
            .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .build()
    }

    /** Posts the endpoint's body fields as a form; [callback] gets (status, response, null) or (-1, null, error). */
    fun execute(endpoint: OrigoApiEndpoint, callback: (Int, Response?, String?) -> Unit) {
        val form = FormBody.Builder()
        endpoint.body.forEach { (name, value) -> form.add(name, value) }
        val request = Request.Builder().url(endpoint.url).post(form.build())
        if (endpoint.authorization.isNotEmpty()) request.header("Authorization", endpoint.authorization)
        if (endpoint.contentType.isNotEmpty()) request.header("Content-Type", endpoint.contentType)
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) = callback(response.code, response, null)

            override fun onFailure(call: Call, e: IOException) = callback(-1, null, e.message)
        })
    }

    companion object {
        private val instance = NetworkClient()

        @JvmStatic
        fun getInstance(): NetworkClient = instance
    }
}
