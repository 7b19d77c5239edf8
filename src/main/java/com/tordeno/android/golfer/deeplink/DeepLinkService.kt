/*
 * Retrofit call that sends the deep-link URL as the url query parameter, returning the raw
 * Response so callers can check its status and error body.
 */
package com.tordeno.android.golfer.deeplink

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DeepLinkService {
    @GET("golfers/appfeaturedeeplink/action")
    suspend fun getDeepLinkAction(
        @Query("url")
        url: String,
    ): Response<DeepLinkActionResponse>
}
