package com.tordeno.android.golfer.propertymanagement.models

import com.google.gson.annotations.SerializedName

/**
 * The club's rental (property management) sign-in setting: which system to look guests up in and
 * the welcome button's title.
 */
class PMSSettings(
    @SerializedName("integration") @JvmField var integration: String = "",
    @SerializedName("buttonTitle") @JvmField var buttonTitle: String? = null
)
