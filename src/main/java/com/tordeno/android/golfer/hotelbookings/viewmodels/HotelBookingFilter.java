/*
 * A mutable holder with public fields that HotelBookingFilterFragment edits in place. The dates
 * are java.util.Date instants and the counts are plain ints with no range of their own.
 */
package com.tordeno.android.golfer.hotelbookings.viewmodels;

import java.util.Date;

/**
 * The stay the member searches rooms for.
 */
public class HotelBookingFilter {
    public Date checkIn;
    public Date checkOut;
    public int numberOfAdults;
    public int numberOfChildren;

    public HotelBookingFilter(Date checkIn, Date checkOut, int numberOfAdults, int numberOfChildren) {
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.numberOfAdults = numberOfAdults;
        this.numberOfChildren = numberOfChildren;
    }
}
