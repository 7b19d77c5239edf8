package com.tordeno.android

import android.content.Context
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration

object AppAnalytics {

    /**
     * Initialize analytics for this app
     */
    @JvmStatic
    fun initializeAnalytics(context: Context) {
        // Reads settings from the app manifest, then turns off ANR and NDK crash reporting before
        // starting.
        val config = Configuration.load(context)
        config.enabledErrorTypes.anrs = false
        config.enabledErrorTypes.ndkCrashes = false
        Bugsnag.start(context, config)
    }

    /**
     * Set the user for analytics, if analytics has been started
     */
    @JvmStatic
    fun setUser(userId: String) {
        // Calls made before initializeAnalytics are dropped, not queued.
        if (Bugsnag.isStarted()) {
            Bugsnag.setUser(userId, null, null)
        }
    }
}
