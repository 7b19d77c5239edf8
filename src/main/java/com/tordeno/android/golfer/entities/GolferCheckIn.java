package com.tordeno.android.golfer.entities;

import com.google.gson.annotations.SerializedName;

/** A check-in request: where the golfer checks in and through which integration. */
public class GolferCheckIn {
    @SerializedName("integration") public String integration;
    @SerializedName("location") public String location;
}
