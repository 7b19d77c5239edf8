/*
 * Gson target for the venues reply: the "venues" JSON array becomes a list of
 * DiningReservationVenue models.
 */
package com.tordeno.android.golfer.diningreservation.responses;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenue;

import java.util.ArrayList;

/**
 * Reply to GET .../{integration}/venues.
 */
public class DiningReservationVenueResponse {
    @SerializedName("venues")
    public ArrayList<DiningReservationVenue> venues;
}
