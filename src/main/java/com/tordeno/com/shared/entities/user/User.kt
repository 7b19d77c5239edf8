package com.tordeno.com.shared.entities.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in member as POST golfers/login answers it. Its JSON goes to LoginActivity.postLogin,
 * which reads golfer_id, client_id, salt, group_list, invitationCode and organization_code.
 */
@Serializable
data class User(
    @SerialName("golfer_id") val golferId: Int,
    @SerialName("client_id") val clientId: String? = null,
    @SerialName("salt") val salt: String? = null,
    @SerialName("group_list") val groupList: String? = null,
    @SerialName("invitationCode") val invitationCode: String? = null,
    @SerialName("organization_code") val organizationCode: String? = null,
)
