/*
 * Retrofit endpoints under a golfer's friends path, each starting with the member id. They cover
 * the list of friends and pending requests, a friendship with another golfer by id, and the answer
 * to a request by its id with an accept flag body.
 */
package com.tordeno.android.golfer.watc.friends.services;

import com.tordeno.android.golfer.watc.friends.models.Friend;
import com.tordeno.android.golfer.watc.friends.models.FriendRequestResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FriendsService
{
    @GET("golfers/{memberId}/friends")
    Call<ArrayList<Friend>> getFriends(@Path("memberId") String memberId);

    @POST("golfers/{memberId}/friends/{golferId}")
    Call<Void> createFriendship(@Path("memberId") String memberId, @Path("golferId") String golferId);

    @POST("golfers/{memberId}/friends/requests/{requestId}")
    Call<Void> respondToFriendRequest(@Path("memberId") String memberId, @Path("requestId") int requestId, @Body FriendRequestResponse response);
}
