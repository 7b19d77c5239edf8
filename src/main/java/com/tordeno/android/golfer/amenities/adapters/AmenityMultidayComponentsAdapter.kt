/*
 * Shows a list of amenity components as rows and tracks which of them the user has picked for
 * booking. Rows whose first slot is blocked out get a Compose card, and all others inflate a
 * layout with an image, name, launcher button, detail text and an action area. The selection is a
 * map from adapter position to component. The action button's click handler changes this map and
 * reports it to the listener, refreshSelected swaps in a new map, and refresh replaces the list
 * and empties the map. Because the keys are positions, a selection only stays meaningful while the
 * list it was made against is still shown.
 */
package com.tordeno.android.golfer.amenities.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.amenities.models.AmenityComponent
import com.tordeno.android.golfer.amenities.views.AmenityBlockedOutCardItemView
import com.tordeno.android.golfer.entities.ExecutableAction
import com.tordeno.android.util.BrandAttribute
import com.tordeno.android.util.FontType
import com.tordeno.android.util.isStringValid
import com.tordeno.android.widget.CustomTextView
import com.tordeno.android.widget.PSButton
import com.squareup.picasso.Picasso

/**
 * maxConcurrentBookings decides both the selection mode and the button label: a value of 1 forces
 * single-select and the plain "Book" text. facesEnabled decides whether existing attendees appear
 * as a horizontal list or as a disabled "Booked" button.
 */
