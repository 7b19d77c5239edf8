/*
 * Retrofit builds the implementation. signout posts the given map as the request body to
 * golfers/{memberId}/signout and returns the raw response body.
 */
package com.tordeno.android.golfer.login.services;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginServices {
    @POST("golfers/{memberId}/signout")
    Call<ResponseBody> signout(@Path("memberId") String memberId, @Body Map<String, String> params);
}
