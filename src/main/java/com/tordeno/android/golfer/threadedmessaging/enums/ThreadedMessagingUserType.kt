/*
 * Two messaging user roles, each mapped by Gson's SerializedName from its lowercase JSON string.
 */
package com.tordeno.android.golfer.threadedmessaging.enums

import com.google.gson.annotations.SerializedName

enum class ThreadedMessagingUserType (val stringValue: String) {
    @SerializedName("golfer")
    GOLFER ("golfer"),

    @SerializedName("worker")
    WORKER ("worker")
}
