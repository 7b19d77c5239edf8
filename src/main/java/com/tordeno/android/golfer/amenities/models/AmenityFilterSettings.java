package com.tordeno.android.golfer.amenities.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Choices offered by the amenity search: booking durations (in minutes) and party sizes.
 */
public class AmenityFilterSettings {
    @SerializedName("durations")
    public ArrayList<Duration> durations = new ArrayList<>();

    @SerializedName("maxParticipants")
    public int maxParticipants;

    public static class Duration {
        @SerializedName("title")
        public String title;

        @SerializedName("value")
        public int value;
    }
}
