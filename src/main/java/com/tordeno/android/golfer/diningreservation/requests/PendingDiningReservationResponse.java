/*
 * Wrapper for the list of pending requests; the list may be absent, and the pending screen treats
 * a null list the same as an empty one.
 */
package com.tordeno.android.golfer.diningreservation.requests;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.diningreservation.models.PendingDiningReservation;

import java.util.ArrayList;

/**
 * Reply to GET .../{integration}/reservations?golferId=: the golfer's pending requests.
 */
public class PendingDiningReservationResponse {
    @SerializedName("reservations")
    public ArrayList<PendingDiningReservation> reservations;
}
