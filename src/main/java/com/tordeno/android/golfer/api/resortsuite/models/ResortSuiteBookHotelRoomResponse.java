/*
 * Gson model of the booking reply, which callers see through HotelBookingResponse. success
 * defaults to false when the key is missing, so such a reply reads as failed. confirmationNumber
 * is not exposed by the interface.
 */
package com.tordeno.android.golfer.api.resortsuite.models;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelBookingResponse;

/**
 * Reply to POST .../pms/booking/create.
 */
public class ResortSuiteBookHotelRoomResponse implements HotelBookingResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("confirmation_number")
    public String confirmationNumber;

    @SerializedName("error_message")
    public String errorMessage;

    @Override
    public boolean successful() {
        return success;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }
}
