package com.tordeno.android.golfer.profile;

import com.tordeno.android.util.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ProfileService {
    @GET("golfers/{memberId}/profile")
    Call<ProfileInfo> getProfileInfo(@Path("memberId") String memberId);

    @PUT("golfers/{memberId}/profile")
    Call<ApiResponse> saveProfileInfo(@Path("memberId") String memberId, @Body ProfileInfo profileInfo);

    /**
     * Sends a ProfileInfo with no member id in the path; ProfileSaveResponse returns the new id
     * and salt.
     */
    @POST("golfers")
    Call<ProfileSaveResponse> createMember(@Body ProfileInfo profileInfo);

    /**
     * Takes the DirectorySettings body that MemberDirectoryPromptActivity builds.
     */
    @PUT("golfers/{memberId}/directorysettings")
    Call<ApiResponse> saveDirectorySettings(@Path("memberId") String memberId, @Body DirectorySettings settings);
}
