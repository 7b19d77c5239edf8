package com.tordeno.android.golfer.threadedmessaging

import android.content.Context
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.threadedmessaging.activities.ThreadedMessagingChannelActivity
import com.tordeno.android.golfer.threadedmessaging.activities.ThreadedMessagingListActivity
import com.tordeno.android.golfer.threadedmessaging.enums.ThreadedMessagingFeatureType
import com.tordeno.android.golfer.threadedmessaging.models.ChatSettings
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingChannel
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingUser
import com.tordeno.android.util.isStringValid
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.consts.TypingIndicatorType
import com.sendbird.uikit.interfaces.UserInfo
import com.sendbird.uikit.model.configurations.UIKitConfig
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Threaded Messaging Manager.
 *
 * Use the `ThreadedMessagingManager.getInstance()` to access the manager.
 */
class ThreadedMessagingManager {

    /**
     * initialized becomes true only when SDK init succeeds and is reset on sign-out.
     */
    class ThreadedMessagingStatus (
        var initialized: Boolean = false
    ) {

        /**
         *  For internal use only. Resets the threaded messaging status.
         */
        fun reset() {
            initialized = false
        }

        /**
         *  For internal use only. Returns whether the Sendbird connection is not closed.
         */
        fun isConnected(): Boolean {
            // Any state other than CLOSED counts as connected, including connecting and
            // reconnecting.
            return (SendbirdChat.getConnectionState() != ConnectionState.CLOSED)
        }
    }

    /**
     * Set only when SDK init succeeds and cleared by signOut().
     */
    var user: ThreadedMessagingUser? = null
        private set
    /**
     * For your own use. Available ChatSettings object for your logged in user.
     */
    val chatSettings: ChatSettings?
        get() = user?.chatSettings

    /**
     *  For internal use only. Available status of Threaded Messaging
     */
    private var tmStatus = ThreadedMessagingStatus()

    /**
     * Count of open channel screens; together with hasActiveChannelList it decides when
     * disconnect() may close the connection.
     */
    private var activeChannelCount = 0
    private var hasActiveChannelList = false

    init {
        // UIKit config is set in the constructor, so it is in place before any SendbirdUIKit.init
        // call, which only happens through this instance.
        setupUIKit()
    }

    /**
     *  Calling this method will initialize the Threaded Messaging SDK.
     */
    private fun initializeThreadedMessaging(listener: InitializingListener, featureType: ThreadedMessagingFeatureType) {
        listener.initializing()
        // The feature type's stringValue picks which user record the service returns. The callback
        // runs asynchronously.
        ThreadedMessagingService.getInstance(ApplicationPS.getInstance() as Context).getUser(featureType.stringValue).enqueue(object : Callback<ThreadedMessagingUser> {
            override fun onResponse(call: Call<ThreadedMessagingUser>, response: Response<ThreadedMessagingUser>) {
                // Retrofit gives a null body for non-2xx responses as well, so HTTP errors also
                // report "user not found".
                val currentUser = response.body()
                if (currentUser != null) {
                    if (currentUser.isValid) {
                        initializeThreadedMessagingSDK(currentUser, listener)
                    } else {
                        listener.initializationError(currentUser.errorMessage ?: "Sorry, could not get user.")
                    }
                } else {
                    listener.initializationError("Sorry, user not found.")
                }
            }
            override fun onFailure(call: Call<ThreadedMessagingUser>, t: Throwable) {
                listener.initializationError("Sorry, something went wrong while fetching user.")
            }
        })
    }

