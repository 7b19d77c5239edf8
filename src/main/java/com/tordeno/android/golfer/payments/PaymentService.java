/*
 * One GET returning a PaymentConfirmationTotal, with module and id filling the path and party size
 * the query.
 */
package com.tordeno.android.golfer.payments;

import com.tordeno.android.golfer.payments.models.PaymentConfirmationTotal;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for what a booking will charge to the member's account.
 */
public interface PaymentService {
    /**
     * A leading slash makes Retrofit resolve this from the host root, ignoring any path in the
     * base URL.
     */
    @GET("/payments/{module}/{id}/total")
    Call<PaymentConfirmationTotal> fetchPaymentConfirmationTotal(@Path("module") String module,
                                                                @Path("id") String id,
                                                                @Query("partySize") int partySize);
}
