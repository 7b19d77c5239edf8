/*
 * Shows a list of amenity time slots in a RecyclerView, with one of three row layouts per slot.
 * getItemViewType picks the layout for each slot. onCreateViewHolder then builds a data-bound
 * holder or a Compose holder for that type, and onBindViewHolder passes the slot and its position
 * to that holder's bind. Plain and event rows each build a nested horizontal attendees adapter.
 * That adapter gets the row position and this adapter as its listener, so onBookingClicked can map
 * a tap back to a slot and forward it to timeSlotSelected. refresh replaces the whole list and
 * redraws every row.
 */
package com.tordeno.android.golfer.amenities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.android.golfer.amenities.models.AmenityComponent
import com.tordeno.android.golfer.amenities.views.AmenityBlockedOutItemView
import com.tordeno.android.golfer.databinding.AmenityComponentEventSlotItemBinding
import com.tordeno.android.golfer.databinding.AmenityComponentSlotItemBinding

/**
 * slots is a var so refresh can replace it. listener may be null, in which case booking taps and
 * linked-feature clicks are not delivered.
 */
class AmenityComponentSlotsAdapter(
    private var slots: ArrayList<AmenityComponent.Slot>,
    private val facesEnabled: Boolean,
    private val defaultParticipantUrl: String,
    private val listener: AmenityComponentSlotsAdapterListener?,
    private val disableMemberRegistration: Boolean
) : RecyclerView.Adapter<AmenityComponentSlotsAdapter.BaseViewHolder>(),
    AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener {

    companion object {
        private const val VIEW_TYPE_SLOT = 0
        private const val VIEW_TYPE_EVENT = 1
        private const val VIEW_TYPE_BLOCKED_OUT = 2
    }

    interface AmenityComponentSlotsAdapterListener {
        fun timeSlotSelected(slot: AmenityComponent.Slot)

        fun onEventLinkedFeatureButtonClicked(slot: AmenityComponent.Slot)
    }

    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(slot: AmenityComponent.Slot, position: Int)
    }

    inner class SlotViewHolder(private val binding: AmenityComponentSlotItemBinding) : BaseViewHolder(binding.root) {
        private val context = binding.root.context
        private val dateFormat = "h:mm a"

        /**
         * The listener, the registration flag, the layout manager and the time format stay the
         * same for every slot, so they are set once per holder; only slot-specific data is set in
         * bind.
         */
        init {
            binding.listener = listener
            binding.disableMemberRegistration = disableMemberRegistration
            binding.amenityComponentSlotAttendeesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.dateFormat = dateFormat
        }

        override fun bind(slot: AmenityComponent.Slot, position: Int) {
            binding.slot = slot
            // Applying the bindings right away means a recycled row does not briefly show the
            // previous slot's values before the next frame.
            binding.executePendingBindings()

            // A new attendees adapter is created on every bind, so the nested list always matches
            // this slot. The row position is passed so the child can report which slot was tapped
            // through onBookingClicked.
            binding.amenityComponentSlotAttendeesRecyclerView.adapter = AmenityComponentSlotAttendeesAdapter(
                slot.attendees,
                position,
                slot.isBookingClosed(),
                facesEnabled,
                defaultParticipantUrl,
                this@AmenityComponentSlotsAdapter,
                slot.slotTitle,
                disableMemberRegistration
            )
        }
    }

    inner class EventSlotViewHolder(private val binding: AmenityComponentEventSlotItemBinding) : BaseViewHolder(binding.root) {
        private val context: Context = binding.root.context
        private val dateFormat = "h:mm a"

        init {
            binding.setListener(listener)
            binding.setDisableMemberRegistration(disableMemberRegistration)
            binding.amenityComponentSlotEventAttendeesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.dateFormat = dateFormat
        }

        override fun bind(slot: AmenityComponent.Slot, position: Int) {
            binding.slot = slot
            binding.event = slot.event
            binding.executePendingBindings()

            binding.amenityComponentSlotEventAttendeesRecyclerView.adapter = AmenityComponentSlotAttendeesAdapter(
                slot.attendees,
                position,
                slot.isBookingClosed(),
                facesEnabled,
                defaultParticipantUrl,
                this@AmenityComponentSlotsAdapter,
                slot.slotTitle,
                disableMemberRegistration
            )
        }
    }

    inner class BlockedOutViewHolder(private val composeView: ComposeView) : BaseViewHolder(composeView) {
        override fun bind(slot: AmenityComponent.Slot, position: Int) {
            // setContent replaces this view's composition on each bind, so a recycled view shows
            // only the newly bound slot.
            composeView.setContent {
                AmenityBlockedOutItemView(slot)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_EVENT -> {
                val binding = AmenityComponentEventSlotItemBinding.inflate(inflater, parent, false)
                EventSlotViewHolder(binding)
            }

            VIEW_TYPE_BLOCKED_OUT -> {
                val composeView = ComposeView(parent.context)
                BlockedOutViewHolder(composeView)
            }

            else -> {
                // Any viewType not matched above, including VIEW_TYPE_SLOT, falls back to the
                // plain slot layout.
                val binding = AmenityComponentSlotItemBinding.inflate(inflater, parent, false)
                SlotViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(slots[position], position)
    }

    override fun getItemCount(): Int {
        return slots.count()
    }

    override fun getItemViewType(position: Int): Int {
        val slot = slots[position]
        // The blocked-out check runs first, so a slot that is blocked out and also has an event
        // still renders as blocked out.
        if (slot.blockedOut) {
            return VIEW_TYPE_BLOCKED_OUT
        }
        if (slot.event != null) {
            return VIEW_TYPE_EVENT
        }
        return VIEW_TYPE_SLOT
    }

    fun refresh(slots: ArrayList<AmenityComponent.Slot>) {
        this.slots = slots
        // Every row is rebound, which also rebuilds each nested attendees adapter.
        notifyDataSetChanged()
    }

    override fun onBookingClicked(index: Int) {
        // index is the position handed to the attendees adapter when its row was bound. For
        // example, a tap inside the row bound at position 3 selects slots[3].
        listener?.timeSlotSelected(slots[index])
    }
}
