package com.tordeno.android.golfer.groups.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Where a member's custom field is shown: the list row, the detail screen, or both.
 */
public enum CustomFieldLocation {
    @SerializedName("list") LIST,
    @SerializedName("detail") DETAIL,
    @SerializedName("both") BOTH
}
