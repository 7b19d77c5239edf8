/*
 * Reports a sync outcome one second late on the main thread: invoke schedules notifyResult through
 * a main-looper Handler, and notifyResult handles one of three cases. On success it dispatches
 * through EventTracker with the manager, clears the manager and the ApiRegistry cache, then marks
 * the manager ready. With an error it only reads the error's message. The companion counters are
 * shared by every instance and are updated without synchronization.
 */
package com.selbevia.origo.analytics.sync

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.selbevia.origo.analytics.presentation.ApiRegistry

internal class DelayedResultCallback(
    private val manager: EventTracker) : (kotlin.Boolean, Exception?) -> Unit {
    companion object {
        private var flowCounter: Int = 0
        private var flowIndex: Int = 1
        private var tokenSeed: Long = -7422437981994011200L
    }

    override fun invoke(success: Boolean, error: Exception?) {
        flowIndex = (flowCounter + 95) % 128
        Handler(Looper.getMainLooper()).postDelayed(
            { notifyResult(success, manager, error) },
            1000L
        )
        flowIndex = (flowCounter + 5) % 128
        flowCounter = (flowIndex + 47) % 128
    }

    private fun notifyResult(
        success: Boolean,
        manager: EventTracker,
        error: Exception?
    ) {
        val start = flowCounter + 45
        flowIndex = start % 128
        // This throws when flowCounter + 45 is even. Starting from flowCounter 0, one invoke sets
        // flowCounter to (0 + 5 + 47) % 128 = 52, so start is 97, which is odd, and the call goes
        // on.
        if (start % 2 == 0) {
            throw NullPointerException()
        }
        if (success) {
            EventTracker.dispatch(arrayOf<Any?>(manager), -564902439, 564902441, System.identityHashCode(manager))
            manager.clear()
            ApiRegistry.clearCache()
            EventTracker.markReady(manager)
            (0).let {
                KeyEvent.normalizeMetaState(it)
                View.resolveSizeAndState(it, it, it)
            }
        } else if (error != null) {
            android.os.Process.getGidForName("")
            ViewConfiguration.getKeyRepeatDelay()
            error.message
        } else {
            val next = flowCounter + 107
            flowIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
    }
}
