/*
 * Wraps the inputs of the two HotelBookingsProvider calls in immutable holders. Each provider
 * reads the stay from the shared HotelBookingFilter and, for a booking, also the chosen HotelRoom.
 */
package com.tordeno.android.golfer.api.requests;

import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelRoom;
import com.tordeno.android.golfer.hotelbookings.viewmodels.HotelBookingFilter;

/**
 * Provider-neutral hotel requests.
 */
public class HotelBookingsRequest {

    public static class HotelRooms {
        public final HotelBookingFilter filter;

        public HotelRooms(HotelBookingFilter filter) {
            this.filter = filter;
        }
    }

    public static class BookHotelRoom {
        public final HotelBookingFilter filter;
        /**
         * ResortSuiteRepository reads getId and getRate from this room to book it.
         */
        public final HotelRoom hotelRoom;

        public BookHotelRoom(HotelBookingFilter filter, HotelRoom hotelRoom) {
            this.filter = filter;
            this.hotelRoom = hotelRoom;
        }
    }
}
