/*
 * Declares the Retrofit endpoint that fetches a client's settings, with the client ID in the path
 * and the requested keys in the clientSettings query.
 */
package com.tordeno.android.application.clientsettings

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientSettingsService {

    /**
     * Fetch the client settings for a client.
     */
    @GET("/clients/{clientId}/settings?clientSettings=")
    fun getSettings(@Path("clientId") clientId: String, @Query("clientSettings") clientSettings: String): Call<Map<String, Any>>
}
