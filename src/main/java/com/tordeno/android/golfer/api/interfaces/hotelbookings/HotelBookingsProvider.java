/*
 * Contract a hotel integration implements. It is handed its setup string first, then answers room
 * searches and bookings with LiveData that holds a Resource while the call runs and the result
 * afterwards.
 */
package com.tordeno.android.golfer.api.interfaces.hotelbookings;

import androidx.lifecycle.MutableLiveData;

import com.tordeno.android.golfer.api.requests.HotelBookingsRequest;
import com.tordeno.android.util.Resource;

import java.util.ArrayList;

/**
 * A hotel integration: lists rooms for a stay and books one.
 */
public interface HotelBookingsProvider {
    void setupHotelBookings(String setup);

    MutableLiveData<Resource<ArrayList<HotelRoom>>> fetchHotelRooms(HotelBookingsRequest.HotelRooms request);

    MutableLiveData<Resource<HotelBookingResponse>> bookHotelRoom(HotelBookingsRequest.BookHotelRoom request);
}
