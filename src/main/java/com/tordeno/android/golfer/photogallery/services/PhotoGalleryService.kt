/*
 * Two GETs under a client's photo gallery path: the album list and one album by id.
 */
package com.tordeno.android.golfer.photogallery.services

import com.tordeno.android.golfer.photogallery.models.PhotoGalleryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PhotoGalleryService {
    /**
     * Retrofit leaves out the tags parameter when tags is null.
     */
    @GET("clients/{clientId}/photogallery/albums")
    fun getAlbums(@Path("clientId") clientId: String, @Query("tags") tags: String?): Call<PhotoGalleryResponse>

    @GET("clients/{clientId}/photogallery/albums/{albumId}")
    fun getAlbumPhotos(@Path("clientId") clientId: String, @Path("albumId") albumId: Int): Call<PhotoGalleryResponse>
}
