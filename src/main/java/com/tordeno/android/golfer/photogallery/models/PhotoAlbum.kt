/*
 * Gson model of one album as it appears in PhotoGalleryResponse.albums.
 */
package com.tordeno.android.golfer.photogallery.models

import com.google.gson.annotations.SerializedName
import java.util.Date

class PhotoAlbum {
    @SerializedName("album_id")
    var albumId: Int = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("suggested_rotation")
    var suggestedRotation: Float = 0f
    @SerializedName("highlights")
    var highlights: List<String> = listOf()
    /**
     * When the JSON lacks this field, it keeps the time the object was built.
     */
    @SerializedName("last_modified_time")
    var lastModifiedTime: Date = Date()
}
