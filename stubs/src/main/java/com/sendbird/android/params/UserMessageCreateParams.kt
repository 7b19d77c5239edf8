// Stand-in for the Sendbird Chat SDK message parameters (SDK not served): the text to send.
package com.sendbird.android.params

class UserMessageCreateParams(var message: String = "")
