package com.selbevia.origo.api.dynamicGuard

/**
 * Told whether the device was found rooted.
 */
fun interface RootDetectionCallback {
    fun isRootDetected(rooted: Boolean)
}
