/*
 * Hosts a threaded messaging channel as a fragment under a toolbar, launched through one of two
 * intent factories that carry either a ready channel or a channel config. With a ready channel the
 * title and fragment are shown at once. Otherwise the view model's channel resource state is
 * observed, which drives the progress dialog, the fragment or an error prompt. Separately, each
 * time the screen resumes with a config holding a valid identifier, the view model is asked to
 * connect, and it is told to disconnect on destroy.
 */
package com.tordeno.android.golfer.threadedmessaging.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.ActivityThreadedMessagingBinding
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingChannelConfig
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingChannelViewModel
import com.tordeno.android.golfer.threadedmessaging.fragments.ThreadedMessagingChannelFragment
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingChannel
import com.tordeno.android.util.ActivityTransitionUtil
import com.tordeno.android.util.ApiUtil
import com.tordeno.android.util.PromptUtil
import com.tordeno.android.util.Resource
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.util.isStringValid
import com.tordeno.android.widget.ProgressDialogActivity
import com.tordeno.android.widget.ToolbarView
import kotlinx.coroutines.launch

class ThreadedMessagingChannelActivity : ProgressDialogActivity(), ToolbarView.ToolbarViewListener,
    ThreadedMessagingChannelFragment.TitleListener {

    companion object {

        // region Constants

        private const val CHANNEL_CONFIG = "channel_identifier"
        private const val CHANNEL = "channel"

        // endregion

        // region Public Functions

        @JvmStatic
        fun channelIntent(context: Context, config: ThreadedMessagingChannelConfig): Intent {
            // Used when only a config is known; the channel is then fetched through the view
            // model's resource state.
            val intent = Intent(context, ThreadedMessagingChannelActivity::class.java)
            intent.putExtra(CHANNEL_CONFIG, config)

            return intent
        }

        @JvmStatic
        fun channelIntent(context: Context, channel: ThreadedMessagingChannel): Intent {
            // Used when the channel is already loaded, so no fetch or progress dialog happens.
            val intent = Intent(context, ThreadedMessagingChannelActivity::class.java)
            intent.putExtra(CHANNEL, channel)

            return intent
        }

        // endregion

    }

    // region Properties

    private lateinit var binding: ActivityThreadedMessagingBinding

    /**
     * Filled only from the intent extra; it stays null when the screen was opened with a config,
     * even after the channel loads.
     */
    var channel: ThreadedMessagingChannel? = null
        private set

    var channelConfig: ThreadedMessagingChannelConfig? = null
        private set

    /**
     * Scoped to this activity, so the connection and channel state are shared with whatever else
     * reads it here.
     */
    internal val viewModel: ThreadedMessagingChannelViewModel by viewModels()

    // endregion

    // region Public Functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupUI()

        // Connect to the configured channel each time the screen reaches State.RESUMED.
        lifecycleScope.launch {
            // The block runs only once RESUMED is reached, which is after onCreate has assigned
            // channelConfig, so the read below sees the intent value; it reruns on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                channelConfig?.channelIdentifier?.let { channelIdentifier ->
                    if (channelIdentifier.isStringValid()) {
                        viewModel.connectToChannel(channelIdentifier)
                    }
                }
            }
        }

        // Either a ready channel or a channel config is passed in; without a channel, it is loaded from the config.
        channel = intent.getParcelableExtra(CHANNEL)
        channelConfig = intent.getParcelableExtra(CHANNEL_CONFIG)

        // A channel with no title shows the localized default chat title until the fragment may
        // supply one through onTitleResolved.
        channel?.let { channel ->
            channelLoaded(channel.title ?: getLocalizableString(R.string.tm_default_chat_title))
            showChannelFragment(channel)
        } ?: run {
            setupChannelObserver()
        }
    }

    /**
     * Called whether or not a connection was ever made, for example when the screen was opened
     * with a ready channel and no config.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Disconnect the user from the channel when the screen closes.
        viewModel.disconnectFromChannel()
    }

    override fun finish() {
        super.finish()

        ActivityTransitionUtil.setTransition(this, false)
    }

    // endregion

    // region ToolbarView.ToolbarViewListener

    override fun leftOptionClicked() {
        // The toolbar's left option acts as back navigation.
        this.onBackPressed()
    }

    /**
     * The right option has no action on this screen.
     */
    override fun rightOptionClicked() {}

    // endregion

    // region ThreadedMessagingChannelFragment.TitleListener

    override fun onTitleResolved(title: String) {
        // The resolved title replaces the toolbar text only when the channel's own title is not
        // valid, so a title given with the channel always wins; in the config path channel is null
        // and nothing changes.
        channel?.let {
            if (!it.title.isStringValid()) {
                binding.tmToolbar.setToolbarTitle(title)
            }
        }
    }

    // endregion

    // region Internal Functions

    private fun setupUI() {
        binding = ActivityThreadedMessagingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tmToolbar.setToolbarViewListener(this)
        binding.tmFragmentContainer.setBackgroundColor(Color.WHITE)
    }

    private fun setupChannelObserver() {
        channelConfig?.let { channelConfig ->
            lifecycleScope.launch {
                // Collection stops when the screen leaves STARTED and restarts on return, so the
                // latest state is applied again each time.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.channelResourceState.collect { channel ->
                    val data = channel.data

                    // A SUCCESS with null data falls through to the error branch, as does any
                    // status other than SUCCESS or LOADING.
                    if (channel.status == Resource.Status.SUCCESS && data != null) {
                        endProgress()

                        // The toolbar shows the config's title, not the loaded channel's title.
                        channelLoaded(channelConfig.title)
                        showChannelFragment(data)
                    } else if (channel.status == Resource.Status.LOADING) {
                        startProgress()
                    } else {
                        showApiErrorPrompt(channel.message)
                    }
                }
                }
            }
        }
    }

    internal fun channelLoaded(title: String) {
        // Manually set the channel title.
        binding.tmToolbar.setToolbarTitle(title)
    }

    internal fun showChannelFragment(channel: ThreadedMessagingChannel) {
        // Set the channel to be displayed
        val uiFragment = ThreadedMessagingChannelFragment.init(channel)

        // Replace rather than add, so a repeated success emission swaps the fragment instead of
        // stacking a second one.
        supportFragmentManager.beginTransaction().apply {
            replace(binding.tmFragmentContainer.id, uiFragment)
            commit()
        }
    }

    internal fun showApiErrorPrompt(message: String?) {
        // Closes any progress dialog left open by a LOADING state before the prompt appears.
        endProgress()

        val context = this
        val errorMessage = message ?: ApiUtil.getDefaultErrorMessage(context)
        val promptAction = getString(R.string.prompt_back_button)

        // Confirming the prompt leaves the screen, since there is no channel to show.
        PromptUtil.showErrorPrompt(context, errorMessage, promptAction) { this.onBackPressed() }
    }

    // endregion
}
