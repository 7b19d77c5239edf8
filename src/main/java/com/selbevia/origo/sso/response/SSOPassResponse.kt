package com.selbevia.origo.sso.response

import com.google.gson.annotations.SerializedName

/** The server's answer to a create-pass request: the issuance token of the new pass, read with Gson. */
class SSOPassResponse(
    @SerializedName("issuanceToken")
    val issuanceToken: IssuanceToken
)
