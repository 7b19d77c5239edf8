// Stand-in for the Sendbird Chat SDK user message (SDK not served): sender, text and time.
package com.sendbird.android.message

class UserMessage(val senderId: String?, val message: String, val createdAt: Long)
