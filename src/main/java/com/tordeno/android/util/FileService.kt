/*
 * Retrofit GET and HEAD calls to a full URL supplied by the caller. The body is discarded, leaving
 * only the status and headers.
 */
package com.tordeno.android.util

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Url

interface FileService {
    @GET
    fun checkGetFileType(
        @Url url: String,
    ): Call<Void?>

    @HEAD
    fun checkHeadFileType(
        @Url url: String,
    ): Call<Void?>
}
