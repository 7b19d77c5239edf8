/*
 * Gson body of the order location update: the golfer's coordinates and the orders being tracked.
 */
package com.tordeno.android.golfer.fnb.models;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of POST /golfers/{golferId}/orders/location: the golfer's position and the orders it is for.
 */
public class FNBOrderLocationUpdate {
    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("orders")
    public ArrayList<FNBOrderLocationStatus> orders;

    public FNBOrderLocationUpdate(Location location, ArrayList<FNBOrderLocationStatus> orders) {
        // A null location leaves latitude and longitude at their default of 0.0, so 0,0 is sent.
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
        }
        this.orders = orders;
    }
}