class AmenityMultidayComponentsAdapter(
    private var components: ArrayList<AmenityComponent>,
    private val facesEnabled: Boolean,
    private val disableMemberRegistration: Boolean,
    private val defaultParticipantUrl: String,
    private val maxConcurrentBookings: Int,
    private val listener: Listener?
): RecyclerView.Adapter<AmenityMultidayComponentsAdapter.BaseViewHolder>() {

    interface Listener {
        /**
         * The click handler passes the adapter's own map instance, not a copy, so later clicks and
         * a later refresh change the same map the listener was given.
         */
        fun selectedComponentsUpdated(selectedComponents: HashMap<Int, AmenityComponent>,
                                      singleSelect: Boolean)
        fun launcherActionSelected(action: ExecutableAction)
    }

    /**
     * Keys are bindingAdapterPosition values taken at click time, and values are the components at
     * those positions.
     */
    private var selectedComponents: HashMap<Int, AmenityComponent> = hashMapOf()

    companion object {
        private const val VIEW_TYPE_BLOCKED_OUT = 0
        private const val VIEW_TYPE_COMPONENT = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // viewType comes from getItemViewType, so blocked-out rows never inflate the component
        // layout.
        if (viewType == VIEW_TYPE_BLOCKED_OUT) {
            return BlockedOutViewHolder(ComposeView(parent.context))
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multiday_component_item, parent, false)
        return ComponentViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(components[position])
    }

    override fun getItemCount(): Int = components.size

    override fun getItemViewType(position: Int): Int {
        // A null firstSlot or a null or false blockedOut falls through to the regular component
        // row.
        if (components[position].firstSlot?.blockedOut == true) {
            return VIEW_TYPE_BLOCKED_OUT
        }
        return VIEW_TYPE_COMPONENT
    }

    /**
     * Stores the caller's map by reference, so later clicks change the caller's map directly.
     */
    fun refreshSelected(selectedComponents: HashMap<Int, AmenityComponent>) {
        this.selectedComponents = selectedComponents
        notifyDataSetChanged()
    }

    fun refresh(components: ArrayList<AmenityComponent>) {
        this.components = components
        // Clears whichever map is currently held, which may be one given through refreshSelected
        // or already handed to the listener.
        this.selectedComponents.clear()
        notifyDataSetChanged()
    }

    abstract inner class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(component: AmenityComponent)
    }

    inner class BlockedOutViewHolder(private val composeView: ComposeView) : BaseViewHolder(composeView) {
        override fun bind(component: AmenityComponent) {
            composeView.setContent {
                // firstSlot is only dereferenced for rows that getItemViewType classed as blocked
                // out, where it was seen as non-null.
                AmenityBlockedOutCardItemView(component.firstSlot!!)
            }
        }
    }

    inner class ComponentViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val context: Context = itemView.context

        private val imageView: ImageView = itemView.findViewById(R.id.component_image_view)
        private val nameTextView: CustomTextView = itemView.findViewById(R.id.component_name)
        private val descriptionTextView: CustomTextView = itemView.findViewById(R.id.component_description_text_view)
        private val eventTextViewsLinearLayout: LinearLayout = itemView.findViewById(R.id.component_event_textviews_linear_layout)
        private val eventTitleTextView: CustomTextView = itemView.findViewById(R.id.component_event_title)
        private val eventTypeTextView: CustomTextView = itemView.findViewById(R.id.component_event_type)
        private val launcherButton: PSButton = itemView.findViewById(R.id.component_launcher_text_view)
        private val actionButton: PSButton = itemView.findViewById(R.id.component_action_button)
        private val attendeesRecyclerView: RecyclerView = itemView.findViewById(R.id.component_participants_recycler_view)
        /**
         * Captured from the freshly inflated view before any bind runs, so bind can restore it
         * after the no-image path turned the name black on a recycled holder.
         */
        private val defaultNameTextColors = nameTextView.textColors

        init {
            nameTextView.setTextSizeMultiplierWithCustomFont( FontType.BOLD, 27f)
            descriptionTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR,23f)
            eventTitleTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 23f)
            eventTypeTextView.setTextSizeMultiplierWithCustomFont(FontType.REGULAR,23f)

            // Registered once per holder, and it reads the row's current position at click time
            // rather than the component it was bound with.
            actionButton.setOnClickListener {
                if (listener == null) return@setOnClickListener
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val component = components[bindingAdapterPosition]
                // A first slot with an event makes the row single-select even if
                // maxConcurrentBookings is, for example, 3.
                val isSingleSelect = component.slots?.firstOrNull()?.event != null || maxConcurrentBookings == 1

                if (isSingleSelect) {
                    // For example, with positions 1 and 3 selected, a click on 5 leaves only 5 in
                    // the map.
                    selectedComponents.clear()
                    selectedComponents[bindingAdapterPosition] = components[bindingAdapterPosition]
                } else {
                    // A second click on an already selected row removes it, so the button toggles
                    // between the add and remove labels.
                    if (selectedComponents.containsKey(bindingAdapterPosition)) {
                        selectedComponents.remove(bindingAdapterPosition)
                    } else {
                        selectedComponents[bindingAdapterPosition] = components[bindingAdapterPosition]
                    }
                    // Only this multi-select path rebinds the clicked row, which refreshes its
                    // button colour and label.
                    notifyItemChanged(bindingAdapterPosition)
                }
                listener.selectedComponentsUpdated(selectedComponents, isSingleSelect)
            }
        }

        override fun bind(component: AmenityComponent) {
            // Selection is looked up by position, matching the keys the click handler writes.
            val isComponentSelected = selectedComponents.containsKey(bindingAdapterPosition)

            val slot = component.slots?.firstOrNull()
            val event = slot?.event

            // Reset first because a recycled holder may still carry the black text set by the
            // no-image branch.
            nameTextView.setTextColor(defaultNameTextColors)
            // Select the image for the component: Event image; else Component banner image; else no image
            if (event != null && event.imageUrl.isStringValid()) {
                setupImageView(event.imageUrl)
            } else if (component.bannerImage != null && component.bannerImage.toString().isStringValid()) {
                setupImageView(component.bannerImage.toString())
            } else {
                imageView.visibility = View.GONE
                nameTextView.setTextColor(Color.BLACK)
            }
            nameTextView.text = component.name

            // Select the launcher for the component: Event linked action; else Component linked action; else no launcher
            if (event?.linkedFeatureAction != null) {
                setupLauncherTextView(event.linkedFeatureAction)
            } else if (component.linkedFeatureAction != null) {
                setupLauncherTextView(component.linkedFeatureAction)
            } else {
                launcherButton.visibility = View.GONE
                // Clearing the listener stops a recycled holder from firing the previous row's
                // action.
                launcherButton.setOnClickListener(null)
            }

            // Select the detail text for the component: Event info (title + event type); else Component detail; else no detail
            if (event != null) {
                descriptionTextView.visibility = View.GONE
                eventTextViewsLinearLayout.visibility = View.VISIBLE
                eventTitleTextView.text = event.title
                eventTypeTextView.text = event.type.eventTypeString
            } else {
                eventTextViewsLinearLayout.visibility = View.GONE
                descriptionTextView.visibility = if (component.detail.isStringValid()) View.VISIBLE else View.GONE
                descriptionTextView.text = component.detail
            }

            // Compute the action area:
            if ((slot?.attendees != null) && (slot.attendees.size > 0)) {
                if (facesEnabled) {
                    actionButton.visibility = View.GONE
                    attendeesRecyclerView.visibility = View.VISIBLE
                    attendeesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // A new attendees adapter is built on every bind, using this row's position,
                    // the slot's closed state and the slot title.
                    attendeesRecyclerView.adapter = AmenityComponentSlotAttendeesAdapter(slot.attendees, bindingAdapterPosition, slot.isBookingClosed(), facesEnabled, defaultParticipantUrl, null, slot.slotTitle, disableMemberRegistration)
                } else {
                    attendeesRecyclerView.visibility = View.GONE
                    actionButton.visibility = if (disableMemberRegistration) View.GONE else View.VISIBLE
                    actionButton.setBackgroundColor(context.getColor(R.color.grey))
                    actionButton.text = "Booked"
                    actionButton.isEnabled = false
                }
            } else {
                attendeesRecyclerView.visibility = View.GONE

                // Handle booking closed state
                if (slot?.isBookingClosed() == true) {
                    actionButton.setBackgroundColor(context.getColor(R.color.grey))
                    actionButton.text = slot.slotTitle
                    actionButton.isEnabled = false
                } else {
                    // Selected rows turn grey and unselected rows use the brand section colour, so
                    // the colour follows the toggle in the click handler.
                    actionButton.setBackgroundColor(
                        if (isComponentSelected) {
                            context.getColor(R.color.grey)
                        } else {
                            BrandAttribute.brandSectionColor()
                        }
                    )
                    actionButton.isEnabled = true

                    // With maxConcurrentBookings 1 the label is always "Book". Otherwise the two
                    // string resources are formatted with the component name, depending on whether
                    // the row is selected.
                    val buttonText = if (maxConcurrentBookings == 1) {
                        "Book"
                    } else {
                        if (isComponentSelected) {
                            context.getString(R.string.a_remote_component_x, component.name)
                        } else {
                            context.getString(R.string.a_add_component_x, component.name)
                        }
                    }
                    actionButton.text = buttonText
                }
                // Applies to both the closed and open cases, so disabling member registration
                // hides the button even when it is enabled.
                actionButton.visibility = if (disableMemberRegistration) View.GONE else View.VISIBLE
            }
        }

        private fun setupImageView(imageUrlString: String) {
            // If the URL fails the check, the image view keeps whatever visibility it had before.
            if (!imageUrlString.isStringValid()) return
            imageView.visibility = View.VISIBLE
            // Picasso loads the image asynchronously into the view.
            Picasso.get().load(imageUrlString).into(imageView)
        }

        private fun setupLauncherTextView(action: ExecutableAction) {
            launcherButton.text = action.title
            launcherButton.visibility = View.VISIBLE
            // The listener is read when the button is clicked, and a null listener makes the click
            // do nothing.
            launcherButton.setOnClickListener {
                listener?.launcherActionSelected(action)
            }
        }
    }
}
