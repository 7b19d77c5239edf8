package com.tordeno.android.golfer.fnb.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to an order location update: the current state of every tracked order.
 */
public class FNBOrderLocationResponse {
    @SerializedName("orders")
    public ArrayList<FNBOrderLocationStatus> orders;
}
