package com.selbevia.origo.analytics.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** The media type of the analytics requests' bodies: the JSON the remote client builds. */
object RequestMediaType {
    @JvmStatic
    fun mediaType(): MediaType = "application/json; charset=utf-8".toMediaType()
}
