package com.tordeno.android.golfer.propertymanagement.models

import com.google.gson.annotations.SerializedName

/**
 * The member account made for a registered rental guest, used to sign in.
 */
class PMSGuest(
    @SerializedName("clientId") var clientID: String? = null,
    @SerializedName("golferId") var golferID: String? = null,
    @SerializedName("salt") var salt: String? = null,
    @SerializedName("groupList") var groupList: String? = null,
    @SerializedName("invitationCode") var invitationCode: String? = null,
    @SerializedName("organizationCode") var organizationCode: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)
