package com.selbevia.origo.provisioning.data.request

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying an issuance token and application id together with
 * SDK, device and positioning data.
 */
data class PositioningDataRequest(
    @SerializedName("issuanceToken")
    var issuanceToken: String,

    @SerializedName("applicationId")
    var applicationId: String,

    @SerializedName("origoSdkProperties")
    var origoSdkProperties: OrigoSdkProperties,

    @SerializedName("deviceProperties")
    var deviceProperties: DeviceProperties,

    @SerializedName("positioning")
    var positioning: IdentityPositioning
)
