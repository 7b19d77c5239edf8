/*
 * Retrofit endpoint that fetches a golfer's mobile key; the query map is passed as already
 * encoded, and a 204 response means there is no key.
 */
package com.tordeno.android.golfer.mobilekeys

import com.tordeno.android.golfer.entities.MobileKey
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MobileKeysService {
    @GET("golfers/{memberId}/mobilekey")
    suspend fun getMobileKey(@Path("memberId") memberId: String?, @QueryMap(encoded = true) queryParams: Map<String, String>?): Response<MobileKey>
}