    /**
     *  For internal use only.
     */
    private fun initializeThreadedMessagingSDK(currentUser: ThreadedMessagingUser, listener: InitializingListener) {
        if (currentUser.isValid) {
            SendbirdUIKit.init(object : SendbirdUIKitAdapter{
                override fun getAppId(): String {
                    // Throws NullPointerException if applicationId is null. This is reached only
                    // after the isValid check above; the same holds for the access token and user
                    // ID.
                    return currentUser.applicationId!!
                }

                override fun getAccessToken(): String {
                    return currentUser.accessToken!!
                }

                override fun getUserInfo(): UserInfo {
                    return object : UserInfo {
                        override fun getUserId(): String {
                            return currentUser.userId!!
                        }

                        /**
                         * Null nickname and profile URL leave these for UIKit to take from the
                         * Sendbird user.
                         */
                        override fun getNickname(): String? {
                            return null
                        }

                        override fun getProfileUrl(): String? {
                            return null
                        }
                    }
                }

                override fun getInitResultHandler(): InitResultHandler {
                    return object: InitResultHandler{
                        override fun onInitFailed(e: SendbirdException) {
                            listener.initializationError(e.localizedMessage ?: "Sorry, could not initialize SDK.")
                        }

                        override fun onInitSucceed() {
                            // The user is stored only after the SDK reports success, so a non-null
                            // user means init finished.
                            this@ThreadedMessagingManager.user = currentUser
                            tmStatus.initialized = true
                            listener.initialized()
                        }

                        override fun onMigrationStarted() {

                        }
                    }
                }
            }, ApplicationPS.getInstance() as Context)
        } else {
            listener.initializationError("Invalid user.")
        }
    }

    /**
     *  For internal use only.
     */
    private fun setupUIKit() {
        // SENDBIRD UI KIT CONFIGURATIONS
        UIKitConfig.getGroupChannelConfig().enableTypingIndicator = true
        // Typing is shown both as a bubble in the message list and as text.
        UIKitConfig.getGroupChannelConfig().typingIndicatorTypes  = setOf(TypingIndicatorType.BUBBLE, TypingIndicatorType.TEXT)
    }

    /**
     *  For internal use only.
     */
    private fun startChannelActivity(context: Context, config: ThreadedMessagingChannelConfig) {
        context.startActivity(ThreadedMessagingChannelActivity.channelIntent(context, config))
    }

    /**
     * For internal use only.
     */
    private fun startChannelActivity(context: Context, config: ThreadedMessagingListUrlConfig) {
        // With no usable URL, this opens the list instead of a single channel.
        if (!config.channelUrl.isStringValid()) {
            startChannelListActivity(context, config)
        } else {
            context.startActivity(ThreadedMessagingChannelActivity.channelIntent(context, ThreadedMessagingChannel(
                url = config.channelUrl,
                available = true,
                openingTime = null,
                closingTime = null,
                notAvailableErrorMessage = null,
                errorMessage = null,
                title = config.channelTitle
            )))
        }
    }

    /**
     * For internal use only.
     */
    private fun startChannelListActivity(context: Context, config: ThreadedMessagingListConfig) {
        context.startActivity(ThreadedMessagingListActivity.channelListIntent(context, config))
    }

    /**
     * For internal use only.
     */
    private fun startChannelListActivity(context: Context, config: ThreadedMessagingListUrlConfig) {
        context.startActivity(ThreadedMessagingListActivity.channelListIntent(context, config))
    }



    /**
     * Call this method when you want open a chat channel for a user.
     *
     * @param context The application context required to start up the channel
     * @param config The channel configuration object
     */
    fun launchChannel(context: Context, config: ThreadedMessagingChannelConfig, listener: LaunchingListener? = null) {
        // The context is held weakly because the user fetch and SDK init finish later. A pending
        // call then does not keep an Activity alive. If the context has been collected, launched()
        // still fires but no screen opens.
        val reference = WeakReference(context)
        initializeThreadedMessaging(object : InitializingListener {
            override fun initializing() { listener?.loading() }
            override fun initialized() {
                // The listener hears launched() before the activity is started.
                listener?.launched()
                reference.get()?.let { context -> startChannelActivity(context, config) }
            }
            override fun initializationError(message: String) { listener?.launchError(message) }
        }, ThreadedMessagingFeatureType.CHAT_SUPPORT)
    }

