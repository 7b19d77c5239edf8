package com.tordeno.android.golfer.externalauth

import com.google.gson.annotations.SerializedName

/**
 * Answer to POST golfers/oidc/login: the member matched to the external identity, with the same
 * keys as the password login answer.
 */
data class ExternalLoginGolferResponse(
    @SerializedName("golfer_id") val golferId: Int = 0,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("salt") val salt: String? = null,
    @SerializedName("group_list") val groupList: String? = null,
    @SerializedName("invitationCode") val invitationCode: String? = null,
    @SerializedName("organization_code") val organizationCode: String? = null,
)
