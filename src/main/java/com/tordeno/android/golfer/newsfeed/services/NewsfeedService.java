/*
 * Retrofit calls for a client's newsfeed list, one item and one session's roster. The paths have
 * no leading slash, so they resolve below the base URL's path.
 */
package com.tordeno.android.golfer.newsfeed.services;

import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListResponse;
import com.tordeno.android.golfer.newsfeed.data.RosterData;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewsfeedService
{
    /**
     * Retrofit leaves out a null organizationId or includeTags. includeLottery is a primitive, so
     * it is always sent, along with each entry of the query map.
     */
    @GET("clients/{clientId}/newsfeed")
    Call<NewsfeedListResponse> getNewsfeed(@Path("clientId") String clientId, @QueryMap Map<String, String> query,
                                           @Query("organizationId") Integer organizationId, @Query("includeTags") Boolean includeTags,
                                           @Query("includeLottery") boolean includeLottery);

    @GET("clients/{clientId}/newsfeed/{id}")
    Call<NewsfeedData> getNewsfeedById(@Path("clientId") String clientId, @Path("id") int id, @Query("isAnnouncement") boolean isAnnouncement);

    /**
     * The reply is a JSON array of roster entries for one session of a client activity.
     */
    @GET("golfers/{memberId}/activities/{clientActivityId}/sessions/{id}/roster")
    Call<ArrayList<RosterData>> getRoster(@Path("memberId") String memberId, @Path("clientActivityId") int clientActivityId, @Path("id") int id);
}
