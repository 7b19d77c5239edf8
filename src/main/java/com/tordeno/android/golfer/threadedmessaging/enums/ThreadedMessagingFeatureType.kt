/*
 * Enumerates threaded messaging features, each paired with a fixed lowercase string key.
 */
package com.tordeno.android.golfer.threadedmessaging.enums

enum class ThreadedMessagingFeatureType (val stringValue: String) {
    CHAT_SUPPORT ("chatsupport"),
    CHAT_SUPPORT_LIST ("chatsupportlist"),
    CHAT_SUPPORT_LIST_URL ("chatsupportlisturl")
}
