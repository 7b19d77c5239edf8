package com.selbevia.origo.sso.response

import com.google.gson.annotations.SerializedName
import com.selbevia.origo.provisioning.data.response.ResponseHeader

/** The server's error answer to a create-pass request, read with Gson. */
class CreatePassErrorResponse(
    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader?
)
