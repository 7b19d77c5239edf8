/*
 * Plain value object filled once by its constructor. Date is yyyy-MM-dd and time is 24-hour HH:mm,
 * so a 7:30 PM slot is sent as 19:30.
 */
package com.tordeno.android.golfer.diningreservation.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST .../venues/{venueId}/hold_availability: the chosen slot and party.
 */
public class DiningReservationHoldRequest {
    @SerializedName("availabilityId")
    public String availabilityId;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    @SerializedName("partySize")
    public int partySize;

    @SerializedName("golferId")
    public String golferId;

    /**
     * Null for a new booking; when an existing reservation is being edited, the selection screen
     * sets it to that reservation's id.
     */
    @SerializedName("reservationId")
    public String reservationId;

    public DiningReservationHoldRequest(String availabilityId, String date, String time, int partySize, String golferId, String reservationId) {
        this.availabilityId = availabilityId;
        this.date = date;
        this.time = time;
        this.partySize = partySize;
        this.golferId = golferId;
        this.reservationId = reservationId;
    }
}
