package com.tordeno.android.golfer.url

import android.app.Activity
import android.net.Uri
import com.tordeno.android.util.UrlUtil

/**
 * Coordinator for an external web flow opened in a Custom Tab. The caller chooses the full
 * success and cancel URLs and is told the outcome of the flow ([Result]).
 *
 *
 * Completion is detected by matching an exact `host + path` for the success/cancel URLs. A match
 * is reported as [Result.COMPLETED] or [Result.CANCELLED] for the success and cancel URLs
 * respectively once the calling activity resumes. Any other tab close is reported as
 * [Result.DISMISSED], leaving the result unknown.
 */
object ExternalWebFlowHandler {

    fun interface Callback {
        fun onResult(result: Result)
    }

    enum class Result {
        /** The flow reached the configured success URL. */
        COMPLETED,

        /** The flow reached the configured cancel URL. */
        CANCELLED,

        /** The tab was closed without reaching the success or cancel URL. Result unknown. */
        DISMISSED,

        /** The flow could not be started (the URL was not HTTPS). */
        FAILED
    }

    private var completion: Callback? = null
    private var pendingResult: Result? = null
    private var tabShown = false

    /** The success URL (host + path) the active flow completes on, or null when there is none. */
    private var successUrl: String? = null

    /** The cancel URL (host + path) the active flow treats as cancelled, or null when there is none. */
    private var cancelUrl: String? = null

    /** The Activity class that started the active flow. */
    @JvmStatic
    var callingActivityClass: Class<out Activity>? = null
        private set

    /** Whether a flow is currently in progress. */
    val isActive: Boolean
        get() = this.completion != null

    /**
     * Starts the external flow, dismissing any flow still in progress. Requires HTTPS; anything
     * else is rejected (reported as [Result.FAILED]) without opening the browser.
     */
    @JvmStatic
    fun begin(
        activity: Activity,
        url: String,
        successUrl: String,
        cancelUrl: String,
        completion: Callback
    ) {
        // Ends any earlier flow first, so its callback gets DISMISSED before its state is
        // overwritten. This happens even when the new URL is then rejected.
        finish(Result.DISMISSED)

        val uri = Uri.parse(url)
        // A URL with no scheme gives a null scheme and is rejected. The comparison ignores case,
        // so "HTTPS" is accepted.
        if (uri.scheme?.lowercase() != "https") {
            // No state is stored on failure, so isActive stays false and only the new callback
            // hears FAILED.
            completion.onResult(Result.FAILED)
            return
        }

        this.completion = completion
        this.successUrl = successUrl
        this.cancelUrl = cancelUrl
        this.callingActivityClass = activity.javaClass
        this.tabShown = false
        UrlUtil.getUrlIntent(activity).launchUrl(activity, uri)
    }

    /**
     * Offers an incoming URL to the active flow. Returns true if it matched the success or cancel
     * URL and was consumed.
     */
    @JvmStatic
    fun handleUrl(url: Uri): Boolean {
        if (this.completion == null) {
            return false
        }

        val identity = (url.host ?: "") + (url.path ?: "")
        val successUrl = this.successUrl
        val cancelUrl = this.cancelUrl

        // Success is checked before cancel, so if both URLs are equal the result is COMPLETED.
        if (successUrl != null && identity == successUrl) {
            // The result is only stored here. The callback runs when the calling activity resumes.
            this.pendingResult = Result.COMPLETED
            return true
        }
        if (cancelUrl != null && identity == cancelUrl) {
            this.pendingResult = Result.CANCELLED
            return true
        }
        return false
    }

    @JvmStatic
    fun onActivityPause() {
        // A pause during a flow is taken to mean the tab came up. A resume with no pause before it
        // reports nothing.
        if (this.isActive) {
            this.tabShown = true
        }
    }

    @JvmStatic
    fun onActivityResume() {
        if (!this.isActive || !this.tabShown) {
            return
        }
        this.tabShown = false

        // Close-reporting is the fallback for any tab close that did not match a URL.
        val hadPendingResult = this.pendingResult != null
        this.processPendingResult()
        // With no pending result the flow is still active here, so the close counts as DISMISSED.
        if (!hadPendingResult) {
            this.finish(Result.DISMISSED)
        }
    }

    private fun processPendingResult() {
        val result = this.pendingResult ?: return
        this.pendingResult = null
        this.finish(result)
    }

    private fun finish(result: Result) {
        // The callback is captured and all state is cleared before it runs, so the callback can
        // call begin without its new flow being wiped.
        val completion = this.completion
        this.completion = null
        this.successUrl = null
        this.cancelUrl = null
        this.pendingResult = null
        this.callingActivityClass = null
        this.tabShown = false
        completion?.onResult(result)
    }
}
