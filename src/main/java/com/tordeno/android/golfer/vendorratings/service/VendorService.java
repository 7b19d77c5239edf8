/*
 * Retrofit endpoints for a club's vendors, each keyed by the client id in the path. They cover the
 * vendor list grouped by category, one vendor, a page of a vendor's reviews, and posting the
 * member's review, which replies with the stored review.
 */
package com.tordeno.android.golfer.vendorratings.service;

import com.tordeno.android.golfer.vendorratings.models.Vendor;
import com.tordeno.android.golfer.vendorratings.models.VendorCategory;
import com.tordeno.android.golfer.vendorratings.models.VendorReview;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VendorService
{
    @GET("clients/{clientId}/vendors")
    Call<ArrayList<VendorCategory>> fetchVendors(@Path("clientId") String clientId);

    @GET("clients/{clientId}/vendors/{vendorId}")
    Call<Vendor> getVendor(@Path("clientId") String clientId, @Path("vendorId") String vendorId);

    /**
     * Paging goes by query parameters, so each page is a separate call with its own page number
     * and size.
     */
    @GET("clients/{clientId}/vendors/{vendorId}/reviews")
    Call<ArrayList<VendorReview>> fetchReviews(@Path("clientId") String clientId, @Path("vendorId") String vendorId, @Query("pageSize") int pageSize, @Query("page") int page);

    @POST("clients/{clientId}/vendors/{vendorId}/reviews")
    Call<VendorReview> submitReview(@Path("clientId") String clientId, @Path("vendorId") String vendorId, @Body VendorReview review);
}
