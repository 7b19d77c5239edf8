package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET .../spas: the spa locations and, when asked for, a booking session.
 */
public class ResortSuiteSpaLocationsWithSession {
    @SerializedName("locations")
    public ArrayList<ResortSuiteSpaLocation> locations;

    @SerializedName("session")
    public ResortSuiteSession session;
}
