/*
 * One roster entry parsed by Gson and made Parcelable by @Parcelize; every property has a default,
 * so missing keys leave 0 or null.
 */
package com.tordeno.android.golfer.newsfeed.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RosterData(
    @SerializedName("golfer_id")
    var golferId: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("avatar_path")
    var avatarPath: String? = null,
    @SerializedName("party_size")
    var partySize: Int = 0
) : Parcelable
