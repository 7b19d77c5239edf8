package com.tordeno.android.golfer.propertymanagement.models

import com.google.gson.annotations.SerializedName

/**
 * The reservation found for a reservation number and last name, with the registration steps to
 * show; errorMessage is set instead when none matched.
 */
class PMSLookupResponse(
    @SerializedName("reservationNumber") var reservationNumber: String? = null,
    @SerializedName("modules") var modules: ArrayList<PMSModule>? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)
