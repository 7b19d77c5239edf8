package com.tordeno.android.golfer.propertymanagement.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.tordeno.android.golfer.R

/**
 * One guest detail asked in a registration step; fieldValue holds what the guest typed (prefilled
 * from the reservation where known).
 */
class PMSField(
    @SerializedName("key") var key: String = "",
    @SerializedName("title") var title: String? = null,
    @SerializedName("required") var required: Boolean = false,
    @SerializedName("value") var fieldValue: String? = null,
    @SerializedName("type") var editFieldType: Int = android.text.InputType.TYPE_CLASS_TEXT
) {
    fun getFieldTitle(context: Context): String =
        if (required) context.getString(R.string.pms_required_field_title, title ?: "") else title ?: ""
}
