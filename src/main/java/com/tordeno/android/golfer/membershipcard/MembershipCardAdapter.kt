/*
 * Shows one membership card per RecyclerView item. Each ViewHolder applies the shared launcher
 * config once, when it is created: live clock, colours, club logo and wallet button.
 * onBindViewHolder then fills in each card's avatar, name and barcode. The adapter keeps every
 * holder it creates so that its onDestroy can cancel each holder's repeating clock timer; the
 * owner has to call it when the list goes away.
 */
package com.tordeno.android.golfer.membershipcard

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.MembershipCardItemBinding
import com.tordeno.android.util.Common
import com.tordeno.android.util.DateUtil
import com.tordeno.android.util.FontType
import java.text.SimpleDateFormat
import java.util.Date

class MembershipCardAdapter(
    private var membershipCards: ArrayList<MembershipCard>,
    private val config: MembershipCardLauncherConfig?,
    private val listener: MembershipCardAdapterListener?
) : RecyclerView.Adapter<MembershipCardAdapter.ViewHolder>() {

    /**
     * The single callback carries no card data, so every card's wallet button reports the same
     * event.
     */
    interface MembershipCardAdapterListener {
        fun onAddToWalletClicked()
    }

    class ViewHolder(
        val binding: MembershipCardItemBinding,
        config: MembershipCardLauncherConfig?,
        listener: MembershipCardAdapterListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Non-null only while the live date is enabled and a liveDateConfig was supplied;
         * onDestroy cancels it.
         */
        private var liveDateTimer: CountDownTimer? = null

        /**
         * Config is applied here rather than in onBindViewHolder, so it looks the same on every
         * item; with a null config, the timer, logo and wallet views keep the visibility set in
         * the layout.
         */
        init {
            if (config != null) {
                if (config.enableLiveDate == true) {
                    // If liveDateConfig is null, nothing in this block runs, and the timer view
                    // keeps its layout visibility even though the live date is enabled.
                    config.liveDateConfig?.let { liveDateConfig ->
                        val dateFormat = SimpleDateFormat(liveDateConfig.dateFormat, DateUtil.getLocale())
                        binding.mcItemTimerTv.setUnscalableCustomFont(FontType.REGULAR, liveDateConfig.textSize, true)
                        binding.mcItemTimerTv.enableAutoSize()
                        binding.mcItemTimerTv.visibility = View.VISIBLE
                        // A 60-second countdown with 1-second ticks that restarts itself in
                        // onFinish, so it keeps writing the current time about once a second until
                        // cancel is called.
                        liveDateTimer = object: CountDownTimer(60*1000L, 1000L){
                            override fun onTick(millisUntilFinished: Long) {
                                binding.mcItemTimerTv.text = dateFormat.format(Date())
                            }

                            override fun onFinish() {
                                start()
                            }

                        }
                        liveDateTimer?.start()
                    }
                } else binding.mcItemTimerTv.visibility = View.GONE

                config.textColor?.let {
                    binding.mcMemberName.setTextColor(it)
                    binding.mcMemberIdTv.setTextColor(it)
                }

                // The same tint list colours both the avatar's stroke and the card container, so
                // the two always match.
                config.backgroundColor?.let { bc ->
                    Common.getBackgroundTintList(bc).also { csl ->
                        binding.mcItemTopIv.strokeColor = csl
                        binding.mcItemContainer.backgroundTintList = csl
                    }
                }

                config.clubLogoImageName?.let {
                    // An id above zero means the named resource was found; names containing ".gif"
                    // are played animated through Glide, others are set as a static image, and a
                    // missing or null name hides the logo.
                    Common.getImageResource(binding.root.context, it).also { id ->
                        if (id > 0) {
                            if (it.contains(".gif")) {
                                Glide
                                    .with(binding.root.context)
                                    .asGif()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .load(id)
                                    .into(binding.mcItemLogoIv)
                            } else {
                                binding.mcItemLogoIv.setImageResource(id)
                            }
                        } else binding.mcItemLogoIv.visibility = View.GONE
                    }
                } ?: kotlin.run {
                    binding.mcItemLogoIv.visibility = View.GONE
                }

                // Only an explicit false hides the button; a null setting shows it.
                if (config.showAddToWalletButton == false) {
                    binding.mcAddToWalletIb.visibility = View.GONE
                } else {
                    binding.mcAddToWalletIb.visibility = View.VISIBLE
                    binding.mcAddToWalletIb.setOnClickListener {
                        listener?.onAddToWalletClicked()
                    }
                }
            }

            // Posted so it runs after layout, when the avatar's height is known. Both the
            // container's top margin and its top padding become half that height, so the avatar
            // overlaps the container's top edge by half. For a 120 px avatar, both are 60 px; the
            // bottom padding is kept.
            binding.mcItemTopIv.post {
                (binding.mcItemContainer.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.topMargin = binding.mcItemTopIv.height/2
                    binding.mcItemContainer.layoutParams = it
                    binding.mcItemContainer.setPadding(0, binding.mcItemTopIv.height/2, 0, binding.mcItemContainer.paddingBottom)
                }
            }

            binding.mcMemberName.setUnscalableCustomFont(FontType.BOLD, 23F, true)
            binding.mcMemberName.enableAutoSize()
            binding.mcMemberIdTv.setUnscalableCustomFont(FontType.MEDIUM, 20F, true)
            binding.mcMemberIdTv.enableAutoSize()
            // Rounds all four corners of the barcode image by 20.
            binding.mcBarcodeIv.shapeAppearanceModel
                .toBuilder()
                .setAllCornerSizes(20F)
                .build().also {
                    binding.mcBarcodeIv.shapeAppearanceModel = it
                }
        }

        fun onDestroy() {
            liveDateTimer?.cancel()
            liveDateTimer = null
        }
    }

    /**
     * Grows with every holder the RecyclerView creates and is emptied only by onDestroy.
     */
    private val viewHolders = ArrayList<ViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MembershipCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every created holder is kept so the adapter's onDestroy reaches each holder's timer.
        ViewHolder(binding, config, listener).also {
            viewHolders.add(it)
            return it
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = membershipCards[position]

        // A null avatarPath shows the default icon; otherwise Glide shows that icon while loading
        // and if the load fails.
        card.avatarPath?.also { path ->
            Glide.with(holder.itemView.context)
                .load(path)
                .placeholder(R.drawable.user_profile_icon)
                .error(R.drawable.user_profile_icon)
                .into(holder.binding.mcItemTopIv) ?: kotlin.run {
                holder.binding.mcItemTopIv.setImageResource(R.drawable.user_profile_icon)
            }
        } ?: kotlin.run {
            holder.binding.mcItemTopIv.setImageResource(R.drawable.user_profile_icon)
        }

        holder.binding.mcMemberName.text = card.fullName

        // Shows the raw identifier, not the formatted and uppercased text that is encoded. The
        // number is visible only when showIdentifier is exactly true. Both views are set
        // explicitly so that a recycled holder never keeps the previous card's state.
        card.barcode?.also { barcode ->
            holder.binding.mcMemberIdTv.text = barcode.identifier
            holder.binding.mcMemberIdTv.visibility = if (config?.showIdentifier==true) View.VISIBLE else View.GONE
            holder.binding.mcBarcodeIv.setImageBitmap(barcode.bitmap)
            holder.binding.mcBarcodeIv.visibility = View.VISIBLE
        } ?: kotlin.run {
            holder.binding.mcBarcodeIv.visibility = View.GONE
            holder.binding.mcMemberIdTv.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = membershipCards.size

    /**
     * A null list is ignored; otherwise the reference is swapped without copying and every item is
     * redrawn.
     */
    fun refresh(membershipCards: ArrayList<MembershipCard>?) {
        if (membershipCards != null) {
            this.membershipCards = membershipCards
            notifyDataSetChanged()
        }
    }

    /**
     * Stops every holder's clock timer and empties the list, so calling it again does nothing.
     */
    fun onDestroy() {
        viewHolders.forEach { it.onDestroy() }
        viewHolders.clear()
    }
}
