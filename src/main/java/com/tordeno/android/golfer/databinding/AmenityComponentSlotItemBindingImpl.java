/*
 * Binds one amenity slot row to its views. The setters store the listener, slot, registration flag
 * and date format, set a bit in mDirtyFlags and request a rebind. executeBindings later masks
 * those bits so that it refreshes only the views each variable affects. Slot data drives the
 * times, event title, type and image, which sections are visible, and the book button's state and
 * tint. Brand fonts, colors and click listeners are applied only on a full refresh. Both buttons
 * report clicks through _internalCallbackOnClick, which forwards them to the listener together
 * with the current slot.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

/**
 * Implementing the callback Listener lets the two OnClickListener objects hand each click back
 * here with a source id, so a single method handles both buttons.
 */
public class AmenityComponentSlotItemBindingImpl extends AmenityComponentSlotItemBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id and land at indices 11, 12 and 13 of the bindings
        // array; indices 0 to 10 are filled from the layout's bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.amenity_component_slot_top_content, 11);
        sViewsWithIds.put(R.id.amenity_component_slots_guideline, 12);
        sViewsWithIds.put(R.id.amenity_component_slot_event_details, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The circular image view shows the event image; it is hidden when the event has no image URL.
     */
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView3;
    /**
     * This layout is shown only when the slot has an event, matching the event buttons row.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    /**
     * mCallback12 (source id 1) goes on the book button and mCallback13 (source id 2) on the
     * linked feature button. Both are created once in the constructor and attached during the
     * first full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings walks the root and fills a 14-entry array (indices 0 to 13), which the private
     * constructor casts into typed view fields.
     */
    public AmenityComponentSlotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AmenityComponentSlotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order exactly. The local field
        // count of 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[10]
            , (com.tordeno.android.widget.CustomTextView) bindings[5]
            , (com.tordeno.android.widget.CustomTextView) bindings[6]
            , (com.tordeno.android.widget.CustomTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            );
        // Clearing the tags that mapBindings used to locate each view frees the tag for other
        // code.
        this.amenityComponentSlotAttendeesRecyclerView.setTag(null);
        this.amenityComponentSlotEndTime.setTag(null);
        this.amenityComponentSlotEventBookButton.setTag(null);
        this.amenityComponentSlotEventButtons.setTag(null);
        this.amenityComponentSlotEventLinkedFeatureButton.setTag(null);
        this.amenityComponentSlotEventTitle.setTag(null);
        this.amenityComponentSlotEventType.setTag(null);
        this.amenityComponentSlotStartTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Recording this binding on the root view lets it be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback12 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 2);
        // The field initializer for mDirtyFlags has already run, so this replaces the all-ones
        // value with the full-refresh bit before any binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask tested in executeBindings contains it,
                // so one pass rebuilds all views, including the styling and listeners guarded by
                // 0x10 alone.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no child bindings, so pending work is simply any nonzero flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener) variable);
        }
        else if (BR.slot == variableId) {
            setSlot((com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot) variable);
        }
        else if (BR.disableMemberRegistration == variableId) {
            setDisableMemberRegistration((boolean) variable);
        }
        else if (BR.dateFormat == variableId) {
            setDateFormat((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener bit is 0x1, and it appears in no mask in executeBindings. The listener is read
     * only when a click happens, so changing it redraws nothing.
     */
    public void setListener(@Nullable com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * The slot bit is 0x2, and it is part of every slot-related mask. A new slot therefore
     * refreshes the times, texts, image, visibility, tint and book button.
     */
    public void setSlot(@Nullable com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot Slot) {
        this.mSlot = Slot;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.slot);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches only the 0x16 and 0x1e masks, so a change here re-runs the book button
     * adapter and nothing else.
     */
    public void setDisableMemberRegistration(boolean disableMemberRegistration) {
        this.mDisableMemberRegistration = disableMemberRegistration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.disableMemberRegistration);
        super.requestRebind();
    }
    /**
     * Bit 0x8 example: dirty 0x8 gives 0x8 & 0x1a = 0x8, so both times are re-formatted. It also
     * gives 0x8 & 0x12 = 0 and 0x8 & 0x16 = 0, so no other view is touched.
     */
    public void setDateFormat(@Nullable java.lang.String dateFormat) {
        this.mDateFormat = dateFormat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dateFormat);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the pending changes. Each block below runs only when the snapshot of dirty bits
     * overlaps its mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets a fresh bit and triggers another pass instead of being lost. The local copies
        // below give the pass one consistent set of values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener listener = mListener;
        // slot
        com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot slot = mSlot;
        // disableMemberRegistration
        boolean disableMemberRegistration = mDisableMemberRegistration;
        // dateFormat
        java.lang.String dateFormat = mDateFormat;
        // R.drawable.event_placeholder
        int placeholder = 0;
        // slot.startTime
        int slotStartTime = 0;
        // slot.endTime
        int slotEndTime = 0;
        // slot.endTime > 0
        boolean slotJavaLangObjectNullSlotEndTimeGt0 = false;
        // slot != null ? slot.attendees : null
        java.util.ArrayList<com.tordeno.android.golfer.amenities.models.AmenityAttendee> slotObjAttendees = null;
        // slot.getSlotTitle()
        java.lang.String slotGetSlotTitle = null;
        // slot.isBookingClosed()
        boolean slotIsBookingClosed = false;
        // slot.attendees.size() > 0
        boolean hasAttendees = false;
        // slot != null ? slot.event : null
        com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.Event event = null;
        // event != null ? event.getLinkedFeatureAction() : null
        com.tordeno.android.golfer.entities.ExecutableAction eventObjEventGetLinkedFeatureActionJavaLangObjectNull = null;
        // event.title
        java.lang.String eventTitle = null;
        // event.imageUrl
        java.lang.String eventImageUrl = null;
        // event != null ? event.type : null
        com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.EventType eventObjType = null;
        // eventObjType != null ? eventObjType.getEventTypeString() : null
        java.lang.String eventObjTypeGetEventTypeStringJavaLangObjectNull = null;
        // event == null
        boolean eventObjJavaLangObjectNull1 = false;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // eventImageUrl != null
        boolean eventImageUrlJavaLangObjectNull = false;
        // bookingClosed || hasAttendees
        boolean bookingClosedOrHasAttendees = false;
        // bookingClosedOrHasAttendees ? R.color.grey : brand section color
        int bookButtonColor = 0;

        // The placeholder is needed only where loadImage runs, which is under the same 0x12 mask.
        if ((dirtyFlags & 0x12L) != 0) {
            placeholder = R.drawable.event_placeholder;
        }
        // Mask guide: 0x12 is slot or full refresh, 0x1a adds dateFormat, 0x16 adds
        // disableMemberRegistration, and 0x1e is the union of all three.
        if ((dirtyFlags & 0x1eL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    // A null slot leaves both times at 0, so formatDate receives 0 and the end
                    // time is hidden.
                    if (slot != null) {
                        // read slot.endTime
                        slotEndTime = slot.endTime;
                        // read slot.startTime
                        slotStartTime = slot.startTime;
                    }
                    // The end time is visible only for a positive value. For example, endTime 0
                    // gives false, which hides the end time view.
                    if ((dirtyFlags & 0x12L) != 0) {
                            // read (slot.endTime > 0)
                            slotJavaLangObjectNullSlotEndTimeGt0 = slotEndTime > 0;
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    // A null slot leaves attendees and title null and bookingClosed false. A null
                    // attendee list counts as size 0, so hasAttendees is false; three attendees
                    // give true.
                    if (slot != null) {
                        // read slot.attendees
                        slotObjAttendees = slot.attendees;
                        // read slot.getSlotTitle()
                        slotGetSlotTitle = slot.getSlotTitle();
                        // read slot.isBookingClosed()
                        slotIsBookingClosed = slot.isBookingClosed();
                    }
                if((dirtyFlags & 0x12L) != 0) {
                        if(slotIsBookingClosed) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
                    // read (slot.attendees.size()) > (0)
                    hasAttendees = ((slotObjAttendees != null) ? (slotObjAttendees.size()) : (0)) > (0);
            }


            // Event fields are read only when the slot or a full refresh is dirty, the only cases
            // where the views using them are updated.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (slot != null) {
                        // read slot.event
                        event = slot.event;
                    }
                    // Without an event, the title, image URL, type and linked action all stay
                    // null, and the type text is null as well.
                    if (event != null) {
                        eventObjEventGetLinkedFeatureActionJavaLangObjectNull = event.getLinkedFeatureAction();
                        eventTitle = event.title;
                        eventImageUrl = event.imageUrl;
                        eventObjType = event.type;
                    }
                    // These two flags are opposites. A row shows the attendees list when there is
                    // no event, and shows the event buttons and details layout when there is one.
                    eventObjJavaLangObjectNull1 = (event) == (null);
                    eventJavaLangObjectNull = (event) != (null);
                    // read (eventImageUrl != null)
                    eventImageUrlJavaLangObjectNull = (eventImageUrl) != (null);
                    // read (event.type != null ? event.type.getEventTypeString() : null)
                    eventObjTypeGetEventTypeStringJavaLangObjectNull = ((eventObjType != null) ? (eventObjType.getEventTypeString()) : (null));
            }
        }
        // This uses slotIsBookingClosed and hasAttendees from the 0x16 block. Every bit of 0x12 is
        // also in 0x16, so those values are already computed whenever this block runs. Example:
        // booking open with 0 attendees gives false and the brand section color; closed, or at
        // least 1 attendee, gives grey.
        if ((dirtyFlags & 0x12L) != 0) {
                bookingClosedOrHasAttendees = (slotIsBookingClosed) || (hasAttendees);
                if((dirtyFlags & 0x12L) != 0) {
                    if(bookingClosedOrHasAttendees) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                bookButtonColor = ((bookingClosedOrHasAttendees) ? (getColorFromResource(this.amenityComponentSlotEventBookButton, R.color.grey)) : (com.tordeno.android.util.BrandAttribute.brandSectionColor()));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotAttendeesRecyclerView, eventObjJavaLangObjectNull1);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotEndTime, slotJavaLangObjectNullSlotEndTimeGt0);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotEventButtons, eventJavaLangObjectNull);
            // When the slot has no event, the adapter receives a null action.
            com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.amenityLinkedFeatureButton(this.amenityComponentSlotEventLinkedFeatureButton, eventObjEventGetLinkedFeatureActionJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityComponentSlotEventTitle, eventTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityComponentSlotEventType, eventObjTypeGetEventTypeStringJavaLangObjectNull);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.mboundView3, eventImageUrlJavaLangObjectNull);
            com.tordeno.android.util.CommonBindingAdapter.loadImage(this.mboundView3, eventImageUrl, placeholder, placeholder);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.mboundView4, eventJavaLangObjectNull);
            // setBackgroundTintList exists only from API 21, so older devices keep the button's
            // default background.
            if (getBuildSdkInt() >= 21) {
                this.amenityComponentSlotEventBookButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(bookButtonColor));
            }
        }
        // Fonts, brand colors and click listeners do not depend on any variable, so they are
        // applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.amenityComponentSlotEndTime.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.amenityComponentSlotEventBookButton.setOnClickListener(mCallback12);
            this.amenityComponentSlotEventBookButton.setTextColor(com.tordeno.android.util.BrandAttribute.brandFontColor());
            this.amenityComponentSlotEventBookButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.amenityComponentSlotEventLinkedFeatureButton.setOnClickListener(mCallback13);
            this.amenityComponentSlotEventLinkedFeatureButton.setTextColor(com.tordeno.android.util.BrandAttribute.brandFontColor());
            this.amenityComponentSlotEventLinkedFeatureButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.amenityComponentSlotEventTitle.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.BOLD));
            this.amenityComponentSlotEventType.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.amenityComponentSlotStartTime.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            if (getBuildSdkInt() >= 21) {
                this.amenityComponentSlotEventLinkedFeatureButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandSectionColor()));
            }
        }
        // Both times are re-formatted when the slot, the date format or a full refresh is dirty.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.tordeno.android.util.CommonBindingAdapter.formatDate(this.amenityComponentSlotEndTime, slotEndTime, dateFormat);
            com.tordeno.android.util.CommonBindingAdapter.formatDate(this.amenityComponentSlotStartTime, slotStartTime, dateFormat);
        }
        // The book button's state depends on booking closed, attendees, title and the registration
        // flag. It is refreshed when the slot, that flag or a full refresh is dirty.
        if ((dirtyFlags & 0x16L) != 0) {

            com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.amenityBookingSlotButton(this.amenityComponentSlotEventBookButton, slotIsBookingClosed, hasAttendees, slotGetSlotTitle, disableMemberRegistration);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the book button and id 2 is the linked feature button. The listener and
        // slot are read at click time. A null listener drops the click, while a null slot is
        // passed through as is.
        switch(sourceId) {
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



                    listener.timeSlotSelected(slot);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener listener = mListener;
                // slot
                com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot slot = mSlot;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onEventLinkedFeatureButtonClicked(slot);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
