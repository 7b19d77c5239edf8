/*
 * Gson model of the checkout info reply: the receival times offered and the last location.
 */
package com.tordeno.android.golfer.fnb.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET /golfers/{golferId}/menus/{menuId}/checkoutInfo.
 */
public class FNBCheckoutInfo {
    @SerializedName("receivalTimes")
    public ArrayList<String> receivalTimes;

    @SerializedName("lastLocation")
    public String lastLocation;
}
