package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A component attribute the amenity can be filtered by, with its possible values.
 */
public class AmenityFilterAttribute {
    @SerializedName("name")
    public String name;

    @SerializedName("values")
    public ArrayList<String> values;
}
