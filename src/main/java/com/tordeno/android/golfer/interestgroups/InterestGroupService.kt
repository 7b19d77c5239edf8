/*
 * Retrofit declarations for reading and saving a golfer's interest groups. Both calls are scoped
 * by client and golfer ids in the path and return Call objects that the caller enqueues.
 */
package com.tordeno.android.golfer.interestgroups

import com.tordeno.com.shared.entities.interestgroups.InterestGroup
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service for interest groups.
 */
interface InterestGroupService {

    @GET("/clients/{clientId}/golfers/{golferId}/groups")
    fun getInterestGroups(@Path("clientId") clientId: String, @Path("golferId") golferId: String, @Query("v") version: String): Call<List<InterestGroup>>

    /**
     * Posts the whole group list as the request body; the response carries the featureAffected
     * flag.
     */
    @POST("/clients/{clientId}/golfers/{golferId}/groups/update")
    fun saveGroups(@Path("clientId") clientId: String, @Path("golferId") golferId: String, @Body groups: List<InterestGroup>): Call<InterestGroupResponse>

}
