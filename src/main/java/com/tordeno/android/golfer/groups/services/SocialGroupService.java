/*
 * Retrofit API for social groups, every path scoped to the acting member's id. It lists and
 * fetches groups, invites one member or many, answers an invitation, and reads or posts a group's
 * messages.
 */
package com.tordeno.android.golfer.groups.services;

import com.tordeno.android.golfer.groups.models.SocialGroup;
import com.tordeno.android.golfer.groups.models.SocialGroupInviteResponse;
import com.tordeno.android.golfer.groups.models.SocialGroupMessage;
import com.tordeno.android.util.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SocialGroupService
{
    /**
     * A null memberGroupId or perPage is left out of the query string.
     */
    @GET("golfers/{memberId}/socialgroups")
    Call<List<SocialGroup>> fetchGroups(@Path("memberId") String memberId, @Query("memberGroupId") Integer memberGroupId, @Query("perPage") Integer perPage);

    /**
     * The group id is a String here, but an int in the other calls, and the reply is a list.
     */
    @GET("golfers/{memberId}/socialgroups/{groupId}")
    Call<List<SocialGroup>> fetchGroup(@Path("memberId") String memberId, @Path("groupId") String groupId);

    /**
     * Invites one golfer named in the path; inviteMembers sends many ids in the body instead.
     */
    @POST("golfers/{memberId}/socialgroups/{groupId}/invite/{golferId}")
    Call<ApiResponse> inviteMember(@Path("memberId") String memberId, @Path("groupId") int groupId, @Path("golferId") String golferId);

    @POST("golfers/{memberId}/socialgroups/{groupId}/invite")
    Call<ResponseBody> inviteMembers(@Path("memberId") String memberId, @Path("groupId") int groupId, @Body ArrayList<String> golferIds);

    @POST("golfers/{memberId}/socialgroups/{groupId}/respond")
    Call<ApiResponse> respondToInvite(@Path("memberId") String memberId, @Path("groupId") int groupId, @Body SocialGroupInviteResponse response);

    @GET("golfers/{memberId}/socialgroups/{groupId}/messages")
    Call<List<SocialGroupMessage>> fetchMessages(@Path("memberId") String memberId, @Path("groupId") int groupId);

    /**
     * The reply is the message as the server stored it; GroupChatActivity reloads the list rather
     * than using this reply.
     */
    @POST("golfers/{memberId}/socialgroups/{groupId}/messages")
    Call<SocialGroupMessage> sendMessage(@Path("memberId") String memberId, @Path("groupId") int groupId, @Body SocialGroupMessage message);
}
