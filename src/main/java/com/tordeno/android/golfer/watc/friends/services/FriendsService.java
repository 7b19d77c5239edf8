package com.tordeno.android.golfer.watc.friends.services;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FriendsService
{
    @POST("golfers/{memberId}/friends/{golferId}")
    Call<Void> createFriendship(@Path("memberId") String memberId, @Path("golferId") String golferId);
}
