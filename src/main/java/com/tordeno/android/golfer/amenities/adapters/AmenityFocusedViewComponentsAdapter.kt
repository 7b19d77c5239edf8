/*
 * Adapts a list of amenity time slots into RecyclerView rows whose layout depends on the
 * adapter-wide isExpanded flag and on each slot's event and blockedOut fields. getItemViewType
 * picks a view-type constant, onCreateViewHolder maps it to one of four BaseViewHolder subclasses,
 * and onBindViewHolder passes the slot at that position to the holder's bind. Click handlers in
 * the holders report back through the listener: timeSlotSelected for booking, handleAction for one
 * linked feature, and showBottomSheet when both a slot and its event carry one. updateExpanded
 * flips the shared flag and rebinds every row, so view types are recomputed.
 */
package com.tordeno.android.golfer.amenities.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.amenities.models.AmenityComponent
import com.tordeno.android.golfer.amenities.views.AmenityBlockedOutCardItemView
import com.tordeno.android.golfer.databinding.AmenityComponentEventSlotItemBinding
import com.tordeno.android.golfer.entities.ExecutableAction
import com.tordeno.android.util.BrandAttribute
import com.tordeno.android.util.Common
import com.tordeno.android.util.FontType
import com.tordeno.android.widget.CustomTextView
import com.tordeno.com.shared.utils.StringUtils

