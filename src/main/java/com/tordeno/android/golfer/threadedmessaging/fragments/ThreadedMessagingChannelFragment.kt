/*
 * Shows one messaging channel inside the chat UI kit's channel screen, adding an off-hours alert
 * and title reporting. The companion init packs the channel and its title into arguments and wraps
 * this fragment in a builder-made ChannelFragment. Availability is checked on creation and before
 * each sent message, and the alert keeps appearing until the prompt's callback sets alerted. When
 * the kit reports ready, a title is resolved and passed to a host that implements TitleListener.
 */
package com.tordeno.android.golfer.threadedmessaging.fragments

import android.content.Context
import android.os.Bundle
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingChannel
import com.tordeno.android.util.PromptUtil
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.localizableString
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.vm.ChannelViewModel

class ThreadedMessagingChannelFragment : ChannelFragment() {
    /**
     * Set by the prompt's callback so the off-hours alert is not raised again on later checks.
     */
    private var alerted = false

    interface TitleListener {
        fun onTitleResolved(title: String)
    }

    /**
     * Read from arguments on each access; null when no channel was stored under ARG_CHANNEL.
     */
    private val threadedMessagingChannel: ThreadedMessagingChannel?
        get() = arguments?.getParcelable(ARG_CHANNEL) as ThreadedMessagingChannel?

    private val channelTitle: String?
        get() = arguments?.getString(ARG_CHANNEL_TITLE)

    /**
     * Held only between onAttach and onDetach, so a detached host is never called back.
     */
    private var titleListener: TitleListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TitleListener) {
            titleListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkAvailability()
    }

    override fun onDetach() {
        super.onDetach()
        titleListener = null
    }

    override fun onBeforeSendUserMessage(params: UserMessageCreateParams) {
        super.onBeforeSendUserMessage(params)
        // Checked again before every send, so availability is re-evaluated while the screen stays
        // open; nothing shows once alerted is set.
        checkAvailability()
    }

    override fun onBeforeReady(
        status: ReadyStatus,
        module: ChannelModule,
        viewModel: ChannelViewModel
    ) {

        super.onBeforeReady(status, module, viewModel)
        // The waiting dialog covers the gap until onReady dismisses it.
        showWaitingDialog()
    }

    override fun onReady(
        status: ReadyStatus,
        module: ChannelModule,
        viewModel: ChannelViewModel
    ) {
        super.onReady(status, module, viewModel)
        dismissWaitingDialog()
        // Title priority is the argument title if valid, else the group channel's name if valid;
        // e.g. a blank argument title with channel name "Pro Shop" yields "Pro Shop", and if both
        // fail no callback is made.
        var resolvedTitle: String? = channelTitle?.takeIf { StringUtil.isStringValid(it) }
        if (resolvedTitle == null) {
            resolvedTitle =
                viewModel.channel?.let { channel ->
                    val groupChannelTitle = channel.name
                    if (StringUtil.isStringValid(groupChannelTitle)) {
                        groupChannelTitle
                    } else {
                        null
                    }
                }
        }
        if (resolvedTitle != null) {
            titleListener?.onTitleResolved(resolvedTitle)
        }
    }

    private fun checkAvailability() {
        threadedMessagingChannel?.let {
            if (!alerted && !it.checkIfAvailable()) {
                showNotAvailablePrompt(it)
            }
        }
    }

    private fun showNotAvailablePrompt(channel: ThreadedMessagingChannel) {
        PromptUtil.showSimpleAlertPrompt(
            requireContext(),
            requireContext().getString(R.string.tm_off_hour_alert_title),
            channel.notAvailableErrorMessage
                ?: requireContext().getString(R.string.tm_default_off_hour_message),
            getString(R.string.ok)
        ) {
            // Set only from the prompt's callback, not when the prompt is shown.
            alerted = true
        }
    }

    companion object {
        private const val ARG_CHANNEL = "arg_channel"
        private const val ARG_CHANNEL_TITLE = "arg_channel_title"

        fun init(channel: ThreadedMessagingChannel): ChannelFragment {
            val arguments = Bundle().apply {
                putParcelable(ARG_CHANNEL, channel)
                // The title is stored separately so onReady can prefer it over the channel name.
                putString(ARG_CHANNEL_TITLE, channel.title)
            }

            // The url must be non-null; a null url throws here before any fragment is built, and
            // the returned fragment is the kit-built one wrapping the custom instance that holds
            // the arguments.
            return ChannelFragment.Builder(channel.url!!)
                .setUseHeader(false)
                .setCustomFragment(ThreadedMessagingChannelFragment().also {
                    it.arguments = arguments
                })
                .setUseHeaderRightButton(false)
                .setHeaderTitle(channel.title ?: R.string.tm_default_chat_title.localizableString)
                .build()
        }
    }
}
