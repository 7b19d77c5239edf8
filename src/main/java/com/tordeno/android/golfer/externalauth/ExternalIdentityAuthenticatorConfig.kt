package com.tordeno.android.golfer.externalauth

import com.google.gson.annotations.SerializedName

/**
 * The club's external identity provider settings: OpenID discovery document, client id, scopes,
 * and whether a failed sign-out still clears the local session.
 */
data class ExternalIdentityAuthenticatorConfig(
    @SerializedName("discoveryUri") val discoveryUri: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("scopes") val scopes: List<String> = listOf("openid"),
    @SerializedName("forceLogout") val forceLogout: Boolean = false,
)
