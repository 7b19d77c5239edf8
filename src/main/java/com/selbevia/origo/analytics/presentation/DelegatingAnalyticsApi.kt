/*
 * Implements the analytics API by forwarding its calls to a DefaultAnalyticsTracker built from the
 * same context and builder and run on the IO dispatcher. The tracker is initialized once at
 * construction, before any other call can reach it. Only track adds logic of its own.
 */
package com.selbevia.origo.analytics.presentation

import android.content.Context
import com.selbevia.origo.analytics.sync.AnalyticsTracker
import com.selbevia.origo.analytics.data.sync.DefaultAnalyticsTracker
import com.selbevia.origo.analytics.error.MelSdkError
import kotlinx.coroutines.Dispatchers

/**
 * onEventSyncFailure is not stored here; it goes straight to the tracker and may be null.
 */
class DelegatingAnalyticsApi(private val context: Context,
                             private val builder: MelBuilder,
                             onEventSyncFailure: ((MelSdkError) -> Unit)?) : MelAnalyticsBaseApi() {
    /**
     * This initializer runs before the init block, so initializeDelegate always finds the delegate
     * assigned.
     */
    private val delegate: AnalyticsTracker = DefaultAnalyticsTracker(context, builder, onEventSyncFailure, Dispatchers.IO)

    init {
        initializeDelegate()
    }

    private fun initializeDelegate() { delegate.initialize() }

    override fun registerSuperProperties(superProperties: Map<String, Any?>?) { delegate.registerSuperProperties(superProperties) }

    override fun unregisterSuperProperty(superPropertyName: String) { delegate.unregisterSuperProperty(superPropertyName) }

    override fun unregisterAllSuperProperties() { delegate.unregisterAllSuperProperties() }

    override fun timeEvent(eventName: String) { delegate.timeEvent(eventName) }

    // Events are only forwarded while the SDK is enabled.
    override fun track(eventName: String, properties: Map<String, Any?>?, syncNow: Boolean) { if (builder.isEnabled()) delegate.track(eventName, properties, syncNow) }

    override fun clearAllData() { delegate.clearAllData() }

    /**
     * The track check reads builder.isEnabled(), while this call goes only to the delegate.
     */
    override fun setEnabled(enabled: Boolean) { delegate.setEnabled(enabled) }

    override fun syncEvents() { delegate.syncEvents() }

    override fun deleteExpiredData() { delegate.deleteExpiredData() }
}
