package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.groups.enums.CustomFieldLocation;

/** A custom field of a member: its value and where it is shown. */
public class CustomField {
    @SerializedName("value") public String value;
    @SerializedName("location") public CustomFieldLocation location;

    public CustomFieldLocation getLocation() {
        return location;
    }
}
