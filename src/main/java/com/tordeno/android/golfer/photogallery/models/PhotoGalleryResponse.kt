package com.tordeno.android.golfer.photogallery.models

import com.google.gson.annotations.SerializedName

/**
 * Albums or an album's photos, with the cookies the image URLs need as their query string.
 */
class PhotoGalleryResponse {
    @SerializedName("albums")
    var albums: ArrayList<PhotoAlbum>? = null
    @SerializedName("photos")
    var photos: ArrayList<String>? = null
    @SerializedName("cookies")
    var cookies: String? = null
}
