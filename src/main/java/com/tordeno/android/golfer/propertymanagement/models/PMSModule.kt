package com.tordeno.android.golfer.propertymanagement.models

import com.google.gson.annotations.SerializedName

/**
 * One step of the guest registration: a title, a description and the fields it asks for.
 */
class PMSModule(
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("fields") var fields: ArrayList<PMSField>? = null
)
