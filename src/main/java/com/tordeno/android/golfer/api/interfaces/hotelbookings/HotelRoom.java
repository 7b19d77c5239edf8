package com.tordeno.android.golfer.api.interfaces.hotelbookings;

/**
 * A bookable hotel room as any hotel provider describes it.
 */
public interface HotelRoom {
    String getId();

    String getName();

    String getDescription();

    String getHotelName();

    String getPrice();

    String getRate();
}
