/*
 * Gson model of one spa location: its location_id and a display name.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;



/**
 * A spa location.
 */
public class ResortSuiteSpaLocation {
    @SerializedName("location_id")
    public String locationId;

    @SerializedName("name")
    public String name;
}
