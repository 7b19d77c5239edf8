/*
 * onCreate sets the title from the "title" extra, attaches an empty PhotoGalleryAdapter and asks
 * the gallery service for the client's albums, passing the optional "tags" extra. The answer
 * refills the adapter with albums and the cookie string, and a failure shows a toast. The activity
 * is the adapter's listener, so a tap arrives at onAlbumClicked, which starts
 * PhotoGalleryAlbumActivity with the album's name and id as extras.
 */
package com.tordeno.android.golfer.photogallery

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.photogallery.adapters.PhotoGalleryAdapter
import com.tordeno.android.golfer.photogallery.models.PhotoAlbum
import com.tordeno.android.golfer.photogallery.models.PhotoGalleryResponse
import com.tordeno.android.golfer.photogallery.services.PhotoGalleryService
import com.tordeno.android.util.Common
import com.tordeno.android.widget.ProgressDialogActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The club's photo albums, optionally limited to tags; an album opens its photos.
 */
class PhotoGalleryActivity : ProgressDialogActivity(), PhotoGalleryAdapter.PhotoGalleryListener {

    /**
     * lateinit is safe to read in the callbacks because onCreate assigns it before the request is
     * enqueued.
     */
    private lateinit var adapter: PhotoGalleryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_gallery)
        requireViewById<TextView>(R.id.photo_gallery_title).text = intent.getStringExtra("title")

        // Starts with no albums and no cookies so the list can be attached before the answer
        // arrives.
        adapter = PhotoGalleryAdapter(arrayListOf(), "", this)
        val recyclerView = requireViewById<RecyclerView>(R.id.photo_gallery_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        startProgress(getString(R.string.loading))
        // A null "tags" extra reaches getAlbums as null, and Retrofit then sends no tags
        // parameter.
        Common.getRetrofit(this).create(PhotoGalleryService::class.java)
            .getAlbums(Common.getClientID(this), intent.getStringExtra("tags"))
            .enqueue(object : Callback<PhotoGalleryResponse> {
                override fun onResponse(call: Call<PhotoGalleryResponse>, response: Response<PhotoGalleryResponse>) {
                    endProgress()
                    val body = response.body()
                    // A non-success response has no body, so it shows an empty list and no error
                    // toast.
                    adapter.refresh(body?.albums ?: arrayListOf(), body?.cookies ?: "")
                }

                override fun onFailure(call: Call<PhotoGalleryResponse>, t: Throwable) {
                    endProgress()
                    Toast.makeText(this@PhotoGalleryActivity, getString(R.string.default_error_message), Toast.LENGTH_LONG).show()
                }
            })
    }

    override fun onAlbumClicked(photoAlbum: PhotoAlbum) {
        val intent = Intent(this, PhotoGalleryAlbumActivity::class.java)
        intent.putExtra("album_name", photoAlbum.name)
        intent.putExtra("album_id", photoAlbum.albumId)
        startActivity(intent)
    }
}
