/*
 * Declares one Retrofit GET call that checks a client's app version and settings, returning a
 * deferred Call whose body Gson parses into VersionUpdateResponse.
 */
package com.tordeno.android.golfer.versionupdate

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface VersionUpdateService {

    /**
     * Every request carries the header API-VERSION: 2. Retrofit drops a null version or settingId
     * from the query string.
     */
    @Headers("API-VERSION: 2")
    @GET("clients/{clientId}/checkappversion")
    fun checkAppVersion(
            @Path("clientId") clientId: String?,
            @Query("platform") platform: String,
            @Query("version") version: String?,
            @Query("saveVersion") saveVersion: String,
            @Query("settingId") settingId: String?
    ): Call<VersionUpdateResponse>
}
