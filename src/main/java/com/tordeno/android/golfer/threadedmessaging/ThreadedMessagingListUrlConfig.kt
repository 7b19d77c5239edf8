/*
 * Builds a parcelable launcher config from a title and a raw list of settings. The init block runs
 * parseConfig, which fills three fields from list positions 0, 1 and 2; only the list itself is
 * parceled.
 */
package com.tordeno.android.golfer.threadedmessaging

import android.os.Parcelable
import com.tordeno.android.golfer.threadedmessaging.enums.ThreadedMessagingFeatureType
import com.tordeno.android.util.LauncherFactoryConfig
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ThreadedMessagingListUrlConfig(val title : String, val configArray : @RawValue ArrayList<Any>) : LauncherFactoryConfig, Parcelable {

    /**
     * These fields are not parceled, so after unparceling they are refilled only by the init block
     * parsing configArray again.
     */
    @IgnoredOnParcel
    var channelListTitle : String? = null
    @IgnoredOnParcel
    var channelUrl : String? = null
    @IgnoredOnParcel
    var channelTitle : String? = null

    init{
        parseConfig(configArray)
    }

    override fun parseConfig(configs: ArrayList<Any>) {
        try {
            //channel list title optional config
            this.channelListTitle = if (configs.size > 0) {
                // Position 0 is optional: an empty list gives an empty title, but a non-String
                // here stops parsing before the URL is read.
                if (configs[0] !is String) throw Exception("Bad data")
                configs[0] as String
            } else {
                ""
            }

            //channel url config
            if (1 >= configs.size) throw Exception("Missing config")
            if (configs[1] !is String) throw Exception("Bad data")
            this.channelUrl = configs[1] as String

            //channel title config
            if (2 >= configs.size) throw Exception("Missing config")
            if (configs[2] !is String) throw Exception("Bad data")
            this.channelTitle = configs[2] as String
        } catch (ex : Exception){
            // Errors are only logged, so bad or missing entries leave later fields null; a
            // two-item list sets the URL but leaves channelTitle null.
            ex.printStackTrace()
        }
    }

    fun getFeatureType(): ThreadedMessagingFeatureType {
        return ThreadedMessagingFeatureType.CHAT_SUPPORT_LIST_URL
    }

}
