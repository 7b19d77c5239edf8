// Stand-in for Sendbird UIKit's channel and channel-list screens (UIKit not served). Plain views
// built in code: a channel shows its messages with a text box that sends to the stand-in chat
// client; the list shows the client's channels and hands a tapped one to onItemClicked.
package com.sendbird.uikit.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelListModule
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.vm.ChannelListViewModel
import com.sendbird.uikit.vm.ChannelViewModel

open class BaseFragment : Fragment() {
    private var waitingDialog: Dialog? = null

    fun showWaitingDialog() {
        if (waitingDialog == null) {
            waitingDialog = AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext()))
                .setCancelable(false).show()
        }
    }

    fun dismissWaitingDialog() {
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    protected val connected: Boolean
        get() = SendbirdChat.getConnectionState() == ConnectionState.OPEN
}

private const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
private const val KEY_HEADER_TITLE = "KEY_HEADER_TITLE"
private const val KEY_USE_HEADER = "KEY_USE_HEADER"
private const val KEY_USE_HEADER_RIGHT_BUTTON = "KEY_USE_HEADER_RIGHT_BUTTON"

open class ChannelFragment : BaseFragment() {
    class Builder(channelUrl: String) {
        private val bundle = Bundle().apply { putString(KEY_CHANNEL_URL, channelUrl) }
        private var customFragment: ChannelFragment? = null

        /**
         * These header flags are stored in the arguments but nothing here reads them, so no header
         * is drawn, unlike UIKit, whose channel screen shows or hides its header by them.
         */
        fun setUseHeader(useHeader: Boolean) = apply { bundle.putBoolean(KEY_USE_HEADER, useHeader) }
        fun setUseHeaderRightButton(use: Boolean) = apply { bundle.putBoolean(KEY_USE_HEADER_RIGHT_BUTTON, use) }
        fun setHeaderTitle(title: String) = apply { bundle.putString(KEY_HEADER_TITLE, title) }
        fun <T : ChannelFragment> setCustomFragment(fragment: T) = apply { customFragment = fragment }

        fun build(): ChannelFragment {
            val fragment = customFragment ?: ChannelFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putAll(bundle)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var messageList: ListView? = null
    private var viewModel: ChannelViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = ListView(context)
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val inputRow = LinearLayout(context)
        val input = EditText(context)
        val send = ImageButton(context).apply { setImageResource(android.R.drawable.ic_menu_send) }
        inputRow.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        inputRow.addView(send)
        root.addView(inputRow)
        send.setOnClickListener {
            val text = input.text.toString().trim()
            val channel = viewModel?.channel
            if (text.isNotEmpty() && channel != null) {
                val params = UserMessageCreateParams(text)
                onBeforeSendUserMessage(params)
                // The send completes at once and the list is redrawn only after it, unlike UIKit,
                // which sends asynchronously and updates as messages arrive.
                channel.sendUserMessage(params)
                input.setText("")
                refresh()
            }
        }
        messageList = list
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(KEY_CHANNEL_URL)
        // A URL not yet known makes an empty in-memory channel here, with the header title as its
        // name, where UIKit loads the channel from the server.
        val channel = if (connected && url != null) {
            SendbirdChat.getOrCreateChannel(url, arguments?.getString(KEY_HEADER_TITLE))
        } else null
        val model = ChannelViewModel(channel)
        viewModel = model
        val module = ChannelModule(messageList!!)
        val status = if (channel != null) ReadyStatus.READY else ReadyStatus.ERROR
        onBeforeReady(status, module, model)
        refresh()
        onReady(status, module, model)
    }

    private fun refresh() {
        val messages = viewModel?.channel?.getMessages().orEmpty().map { it.message }
        messageList?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, messages)
    }

    open fun onBeforeSendUserMessage(params: UserMessageCreateParams) {}
    open fun onBeforeReady(status: ReadyStatus, module: ChannelModule, viewModel: ChannelViewModel) {}
    open fun onReady(status: ReadyStatus, module: ChannelModule, viewModel: ChannelViewModel) {}
}

open class ChannelListFragment : BaseFragment() {
    class Builder {
        private val bundle = Bundle()
        private var customFragment: ChannelListFragment? = null

        fun setUseHeader(useHeader: Boolean) = apply { bundle.putBoolean(KEY_USE_HEADER, useHeader) }
        fun setUseHeaderRightButton(use: Boolean) = apply { bundle.putBoolean(KEY_USE_HEADER_RIGHT_BUTTON, use) }
        fun <T : ChannelListFragment> setCustomFragment(fragment: T) = apply { customFragment = fragment }

        fun build(): ChannelListFragment {
            val fragment = customFragment ?: ChannelListFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putAll(bundle)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var channelList: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ListView(requireContext()).also { channelList = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ChannelListViewModel()
        // Read once when the view is created and shown as names only, unlike UIKit, whose list
        // updates as channels change.
        val channels = if (connected) model.channelList else emptyList()
        val list = channelList!!
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, channels.map { it.name })
        list.setOnItemClickListener { _, itemView, position, _ -> onItemClicked(itemView, position, channels[position]) }
        onReady(if (connected) ReadyStatus.READY else ReadyStatus.ERROR, ChannelListModule(list), model)
    }

    open fun onReady(status: ReadyStatus, module: ChannelListModule, viewModel: ChannelListViewModel) {}
    open fun onItemClicked(view: View, position: Int, channel: GroupChannel) {}
}
