/*
 * Binds one amenity event slot card, turning the bound slot, event, registration flag, override
 * text, component-name flag and date format into the card's texts, image, visibility, button state
 * and card styling. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits in one step, then
 * recomputes only the outputs whose masks they touch. The constructor wires the views from the
 * mapped bindings array and creates both click callbacks, then marks everything dirty so the first
 * pass writes every view. Clicks on the book and linked-feature buttons return through
 * _internalCallbackOnClick, which hands the current slot to the current listener.
 */
package com.tordeno.android.golfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter;
import com.tordeno.android.golfer.generated.callback.OnClickListener;
import com.tordeno.android.util.BrandAttribute;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.CommonBindingAdapter;
import com.tordeno.android.util.FontType;

/**
 * Implementing OnClickListener.Listener lets the generated click listeners call back into
 * _internalCallbackOnClick with the source id they were created with.
 */
public class AmenityComponentEventSlotItemBindingImpl extends AmenityComponentEventSlotItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression still need a place in the bindings
        // array, so the guideline and the two containers are mapped to slots 12, 13 and 14;
        // sIncludes stays null because the layout includes no other bound layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amenity_component_event_slots_guideline, 12);
        sViewsWithIds.put(R.id.amenity_component_slot_event_details, 13);
        sViewsWithIds.put(R.id.amenity_component_slot_event_buttons, 14);
    }
    // dirty bits: 0x1 listener, 0x2 slot, 0x4 event, 0x8 disableMemberRegistration,
    // 0x10 linkedFeatureOverrideText, 0x20 showComponentName, 0x40 dateFormat, 0x80 rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.tordeno.android.widget.CustomTextView mboundView4;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public AmenityComponentEventSlotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 covers indices 0 to 14, which is every bound view plus the three
        // id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AmenityComponentEventSlotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable local fields are tracked, which is why
        // onFieldChange has nothing to do; every cast relies on the layout placing that view at
        // that index, with bindings[0] being the root card.
        super(bindingComponent, root, 0
            , (com.tordeno.android.widget.CustomTextView) bindings[3]
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.tordeno.android.widget.PSButton) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.tordeno.android.widget.PSButton) bindings[10]
            , (com.tordeno.android.widget.CustomTextView) bindings[7]
            , (com.tordeno.android.widget.CustomTextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clearing the tags that data binding used to find these views keeps them from being
        // matched as bound views again.
        this.amenityComponentEventSlotEndTime.setTag(null);
        this.amenityComponentEventSlotStartTime.setTag(null);
        this.amenityComponentSlotEventAttendeesRecyclerView.setTag(null);
        this.amenityComponentSlotEventBookButton.setTag(null);
        this.amenityComponentSlotEventLinkedFeatureButton.setTag(null);
        this.amenityComponentSlotEventTitle.setTag(null);
        this.amenityComponentSlotEventType.setTag(null);
        this.componentEventSlotCardView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.tordeno.android.widget.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Tagging the root with this binding lets the static bind and getBinding lookups find it
        // from the view later.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because 0x80 is part of every mask
                // tested in executeBindings, so it alone forces a complete pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding untouched and return false, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener) variable);
        }
        else if (BR.slot == variableId) {
            setSlot((com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.Event) variable);
        }
        else if (BR.disableMemberRegistration == variableId) {
            // Casting to boolean unboxes, so passing null for this id or for showComponentName
            // throws NullPointerException, and a value of the wrong type throws
            // ClassCastException.
            setDisableMemberRegistration((boolean) variable);
        }
        else if (BR.linkedFeatureOverrideText == variableId) {
            setLinkedFeatureOverrideText((java.lang.String) variable);
        }
        else if (BR.showComponentName == variableId) {
            setShowComponentName((boolean) variable);
        }
        else if (BR.dateFormat == variableId) {
            setDateFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener Listener) {
        this.mListener = Listener;
        // The listener bit is set for consistency, but no mask in executeBindings includes 0x1;
        // the click handlers read mListener at click time, so a new listener takes effect without
        // any view changing.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSlot(@Nullable com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot Slot) {
        this.mSlot = Slot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.slot);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.Event Event) {
        this.mEvent = Event;
        // The event variable is used only for its alreadyBooked flag on the booking button; every
        // other event detail is read from slot.event instead.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Override
    public void setDisableMemberRegistration(boolean DisableMemberRegistration) {
        this.mDisableMemberRegistration = DisableMemberRegistration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.disableMemberRegistration);
        super.requestRebind();
    }
    @Override
    public void setLinkedFeatureOverrideText(@Nullable java.lang.String LinkedFeatureOverrideText) {
        this.mLinkedFeatureOverrideText = LinkedFeatureOverrideText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.linkedFeatureOverrideText);
        super.requestRebind();
    }
    @Override
    public void setShowComponentName(boolean ShowComponentName) {
        this.mShowComponentName = ShowComponentName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showComponentName);
        super.requestRebind();
    }
    @Override
    public void setDateFormat(@Nullable java.lang.String DateFormat) {
        this.mDateFormat = DateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.dateFormat);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the bits inside one lock means a setter running on another
        // thread either lands in this pass or leaves its bit set for the next one, never lost
        // between read and reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener listener = mListener;
        com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot slot = mSlot;
        com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.Event event = mEvent;
        boolean eventDisableMemberRegistration = mDisableMemberRegistration;
        java.lang.String linkedFeatureOverrideText = mLinkedFeatureOverrideText;
        boolean showComponentName = mShowComponentName;
        java.lang.String dateFormat = mDateFormat;
        int eventPlaceholderDrawable = 0;
        java.util.ArrayList<com.tordeno.android.golfer.amenities.models.AmenityAttendee> slotAttendees = null;
        boolean slotHasAttendees = false;
        boolean eventHasFaces = false;
        boolean eventBookingClosed = false;
        boolean eventBookingNotAvailable = false;
        com.tordeno.android.golfer.entities.ExecutableAction resultEventLinkedFeatureAction = null;
        int slotStartTime = 0;
        int slotEndTime = 0;
        java.lang.String eventTypeText = null;
        java.lang.String eventImageUrl = null;
        java.lang.String eventTitle = null;
        java.lang.String componentName = null;
        boolean slotHasEvent = false;
        boolean eventTypeTextValid = false;
        boolean eventHasImage = false;
        boolean showEndTime = false;
        boolean booleanAlreadyBooked = false;
        float amenityEventDecorationCardElevation = 0;
        float amenityEventDecorationCardCornerRadius = 0;
        int colorComponentEventCardBackground = 0;
        boolean booleanIsShowComponentName = false;

        // The placeholder resource id is only needed when the image is reloaded, which happens
        // under the same 0x82 mask.
        if ((dirtyFlags & 0x82L) != 0) {
            eventPlaceholderDrawable = R.drawable.event_placeholder;
        }
        // 0xde is every variable bit except listener and showComponentName, so any change that can
        // alter slot-derived text, buttons or times enters this block.
        if ((dirtyFlags & 0xdeL) != 0) {
            // With only the date format changed (0x40), this block re-reads both times for
            // formatDate, and showEndTime comes out false but is never applied because the
            // visibility updates need 0x82.
            if ((dirtyFlags & 0xc2L) != 0) {
                // A null slot leaves both times at 0, so the end time is hidden and both labels
                // are formatted from 0.
                if (slot != null) {
                    // read slot.endTime
                    slotEndTime = slot.endTime;
                    // read slot.startTime
                    slotStartTime = slot.startTime;
                }
                // the end time is only shown when the slot has one
                showEndTime = (dirtyFlags & 0x82L) != 0 && slotEndTime > 0;
            }
            // Booking state depends on slot, event and the registration flag, matching the 0x8e
            // mask used later for the book button.
            if((dirtyFlags & 0x8eL) != 0) {
                if(slot != null) {
                    // read slot.event.bookingClosed
                    eventBookingClosed = slot.isEventBookingClosed();
                    // read slot.event.bookingNotAvailable
                    eventBookingNotAvailable = slot.isEventBookingNotAvailable();
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if (slot != null) {
                    // read slot.componentName
                    componentName = slot.componentName;
                }
            }
            // slot.event is re-read here because a change to the override text (0x10) also needs
            // the linked-feature action without touching other views.
            if((dirtyFlags & 0x92L) != 0) {
                com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.Event slotEvent = null;
                if(slot != null) {
                    // read slot.event
                    slotEvent = slot.event;
                }
                // With no event, the action stays null and the linked-feature button adapter
                // receives null.
                if(slotEvent != null) {
                    // read slot.event.linkedFeatureAction
                    resultEventLinkedFeatureAction = slotEvent.getLinkedFeatureAction();
                }
                // These event details feed only views updated under 0x82, so they are skipped when
                // just the override text changed.
                if((dirtyFlags & 0x82L) != 0) {
                    com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.EventType eventType = null;
                    if(slotEvent != null) {
                        // read slot.event.enableFaces
                        eventHasFaces = slotEvent.enableFaces;
                        // read slot.event.title
                        eventTitle = slotEvent.title;
                        // read slot.event.imageUrl
                        eventImageUrl = slotEvent.imageUrl;
                        // read slot.event.type
                        eventType = slotEvent.type;
                    }
                    // These extra local bits act as a switch for later in this pass: 0x2000 means
                    // faces are on and attendees must be read, so the attendee list is never
                    // looked at when faces are off.
                    if(eventHasFaces) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    // read slot.event != null
                    slotHasEvent = (slotEvent) != (null);
                    // read slot.event.imageUrl != null
                    eventHasImage = (eventImageUrl) != (null);
                    if(eventType != null) {
                        // read slot.event.type.eventTypeString
                        eventTypeText = eventType.getEventTypeString();
                    }
                    // The result decides whether the event type label is shown, since a missing
                    // type leaves eventTypeText null.
                    eventTypeTextValid = Common.isStringValid(eventTypeText);
                }
            }
        }
        // Read from the separately set event variable rather than slot.event, so the book button
        // reflects whatever event the caller bound.
        if((dirtyFlags & 0x8eL) != 0) {
            if (event != null) {
                // read event.alreadyBooked
                booleanAlreadyBooked = event.alreadyBooked;
            }
        }
        // Example: showComponentName true gives a white card with the resource corner radius and
        // elevation; false gives a transparent, flat, square card.
        if((dirtyFlags & 0xa0L) != 0) {
            if(showComponentName) {
                    dirtyFlags |= 0x8a00L;
            }
            else {
                    dirtyFlags |= 0x4500L;
            }
            // read showComponentName ? @color/white : @color/transparent
            colorComponentEventCardBackground = getColorFromResource(componentEventSlotCardView, showComponentName ? R.color.white : R.color.transparent);
            // read showComponentName ? @dimen/amenity_event_card_corner_radius : 0
            amenityEventDecorationCardCornerRadius = showComponentName ? (componentEventSlotCardView.getResources().getDimension(R.dimen.amenity_event_card_corner_radius)) : (0);
            // The inverse flag hides mboundView1 whenever the component name label is shown, and
            // shows it when the label is hidden.
            booleanIsShowComponentName = !showComponentName;
            // read showComponentName ? @dimen/amenity_event_card_elevation : 0
            amenityEventDecorationCardElevation = showComponentName ? (componentEventSlotCardView.getResources().getDimension(R.dimen.amenity_event_card_elevation)) : (0);
        }
        // Only reached when faces are enabled, because bit 0x2000 is set nowhere else in this
        // method.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (slot != null) {
                // read slot.attendees
                slotAttendees = slot.attendees;
            }
            // A null list counts as size 0, so a null or empty list both give false and the
            // attendee list stays hidden.
            slotHasAttendees = (slotAttendees != null ? slotAttendees.size() : 0) > 0;
        }
        // attendees are only listed when faces are enabled and there is at least one
        boolean showAttendees = (dirtyFlags & 0x82L) != 0 && eventHasFaces && slotHasAttendees;

        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Typefaces and click listeners never depend on a variable, so they are set only on
            // the full rebind that follows invalidateAll.
            this.amenityComponentEventSlotEndTime.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
            this.amenityComponentEventSlotStartTime.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
            this.amenityComponentSlotEventBookButton.setOnClickListener(mCallback11);
            this.amenityComponentSlotEventLinkedFeatureButton.setOnClickListener(mCallback10);
            this.amenityComponentSlotEventTitle.setTypeface(BrandAttribute.brandTypeface(FontType.BOLD));
            this.amenityComponentSlotEventType.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
            this.mboundView4.setTypeface(BrandAttribute.brandTypeface(FontType.MEDIUM));
        }
        // Every slot-derived text, image and visibility is rewritten together whenever the slot
        // changes; with a null slot all texts become null and the name row, image and event
        // container are hidden.
        if ((dirtyFlags & 0x82L) != 0) {
            CommonBindingAdapter.isVisible(this.amenityComponentEventSlotEndTime, showEndTime);
            CommonBindingAdapter.isVisible(this.amenityComponentSlotEventAttendeesRecyclerView, showAttendees);
            TextViewBindingAdapter.setText(this.amenityComponentSlotEventTitle, eventTitle);
            TextViewBindingAdapter.setText(this.amenityComponentSlotEventType, eventTypeText);
            CommonBindingAdapter.isVisible(this.amenityComponentSlotEventType, eventTypeTextValid);
            TextViewBindingAdapter.setText(this.mboundView4, componentName);
            CommonBindingAdapter.isVisible(this.mboundView5, eventHasImage);
            // The same placeholder is passed for both drawable arguments, and the image view is
            // hidden whenever imageUrl is null.
            CommonBindingAdapter.loadImage(this.mboundView5, eventImageUrl, eventPlaceholderDrawable, eventPlaceholderDrawable);
            CommonBindingAdapter.isVisible(this.mboundView6, slotHasEvent);
        }
        // Times are reformatted when either the slot or the date format changes, since both inputs
        // feed formatDate.
        if ((dirtyFlags & 0xc2L) != 0) {
            CommonBindingAdapter.formatDate(this.amenityComponentEventSlotEndTime, slotEndTime, dateFormat);
            CommonBindingAdapter.formatDate(this.amenityComponentEventSlotStartTime, slotStartTime, dateFormat);
        }
        // The four booking inputs are passed together, so a change to any one of slot, event or
        // the registration flag refreshes the button from all of them.
        if ((dirtyFlags & 0x8eL) != 0) {
            AmenityBindingAdapter.amenityEventBookingSlotButton(this.amenityComponentSlotEventBookButton, eventBookingClosed, booleanAlreadyBooked, eventBookingNotAvailable, eventDisableMemberRegistration);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            AmenityBindingAdapter.amenityLinkedFeatureButton(this.amenityComponentSlotEventLinkedFeatureButton, resultEventLinkedFeatureAction, linkedFeatureOverrideText);
        }
        // Card colour, elevation and radius, and the two views that swap visibility, depend only
        // on showComponentName.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.componentEventSlotCardView.setCardBackgroundColor(colorComponentEventCardBackground);
            this.componentEventSlotCardView.setCardElevation(amenityEventDecorationCardElevation);
            this.componentEventSlotCardView.setRadius(amenityEventDecorationCardCornerRadius);
            CommonBindingAdapter.isVisible(this.mboundView1, booleanIsShowComponentName);
            CommonBindingAdapter.isVisible(this.mboundView4, showComponentName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 2 is the book button and 1 is the linked-feature
        // button.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listener
                com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener listener = mListener;
                // slot
                com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot slot = mSlot;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // Both variables are read into locals once, so a listener or slot replaced on
                // another thread mid-click cannot change between the null check and the call.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // The slot is passed as it is and may be null; only the listener is checked.
                    listener.timeSlotSelected(slot);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener listener = mListener;
                // slot
                com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot slot = mSlot;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // A click with no listener bound does nothing; the current slot is handed over
                    // even if it has not been bound yet.
                    listener.onEventLinkedFeatureButtonClicked(slot);
                }
                break;
            }
        }
    }
}
