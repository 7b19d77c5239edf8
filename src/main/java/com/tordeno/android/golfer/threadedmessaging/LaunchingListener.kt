package com.tordeno.android.golfer.threadedmessaging

/**
 * Progress of opening a chat screen, for the caller's progress dialog.
 */
interface LaunchingListener {
    fun loading()
    fun launched()
    fun launchError(errorMessage: String)
}
