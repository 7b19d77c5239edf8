/*
 * Pairs a user id, serialized as golfer_id, with a nullable MFA type, serialized as type.
 */
package com.tordeno.com.shared.requests_responses.auth

import com.tordeno.com.shared.entities.mfa.MFAType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFAGetCodeRequest(
    @SerialName("golfer_id") val userId: Int,
    @SerialName("type") val mfaType: MFAType?
)
