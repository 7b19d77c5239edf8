package com.tordeno.android.golfer.fnb.models;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.fnb.enums.FNBOrderStatus;

/**
 * One tracked order and its delivery state.
 */
public class FNBOrderLocationStatus {
    @SerializedName("orderId")
    public String orderId;

    @SerializedName("orderStatus")
    public FNBOrderStatus orderStatus;
}
