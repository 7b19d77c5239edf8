/*
 * Gson model of the order submission reply: the new order id, a message, a trackLocation flag and
 * the state of the tracked orders.
 */
package com.tordeno.android.golfer.fnb.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to POST /golfers/{golferId}/menus/{menuId}/orders.
 */
public class FNBSubmitOrderResponse {
    @SerializedName("orderId")
    public String orderId;

    @SerializedName("message")
    public String message;

    @SerializedName("trackLocation")
    public boolean trackLocation;

    @SerializedName("orders")
    public ArrayList<FNBOrderLocationStatus> orders;
}
