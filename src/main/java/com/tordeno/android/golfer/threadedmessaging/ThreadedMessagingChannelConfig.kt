package com.tordeno.android.golfer.threadedmessaging

import android.os.Parcelable
import com.tordeno.android.golfer.threadedmessaging.enums.ThreadedMessagingFeatureType
import com.tordeno.android.util.LauncherFactoryConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Config of a single support channel: the screen title and, from the launcher arguments, the
 * identifier of the channel to load.
 */
@Parcelize
data class ThreadedMessagingChannelConfig(val title : String, val configArray : @RawValue ArrayList<Any>) : LauncherFactoryConfig, Parcelable {

    @IgnoredOnParcel
    var channelIdentifier : String? = null

    init {
        parseConfig(configArray)
    }

    override fun parseConfig(configs: ArrayList<Any>) {
        try {
            //channel identifier config
            if (0 >= configs.size) throw Exception("Missing config")
            if (configs[0] !is String) throw Exception("Bad data")
            this.channelIdentifier = configs[0] as String
        } catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    fun getFeatureType(): ThreadedMessagingFeatureType {
        return ThreadedMessagingFeatureType.CHAT_SUPPORT
    }
}
