/*
 * Shows one album's photos as a three-column grid of square, center-cropped images. onCreate reads
 * "album_name" for the title and "album_id" for the request. The response replaces photos and
 * cookies and notifies the inline adapter, which reads both fields and loads each URL through
 * Picasso with the cookie string appended as a query. Both fields start empty, so the grid stays
 * blank until the answer arrives.
 */
package com.tordeno.android.golfer.photogallery

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.photogallery.models.PhotoGalleryResponse
import com.tordeno.android.golfer.photogallery.services.PhotoGalleryService
import com.tordeno.android.util.Common
import com.tordeno.android.widget.ProgressDialogActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The photos of one album, in a grid.
 */
class PhotoGalleryAlbumActivity : ProgressDialogActivity() {

    private var photos: List<String> = listOf()
    private var cookies: String = ""

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context)
            // Each cell is a third of the screen width, matching the three grid columns, so a
            // 1080-pixel-wide screen gives 360 by 360 cells.
            val size = parent.resources.displayMetrics.widthPixels / 3
            imageView.layoutParams = ViewGroup.LayoutParams(size, size)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Example: "a.jpg" with cookies "k=v" loads "a.jpg?k=v". With onlyScaleDown, larger
            // images shrink to fit 500 by 500 and smaller ones are never enlarged.
            Picasso.get().load(photos[position] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop()
                .into(holder.itemView as ImageView)
        }

        override fun getItemCount() = photos.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_gallery)
        requireViewById<TextView>(R.id.photo_gallery_title).text = intent.getStringExtra("album_name")

        val recyclerView = requireViewById<RecyclerView>(R.id.photo_gallery_recyclerview)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter

        startProgress(getString(R.string.loading))
        // A missing "album_id" extra requests album 0.
        Common.getRetrofit(this).create(PhotoGalleryService::class.java)
            .getAlbumPhotos(Common.getClientID(this), intent.getIntExtra("album_id", 0))
            .enqueue(object : Callback<PhotoGalleryResponse> {
                override fun onResponse(call: Call<PhotoGalleryResponse>, response: Response<PhotoGalleryResponse>) {
                    endProgress()
                    // A missing body, as on an error status, gives an empty grid and empty
                    // cookies.
                    photos = response.body()?.photos ?: listOf()
                    cookies = response.body()?.cookies ?: ""
                    // A full refresh is needed because photos is replaced wholesale and the
                    // adapter reads the field directly.
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(call: Call<PhotoGalleryResponse>, t: Throwable) {
                    endProgress()
                    Toast.makeText(this@PhotoGalleryAlbumActivity, getString(R.string.default_error_message), Toast.LENGTH_LONG).show()
                }
            })
    }
}
