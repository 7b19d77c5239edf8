package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;

/** A custom field of a member: its value and where it is shown. */
public class CustomField {
    @SerializedName("value") public String value;
    @SerializedName("location") public String location;

    public String getLocation() {
        return location;
    }
}
