package com.selbevia.origo.analytics.data.remote

import com.selbevia.origo.analytics.presentation.MelBuilder
import okhttp3.OkHttpClient

/** The HTTP client of the analytics requests when the caller passes none. */
object ClientFactory {
    @JvmStatic
    fun newClientBuilder(builder: MelBuilder): OkHttpClient.Builder = OkHttpClient.Builder()
}
