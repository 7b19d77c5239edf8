package com.tordeno.android.golfer.myreservations.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to GET golfers/{memberId}/sharereservation: the text to share and its email subject.
 */
public class ShareReservationResponse {
    @SerializedName("message")
    public String message;

    @SerializedName("emailSubject")
    public String emailSubject;
}
