/*
 * Holds the current search filter and a booking provider chosen from the integration key, and
 * turns the filter and a selected room into request objects for that provider. The factory exists
 * because the constructor needs the integration and setup strings and is private. Only the
 * "resortsuite" key yields a provider; any other key leaves it null, and both server methods then
 * return null. fetchHotelRooms checks the adult count locally and returns an already-set error
 * before any request is made.
 */
package com.tordeno.android.golfer.hotelbookings.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelBookingResponse;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelBookingsProvider;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelRoom;
import com.tordeno.android.golfer.api.requests.HotelBookingsRequest;
import com.tordeno.android.golfer.api.resortsuite.ResortSuiteRepository;
import com.tordeno.android.util.Resource;

import java.util.ArrayList;

/**
 * View model for the hotel bookings.
 */

public class HotelBookingsViewModel extends AndroidViewModel {

    //region Class Properties
    private static final String RESORT_SUITE_INTEGRATION = "resortsuite";

    private final HotelBookingsProvider hotelBookingsProvider;
    /**
     * Written by the activity through setFilter; both server methods read it, so a filter must be
     * set before either is called.
     */
    private HotelBookingFilter filter;
    //endregion


    //region Instance Methods
    public static ViewModelProvider.Factory getFactory(final Application application,
                                                       String integration,
                                                       String setup) {
        // The factory ignores modelClass and always builds a HotelBookingsViewModel, cast
        // unchecked to the requested type.
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HotelBookingsViewModel(application, integration, setup);
            }
        };
    }

    private HotelBookingsViewModel(@NonNull Application application,
                                   String integration,
                                   String setup) {
        super(application);

        // The provider is configured with the setup string right after it is constructed, before
        // any fetch or booking can reach it.
        switch (integration) {
            case RESORT_SUITE_INTEGRATION -> {
                hotelBookingsProvider = new ResortSuiteRepository();
                hotelBookingsProvider.setupHotelBookings(setup);
            }
            default -> hotelBookingsProvider = null;
        }
    }

    public void setFilter(HotelBookingFilter filter) {
        this.filter = filter;
    }

    public HotelBookingFilter getFilter() {
        return filter;
    }
    //endregion


    //region Server
    public MutableLiveData<Resource<ArrayList<HotelRoom>>> fetchHotelRooms() {
        if (hotelBookingsProvider == null) {
            return null;
        }

        // A filter with zero adults gets an ERROR Resource carrying the
        // hotel_booking_adult_validation string; because the value is set before returning, the
        // observer receives it as soon as it subscribes.
        if (filter.numberOfAdults == 0) {
            MutableLiveData<Resource<ArrayList<HotelRoom>>> mutableLiveData = new MutableLiveData<>();
            mutableLiveData.setValue(Resource.error(getApplication().getString(R.string.hotel_booking_adult_validation),
                                                    null));
            return mutableLiveData;
        }

        HotelBookingsRequest.HotelRooms hotelRooms = new HotelBookingsRequest.HotelRooms(filter);
        return hotelBookingsProvider.fetchHotelRooms(hotelRooms);
    }

    public MutableLiveData<Resource<HotelBookingResponse>> bookHotelRoom(HotelRoom hotelRoom) {
        if (hotelBookingsProvider == null) {
            return null;
        }

        // The booking request pairs the current filter with the chosen room, so a filter changed
        // after the search is what gets booked.
        HotelBookingsRequest.BookHotelRoom bookHotelRoom = new HotelBookingsRequest.BookHotelRoom(filter, hotelRoom);
        return hotelBookingsProvider.bookHotelRoom(bookHotelRoom);
    }
    //endregion

}
