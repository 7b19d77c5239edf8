package com.selbevia.origo.provisioning.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The SDK's own properties sent with a positioning request. */
data class OrigoSdkProperties(
    @SerializedName("sdkVersion")
    var sdkVersion: String?
) : Serializable
