/*
 * Implements HotelBookingsProvider for the ResortSuite backend and also fetches the member's
 * details. Each public call builds a request body, enqueues it on ResortSuiteService, and returns
 * at once a MutableLiveData already holding Resource.loading; the Retrofit callback later replaces
 * that value with success or error. The setup string stored by setupHotelBookings is copied into
 * every hotel request body, so it must be set before fetchHotelRooms or bookHotelRoom runs. Dates
 * become yyyy-MM-dd text through day.
 */
package com.tordeno.android.golfer.api.resortsuite;

import androidx.lifecycle.MutableLiveData;

import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelBookingResponse;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelBookingsProvider;
import com.tordeno.android.golfer.api.interfaces.hotelbookings.HotelRoom;
import com.tordeno.android.golfer.api.requests.HotelBookingsRequest;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteBookHotelRoomRequest;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteBookHotelRoomResponse;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteHotelRooms;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteHotelRoomsRequest;
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteMemberDetailsResponse;
import com.tordeno.android.golfer.hotelbookings.viewmodels.HotelBookingFilter;
import com.tordeno.android.util.Resource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs ResortSuiteService calls and hands the results back as Resource LiveData (LOADING, then
 * SUCCESS or ERROR).
 */
public class ResortSuiteRepository implements HotelBookingsProvider {
    private final ResortSuiteService service = new ResortSuiteService();
    /**
     * Stays null until setupHotelBookings is called, then is sent as the setup field of every
     * hotel request.
     */
    private String setup;

    @Override
    public void setupHotelBookings(String setup) {
        this.setup = setup;
    }

    @Override
    public MutableLiveData<Resource<ArrayList<HotelRoom>>> fetchHotelRooms(HotelBookingsRequest.HotelRooms request) {
        // Starting in LOADING lets observers show progress before the reply arrives. This same
        // object is returned and later updated.
        MutableLiveData<Resource<ArrayList<HotelRoom>>> data = new MutableLiveData<>(Resource.loading(null));
        HotelBookingFilter filter = request.filter;
        // Check-in and check-out become the arrival and departure dates. They are formatted in the
        // device's default time zone.
        ResortSuiteHotelRoomsRequest body = new ResortSuiteHotelRoomsRequest(setup, day(filter.checkIn), day(filter.checkOut),
                filter.numberOfAdults, filter.numberOfChildren);
        service.fetchHotelRooms(body).enqueue(new Callback<ResortSuiteHotelRooms>() {
            @Override
            public void onResponse(Call<ResortSuiteHotelRooms> call, Response<ResortSuiteHotelRooms> response) {
                // A successful status with no body counts as an error, not as an empty list.
                if (response.isSuccessful() && response.body() != null) {
                    ArrayList<HotelRoom> rooms = new ArrayList<>();
                    // A missing rooms array still gives SUCCESS with an empty list, so success
                    // never carries null data.
                    if (response.body().rooms != null) {
                        // ResortSuiteHotelRoom elements are added as HotelRoom, so that type has
                        // to implement HotelRoom.
                        rooms.addAll(response.body().rooms);
                    }
                    data.setValue(Resource.success(rooms));
                } else {
                    // For an HTTP error, only the status message is passed on and the error body
                    // is not read.
                    data.setValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<ResortSuiteHotelRooms> call, Throwable t) {
                // For a network or parsing failure, the throwable's message becomes the error
                // text, and that message may be null.
                data.setValue(Resource.error(t.getMessage(), null));
            }
        });
        return data;
    }

    @Override
    public MutableLiveData<Resource<HotelBookingResponse>> bookHotelRoom(HotelBookingsRequest.BookHotelRoom request) {
        MutableLiveData<Resource<HotelBookingResponse>> data = new MutableLiveData<>(Resource.loading(null));
        HotelBookingFilter filter = request.filter;
        // Uses the same stay fields as the search, plus the room's id and rate, which are sent as
        // pms_room_type_id and rate_type.
        ResortSuiteBookHotelRoomRequest body = new ResortSuiteBookHotelRoomRequest(setup, day(filter.checkIn), day(filter.checkOut),
                filter.numberOfAdults, filter.numberOfChildren, request.hotelRoom.getId(), request.hotelRoom.getRate());
        service.bookHotelRoom(body).enqueue(new Callback<ResortSuiteBookHotelRoomResponse>() {
            @Override
            public void onResponse(Call<ResortSuiteBookHotelRoomResponse> call, Response<ResortSuiteBookHotelRoomResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // SUCCESS only means the HTTP call worked. Whether the booking itself went
                    // through is in successful() and getErrorMessage() of the body.
                    data.setValue(Resource.success(response.body()));
                } else {
                    data.setValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<ResortSuiteBookHotelRoomResponse> call, Throwable t) {
                data.setValue(Resource.error(t.getMessage(), null));
            }
        });
        return data;
    }

    /**
     * Not part of HotelBookingsProvider, and it does not use setup.
     */
    public MutableLiveData<Resource<ResortSuiteMemberDetailsResponse>> fetchMemberDetails() {
        MutableLiveData<Resource<ResortSuiteMemberDetailsResponse>> data = new MutableLiveData<>(Resource.loading(null));
        service.fetchMemberDetails().enqueue(new Callback<ResortSuiteMemberDetailsResponse>() {
            @Override
            public void onResponse(Call<ResortSuiteMemberDetailsResponse> call, Response<ResortSuiteMemberDetailsResponse> response) {
                // A reply without member details also counts as an error.
                if (response.isSuccessful() && response.body() != null && response.body().getMemberDetails() != null) {
                    data.setValue(Resource.success(response.body()));
                } else {
                    // Errors here carry no message, so observers only learn that the call failed.
                    data.setValue(Resource.error(null, null));
                }
            }

            @Override
            public void onFailure(Call<ResortSuiteMemberDetailsResponse> call, Throwable t) {
                data.setValue(Resource.error(null, null));
            }
        });
        return data;
    }

    private static String day(Date date) {
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
