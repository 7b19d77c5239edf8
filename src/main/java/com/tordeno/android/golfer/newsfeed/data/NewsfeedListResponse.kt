/*
 * Gson reply for the newsfeed list, with items under newsfeed and tag objects under tags, each
 * null when absent; @JvmField gives Java plain fields.
 */
package com.tordeno.android.golfer.newsfeed.data

import com.google.gson.annotations.SerializedName
import com.tordeno.android.golfer.entities.TagObject

class NewsfeedListResponse {
    @SerializedName("newsfeed")
    @JvmField
    var newsfeed: ArrayList<NewsfeedListItem>? = null
    @SerializedName("tags")
    @JvmField
    var tags: ArrayList<TagObject>? = null
}
