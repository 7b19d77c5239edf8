/*
 * Holds the views and bound variables of the amenity_component_event_slot_item layout: a card with
 * start and end times, a title, a type, an attendees RecyclerView, a book button and a
 * linked-feature button. Seven bindable variables (listener, slot, event, two boolean flags,
 * override text and date format) live in protected fields that the getters return as stored. Their
 * setters are abstract and left to a concrete subclass. Callers obtain an instance through the
 * static inflate or bind overloads, which all resolve to the same layout resource.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tordeno.android.golfer.R;

public abstract class AmenityComponentEventSlotItemBinding extends ViewDataBinding {
    /**
     * Every view field is final and NonNull, and each is set once by the constructor.
     */
    @NonNull
    public final com.tordeno.android.widget.CustomTextView amenityComponentEventSlotEndTime;

    @NonNull
    public final com.tordeno.android.widget.CustomTextView amenityComponentEventSlotStartTime;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline amenityComponentEventSlotsGuideline;

    /**
     * Nothing in this class sets an adapter or layout manager on the attendees list; that is left
     * to the caller.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView amenityComponentSlotEventAttendeesRecyclerView;

    @NonNull
    public final com.tordeno.android.widget.PSButton amenityComponentSlotEventBookButton;

    @NonNull
    public final android.widget.LinearLayout amenityComponentSlotEventButtons;

    @NonNull
    public final android.widget.LinearLayout amenityComponentSlotEventDetails;

    @NonNull
    public final com.tordeno.android.widget.PSButton amenityComponentSlotEventLinkedFeatureButton;

    @NonNull
    public final com.tordeno.android.widget.CustomTextView amenityComponentSlotEventTitle;

    @NonNull
    public final com.tordeno.android.widget.CustomTextView amenityComponentSlotEventType;

    @NonNull
    public final androidx.cardview.widget.CardView componentEventSlotCardView;

    /**
     * Object variables start as null and the two boolean ones as false until a setter stores a
     * value.
     */
    @Bindable
    protected com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener mListener;

    @Bindable
    protected com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot mSlot;

    /**
     * Held apart from mSlot; nothing here checks that this event belongs to that slot.
     */
    @Bindable
    protected com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.Event mEvent;

    @Bindable
    protected boolean mDisableMemberRegistration;

    @Bindable
    protected String mLinkedFeatureOverrideText;

    @Bindable
    protected boolean mShowComponentName;

    /**
     * Kept as a raw String; this class neither parses nor checks the pattern.
     */
    @Bindable
    protected String mDateFormat;

    /**
     * The eleven views are passed by position. Swapping two of the same type, such as the start
     * and end CustomTextViews, would still compile but wire the wrong view to each field.
     */
    protected AmenityComponentEventSlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tordeno.android.widget.CustomTextView amenityComponentEventSlotEndTime, com.tordeno.android.widget.CustomTextView amenityComponentEventSlotStartTime, androidx.constraintlayout.widget.Guideline amenityComponentEventSlotsGuideline, androidx.recyclerview.widget.RecyclerView amenityComponentSlotEventAttendeesRecyclerView, com.tordeno.android.widget.PSButton amenityComponentSlotEventBookButton, android.widget.LinearLayout amenityComponentSlotEventButtons, android.widget.LinearLayout amenityComponentSlotEventDetails, com.tordeno.android.widget.PSButton amenityComponentSlotEventLinkedFeatureButton, com.tordeno.android.widget.CustomTextView amenityComponentSlotEventTitle, com.tordeno.android.widget.CustomTextView amenityComponentSlotEventType, androidx.cardview.widget.CardView componentEventSlotCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amenityComponentEventSlotEndTime = amenityComponentEventSlotEndTime;
        this.amenityComponentEventSlotStartTime = amenityComponentEventSlotStartTime;
        this.amenityComponentEventSlotsGuideline = amenityComponentEventSlotsGuideline;
        this.amenityComponentSlotEventAttendeesRecyclerView = amenityComponentSlotEventAttendeesRecyclerView;
        this.amenityComponentSlotEventBookButton = amenityComponentSlotEventBookButton;
        this.amenityComponentSlotEventButtons = amenityComponentSlotEventButtons;
        this.amenityComponentSlotEventDetails = amenityComponentSlotEventDetails;
        this.amenityComponentSlotEventLinkedFeatureButton = amenityComponentSlotEventLinkedFeatureButton;
        this.amenityComponentSlotEventTitle = amenityComponentSlotEventTitle;
        this.amenityComponentSlotEventType = amenityComponentSlotEventType;
        this.componentEventSlotCardView = componentEventSlotCardView;
    }

    /**
     * Setters are abstract so the concrete binding decides how a new value schedules a rebind;
     * each getter below just returns its protected field.
     */
    public abstract void setListener(@Nullable com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener Listener);

    @Nullable
    public com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener getListener() {
        return mListener;
    }

    /**
     * Slot and event have separate setters, so setting one does not update the other.
     */
    public abstract void setSlot(@Nullable com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot Slot);

    @Nullable
    public com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot getSlot() {
        return mSlot;
    }

    public abstract void setEvent(@Nullable com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.Event Event);

    @Nullable
    public com.tordeno.android.golfer.amenities.models.AmenityComponent.Slot.Event getEvent() {
        return mEvent;
    }

    public abstract void setDisableMemberRegistration(boolean DisableMemberRegistration);

    /**
     * Returns the primitive, so an unset flag reads as false rather than null.
     */
    public boolean getDisableMemberRegistration() {
        return mDisableMemberRegistration;
    }

    public abstract void setLinkedFeatureOverrideText(@Nullable String LinkedFeatureOverrideText);

    @Nullable
    public String getLinkedFeatureOverrideText() {
        return mLinkedFeatureOverrideText;
    }

    public abstract void setShowComponentName(boolean ShowComponentName);

    public boolean getShowComponentName() {
        return mShowComponentName;
    }

    public abstract void setDateFormat(@Nullable String DateFormat);

    @Nullable
    public String getDateFormat() {
        return mDateFormat;
    }

    /**
     * Supplies DataBindingUtil's default component and defers to the four-argument overload.
     */
    @NonNull
    public static AmenityComponentEventSlotItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent: the root is inflated detached and without container layout params.
     */
    @NonNull
    public static AmenityComponentEventSlotItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmenityComponentEventSlotItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while this layout resource maps to this binding type.
        return (AmenityComponentEventSlotItemBinding) inflateInternal(inflater, R.layout.amenity_component_event_slot_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AmenityComponentEventSlotItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AmenityComponentEventSlotItemBinding) inflateInternal(inflater, R.layout.amenity_component_event_slot_item, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout rather than inflating a new one.
     */
    public static AmenityComponentEventSlotItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmenityComponentEventSlotItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library pick the binding to create for the view.
        return (AmenityComponentEventSlotItemBinding) bind(bindingComponent, view, R.layout.amenity_component_event_slot_item);
    }
}
