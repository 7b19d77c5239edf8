/*
 * Gson model of a spa booking reply. success reads false when the key is missing, and errorMessage
 * explains a failure.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;



/**
 * Reply to a spa booking.
 */
public class ResortSuiteSpaBookingResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("error_message")
    public String errorMessage;
}
