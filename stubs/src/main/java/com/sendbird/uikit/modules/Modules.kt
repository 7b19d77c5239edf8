// Stand-in for Sendbird UIKit's screen modules (UIKit not served): the views a screen is built of.
package com.sendbird.uikit.modules

import android.widget.ListView

class ChannelModule(val messageList: ListView)

class ChannelListModule(val channelList: ListView)
