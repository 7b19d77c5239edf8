/*
 * Gson target for the cancel reply: a success flag and an errorMessage string, read from the JSON
 * keys of the same names.
 */
package com.tordeno.android.golfer.diningreservation.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to DELETE .../{integration}/reservations/{reservationId}/cancel.
 */
public class PendingDiningReservationCancelResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("errorMessage")
    public String errorMessage;
}
