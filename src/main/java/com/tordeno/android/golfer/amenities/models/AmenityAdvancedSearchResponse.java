package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to an advanced amenity search: the free time ranges and how many components are free.
 */
public class AmenityAdvancedSearchResponse {
    @SerializedName("items")
    public ArrayList<AmenityAdvancedSearchItem> items;

    public static class AmenityAdvancedSearchItem {
        @SerializedName("startTime")
        public int startTime;

        @SerializedName("endTime")
        public int endTime;

        @SerializedName("componentCount")
        public int componentCount;
    }
}
