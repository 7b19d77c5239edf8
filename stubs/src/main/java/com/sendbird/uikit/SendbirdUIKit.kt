// Stand-in for Sendbird UIKit (com.sendbird.uikit), which no registry here serves. init connects
// the stand-in chat client as the adapter's user and reports through the adapter's handler.
package com.sendbird.uikit

import android.content.Context
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter

object SendbirdUIKit {
    @JvmStatic
    fun init(adapter: SendbirdUIKitAdapter, context: Context) {
        val handler = adapter.getInitResultHandler()
        if (adapter.getAppId().isEmpty()) {
            handler.onInitFailed(SendbirdException("Invalid application id", 400100))
            return
        }
        SendbirdChat.connect(adapter.getUserInfo().getUserId(), adapter.getAccessToken())
        handler.onInitSucceed()
    }

    interface DisconnectHandler {
        fun onDisconnected()
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        SendbirdChat.disconnect()
        handler?.onDisconnected()
    }
}
