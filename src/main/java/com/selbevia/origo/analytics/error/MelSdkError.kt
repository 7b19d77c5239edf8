package com.selbevia.origo.analytics.error

/**
 * An error handed to the analytics client's error handler: the MelErrorCode name and its message.
 */
data class MelSdkError(val code: String, val message: String)
