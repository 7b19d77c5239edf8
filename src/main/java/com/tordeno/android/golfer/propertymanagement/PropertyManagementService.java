/*
 * A reservation is first found by number, then its guest is registered, both under a client and an
 * integration name.
 */
package com.tordeno.android.golfer.propertymanagement;

import com.tordeno.android.golfer.propertymanagement.models.PMSGuest;
import com.tordeno.android.golfer.propertymanagement.models.PMSLookupResponse;
import com.tordeno.android.golfer.propertymanagement.models.PMSRegistrationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PropertyManagementService
{
    /**
     * Matches by reservation number and last name; the answer carries the registration steps or an
     * error message.
     */
    @GET("clients/{clientId}/pms/{integration}/reservations")
    Call<PMSLookupResponse> lookUpReservation(@Path("clientId") String clientId, @Path("integration") String integration,
                                              @Query("reservationNumber") String reservationNumber, @Query("lastName") String lastName);

    /**
     * PMSGuestViewModel calls this with every answered field, keyed by field key.
     */
    @POST("clients/{clientId}/pms/{integration}/guests")
    Call<PMSGuest> registerGuest(@Path("clientId") String clientId, @Path("integration") String integration, @Body PMSRegistrationRequest request);
}
