/*
 * Feeds a RecyclerView with one row per Notification, inflating notification_item and filling an
 * icon, a date and a header text. ViewHolder finds and styles its views once, when it is created,
 * using colors from ApplicationPS.sharedInstance, while onBindViewHolder sets only the content for
 * each row. refresh swaps in a new list and redraws every row. A tap is passed to the optional
 * listener as an adapter position, which the caller resolves against the list it supplied.
 */
package com.tordeno.android.golfer.notification

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.notification.models.Notification
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.FontType
import com.tordeno.android.util.StringUtil
import com.tordeno.android.widget.CustomTextView
import com.tordeno.android.widget.SwipeViewHolder

import java.util.ArrayList

class NotificationsAdapter(
        private val mContext: Context,
        private var mNotifications: ArrayList<Notification>,
        private val mListener: NotificationsAdapterOnClickListener?

) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.notification_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val notification = mNotifications[position]
        // The icon follows a precedence: survey first, then launcher, then misc. For example, a
        // survey with isCompleted "1" shows the complete icon. A survey with "0" or null shows the
        // survey icon even when a launcher is also set.
        if (notification.survey != null) {
            if (notification.survey!!.isCompleted != null && notification.survey!!.isCompleted == "1") {
                holder.iconImageView.setImageResource(R.drawable.notification_survey_complete)
            } else {
                holder.iconImageView.setImageResource(R.drawable.notification_survey)
            }
        } else if (StringUtil.isStringValid(notification.launcher)) {
            holder.iconImageView.setImageResource(R.drawable.notification_launch)
        } else {
            holder.iconImageView.setImageResource(R.drawable.notification_misc)
        }
        // Both text fields are set on every path because holders are recycled. Without the else
        // branches, a reused row would keep the previous notification's date or header.
        if (notification.createdAtTime != null) {
            // with(DateUtil) brings the contextual extension into scope, and it formats the time
            // using the row's own context.
            holder.dateTextView.text = with(DateUtil) { notification.createdAtTime!!.contextual(holder.itemView.context) }
        } else {
            holder.dateTextView.text = ""
        }
        if (notification.header != null) {
            holder.messageTextView.text = notification.header
        } else {
            holder.messageTextView.text = ""
        }

    }

    override fun getItemCount(): Int {
        return mNotifications.size
    }

    /**
     * The adapter keeps the given list reference itself, and notifyDataSetChanged rebinds all
     * visible rows with no per-item animations.
     */
    fun refresh(notifications: ArrayList<Notification>) {
        mNotifications = notifications
        this.notifyDataSetChanged()
    }

    /**
     * Only the position is reported, so the implementer must look the item up in its own list.
     */
    interface NotificationsAdapterOnClickListener {
        fun onNotificationClicked(position: Int)
    }

    //================================================================================
    // View holder class
    //================================================================================
    inner class ViewHolder(itemView: View) : SwipeViewHolder(itemView), View.OnClickListener {
        var statusContainerView: LinearLayout
        var iconImageView: ImageView
        var dateTextView: CustomTextView
        var messageTextView: CustomTextView

        init {

            statusContainerView = itemView.findViewById(R.id.notification_status_container)
            // Colors are read when the holder is built, so a later change to the shared instance
            // only reaches holders created afterwards.
            statusContainerView.setBackgroundColor(ApplicationPS.sharedInstance.menuSectionColor)

            iconImageView = itemView.findViewById(R.id.notification_type_icon)
            iconImageView.setColorFilter(ApplicationPS.sharedInstance.menuSectionFontColor)

            dateTextView = itemView.findViewById(R.id.notification_date)
            dateTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 16f)

            messageTextView = itemView.findViewById(R.id.notification_message)
            messageTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 18f)
            messageTextView.setTextColor(Color.BLACK)

            // The whole row is the click target.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (mListener != null) {
                // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the data is
                // changing before the next layout. It is forwarded to the listener unchanged.
                mListener.onNotificationClicked(bindingAdapterPosition)
            }
        }
    }
}
