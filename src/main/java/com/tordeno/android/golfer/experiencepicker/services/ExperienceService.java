/*
 * Retrofit interface that fetches the experiences a member can switch into, using the client and
 * member path values and passing the device udid as a query parameter.
 */
package com.tordeno.android.golfer.experiencepicker.services;

import com.tordeno.android.golfer.experiencepicker.models.Experience;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ExperienceService {
    @GET("clients/{clientId}/golfers/{memberId}/experiences")
    Call<ArrayList<Experience>> getExperiences(@Path("clientId") String clientId, @Path("memberId") String memberId, @Query("udid") String udid);
}
