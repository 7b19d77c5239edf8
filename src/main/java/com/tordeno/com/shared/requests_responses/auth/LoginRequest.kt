/*
 * Serializable login payload carrying credentials, a numeric client id and optional MFA fields.
 */
package com.tordeno.com.shared.requests_responses.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email:String,
    val password:String,
    @SerialName("client_id") val clientId:Int,
    val mfaType:String? = null,
    val mfaCode:String? = null,
)
