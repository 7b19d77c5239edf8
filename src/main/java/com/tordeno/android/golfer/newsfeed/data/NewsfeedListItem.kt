/*
 * Holds one newsfeed entry parsed by Gson, with each property bound to a snake_case JSON key
 * through @SerializedName and the initial values kept when a key is absent. Being Serializable,
 * the whole object can be passed between Android components. After parsing, updateBasedOnNewsfeed
 * can refresh its signup and registration counts from a NewsfeedData, and isLotteryActive derives
 * the lottery state from two of the flags.
 */
package com.tordeno.android.golfer.newsfeed.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

class NewsfeedListItem : Serializable {
    /**
     * The JSON "description" value is stored under the name tagline.
     */
    @SerializedName("description")
    var tagline: String? = null
    @SerializedName("display_date_local")
    var displayDateLocal: String? = null
    @SerializedName("display_time_local")
    var displayTimeLocal: String? = null
    @SerializedName("image_height_pixels")
    var imageHeightPixels: Int = 0
    @SerializedName("image_url")
    var imageUrl: String? = null
    @SerializedName("image_width_pixels")
    var imageWidthPixels: Int = 0
    @SerializedName("is_announcement")
     @JvmField
    var isAnnouncement: Boolean = false
    @SerializedName("is_registered")
    var isRegistered: Boolean = false
    @SerializedName("lottery_date")
    var lotteryDate: Date? = null
    @SerializedName("enable_lottery")
    var lotteryEnabled: Boolean = false
    @SerializedName("name")
    var name: String? = null
    @SerializedName("total_signups_count")
    var totalSignupsCount: Int = 0
    @SerializedName("registration_count")
    var registrationCount: Int = 0
    @SerializedName("max_signups")
    var maxSignups: Int = 0
    @SerializedName("has_lottery_run")
    var didLotteryRun: Boolean = false
    @SerializedName("id")
     @JvmField
    var id: Int = 0
    @SerializedName("is_reservable")
     @JvmField
    var isReservable: Boolean = false
    @SerializedName("hide_start_datetime")
    var hideStartDatetime: Boolean = false
    @SerializedName("hide_end_datetime")
    var hideEndDatetime: Boolean = false
    @SerializedName("hide_spots_available")
    var hideSpotsAvailable: Boolean = false
    @SerializedName("hide_display_datetime")
    var hideDisplayDatetime: Boolean = false
    @SerializedName("display_timestamp")
    var displayTimestamp: Int = 0

    /**
     * For example, enabled with no run yet gives true, and once has_lottery_run is true it gives
     * false. A disabled lottery is never active.
     */
    val isLotteryActive: Boolean
        get() = lotteryEnabled && !didLotteryRun

    /**
     * Only these four count and registration values are copied, with signupCount going into
     * totalSignupsCount. Every other field, including the lottery flags, keeps its parsed value.
     */
    fun updateBasedOnNewsfeed(newsfeed: NewsfeedData) {
        totalSignupsCount = newsfeed.signupCount
        maxSignups = newsfeed.maxSignups
        isRegistered = newsfeed.isRegistered
        registrationCount = newsfeed.registrationCount
    }
}
