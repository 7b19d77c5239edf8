// Stand-in for the Sendbird Chat SDK exception (SDK not served): a message and an error code.
package com.sendbird.android.exception

class SendbirdException(message: String?, val code: Int = 0) : Exception(message)
