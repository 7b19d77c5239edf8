/*
 * Binds a list of menus to equal-height RecyclerView rows, each with a name, an availability line
 * and a banner image. Binding picks the availability text from the view-only flag, availability
 * and the open or close time, loads the banner with Picasso sized to the row, and sets transition
 * names so a click can start a shared-element transition. The row height is kept in the companion
 * and applied when a holder is created and again on each bind; a click passes the position, the
 * menu name and the row's views to the listener.
 */
package com.tordeno.android.golfer.fnb.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.fnb.models.FNBMenu
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.FontType
import com.tordeno.android.widget.CustomTextView
import com.squareup.picasso.Picasso

internal class FNBSelectMenuAdapter(context: Context,
                                    private val mMenus: ArrayList<FNBMenu>,
                                    itemHeight: Int,
                                    private val mListener: OnMenuClickListener
) : RecyclerView.Adapter<FNBSelectMenuAdapter.ViewHolder>() {

    interface OnMenuClickListener {
        fun onMenuClick(position: Int, menuName: String?, nameTV: TextView, timeContainer: LinearLayout,
                        timeTV: TextView, imageView: ImageView)
    }

    private val mLayoutInflater : LayoutInflater = LayoutInflater.from(context)
    private val mContext : Context = context

    companion object {
        /**
         * Kept in the companion, so all adapters share one value, and each new adapter overwrites
         * it with its own itemHeight.
         */
        private var mItemHeight = 0
    }

    init {
        mItemHeight = itemHeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mLayoutInflater.inflate(R.layout.fnb_select_menu_item, parent, false)
        return ViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = mMenus[position]
        holder.name.text = menu.menuName
        // View-only shows its label and hides the clock icon. An available menu shows its close
        // time if closeDateTime is set, else an open label; an unavailable menu shows its open
        // time if openDateTime is set, else a closed label.
        if (!menu.viewOnly){
            if (menu.available) {
                if (menu.closeDateTime != null){
                    holder.time.text = mContext.getString(R.string.fnb_select_menu_location_open_until_time, getMenuTimeString(menu.closeTimestamp))
                } else {
                    holder.time.text = mContext.getString(R.string.fnb_menu_open_status)
                }
            } else {
                if (menu.openDateTime != null){
                    holder.time.text = mContext.getString(R.string.fnb_select_menu_location_time, getMenuTimeString(menu.openTimestamp))
                } else {
                    holder.time.text = mContext.getString(R.string.fnb_closed_status)
                }
            }
        } else {
            holder.time.text = mContext.getString(R.string.fnb_view_only)
            holder.timeIcon.visibility = View.GONE
        }

        if (menu.bannerUrl != null){
            // Target width is the image view's current width and height is the shared row height;
            // with no bannerUrl nothing is loaded.
            Picasso.get().load(menu.bannerUrl).resize(holder.image.width, mItemHeight).into(holder.image)
        }

        // The image's transition name is the menu name, while the name and time container use
        // fixed resource names.
        ViewCompat.setTransitionName(holder.image, menu.menuName)
        ViewCompat.setTransitionName(holder.name, mContext.getString(R.string.fnb_menu_transition_name))
        ViewCompat.setTransitionName(holder.timeContainer, mContext.getString(R.string.fnb_menu_transition_container))
        // Captures the position and menu from this bind and hands the row's views to the listener
        // as transition sources.
        holder.layout.setOnClickListener {
            mListener.onMenuClick(position, menu.menuName, holder.name, holder.timeContainer, holder.time, holder.image)
        }
        // Applied again on every bind because the shared height may have changed since the holder
        // was created.
        holder.layout.layoutParams.height = mItemHeight
        holder.layout.invalidate()
    }

    override fun getItemCount() = mMenus.size

    /**
     *  Formats a menu open or close timestamp for the availability label.
     */
    private fun getMenuTimeString(dateTime: Int): String {
        // DateUtil's null result becomes an empty string, so the format argument is never null.
        return DateUtil.getAtDateTimeString(mContext, dateTime) ?: ""
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up the row's views once, sets the name and time text sizes from dimension resources,
     * and turns on auto-sizing for the name.
     */
    internal inner class ViewHolder constructor(itemView: View, listener: OnMenuClickListener) : RecyclerView.ViewHolder(itemView) {
        var layout : FrameLayout
        var image : ImageView
        var name : CustomTextView
        var timeIcon : ImageView
        var time : CustomTextView
        var timeContainer : LinearLayout
        var listener : OnMenuClickListener

        init {
            layout = itemView.findViewById<FrameLayout>(R.id.fnb_select_menu_diagonal_layout)
            image = itemView.findViewById(R.id.fnb_select_menu_image)
            name = itemView.findViewById(R.id.fnb_select_menu_name)
            name.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, ResourcesCompat.getFloat(mContext.resources, R.dimen.fnb_menu_name_text_size))
            name.enableAutoSize()
            timeIcon = itemView.findViewById(R.id.fnb_select_menu_icon)
            time = itemView.findViewById(R.id.fnb_select_menu_time)
            time.setTextSizeMultiplier(ResourcesCompat.getFloat(mContext.resources, R.dimen.fnb_availability_text_size))
            timeContainer = itemView.findViewById(R.id.fnb_select_time_container)
            this.listener = listener

            layout.layoutParams.height = mItemHeight
        }
    }
}
