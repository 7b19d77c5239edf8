/*
 * Declares the Retrofit calls for a member's reservations: the paged internal list, the external
 * list, one concierge event, one reservation's details, and the POST that runs an action on a
 * reservation. Each path starts with a slash, so Retrofit resolves it against the host root of the
 * base URL and drops any path segment the base URL carries.
 */
package com.tordeno.android.golfer.myreservations.services;

import com.google.gson.annotations.SerializedName;
import com.tordeno.android.golfer.myreservations.models.ConciergeEvent;
import com.tordeno.android.golfer.myreservations.models.MyReservation;
import com.tordeno.android.golfer.myreservations.models.MyReservationDetails;
import com.tordeno.android.golfer.myreservations.models.MyReservationRequest;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for the member's reservations list, its details and actions.
 */
public interface MyReservationsService {
    /**
     * Retrofit leaves out a null features or page value, and adds each featureTags entry as one
     * more query parameter next to them.
     */
    @GET("/golfers/{golferId}/reservations")
    Call<MyReservationsResponse> getInternalReservations(@Path("golferId") String golferId,
                                                         @Query("features") String features,
                                                         @Query("page") String page,
                                                         @QueryMap Map<String, String> featureTags);

    @GET("/golfers/{golferId}/reservations/external")
    Call<MyReservationsResponse> getExternalReservations(@Path("golferId") String golferId,
                                                         @Query("features") String features);

    @GET("/clients/{clientId}/conciergeevents/{eventId}")
    Call<ConciergeEvent> getConciergeEvent(@Path("clientId") String clientId, @Path("eventId") String eventId);

    @GET("/golfers/{golferId}/reservations/{type}/{id}/details")
    Call<MyReservationDetails> getReservationDetails(@Path("golferId") String golferId,
                                                     @Path("type") String type,
                                                     @Path("id") String id);

    /**
     * The request object goes out as the JSON body, and a 2xx reply is parsed as the feedback
     * texts for the action.
     */
    @POST("/golfers/{golferId}/reservations/action")
    Call<MyReservationRequest.ActionFeedbackViewConfig> performAction(@Path("golferId") String golferId,
                                                                      @Body MyReservationRequest request);

    /**
     * Wraps the list sent under the reservations key; the field stays null when the reply has no
     * such key.
     */
    class MyReservationsResponse {
        @SerializedName("reservations")
        public ArrayList<MyReservation> myReservations;
    }
}
