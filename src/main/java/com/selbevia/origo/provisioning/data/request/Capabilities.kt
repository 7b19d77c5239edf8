package com.selbevia.origo.provisioning.data.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the device and its wallet support and have available, sent with a positioning request. */
data class Capabilities(
    @SerializedName("deviceSupported")
    var deviceSupported: Boolean,
    @SerializedName("deviceAvailable")
    var deviceAvailable: Boolean,
    @SerializedName("walletSupported")
    var walletSupported: Boolean,
    @SerializedName("walletAvailable")
    var walletAvailable: Boolean,
    @SerializedName("walletAvailableAgain")
    var walletAvailableAgain: Boolean
) : Serializable
