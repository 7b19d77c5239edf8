/*
 * Retrofit interface with one GET call that fetches a client's conditions for one condition type,
 * parsed into a ConditionFacility.
 */
package com.tordeno.android.golfer.conditions.service;

import com.tordeno.android.golfer.conditions.model.ConditionFacility;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

//////////////////////////////////////////////////////////////////////////////////////////////

public interface ConditionsService
{
    /**
     * Every request carries an API-VERSION header of 2; both path values are URL-encoded by
     * Retrofit before substitution.
     */
    @Headers("API-VERSION: 2")
    @GET("/clients/{clientId}/conditiontypes/{conditionTypeCode}/conditions")
    Call<ConditionFacility> get(@Path("clientId") String clientId, @Path("conditionTypeCode") String conditionTypeCode);

}
