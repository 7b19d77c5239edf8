// Stand-in for the Sendbird Chat SDK group channel (SDK not served): a URL, a name and the
// messages sent to it during the run.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.UserMessageCreateParams

class GroupChannel(val url: String, var name: String) {
    private val messages = ArrayList<UserMessage>()

    @Synchronized
    fun getMessages(): List<UserMessage> = ArrayList(messages)

    @Synchronized
    fun sendUserMessage(params: UserMessageCreateParams): UserMessage {
        val message = UserMessage(SendbirdChat.currentUserId, params.message, System.currentTimeMillis())
        messages.add(message)
        return message
    }

    val lastMessage: UserMessage?
        @Synchronized get() = messages.lastOrNull()
}
