package com.tordeno.android.golfer.interestgroups

import com.google.gson.annotations.SerializedName

/**
 * Answer to saving interest groups: whether the change shows or hides a feature.
 */
data class InterestGroupResponse(
    @SerializedName("featureAffected")
    val featureAffected: Boolean = false
)
