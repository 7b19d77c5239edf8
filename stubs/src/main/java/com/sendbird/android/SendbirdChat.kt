// Stand-in for the Sendbird Chat SDK (com.sendbird.android), which no registry here serves.
// Only the members the app calls. Channels and their messages are kept in memory for the run;
// a channel URL that is opened and not yet known is created on first use, as the chat server
// does for channels the app's backend starts.
package com.sendbird.android

import com.sendbird.android.channel.GroupChannel

enum class ConnectionState { CONNECTING, OPEN, CLOSED }

object SendbirdChat {
    private var state = ConnectionState.CLOSED
    private val channels = LinkedHashMap<String, GroupChannel>()

    @JvmStatic
    var currentUserId: String? = null
        private set

    @JvmStatic
    fun getConnectionState(): ConnectionState = state

    @JvmStatic
    fun connect(userId: String, accessToken: String?) {
        currentUserId = userId
        state = ConnectionState.OPEN
    }

    @JvmStatic
    fun disconnect() {
        state = ConnectionState.CLOSED
    }

    @JvmStatic
    @Synchronized
    fun getOrCreateChannel(url: String, name: String?): GroupChannel =
        channels.getOrPut(url) { GroupChannel(url, name ?: url) }

    @JvmStatic
    @Synchronized
    fun getChannels(): List<GroupChannel> = channels.values.toList()
}
