/*
 * Lists group channels with the chat UI kit and opens each in ThreadedMessagingChannelActivity.
 * init builds the kit's list fragment around this subclass and attaches an optional URL config as
 * an argument. onCreate reads that config, and the first onReady uses it once to open that channel
 * directly, as if it had been tapped.
 */
package com.tordeno.android.golfer.threadedmessaging.fragments

import android.os.Bundle
import android.view.View
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingListUrlConfig
import com.tordeno.android.golfer.threadedmessaging.activities.ThreadedMessagingChannelActivity
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingChannel
import com.tordeno.android.util.isStringValid
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelListModule
import com.sendbird.uikit.vm.ChannelListViewModel

class ThreadedMessagingListFragment : ChannelListFragment() {
    /**
     * Pending channel to open; non-null only from onCreate until the first onReady consumes it.
     */
    private var channelListUrlConfig: ThreadedMessagingListUrlConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelListUrlConfig = arguments?.getParcelable(ARG_CHANNEL_LIST_URL_CONFIG)
    }

    override fun onReady(
        status: ReadyStatus,
        module: ChannelListModule,
        viewModel: ChannelListViewModel
    ) {
        super.onReady(status, module, viewModel)

        channelListUrlConfig?.let { config ->
            channelListUrlConfig = null
            arguments?.remove(ARG_CHANNEL_LIST_URL_CONFIG)
            // A config with an invalid channel URL is still consumed but opens nothing.
            if (config.channelUrl.isStringValid()) {
                startActivity(
                    ThreadedMessagingChannelActivity.channelIntent(
                        requireActivity(),
                        ThreadedMessagingChannel(
                            config.channelUrl,
                            true,
                            null,
                            null,
                            null,
                            null,
                            config.channelTitle
                        )
                    )
                )
            }
        }
    }

    /**
     * A tap opens the tapped channel with its group name as the title; super is not called, so the
     * default item handling does not run.
     */
    override fun onItemClicked(view: View, position: Int, channel: GroupChannel) {
        startActivity(
            ThreadedMessagingChannelActivity.channelIntent(
                requireActivity(),
                ThreadedMessagingChannel(
                    channel.url,
                    true,
                    null,
                    null,
                    null,
                    null,
                    channel.name
                )
            )
        )
    }

    companion object {
        private const val ARG_CHANNEL_LIST_URL_CONFIG = "channel_list_url_config"

        fun init(
            channelListUrlConfig: ThreadedMessagingListUrlConfig? = null
        ): ChannelListFragment {
            return ChannelListFragment.Builder()
                .setUseHeader(false)
                .setCustomFragment(ThreadedMessagingListFragment())
                .setUseHeaderRightButton(false)
                .build()
                .also { fragment ->
                    val bundle = fragment.arguments ?: Bundle()
                    bundle.putParcelable(ARG_CHANNEL_LIST_URL_CONFIG, channelListUrlConfig)
                    fragment.arguments = bundle
                }
        }
    }
}
