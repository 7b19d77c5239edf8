package com.selbevia.origo.provisioning.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The identity positioning part of a positioning request: the two values the SDK fills in. */
data class IdentityPositioning(
    @SerializedName("first")
    var first: String,
    @SerializedName("second")
    var second: String
) : Serializable
