/*
 * Binds a list of newsfeed items into RecyclerView rows. Each row can show an image, a
 * registration badge, a tagline, a date line, seat or lottery-entry availability and a lottery
 * countdown. onCreateViewHolder inflates a row, and the ViewHolder's init applies fonts and badge
 * colours once per row. onBindViewHolder then sets each view's content and visibility for the item
 * at that position, showing or hiding each section so a reused row sheds the previous item's
 * state. Each holder drives at most one CountDownTimer: bind starts it, and a rebind without a
 * countdown or a recycle cancels it. Taps reach the optional listener with the item at the row's
 * current position.
 */
package com.tordeno.android.golfer.newsfeed.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListItem
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.FontType
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.widget.DynamicImageView
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Item count, binding and click lookup all read newsfeeds by position, so any change to this list
 * must be reported to the adapter before positions line up again.
 */
class NewsfeedAdapter(
    private val mContext: Context, var newsfeeds: ArrayList<NewsfeedListItem>,
    private val mOnClickListener: NewsfeedAdapterOnClickListener?,
) :
    RecyclerView.Adapter<NewsfeedAdapter.ViewHolder>() {
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Called only from ViewHolder.onClick, with the item under the tapped row.
     */
    interface NewsfeedAdapterOnClickListener {
        fun listItemClicked(listItem: NewsfeedListItem)
    }

    /**
     * Views are looked up once per inflated row. The init block dereferences name, detail,
     * registration and timerTV with !!, so the layout must contain those ids or creating the
     * holder throws.
     */
    inner class ViewHolder(rView: View, viewType: Int) : RecyclerView.ViewHolder(rView),
        View.OnClickListener {
        val timerDefaultColor: Int = Color.GRAY
        val timerErrorColor: Int = mContext.getColor(R.color.errorred)
        var image: DynamicImageView? = rView.findViewById(R.id.newsfeed_item_imageview)
        var name: TextView? = rView.findViewById(R.id.newsfeed_item_name_textview)
        var detail: TextView? = rView.findViewById(R.id.newsfeed_item_detail_textview)
        var dateTime: TextView? = rView.findViewById(R.id.newsfeed_item_datetime_textview)
        var seatIcon: ImageView? = rView.findViewById(R.id.newsfeed_item_icon_imageview)
        var seatAvailability: TextView? = rView.findViewById(R.id.newsfeed_item_seats_textview)
        var registration: TextView? = rView.findViewById(R.id.newsfeed_item_registration_textview)
        /**
         * The timer is held only through a weak reference, so cancelCountdownTimer can reach it
         * only while get() still returns it.
         */
        private var countDownTimer: WeakReference<CountDownTimer>? = null
        var timerTV: TextView?

        init {
            name!!.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR)
            detail!!.typeface = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR)
            // The background must be a GradientDrawable or the cast throws. mutate() makes the
            // colour filter apply to this row's drawable rather than to state shared with other
            // views using the same resource.
            registration!!.background.let {
                (it as GradientDrawable)
                    .mutate()
                    .setColorFilter(
                        ApplicationPS.sharedInstance.menuSectionColor,
                        PorterDuff.Mode.SRC
                    )
                registration!!.setTextColor(ApplicationPS.sharedInstance.menuSectionFontColor)
                registration!!.typeface =
                    ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM)
            }
            timerTV = rView.findViewById(R.id.newsfeed_item_lotto_timer_textview)
            // Starts gray; onTick switches between this and red as the deadline nears.
            timerTV!!.setTextColor(timerDefaultColor)
            rView.setOnClickListener(this)
        }

        /**
         * Stops the running timer, if any, and clears the reference. With no timer set, it does
         * nothing.
         */
        fun cancelCountdownTimer() {
            countDownTimer?.let {
                it.get()?.cancel()
                countDownTimer = null
            }
        }

        fun startCountdownTimer(fromDate: java.util.Date) {
            // Cancelling first keeps a rebound row from running two timers that write to the same
            // TextView.
            cancelCountdownTimer()

            // The remaining time until fromDate becomes the timer's total duration, and the timer
            // ticks once per second.
            val millisUntilFinished = with(DateUtil) { fromDate.milliSecondsFromNow() }
            countDownTimer =
                WeakReference(
                    object : CountDownTimer(millisUntilFinished, 1000) {
                        // The text is built from whole seconds left. At 1,805,000 ms it is built
                        // from 1805 seconds and stays gray. Once the value is at or below
                        // 1,800,000 ms (30 × 60 × 1000), the text turns red.
                        override fun onTick(millisUntilFinished: Long) {
                            timerTV!!.text =
                                with(DateUtil) { (millisUntilFinished / 1000).contextualTimeParts(false) }
                            // 30 minutes or less, set the color to red
                            if (millisUntilFinished <= (1000 * 60 * 30)) {
                                timerTV!!.setTextColor(timerErrorColor)
                            } else {
                                timerTV!!.setTextColor(timerDefaultColor)
                            }
                        }

                        // When the countdown reaches zero, the text is replaced by the localized
                        // "ended" string and stays red.
                        override fun onFinish() {
                            timerTV!!.text = getLocalizableString(R.string.ended)
                            timerTV!!.setTextColor(mContext.getColor(R.color.errorred))
                        }
                    }.start()
                )
        }

        override fun onClick(view: View) {
            // A row being removed, or tapped while the data is changing, has no position and the
            // tap is ignored.
            if (mOnClickListener != null && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The item is read at bindingAdapterPosition at tap time, not at the position
                // captured during bind, so a row moved since binding reports its current item.
                mOnClickListener.listItemClicked(newsfeeds[bindingAdapterPosition])
            }
        }
    }

    /**
     * Every row uses the same layout; viewType is only passed through to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            mLayoutInflater.inflate(R.layout.activity_newsfeed_item, parent, false)
        return ViewHolder(view, viewType)
    }

    /**
     * Cancelling here stops a row waiting in the recycled pool from ticking with the old item's
     * countdown.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)

        holder.cancelCountdownTimer()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // apply on the name view only provides a context; every other view is reached through
        // holder.
        holder.name!!.apply {
            val context = this.context
            val newsfeedListItem: NewsfeedListItem = newsfeeds[position]

            // Show image if found
            newsfeedListItem.imageUrl?.let {
                // The aspect ratio is height divided by width, so an 800 by 600 pixel image gives
                // 600 / 800 = 0.75.
                holder.image!!.visibility = View.VISIBLE
                holder.image!!.aspectRatio =
                    newsfeedListItem.imageHeightPixels.toFloat() / newsfeedListItem.imageWidthPixels
                Picasso.get()
                    .load(it)
                    .into(holder.image)
            } ?: run {
                // Cancelling the request keeps an image load still pending from the row's previous
                // item from filling this hidden view later.
                holder.image!!.visibility = View.GONE
                Picasso.get()
                    .cancelRequest(holder.image!!)
            }

            if (newsfeedListItem.isRegistered) {
                holder.registration!!.let {
                    // With an active lottery, the badge reads "entered". Otherwise, a
                    // registrationCount of 3 is formatted into the reserved-for-x string, while a
                    // count of 1 or less uses the plain reserved label.
                    it.text = if (newsfeedListItem.isLotteryActive) {
                        StringUtil.getLocalizableString(context, R.string.newsfeed_lottery_entered)
                    } else {
                        if (newsfeedListItem.registrationCount > 1) {
                            // Mark reserved if reserved for more than 1
                            String.format(
                                if (newsfeedListItem.isLotteryActive) {
                                    getLocalizableString(R.string.newsfeed_reserved_for_x_lottery)
                                } else {
                                    getLocalizableString(R.string.newsfeed_reserved_for_x_label)
                                },
                                newsfeedListItem.registrationCount
                            )
                        } else {
                            context.getString(R.string.newsfeed_reserved_label)
                        }
                    }
                    it.visibility = View.VISIBLE
                }
            } else {
                holder.registration!!.visibility = View.GONE
            }

            // A null name leaves the name view untouched; a non-null one also reapplies the
            // regular font.
            newsfeedListItem.name?.let {
                holder.name!!.text = it
                holder.name!!.typeface =
                    ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR)
            }

            // A tagline appears only on announcements, and only when StringUtil accepts it as
            // valid; every other case hides the detail view.
            if ((newsfeedListItem.isAnnouncement)
                && StringUtil.isStringValid(newsfeedListItem.tagline)
            ) {
                holder.detail!!.let {
                    it.text = newsfeedListItem.tagline
                    it.visibility = View.VISIBLE
                }
            } else {
                holder.detail!!.visibility = View.GONE
            }

            // The date line needs both hideDisplayDatetime off and a displayDateLocal. The date
            // string is parsed as month/day/year and rewritten as weekday, month name and day in
            // the default locale. Unless hideStartDatetime is set, it is combined with
            // displayTimeLocal through the newsfeed_date_time string.
            if (newsfeedListItem.hideDisplayDatetime) {
                holder.dateTime!!.visibility = View.GONE
            } else {
                newsfeedListItem.displayDateLocal?.let {
                    holder.dateTime!!.let { tv ->
                        tv.text =
                            if (newsfeedListItem.hideStartDatetime) {
                                DateUtil.convertStringDateTimeFormat(
                                    "MM/dd/yyyy",
                                    "EEEE, MMMM d",
                                    newsfeedListItem.displayDateLocal!!,
                                    Locale.getDefault()
                                )
                            } else {
                                context.getString(
                                    R.string.newsfeed_date_time,
                                    DateUtil.convertStringDateTimeFormat(
                                        "MM/dd/yyyy",
                                        "EEEE, MMMM d",
                                        newsfeedListItem.displayDateLocal!!,
                                        Locale.getDefault()
                                    ),
                                    newsfeedListItem.displayTimeLocal
                                )
                            }
                        tv.visibility = View.VISIBLE
                    }
                } ?: run {
                    holder.dateTime!!.visibility = View.GONE
                }
            }

            // Newsfeed seating information
            // - Seating info will be hidden for Announcements
            if ((!newsfeedListItem.isAnnouncement)
                && (newsfeedListItem.isReservable)
                && !newsfeedListItem.hideSpotsAvailable
                && (newsfeedListItem.maxSignups > 0)
                && ((newsfeedListItem.displayTimestamp) >= (System.currentTimeMillis() / 1000L))
            ) {
                // Seating shows only for non-announcement items that are reservable, have spots
                // visible and a positive maxSignups, and whose displayTimestamp has not passed.
                // That timestamp is compared with currentTimeMillis / 1000, so it is in seconds.
                // Lottery items get the ticket icon; other items get the user icon.
                holder.seatIcon!!.let {
                    it.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            if (newsfeedListItem.isLotteryActive) {
                                R.drawable.ic_ticket
                            } else {
                                R.drawable.ic_user
                            }
                        )
                    )

                    if (newsfeedListItem.totalSignupsCount < newsfeedListItem.maxSignups) {
                        // Spots available
                        it.setColorFilter(ApplicationPS.sharedInstance.menuSectionColor)
                        holder.seatAvailability!!.setTextColor(Color.BLACK)
                        // Open spots are the maximum minus the signups so far, so maxSignups 20
                        // with 14 signups shows 6 of 20. The string resource takes availSpots
                        // first and maxSignups second.
                        val availSpots: Int =
                            newsfeedListItem.maxSignups - newsfeedListItem.totalSignupsCount
                        holder.seatAvailability!!.text =
                            context.getString(
                                if (newsfeedListItem.isLotteryActive) {
                                    R.string.newsfeed_lottery_entries_availability
                                } else {
                                    R.string.newsfeed_seats_availability
                                },
                                availSpots,
                                newsfeedListItem.maxSignups
                            )
                    } else {
                        // When signups reach or exceed the maximum, the icon and text turn gray
                        // and a "no spots" or "no lottery entries" message replaces the count.
                        it.setColorFilter(Color.GRAY)
                        holder.seatAvailability!!.setTextColor(Color.GRAY)
                        // Sign ups maxed out
                        holder.seatAvailability!!.text =
                            if (newsfeedListItem.isLotteryActive) {
                                getLocalizableString(R.string.newsfeed_no_lottery_entries)
                            } else {
                                getLocalizableString(R.string.newsfeed_no_spots)
                            }
                    }

                    // The countdown runs only for an active lottery with a lotteryDate. Each bind
                    // restarts it from the current remaining time, because startCountdownTimer
                    // cancels the old timer first.
                    if (newsfeedListItem.isLotteryActive && (newsfeedListItem.lotteryDate != null)) {
                        // Show the countdown timer for lottery
                        holder.timerTV!!.visibility = View.VISIBLE
                        // Kickoff the countdown timer
                        holder.startCountdownTimer(newsfeedListItem.lotteryDate!!)
                    } else {
                        // No lottery countdown
                        holder.cancelCountdownTimer()
                        // Cancelling before hiding stops a timer left over from this row's
                        // previous item from writing to the now-hidden view.
                        holder.timerTV!!.visibility = View.GONE
                    }

                    it.visibility = View.VISIBLE
                    holder.seatAvailability!!.visibility = View.VISIBLE
                }
            } else {
                // Hiding the timer view here covers rows that showed a countdown for their
                // previous item.
                holder.seatIcon!!.visibility = View.GONE
                holder.seatAvailability!!.visibility = View.GONE
                // Hide the timer view too
                holder.timerTV!!.visibility = View.GONE
            }
        }
    }

    /**
     * The count always comes straight from newsfeeds, so it follows whatever list is currently
     * assigned.
     */
    override fun getItemCount(): Int = newsfeeds.size
}