class AmenityFocusedViewComponentsAdapter(
    private val slots: ArrayList<AmenityComponent.Slot>,
    private var isExpanded: Boolean,
    private val disableMemberRegistration: Boolean,
    private val showAttendeeFaces: Boolean,
    private val defaultParticipantsUrl: String,
    private val listener: AmenityFocusedViewComponentsAdapterListener?
) : RecyclerView.Adapter<AmenityFocusedViewComponentsAdapter.BaseViewHolder>() {
    
    /**
     * Extends the slots-adapter listener, which supplies timeSlotSelected; these two methods add
     * single-action handling and a chooser for more than one action.
     */
    interface AmenityFocusedViewComponentsAdapterListener: AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener {
        fun handleAction(action: ExecutableAction)
        fun showBottomSheet(actions: ArrayList<ExecutableAction>)
    }
    
    /**
     * Any type not matched below, including VIEW_TYPE_COLLAPSED, falls through to the collapsed
     * card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflate based on viewType
        return when (viewType) {
            VIEW_TYPE_EXPANDED -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.amenity_focus_component_adapter_item, parent, false)
                ExpandedSlotViewHolder(view)
            }
            VIEW_TYPE_EVENT -> {
                val binding = AmenityComponentEventSlotItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ExpandedSlotEventViewHolder(binding)
            }
            VIEW_TYPE_BLOCKED_OUT -> {
                // The ComposeView is created in code with no layout params; its content is set on
                // each bind.
                val composeView = ComposeView(parent.context)
                ExpandedSlotBlockedOutViewHolder(composeView)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_text_layout, parent, false)
                CollapsedSlotViewHolder(view)
            }
        }
    }
    
    // Abstract base class for ViewHolders
    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Receives the adapter position as well, so holders can pass it on to nested adapters.
         */
        abstract fun bind(slot: AmenityComponent.Slot, position: Int)

    }
    
    // ViewHolder for collapsed state using the simpler layout
    inner class CollapsedSlotViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val collapsedCardView: CardView = itemView.findViewById(R.id.card_label_cv)
        private val collapsedComponentNameTextView: CustomTextView = itemView.findViewById(R.id.card_label_tv)
        
        /**
         * The click listener is attached once per holder and reads the slot at click time, so it
         * follows recycling without being reset in bind.
         */
        init {
            collapsedComponentNameTextView.setTextSizeMultiplierWithCustomFont(
                FontType.MEDIUM,
                20f
            )
            // With registration disabled no listener is attached, so tapping the label does
            // nothing.
            if (!disableMemberRegistration) {
                collapsedComponentNameTextView.setOnClickListener {
                    // The holder may be detached or pending a layout pass; without this check,
                    // indexing slots would throw.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val slot = slots[bindingAdapterPosition]
                    // Only slots that are still open and have no attendees can be picked; these
                    // are the same cards bind paints white.
                    if (!slot.isBookingClosed && slot.attendees.isEmpty()) {
                        listener?.timeSlotSelected(slot)
                    }
                }
            }
        }
        
        override fun bind(slot: AmenityComponent.Slot, position: Int) {
            var componentNameText = slot.componentName
            // With an event, the label becomes "name - title", e.g. "Court 1 - Clinic".
            if (slot.event != null) {
                componentNameText = String.format("%s - %s", slot.componentName, slot.event!!.title)
            }
            collapsedComponentNameTextView.text = componentNameText
            if (slot.isBookingClosed || slot.attendees.isNotEmpty()) {
                collapsedCardView.setCardBackgroundColor(Color.GRAY)
            } else {
                collapsedCardView.setCardBackgroundColor(Color.WHITE)
            }
        }
    }

    // ViewHolder for blocked-out slots rendered with Compose
    inner class ExpandedSlotBlockedOutViewHolder(private val composeView: ComposeView) : BaseViewHolder(composeView) {
        /**
         * Each bind replaces the composition content with the new slot's card.
         */
        override fun bind(slot: AmenityComponent.Slot, position: Int) {
            composeView.setContent {
                AmenityBlockedOutCardItemView(slot)
            }
        }
    }
    
    // ViewHolder for event state using the event-specific layout
    inner class ExpandedSlotEventViewHolder(private val eventBinding: AmenityComponentEventSlotItemBinding) : BaseViewHolder(eventBinding.root) {
        /**
         * The listener, layout manager and showComponentName flag are set once, as they do not
         * change between slots.
         */
        init {
            eventBinding.setListener(listener)
            eventBinding.amenityComponentSlotEventAttendeesRecyclerView.setLayoutManager(
                LinearLayoutManager(eventBinding.root.getContext(), RecyclerView.HORIZONTAL, false)
            )
            eventBinding.setShowComponentName(true)
        }
        
        override fun bind(slot: AmenityComponent.Slot, position: Int) {
            eventBinding.setSlot(slot)
            eventBinding.setEvent(slot.event)
            eventBinding.executePendingBindings()
            eventBinding.setDisableMemberRegistration(disableMemberRegistration)
            
            // A new attendees adapter is built on each bind, carrying the slot's booking state and
            // position.
            eventBinding.amenityComponentSlotEventAttendeesRecyclerView.setAdapter(
                AmenityComponentSlotAttendeesAdapter(
                    slot.attendees, position, slot.isBookingClosed, showAttendeeFaces, defaultParticipantsUrl, null, slot.slotTitle, disableMemberRegistration
                )
            )
            // Label for the linked-feature button. If both slot and event have a config, it is
            // "Other". Otherwise it is the first "|"-separated segment of whichever one is valid,
            // e.g. "Tee Times|x" gives "Tee Times". If neither is valid, it stays empty.
            var linkedFeatureOverride = ""
            // slot.event is non-null here because this holder is only created for VIEW_TYPE_EVENT.
            if (StringUtils.isStringValid(slot.linkedFeatureConfig) &&
                StringUtils.isStringValid(slot.event!!.linkedFeatureConfig)
            ) {
                linkedFeatureOverride = "Other"
            }
            else if (StringUtils.isStringValid(slot.linkedFeatureConfig)) {
                linkedFeatureOverride = slot.linkedFeatureConfig.split("|").dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            }
            else if (StringUtils.isStringValid(slot.event!!.linkedFeatureConfig)) {
                linkedFeatureOverride = slot.event!!.linkedFeatureConfig
                    .split("|").dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            }

            eventBinding.setLinkedFeatureOverrideText(linkedFeatureOverride)

            // The listener is replaced on every bind because it captures this slot's configs.
            eventBinding.amenityComponentSlotEventLinkedFeatureButton.setOnClickListener {
                // Both configs present: both actions must parse, or the click is silently dropped.
                // The event's action is listed before the slot's.
                if (StringUtils.isStringValid(slot.linkedFeatureConfig) &&
                    StringUtils.isStringValid(slot.event!!.linkedFeatureConfig)) {

                    val execAction1 = try {
                        ExecutableAction(
                            slot.event!!.linkedFeatureConfig, true)
                    } catch (e: Exception) {
                        return@setOnClickListener
                    }

                    val execAction2 = try {
                        ExecutableAction(
                            slot.linkedFeatureConfig, true)
                    } catch (e: Exception) {
                        return@setOnClickListener
                    }

                    val actions = ArrayList<ExecutableAction>()

                    actions.add(execAction1)

                    actions.add(execAction2)

                    listener?.showBottomSheet(actions)
                }
                else if (StringUtils.isStringValid(slot.linkedFeatureConfig)) {
                    try {
                        val action = ExecutableAction(
                            slot.linkedFeatureConfig, true)
                        listener?.handleAction(action)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                else if (StringUtils.isStringValid(slot.event!!.linkedFeatureConfig)) {
                    try {
                        val action = ExecutableAction(
                            slot.event!!.linkedFeatureConfig, true)
                        listener?.handleAction(action)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
    
    // ViewHolder for expanded state using the card layout
    inner class ExpandedSlotViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Held so that colour lookups and the attendees layout manager use the item view's
         * context.
         */
        private var context: Context = itemView.context
        private val containerCardView: CardView = itemView.findViewById(R.id.amenity_focus_component_card_view)
        private val componentNameTextView: CustomTextView = itemView.findViewById(R.id.amenity_focus_component_name_tv)
        private val componentActionButton: Button = itemView.findViewById(R.id.amenity_focus_component_action_button)
        private val linkedFeatureButton: Button = itemView.findViewById(R.id.amenity_focus_component_linked_feature_button)
        private val attendeesRecyclerView: RecyclerView = itemView.findViewById(R.id.amenity_focus_component_attendees_rv)


        init {
            componentNameTextView.setTextSizeMultiplierWithCustomFont(
                FontType.MEDIUM,
                18F
            )
            // The booking button follows the same rule as the collapsed card: only open slots with
            // no attendees call timeSlotSelected.
            componentActionButton.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val slot: AmenityComponent.Slot = slots[bindingAdapterPosition]
                if (!slot.isBookingClosed && slot.attendees.isEmpty()) {
                    listener?.timeSlotSelected(slot)
                }
            }
            linkedFeatureButton.backgroundTintList = Common.getCustomBackgroundTintList()
            linkedFeatureButton.setTextColor(BrandAttribute.brandFontColor())

            // The layout's button background must be a GradientDrawable, or this cast throws when
            // the holder is created. The stroke uses the menu section colour at width 3.
            val drawable = linkedFeatureButton.background as GradientDrawable
            drawable.setStroke(3, ApplicationPS.sharedInstance.menuSectionColor)


        }
        
        override fun bind(slot: AmenityComponent.Slot, position: Int) {
            componentNameTextView.text = slot.componentName
            // Booked slots never show the linked-feature button, whatever their config.
            if (slot.attendees.isNotEmpty()) {
                linkedFeatureButton.visibility = View.GONE
                // Attendee faces replace the action button with a horizontal list. Without faces,
                // a gray "Booked" button stands in for them.
                if (showAttendeeFaces) {
                    toggleVisibility(false)
                    val adapter = ComponentAttendeesAdapter(slot.attendees)
                    attendeesRecyclerView.adapter = adapter
                    attendeesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                } else {
                    toggleVisibility(true)
                    componentActionButton.setTextColor(Color.WHITE)
                    componentActionButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.gray_400)
                    componentActionButton.text = "Booked"
                }
            } else {
                toggleVisibility(true)
                // Open slots read "Book" in brand colours. Closed slots turn gray and show
                // slotTitle instead.
                var buttonText = "Book"
                if (slot.isBookingClosed) {
                    componentActionButton.setTextColor(Color.WHITE)
                    componentActionButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.gray_400)
                    buttonText = slot.slotTitle
                } else {
                    componentActionButton.backgroundTintList = Common.getCustomBackgroundTintList()
                    componentActionButton.setTextColor(BrandAttribute.brandFontColor())
                }
                componentActionButton.text = buttonText
                // The button is shown only if the config parses into an ExecutableAction; its
                // title becomes the button text and the action is captured for the click.
                if (StringUtils.isStringValid(slot.linkedFeatureConfig)) {
                    try {
                        val executableAction = ExecutableAction(slot.linkedFeatureConfig, true)
                        linkedFeatureButton.visibility = View.VISIBLE
                        linkedFeatureButton.text = executableAction.title
                        linkedFeatureButton.setOnClickListener {
                            listener?.handleAction(executableAction)
                        }
                    }
                    catch (e: Exception) {
                        Log.d("amenity_focus_view", "onBindViewHolder:$e")
                        linkedFeatureButton.visibility = View.GONE
                    }
                }
                else {
                    linkedFeatureButton.visibility = View.GONE
                }
            }
        }
        
        /**
         * INVISIBLE keeps the hidden view's space in the layout, while GONE removes it.
         */
        private fun toggleVisibility(isButtonVisible: Boolean) {
            if (isButtonVisible) {
                // When registration is disabled, the button stays hidden even where it would
                // otherwise show.
                componentActionButton.visibility = if (disableMemberRegistration) View.INVISIBLE else View.VISIBLE
                attendeesRecyclerView.visibility = View.GONE
            } else {
                componentActionButton.visibility = View.INVISIBLE
                attendeesRecyclerView.visibility = View.VISIBLE
            }
        }
    }
    
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(slots[position], position)
    }
    
    override fun getItemCount(): Int = slots.size
    
    /**
     * Collapsed mode uses one type for all rows. In expanded mode, an event takes precedence over
     * blockedOut, e.g. a blocked-out slot with an event still renders as VIEW_TYPE_EVENT.
     */
    override fun getItemViewType(position: Int): Int =
        if (isExpanded) {
            val slot = slots[position]
            if (slot.event != null) VIEW_TYPE_EVENT
            else if (slot.blockedOut) VIEW_TYPE_BLOCKED_OUT
            else VIEW_TYPE_EXPANDED
        }
        else
            VIEW_TYPE_COLLAPSED
    
    /**
     * A full data-set change is needed because every row's view type can change with the flag.
     */
    fun updateExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        notifyDataSetChanged()
    }
    
    /**
     * Values are private and only compared within this adapter; 0 doubles as the
     * onCreateViewHolder fallback.
     */
    companion object {
        private const val VIEW_TYPE_COLLAPSED = 0
        private const val VIEW_TYPE_EXPANDED = 1
        private const val VIEW_TYPE_EVENT = 2
        private const val VIEW_TYPE_BLOCKED_OUT = 3
    }
}
