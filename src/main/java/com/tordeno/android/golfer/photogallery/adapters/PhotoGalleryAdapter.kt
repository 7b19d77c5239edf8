/*
 * Binds a list of photo albums to RecyclerView cards, each showing up to four highlight thumbnails
 * and a last-updated line. Thumbnails load through the shared Picasso instance: the cookies string
 * is appended to each highlight URL, and the image is scaled down to at most 500 by 500,
 * center-cropped and counter-rotated. refresh swaps the list and the cookies together and rebinds
 * every row. A tap reports the album at the holder's current position to the optional listener.
 */
package com.tordeno.android.golfer.photogallery.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.PhotoAlbumItemBinding
import com.tordeno.android.golfer.photogallery.models.PhotoAlbum
import com.tordeno.android.util.DateUtil
import com.squareup.picasso.Picasso

/**
 * The list and the cookies are var so that refresh can replace them. When the listener is null,
 * taps do nothing.
 */
class PhotoGalleryAdapter(private var photoAlbums: ArrayList<PhotoAlbum>, private var cookies: String, private val listener: PhotoGalleryListener?) : RecyclerView.Adapter<PhotoGalleryAdapter.PhotoGalleryViewHolder>() {

	private val picasso: Picasso = Picasso.get()

	inner class PhotoGalleryViewHolder(val binding: PhotoAlbumItemBinding): RecyclerView.ViewHolder(binding.root) {
		fun bind(album: PhotoAlbum) {
			binding.album = album
			binding.style = album.suggestedRotation
			binding.photoAlbumItemCard.setOnClickListener {
				// The position is read when the tap happens, not captured in bind, so the tap
				// matches the album shown after later list changes. NO_POSITION means the holder
				// is detached or awaiting an update, and the tap is dropped.
				val position = bindingAdapterPosition
				if (position != RecyclerView.NO_POSITION) listener?.onAlbumClicked(photoAlbums[position])
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoGalleryViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = PhotoAlbumItemBinding.inflate(inflater, parent, false)
		return PhotoGalleryViewHolder(binding)
	}

	override fun onBindViewHolder(holder: PhotoGalleryViewHolder, position: Int) {
		holder.bind(photoAlbums[position])
		val album = photoAlbums[position]
		// Only a positive suggested rotation is undone: 90f becomes -90f for rotate. Zero or any
		// negative value gives no rotation.
		val style = if (album.suggestedRotation > 0) -album.suggestedRotation else 0f
		// Every branch sets all four slots, because a recycled holder keeps the previous album's
		// visibility and images.
		when (album.highlights.size) {
			0 -> {
				holder.binding.photoAlbumItemHighlight1.visibility = View.GONE
				holder.binding.photoAlbumItemHighlight2.visibility = View.GONE
				holder.binding.photoAlbumItemHighlight3.visibility = View.GONE
				holder.binding.photoAlbumItemHighlight4.visibility = View.GONE
				// Resource 0 clears any bitmap left over from an earlier bind.
				holder.binding.photoAlbumItemHighlight1.setImageResource(0)
				holder.binding.photoAlbumItemHighlight2.setImageResource(0)
				holder.binding.photoAlbumItemHighlight3.setImageResource(0)
				holder.binding.photoAlbumItemHighlight4.setImageResource(0)
			}
			1 -> {
				holder.binding.photoAlbumItemHighlight1.visibility = View.VISIBLE
				holder.binding.photoAlbumItemHighlight2.visibility = View.GONE
				holder.binding.photoAlbumItemHighlight3.visibility = View.GONE
				holder.binding.photoAlbumItemHighlight4.visibility = View.GONE
				// Each URL is the highlight, a literal '?', then the cookies, so highlight a/b.jpg
				// with cookies k=v loads a/b.jpg?k=v.
				picasso.load(album.highlights[0] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight1)
				holder.binding.photoAlbumItemHighlight2.setImageResource(0)
				holder.binding.photoAlbumItemHighlight3.setImageResource(0)
				holder.binding.photoAlbumItemHighlight4.setImageResource(0)
			}
			2 -> {
				holder.binding.photoAlbumItemHighlight1.visibility = View.VISIBLE
				holder.binding.photoAlbumItemHighlight2.visibility = View.VISIBLE
				holder.binding.photoAlbumItemHighlight3.visibility = View.GONE
				holder.binding.photoAlbumItemHighlight4.visibility = View.GONE
				picasso.load(album.highlights[0] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight1)
				picasso.load(album.highlights[1] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight2)
				holder.binding.photoAlbumItemHighlight3.setImageResource(0)
				holder.binding.photoAlbumItemHighlight4.setImageResource(0)
			}
			3 -> {
				holder.binding.photoAlbumItemHighlight1.visibility = View.VISIBLE
				holder.binding.photoAlbumItemHighlight2.visibility = View.VISIBLE
				// With three highlights, slot 3 stays hidden and the third image goes into slot 4.
				holder.binding.photoAlbumItemHighlight3.visibility = View.GONE
				holder.binding.photoAlbumItemHighlight4.visibility = View.VISIBLE
				picasso.load(album.highlights[0] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight1)
				picasso.load(album.highlights[1] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight2)
				picasso.load(album.highlights[2] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight4)
				holder.binding.photoAlbumItemHighlight3.setImageResource(0)
			}
			else -> {
				// Four or more highlights fill every slot, and anything past the fourth is not
				// shown.
				holder.binding.photoAlbumItemHighlight1.visibility = View.VISIBLE
				holder.binding.photoAlbumItemHighlight2.visibility = View.VISIBLE
				holder.binding.photoAlbumItemHighlight3.visibility = View.VISIBLE
				holder.binding.photoAlbumItemHighlight4.visibility = View.VISIBLE
				picasso.load(album.highlights[0] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight1)
				picasso.load(album.highlights[1] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight2)
				picasso.load(album.highlights[2] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight3)
				picasso.load(album.highlights[3] + "?" + cookies).resize(500, 500).onlyScaleDown().centerCrop().rotate(style).into(holder.binding.photoAlbumItemHighlight4)
			}
		}

		// with(DateUtil) brings its contextual extension into scope. Its result fills the
		// last-updated string's placeholder.
		holder.binding.photoAlbumItemContext.text = holder.itemView.context.getString(R.string.photo_gallery_last_updated, with(DateUtil) { album.lastModifiedTime.contextual(holder.itemView.context) })
	}

	override fun getItemCount() = photoAlbums.size

	/**
	 * The list is stored as passed, not copied. notifyDataSetChanged rebinds all rows, so
	 * thumbnails are requested again with the new cookies.
	 */
	fun refresh(albums: ArrayList<PhotoAlbum>, cookies: String) {
		photoAlbums = albums
		this.cookies = cookies
		notifyDataSetChanged()
	}

	interface PhotoGalleryListener {
		fun onAlbumClicked(photoAlbum: PhotoAlbum)
	}

}
