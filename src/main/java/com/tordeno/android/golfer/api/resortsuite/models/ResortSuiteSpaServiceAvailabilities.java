package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET .../spas/{id}/services/{id}: the free slots of a treatment.
 */
public class ResortSuiteSpaServiceAvailabilities {
    @SerializedName("availabilities")
    public ArrayList<ResortSuiteSpaServiceAvailability> availabilities;
}
