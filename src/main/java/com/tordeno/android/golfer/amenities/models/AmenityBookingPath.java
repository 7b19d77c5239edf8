package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

/**
 * A way into booking an amenity offered by its setup (a title and the launcher config it runs).
 */
public class AmenityBookingPath {
    @SerializedName("title")
    public String title;

    @SerializedName("config")
    public String config;
}
