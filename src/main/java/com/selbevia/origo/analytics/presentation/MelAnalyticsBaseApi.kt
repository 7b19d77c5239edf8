/*
 * Declares the analytics contract for event tracking, super properties, enabling, syncing and data
 * cleanup, which subclasses implement; the default track only updates a private counter.
 */
package com.selbevia.origo.analytics.presentation

import com.selbevia.origo.analytics.error.MelEventTrackException

abstract class MelAnalyticsBaseApi {

    @JvmOverloads
    @Throws(MelEventTrackException::class)
    open fun track(event: String, properties: Map<String, Any?>?, isTime: Boolean = true) {
        val i = 2 % 2
        val i2 = trackIndex + 39
        trackCounter = i2 % 128
        // trackIndex stays 0, so i2 is 39, which is odd, and the throw is skipped; trackCounter
        // ends as 73.
        if (i2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val i3 = trackIndex + 73
        trackCounter = i3 % 128
        val i4 = i3 % 2
    }

    abstract fun syncEvents()

    @Throws(MelEventTrackException::class)
    abstract fun registerSuperProperties(superProperties: Map<String, Any?>?)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun clearAllData()

    abstract fun deleteExpiredData()

    @Throws(MelEventTrackException::class)
    abstract fun unregisterSuperProperty(superPropertyName: String)

    abstract fun unregisterAllSuperProperties()

    @Throws(MelEventTrackException::class)
    abstract fun timeEvent(event: String)

    companion object {
        // Only this class touches these fields, and trackIndex never changes after init.
        private var trackIndex: Int
        private var trackCounter: Int

        init {
            trackIndex = 0
            trackCounter = 1
        }
    }
}
