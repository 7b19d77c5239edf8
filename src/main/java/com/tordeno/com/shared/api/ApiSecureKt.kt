package com.tordeno.com.shared.api

/**
 * Every call builds a new instance.
 */
fun getApiSecure(): ApiSecure = AndroidApiSecure()
