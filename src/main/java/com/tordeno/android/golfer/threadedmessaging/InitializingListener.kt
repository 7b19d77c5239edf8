package com.tordeno.android.golfer.threadedmessaging

/**
 * Progress of fetching the messaging user and starting the chat SDK.
 */
interface InitializingListener {
    fun initializing()
    fun initialized()
    fun initializationError(message: String)
}
