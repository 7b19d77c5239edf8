/*
 * Holds the result of an availability query for a venue or a venue group, filled by Gson from the
 * "times", "venues" and "noAvailabilityError" keys, the last as a MobileError.
 */
package com.tordeno.android.golfer.diningreservation.responses;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenue;
import com.tordeno.android.golfer.diningreservation.models.DiningReservationVenueAvailability;
import com.tordeno.android.golfer.mobileuis.MobileError;

import java.util.ArrayList;

public class DiningReservationVenueAvailabilityResponse {
	@SerializedName("times")
	public ArrayList<DiningReservationVenueAvailability> times;

	@SerializedName("venues")
	public ArrayList<DiningReservationVenue> venues;

	@SerializedName("noAvailabilityError")
	public MobileError noAvailabilityError;
}
