/*
 * Declares the Retrofit HTTP calls for amenities. Two calls read an amenity and its components for
 * a date under a client id. Three calls create, list and delete a golfer's amenity bookings. Each
 * method returns an unstarted Call that the caller must execute or enqueue. The nested classes are
 * the JSON body sent to book a slot and the booking record the booking calls return.
 */
package com.tordeno.android.golfer.amenities.services;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.amenities.models.Amenity;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for amenities (courts, bays, rooms), their bookable slots and the member's
 * amenity bookings.
 */
public interface AmenityService {
    @GET("/clients/{clientId}/amenities/{amenityId}")
    Call<Amenity> getAmenity(@Path("clientId") String clientId, @Path("amenityId") String amenityId);

    /**
     * The date is appended as a query parameter exactly as given, so the caller must format it the
     * way the server expects.
     */
    @GET("/clients/{clientId}/amenities/{amenityId}/components")
    Call<ArrayList<AmenityComponent>> getComponents(@Path("clientId") String clientId, @Path("amenityId") String amenityId,
                                                    @Query("date") String date);

    /**
     * The booking is created under the golfer's path, and the reply body is the resulting booking.
     */
    @POST("/golfers/{golferId}/amenities/{amenityId}/bookings")
    Call<AmenityBooking> bookSlot(@Path("golferId") String golferId, @Path("amenityId") String amenityId,
                                  @Body AmenityBookingRequest request);

    @GET("/golfers/{golferId}/amenities/bookings")
    Call<ArrayList<AmenityBooking>> getBookings(@Path("golferId") String golferId);

    /**
     * Void means only the response status shows whether the cancel worked, because there is no
     * body to parse.
     */
    @DELETE("/golfers/{golferId}/amenities/bookings/{bookingId}")
    Call<Void> cancelBooking(@Path("golferId") String golferId, @Path("bookingId") String bookingId);

    /**
     * A slot to book and the members taking part besides the booker.
     */
    class AmenityBookingRequest {
        @SerializedName("componentId")
        public String componentId;

        @SerializedName("startTime")
        public int startTime;

        @SerializedName("endTime")
        public int endTime;

        /**
         * Starts as an empty list, so Gson sends [] instead of dropping the field when no one else
         * takes part.
         */
        @SerializedName("participantIds")
        public ArrayList<String> participantIds = new ArrayList<>();
    }

    /**
     * One of the member's amenity bookings.
     */
    class AmenityBooking {
        @SerializedName("bookingId")
        public String bookingId;

        @SerializedName("amenityName")
        public String amenityName;

        @SerializedName("componentName")
        public String componentName;

        @SerializedName("startTime")
        public int startTime;

        @SerializedName("endTime")
        public int endTime;

        @SerializedName("participants")
        public ArrayList<String> participants;

        @SerializedName("message")
        public String message;
    }
}
