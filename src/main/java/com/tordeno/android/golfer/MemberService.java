/*
 * Declares the member REST endpoints as a Retrofit interface. Callers obtain an instance from a
 * Retrofit object, as MemberState does through Common.getRetrofit and create. Each method returns
 * a Call that the caller enqueues or executes. Gson maps the JSON body of each reply onto the
 * declared type. Placeholders in braces are filled from the matching @Path arguments.
 */
package com.tordeno.android.golfer;

import com.tordeno.android.golfer.entities.DevicePushTokenUpdateRequest;
import com.tordeno.android.golfer.entities.GolferCheckIn;
import com.tordeno.android.golfer.entities.LightMember;
import com.tordeno.android.golfer.entities.MemberAtLocation;
import com.tordeno.android.golfer.entities.MemberCheckIn;
import com.tordeno.android.golfer.entities.MemberHIDInvitation;
import com.tordeno.android.golfer.myreservations.models.ShareReservationResponse;
import com.tordeno.android.golfer.stc.STCInfo;
import com.tordeno.android.util.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MemberService {
    /**
     * The location id is an int and is written into the path as a number.
     */
    @GET("clients/{clientId}/membersAtLocation/{locationId}")
    Call<ArrayList<MemberAtLocation>> getMembersAtLocation(@Path("clientId") String clientId,
                                                           @Path("locationId") int locationId);

    @POST("golfers/{memberId}/check_in")
    Call<ApiResponse> checkInGolfer(@Path("memberId") String memberId,
                                    @Body GolferCheckIn golferCheckIn);

    /**
     * Both path segments are required: the golfer and the check-in record being closed.
     */
    @PUT("golfers/{memberId}/check_out/{checkInId}")
    Call<ApiResponse> checkOutGolfer(@Path("memberId") String memberId,
                                     @Path("checkInId") int checkInId);

    @GET("golfers/{memberId}/check_out")
    Call<ArrayList<MemberCheckIn>> getCheckInsForGolfer(@Path("memberId") String memberId);

    /**
     * With encoded set to true, the option keys and values are sent as given and are not
     * URL-encoded again, so callers must encode them first.
     */
    @GET("clients/{clientId}/lmembers")
    Call<ArrayList<LightMember>> getLightMembers(@Path("clientId") String clientId, @QueryMap(encoded = true) Map<String, String> options);

    @PUT("golfers/{golferId}/devicetoken")
    Call<ApiResponse> updateDeviceToken(@Path("golferId") String golferId, @Body DevicePushTokenUpdateRequest tokenUpdateRequest);

    @GET("golfers/{memberId}/appstate")
    Call<MemberState> loadMemberState(@Path("memberId") String memberId);

    @GET("golfers/{memberId}/sharereservation")
    Call<ShareReservationResponse> shareReservation(@Path("memberId") String memberId, @QueryMap(encoded = true) Map<String, String> options);

    /**
     * The reply is a flat string map. MemberState.refreshGroups reads only its "group_list" entry.
     */
    @GET("golfers/{memberId}/groups")
    Call<HashMap<String, String>> loadMemberGroups(@Path("memberId") String memberId);

    @POST("golfers/{memberId}/sharethisclub")
    Call<STCInfo> shareThisClub(@Path("memberId") String memberId);

    @GET("golfers/{memberId}/hid_check")
    Call<MemberHIDInvitation> hidCheck(@Path("memberId") String memberId);
}