    /**
     * Call this method when you want to open a list of chat channels for a user.
     *
     * @param context The application context required to start up the channel
     * @param config The channel list configuration object
     */
    fun launchChannelList(context: Context, config: ThreadedMessagingListConfig, listener: LaunchingListener? = null) {
        val reference = WeakReference(context)
        initializeThreadedMessaging(object : InitializingListener {
            override fun initializing() { listener?.loading() }
            override fun initialized() {
                listener?.launched()
                reference.get()?.let { context -> startChannelListActivity(context, config) }
            }
            override fun initializationError(message: String) { listener?.launchError(message) }
        }, ThreadedMessagingFeatureType.CHAT_SUPPORT_LIST)
    }

    /**
     * Call this method when you want to open a list of chat channels for a user.
     *
     * @param context The application context required to start up the channel
     * @param config The channel list configuration object
     * @param listener A LaunchingListener object with implemented loading, launched, and launch error methods
     */
    fun launchChannelListUrl(context: Context, config: ThreadedMessagingListUrlConfig, listener: LaunchingListener? = null) {
        val reference = WeakReference(context)
        // With a list already connected, the SDK is taken to be initialized. The user fetch is
        // skipped and the listener is never called on this path.
        if (hasActiveChannelList) {
            startChannelActivity(context, config)
        } else {
            initializeThreadedMessaging(object : InitializingListener {
                override fun initializing() { listener?.loading() }
                override fun initialized() {
                    listener?.launched()
                    reference.get()?.let { context -> startChannelListActivity(context, config) }
                }
                override fun initializationError(message: String) { listener?.launchError(message) }
            }, ThreadedMessagingFeatureType.CHAT_SUPPORT_LIST)
        }
    }

    /**
     * For internal use only. Available for increasing active channel count.
     */
    fun channelActive() {
        activeChannelCount++
    }

    /**
     * For internal use only. Available for notifying the chat manager that the list has connected.
     */
    fun connectedToList() {
        hasActiveChannelList = true
    }

    /**
     * For internal use only. Available for disconnecting from Sendbird (like when leaving a channel).
     *
     * @param fromChannel The boolean indicating if the disconnection request came from a channel (if true, decreases active channel count).
     */
    fun disconnect(fromChannel: Boolean = false) {
        // Nothing is counted or disconnected once the connection state is CLOSED.
        if (tmStatus.isConnected()) {
            if (fromChannel) {
                // Each channel that called channelActive() should come here once on leaving. While
                // other channels are still open, this returns without checking the list flag.
                activeChannelCount--
                if (activeChannelCount > 0) {
                    return
                }
            }
            // The Sendbird connection is closed only when no channel screen and no list screen
            // remain; either one keeps it open for the other.
            if (activeChannelCount <= 0 && !hasActiveChannelList) {
                SendbirdUIKit.disconnect(null)
            }
        }
    }

    /**
     * For internal use only. Available for disconnecting from Sendbird (like when leaving the list).
     */
    fun disconnectFromList() {
        // The flag is cleared first so that disconnect() can close the connection when no channels
        // remain.
        hasActiveChannelList = false
        disconnect()
    }

    /**
     * Call this method when you want to sign a user out of Sendbird and reset status to a disconnected state.
     */
    fun signOut() {
        if (user != null) {
            // Exceptions here are printed and swallowed; user is already null by then.
            try {
                user = null
                // The count is zeroed before disconnecting so open channels do not hold the
                // connection. The list flag is cleared too, so an open list does not either.
                activeChannelCount = 0
                hasActiveChannelList = false
                tmStatus.reset()
                // Passing false keeps the just-zeroed count from being decremented below zero.
                disconnect(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        private var sInstance: ThreadedMessagingManager? = null

        /**
         * For internal use only. Accesses the instance of the chat manager.
         *
         * @return The instance of the chat manager.
         */
        @JvmStatic
        val instance: ThreadedMessagingManager
            get() {
                if (sInstance == null) {
                    sInstance = ThreadedMessagingManager()
                }
                // The elvis throw is needed because a mutable property cannot be smart-cast after
                // the null check.
                return sInstance ?: throw IllegalStateException("ThreadedMessagingManager could not be instantiated")
            }
    }

}
