package com.tordeno.android.golfer.fnb.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Delivery state of an order as reported by the order location endpoint.
 */
public enum FNBOrderStatus {
    @SerializedName("pending")
    PENDING,
    @SerializedName("enroute")
    ENROUTE,
    @SerializedName("delivered")
    DELIVERED
}
