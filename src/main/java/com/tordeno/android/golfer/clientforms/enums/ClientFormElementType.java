/*
 * Kinds of form element, from short and long text and date, time or value pickers to members,
 * photos, confirmation and detail, each read from its JSON type string.
 */
package com.tordeno.android.golfer.clientforms.enums;

import com.google.gson.annotations.SerializedName;

public enum ClientFormElementType {
    @SerializedName("edit_text_short") EDIT_TEXT_SHORT,
    @SerializedName("edit_text_long") EDIT_TEXT_LONG,
    @SerializedName("date_picker") DATE_PICKER,
    @SerializedName("time_picker") TIME_PICKER,
    @SerializedName("picker") PICKER,
    @SerializedName("members") MEMBERS,
    @SerializedName("photo_picker") PHOTO_PICKER,
    @SerializedName("photo") PHOTO,
    @SerializedName("confirmation") CONFIRMATION,
    @SerializedName("detail") DETAIL
}
