package com.tordeno.android.golfer.api.interfaces.hotelbookings;

/**
 * Outcome of a hotel room booking.
 */
public interface HotelBookingResponse {
    boolean successful();

    String getErrorMessage();
}
