package com.tordeno.android.golfer.activities;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a sign-up or waitlist request: status is "success", "already_signed_up", "full" or
 * "payment_error".
 */
public class SignupResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("id")
    public String id;

    @SerializedName("paymentUrl")
    public String paymentUrl;
}
