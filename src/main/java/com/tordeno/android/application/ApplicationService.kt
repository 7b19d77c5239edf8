package com.tordeno.android.application

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * A null action leaves the query parameter out. With encoded = true, QueryMap values are sent as
 * given, so callers must percent-encode them.
 */
interface ApplicationService {

    /**
     * Fetch the app context for a single golfer
     */
    @GET("/golfers/{golferId}/appcontext")
    fun getAppContext(@Path("golferId") golferId: String,
                      @Query("action") action: String?): Call<AppContext>

    /**
     * Fetch the app context for a single golfer with custom query parameters
     */
    @GET("/golfers/{golferId}/appcontext")
    fun getAppContext(@Path("golferId") golferId: String,
                      @QueryMap(encoded = true) queryParams: Map<String, String>): Call<AppContext>

    /**
     * Fetch the configs from the given URL
     */
    @GET
    fun getConfigs(@Url url: String?): Call<ResponseBody>
}
