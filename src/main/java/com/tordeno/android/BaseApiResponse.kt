package com.tordeno.android

import com.google.gson.annotations.SerializedName

/**
 * Both fields are null when the JSON omits the key, so null-check them.
 */
open class BaseApiResponse {

    /**
     * Indicate if the request was successful
     */
    @SerializedName("success")
    val isSuccessful: Boolean? = null

    /**
     * Error message
     */
    @SerializedName("error")
    val errorMessage: String? = null
}
