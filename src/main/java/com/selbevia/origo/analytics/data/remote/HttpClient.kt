package com.selbevia.origo.analytics.data.remote

/** The HTTP methods of the analytics requests; the name is the request's method. */
enum class HttpClient { GET, POST }
