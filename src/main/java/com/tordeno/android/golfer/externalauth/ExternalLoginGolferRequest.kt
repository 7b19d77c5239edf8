/*
 * Login request body; Gson writes the token and client ID under access_token and client_id.
 */
package com.tordeno.android.golfer.externalauth

import com.google.gson.annotations.SerializedName

data class ExternalLoginGolferRequest(

    @SerializedName("access_token")
    val accessToken: String?,

    @SerializedName("client_id")
    val clientId: String?,

)
