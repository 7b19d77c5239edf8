/*
 * Retrofit declarations for the guest registration endpoints. Every path is scoped by client id
 * and golfer id segments. Guest lists and single visits come back as typed models via the
 * converter. Guest saves and visit adds, updates and deletes return a raw ResponseBody, which
 * callers read themselves. Visit writes are multipart: the visit data as one part and an optional
 * avatar file as another.
 */
package com.tordeno.android.golfer.guestregistration;

import com.tordeno.android.golfer.guestregistration.models.GuestRegistration;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationConfigs;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuestVisitResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the member's registered guests, their visits and guest passes.
 */
public interface GuestRegistrationService {
    /**
     * Fetches the club's extra field configs; the sections value is passed through as a query
     * parameter.
     */
    @GET("/clients/{clientId}/golfers/{golferId}/guestregistration/configs")
    Call<GuestRegistrationConfigs> getGuestRegistrationConfigs(@Path("clientId") String clientId,
                                                               @Path("golferId") String golferId,
                                                               @Query("sections") String sections);

    /**
     * Boxed Integer and String parameters can be null, in which case Retrofit drops that query
     * parameter. guestId is a primitive int, so it is always sent, even as 0.
     */
    @GET("/clients/{clientId}/golfers/{golferId}/guestregistration/guests")
    Call<GuestRegistration> getGuestRegistrationsWithFilters(@Path("clientId") String clientId,
                                                             @Path("golferId") String golferId,
                                                             @Query("search") String search,
                                                             @Query("startsAt") Integer startsAt,
                                                             @Query("endsAt") Integer endsAt,
                                                             @Query("passStatus") String passStatus,
                                                             @Query("guestId") int guestId);

    /**
     * One POST both creates and updates, with the guest's id in the path. The raw body is returned
     * so the caller can parse the saved guest itself.
     */
    @POST("/clients/{clientId}/golfers/{golferId}/guestregistration/guests/{guestId}")
    Call<ResponseBody> saveGuest(@Path("clientId") String clientId, @Path("golferId") String golferId,
                                 @Path("guestId") int guestId, @Body GuestRegistrationGuest guest);

    /**
     * Loads one visit of one guest by both ids.
     */
    @GET("/clients/{clientId}/golfers/{golferId}/guestregistration/guests/{guestId}/visits/{visitId}")
    Call<GuestRegistrationGuestVisitResponse> getGuestVisit(@Path("clientId") String clientId, @Path("golferId") String golferId,
                                                            @Path("guestId") int guestId, @Path("visitId") int visitId);

    /**
     * Creates a visit. The visit data goes as the part named "data", and the avatar as a prebuilt
     * part that carries its own name and headers.
     */
    @Multipart
    @POST("/clients/{clientId}/golfers/{golferId}/guestregistration/guests/{guestId}/visits")
    Call<ResponseBody> addGuestVisit(@Path("clientId") String clientId, @Path("golferId") String golferId,
                                     @Path("guestId") int guestId, @Part("data") RequestBody data,
                                     @Part MultipartBody.Part avatar);

    /**
     * Same multipart shape as addGuestVisit, aimed at an existing visit through visitId.
     */
    @Multipart
    @POST("/clients/{clientId}/golfers/{golferId}/guestregistration/guests/{guestId}/visits/{visitId}")
    Call<ResponseBody> updateGuestVisit(@Path("clientId") String clientId, @Path("golferId") String golferId,
                                        @Path("guestId") int guestId, @Path("visitId") int visitId,
                                        @Part("data") RequestBody data, @Part MultipartBody.Part avatar);

    /**
     * Deletes one pass of a visit; all three ids are path segments.
     */
    @DELETE("/clients/{clientId}/golfers/{golferId}/guestregistration/guests/{guestId}/visits/{visitId}/passes/{passId}")
    Call<ResponseBody> removeGuessPass(@Path("clientId") String clientId, @Path("golferId") String golferId,
                                       @Path("guestId") int guestId, @Path("visitId") int visitId,
                                       @Path("passId") int passId);
}
