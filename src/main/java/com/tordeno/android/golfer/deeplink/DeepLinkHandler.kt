/*
 * Keeps incoming deep-link URLs for signed-in users in secured preferences and later resolves a
 * URL to an action by asking the server. Both the stored URL and a URL passed in directly go
 * through the same fetch. The fetch reports its progress to the given context, which is cast to
 * DeepLinkListener.
 */
package com.tordeno.android.golfer.deeplink

import android.content.Context

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.api.ApiManager
import com.tordeno.android.golfer.entities.ExecutableAction
import com.tordeno.android.util.ApiUtil
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.getFromSecuredPreferences
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.util.isStringValid
import com.tordeno.android.util.storeIntoSecuredPreferences
import com.tordeno.com.shared.utils.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Key shared by newDeepLinkUrl, which writes the pending URL, and handlePendingDeepLink, which
 * reads it.
 */
const val DEEP_LINK_URL_KEY = "deep_link_url"

object DeepLinkHandler {

    interface DeepLinkListener {
        fun onDeepLinkLoading()
        fun onDeepLinkAction(action: ExecutableAction)
        fun onDeepLinkError(errorMessage: String?)
    }

    @JvmStatic
    fun newDeepLinkUrl(deepLinkUrl: String?) {
        // A URL arriving while no user is signed in, or an invalid one, is dropped and not stored.
        if (deepLinkUrl.isStringValid() && ApplicationPS.getInstance().isSignedIn) {
            storeIntoSecuredPreferences(DEEP_LINK_URL_KEY, deepLinkUrl!!)
        }
    }

    @JvmStatic
    fun handlePendingDeepLink(context: Context) {
        val deepLinkUrl = getFromSecuredPreferences(DEEP_LINK_URL_KEY, true)

        if (StringUtils.isStringValid(deepLinkUrl)) {
            fetchDeepLinkAction(context, deepLinkUrl!!)
        }
    }

    @JvmStatic
    fun handleDeepLinkUrl(context: Context, url: String) {
        if (StringUtils.isStringValid(url)) {
            fetchDeepLinkAction(context, url)
        }
    }

    /**
     * The context must implement DeepLinkListener, since the cast throws otherwise; a null context
     * is tolerated. Callbacks come in order: onDeepLinkLoading first, then one of onDeepLinkAction
     * or onDeepLinkError.
     */
    private fun fetchDeepLinkAction(context: Context, deepLinkUrl: String) {
        // Each call starts its own main-thread scope: the request itself suspends off the main
        // thread and the listener (a screen) is called back on it.
        val coroutineScope = CoroutineScope(Dispatchers.Main)

        coroutineScope.launch {
            val deepLinkListener = context as DeepLinkListener?
            deepLinkListener?.onDeepLinkLoading()
            val deepLinkService: DeepLinkService =
                ApiManager.createService(context, DeepLinkService::class.java)
            val response = try {
                deepLinkService.getDeepLinkAction(deepLinkUrl)
            } catch (e: IOException) {
                deepLinkListener?.onDeepLinkError(StringUtil.getLocalizableString(context, R.string.api_default_error_message))
                return@launch
            }

            if (response.isSuccessful) {
                // A successful status with a missing body or an invalid action string gives null,
                // reported as a data error.
                val action = response.body()?.getExecutableAction()
                if (action != null) {
                    deepLinkListener?.onDeepLinkAction(action)
                } else {
                    deepLinkListener?.onDeepLinkError(getLocalizableString(R.string.deep_link_data_error))
                }
            } else if (response.errorBody() != null) {
                // The server's error body is read as a string and turned into a message by
                // ApiUtil.
                deepLinkListener?.onDeepLinkError(ApiUtil.getErrorFromBaseApiResponse(context, response.errorBody()!!.string()))
            } else {
                deepLinkListener?.onDeepLinkError(StringUtil.getLocalizableString(context, R.string.api_default_error_message))
            }
        }
    }

}
