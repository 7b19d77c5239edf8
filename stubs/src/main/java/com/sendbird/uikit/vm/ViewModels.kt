// Stand-in for Sendbird UIKit's view models (UIKit not served): the channel a screen shows, and the
// channel list, read from the stand-in chat client.
package com.sendbird.uikit.vm

import androidx.lifecycle.ViewModel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel

class ChannelViewModel(val channel: GroupChannel?) : ViewModel()

class ChannelListViewModel : ViewModel() {
    val channelList: List<GroupChannel>
        get() = SendbirdChat.getChannels()
}
