/*
 * Declares a Retrofit interface with two calls: one reads a golfer's guest list and one uploads a
 * single guest's details with an image. Both send an API-VERSION header of 3.
 */
package com.tordeno.android.golfer.attendees.services;

import com.tordeno.android.golfer.attendees.model.Attendee;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AttendeesServices {

    /**
     * The path is relative, so Retrofit appends it to the base URL, and includeExtras is sent as a
     * query parameter.
     */
    @GET("clients/{clientId}/golfers/{golferId}/guests")
    @Headers("API-VERSION: 3")
    Call<ArrayList<Attendee>> getAttendeeGuests(@Path("clientId") String clientId, @Path("golferId") String golferId, @Query("includeExtras") boolean includeExtras);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than below any
     * path in the base URL.
     */
    @Headers("API-VERSION: 3")
    @Multipart
    @POST("/clients/{clientId}/golfers/{golferId}/guests/{guestId}")
    Call<ResponseBody> saveAttendee(@Path("clientId") String clientId, @Path("golferId") String golferId, @Path("guestId") int guestId,
                                    @Part("data") RequestBody data, @Part MultipartBody.Part image);
}
