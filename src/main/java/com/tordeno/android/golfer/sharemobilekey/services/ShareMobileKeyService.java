/*
 * Declares the Retrofit endpoints for sharing mobile keys: reading client settings, creating a
 * shared key, listing a member's shared keys by status, and reading a guest's credentials. The
 * settings path starts with "/", so Retrofit resolves it from the host root, while the others
 * resolve under the base URL's path.
 */
package com.tordeno.android.golfer.sharemobilekey.services;

import com.tordeno.android.golfer.sharemobilekey.data.ShareMobileKeyCustomFieldResponse;
import com.tordeno.android.golfer.sharemobilekey.data.SharedMobileKey;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShareMobileKeyService
{
    /**
     * Reads the named client settings; settings is a comma-separated list of setting names.
     */
    @GET("/clients/{clientId}/settings")
    Call<ShareMobileKeyCustomFieldResponse> getClientSettings(@Path("clientId") String clientId, @Query("clientSettings") String settings);

    /**
     * The reply is read as the same type, and the share form shows its message when present.
     */
    @POST("golfers/{memberId}/sharedmobilekeys")
    Call<SharedMobileKey> shareMobileKey(@Path("memberId") String memberId, @Body SharedMobileKey sharedMobileKey);

    /**
     * status filters the list on the server side; the pending screen passes "pending".
     */
    @GET("golfers/{memberId}/sharedmobilekeys")
    Call<List<SharedMobileKey>> getPendingMobileKeys(@Path("memberId") String memberId, @Query("status") String status);

    /**
     * The key the host shared with this guest.
     */
    @GET("golfers/{memberId}/guestcredentials")
    Call<SharedMobileKey> getGuestCredentials(@Path("memberId") String memberId, @Query("hostGolferId") int hostGolferId);
}
