package com.tordeno.android.golfer.propertymanagement.models

import com.google.gson.annotations.SerializedName

/**
 * The guest's answers, by field key, for the reservation being registered.
 */
class PMSRegistrationRequest(
    @SerializedName("reservationNumber") val reservationNumber: String?,
    @SerializedName("fields") val fields: Map<String, String>
)
