/*
 * Turns activity resume and pause callbacks into foreground and background notifications for a
 * listener. A resume cancels any pending background check and reports foreground only on the first
 * resume after being in the background. A pause schedules a delayed check on the main looper, and
 * that check reports background only if the app is still paused and was in the foreground. The
 * paused and foreground flags are shared between the callbacks and the delayed runnable, which all
 * run on the main thread. Nothing is reported until register has been called.
 */
package com.selbevia.origo.crypto

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.selbevia.origo.logger.OrigoLogger
import org.slf4j.Logger

/**
 * Tracks app foreground/background state from [Activity] resume and pause callbacks.
 *
 * [LifecycleTracker.ForegroundListener.onBackgroundState] is only triggered if no
 * activity was resumed within [BACKGROUND_GRACE_PERIOD] after the last pause.
 */
class LifecycleTracker(
    private val listener: ForegroundListener,
    private val appContext: Context
) : Application.ActivityLifecycleCallbacks {

    private val handler: Handler
    private val logger: Logger = OrigoLogger.getLoggerFactory().getLogger("")
    private var paused: Boolean
    private var foreground: Boolean = false
    /**
     * Holds the single pending delayed check so that a later resume or pause can cancel it.
     */
    private var backgroundRunnable: Runnable? = null

    init {
        handler = Handler(Looper.getMainLooper())
        paused = true
    }

    /**
     * Registers this tracker for activity callbacks; [appContext] has to be the [Application].
     */
    fun register() {
        (appContext as Application).registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        paused = false
        val wasBackground = !foreground
        foreground = true
        val runnable = backgroundRunnable
        if (runnable != null) {
            // Cancelling here means a quick pause and resume, such as moving between the app's own
            // activities within 500 ms, never reaches notifyBackground.
            handler.removeCallbacks(runnable)
        }
        if (wasBackground) {
            logger.debug("", activity.localClassName)
            // Listener exceptions are logged instead of thrown, so they do not escape the
            // lifecycle callback.
            try {
                listener.onForegroundState()
            } catch (e: Exception) {
                logger.error("", e)
            }
            return
        }
        logger.debug("", activity.localClassName)
    }

    override fun onActivityPaused(activity: Activity) {
        val localClassName = activity.localClassName
        paused = true
        // Replaces the pending check rather than adding another, so each pause restarts the grace
        // period from the latest pause.
        backgroundRunnable?.let { handler.removeCallbacks(it) }
        backgroundRunnable = Runnable { notifyBackground(localClassName) }.also {
            handler.postDelayed(
                it,
                BACKGROUND_GRACE_PERIOD
            )
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    // Runs after the grace period; only reports background if no activity was resumed meanwhile.
    private fun notifyBackground(localClassName: String) {
        // Both flags are checked again because a resume may have happened after the check was
        // posted. Requiring foreground also stops background from being reported twice.
        if (foreground && paused) {
            foreground = false
            logger.debug("", localClassName)
            try {
                listener.onBackgroundState()
            } catch (e: Exception) {
                logger.error("", e)
            }
            return
        }
        logger.debug("", localClassName)
    }

    interface ForegroundListener {
        fun onForegroundState()
        fun onBackgroundState()
    }

    companion object {
        /**
         * Milliseconds, as passed to postDelayed.
         */
        private const val BACKGROUND_GRACE_PERIOD = 500L
    }
}
