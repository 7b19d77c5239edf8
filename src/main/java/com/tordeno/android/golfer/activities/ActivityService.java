/*
 * Retrofit interface for the HTTP endpoints of activity sessions. It can list the sessions a
 * golfer may see at a client, list or fetch the golfer's booked sessions, and sign up for or
 * cancel either a session or its waitlist. Each method returns a Call that the caller must execute
 * or enqueue.
 */
package com.tordeno.android.golfer.activities;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for club activities and their session sign-ups.
 */
public interface ActivityService {
    /**
     * The leading slash makes each path start at the host root of the base URL. Retrofit leaves
     * out null query values such as date or tags, while the boolean and int are always sent.
     */
    @GET("/clients/{clientId}/activities/sessions")
    Call<ArrayList<ActivitySession>> getActivitySessions(@Path("clientId") String clientId,
                                                         @Query("golferId") String golferId,
                                                         @Query("date") String date,
                                                         @Query("tags") String tags,
                                                         @Query("hideFacilityOnly") boolean hideFacilityOnly,
                                                         @Query("lookahead") int lookahead);

    @GET("/golfers/{golferId}/activities")
    Call<ArrayList<BookedSession>> getMyActivities(@Path("golferId") String golferId, @Query("tags") String tags);

    /**
     * The session id is a String here, while the signup and cancel endpoints take int ids.
     */
    @GET("/golfers/{golferId}/activities/sessions/{sessionId}")
    Call<BookedSession> getActivitySession(@Path("golferId") String golferId, @Path("sessionId") String sessionId);

    /**
     * Signing up and cancelling use the same path, with POST here and DELETE in
     * cancelSessionSignup; the waitlist pair works the same way.
     */
    @POST("/golfers/{golferId}/activities/{activityId}/sessions/{sessionId}/signup")
    Call<SignupResponse> signupSession(@Path("golferId") String golferId, @Path("activityId") int activityId,
                                       @Path("sessionId") int sessionId, @Body SessionSignup signup);

    @POST("/golfers/{golferId}/activities/{activityId}/sessions/{sessionId}/waitlist")
    Call<SignupResponse> signupWaitlist(@Path("golferId") String golferId, @Path("activityId") int activityId,
                                        @Path("sessionId") int sessionId, @Body SessionSignup signup);

    @DELETE("/golfers/{golferId}/activities/{activityId}/sessions/{sessionId}/signup")
    Call<Void> cancelSessionSignup(@Path("golferId") String golferId, @Path("activityId") int activityId,
                                   @Path("sessionId") int sessionId);

    @DELETE("/golfers/{golferId}/activities/{activityId}/sessions/{sessionId}/waitlist")
    Call<Void> cancelWaitlist(@Path("golferId") String golferId, @Path("activityId") int activityId,
                              @Path("sessionId") int sessionId);
}
