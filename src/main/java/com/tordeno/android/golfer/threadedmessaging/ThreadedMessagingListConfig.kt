/*
 * Holds a parcelable launcher config that carries only a title. Its parseConfig ignores its input,
 * and getFeatureType always reports the plain chat support list feature rather than the URL
 * variant.
 */
package com.tordeno.android.golfer.threadedmessaging

import android.os.Parcelable
import com.tordeno.android.golfer.threadedmessaging.enums.ThreadedMessagingFeatureType
import com.tordeno.android.util.LauncherFactoryConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThreadedMessagingListConfig(val title : String) : LauncherFactoryConfig, Parcelable {
    override fun parseConfig(configs: ArrayList<Any>) {
        //the title is passed directly, so there is nothing to parse
    }

    fun getFeatureType(): ThreadedMessagingFeatureType {
        return ThreadedMessagingFeatureType.CHAT_SUPPORT_LIST
    }
}
