package com.tordeno.com.shared.api

/**
 * Android actual for the shared expect; every call builds a new instance.
 */
actual fun getApiSecure(): ApiSecure = AndroidApiSecure()
