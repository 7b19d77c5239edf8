/*
 * Declares the binding for a slot row layout. It holds final references to eleven of the layout's
 * views, including a nested attendee RecyclerView, assigned once by the constructor. It also holds
 * four bindable variables (slot, date format, member-registration switch, listener) in protected
 * fields that a subclass fills through the abstract setters and reads when it rebinds; the getters
 * only return them. The static inflate and bind methods create or attach an instance for the
 * amenity_component_slot_item layout, and the forms without a component argument pass the default
 * component.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotsAdapter;
import com.tordeno.android.golfer.amenities.models.AmenityComponent;
import com.tordeno.android.widget.CustomTextView;

/**
 * Callers hold this type, while the instance returned by inflate or bind is a concrete subclass
 * that implements the setters.
 */
public abstract class AmenityComponentSlotItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView amenityComponentSlotAttendeesRecyclerView;

    @NonNull
    public final CustomTextView amenityComponentSlotEndTime;

    @NonNull
    public final Button amenityComponentSlotEventBookButton;

    @NonNull
    public final LinearLayout amenityComponentSlotEventButtons;

    @NonNull
    public final LinearLayout amenityComponentSlotEventDetails;

    @NonNull
    public final Button amenityComponentSlotEventLinkedFeatureButton;

    @NonNull
    public final CustomTextView amenityComponentSlotEventTitle;

    @NonNull
    public final CustomTextView amenityComponentSlotEventType;

    @NonNull
    public final CustomTextView amenityComponentSlotStartTime;

    @NonNull
    public final ConstraintLayout amenityComponentSlotTopContent;

    @NonNull
    public final Guideline amenityComponentSlotsGuideline;

    /**
     * Protected so the subclass can read it during a rebind; it stays null until setSlot is
     * called.
     */
    @Bindable
    protected AmenityComponent.Slot mSlot;

    @Bindable
    protected String mDateFormat;

    /**
     * Holds false until the setter runs.
     */
    @Bindable
    protected boolean mDisableMemberRegistration;

    @Bindable
    protected AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener mListener;

    /**
     * The view arguments are stored unchanged; _localFieldCount is the number of observable fields
     * the superclass tracks.
     */
    protected AmenityComponentSlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView amenityComponentSlotAttendeesRecyclerView, CustomTextView amenityComponentSlotEndTime, Button amenityComponentSlotEventBookButton, LinearLayout amenityComponentSlotEventButtons, LinearLayout amenityComponentSlotEventDetails, Button amenityComponentSlotEventLinkedFeatureButton, CustomTextView amenityComponentSlotEventTitle, CustomTextView amenityComponentSlotEventType, CustomTextView amenityComponentSlotStartTime, ConstraintLayout amenityComponentSlotTopContent, Guideline amenityComponentSlotsGuideline    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amenityComponentSlotAttendeesRecyclerView = amenityComponentSlotAttendeesRecyclerView;
        this.amenityComponentSlotEndTime = amenityComponentSlotEndTime;
        this.amenityComponentSlotEventBookButton = amenityComponentSlotEventBookButton;
        this.amenityComponentSlotEventButtons = amenityComponentSlotEventButtons;
        this.amenityComponentSlotEventDetails = amenityComponentSlotEventDetails;
        this.amenityComponentSlotEventLinkedFeatureButton = amenityComponentSlotEventLinkedFeatureButton;
        this.amenityComponentSlotEventTitle = amenityComponentSlotEventTitle;
        this.amenityComponentSlotEventType = amenityComponentSlotEventType;
        this.amenityComponentSlotStartTime = amenityComponentSlotStartTime;
        this.amenityComponentSlotTopContent = amenityComponentSlotTopContent;
        this.amenityComponentSlotsGuideline = amenityComponentSlotsGuideline;
    }

    /**
     * Abstract so the layout-specific subclass decides how each value reaches the views; the
     * getters below return whatever these setters last stored.
     */
    public abstract void setSlot(AmenityComponent.Slot Slot);
    public abstract void setDateFormat(String dateFormat);
    public abstract void setListener(AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener Listener);
    public abstract void setDisableMemberRegistration(boolean DisableMemberRegistration);

    /**
     * Returns the stored field without triggering a rebind; it is null if no slot has been set.
     */
    public AmenityComponent.Slot getSlot() {
        return mSlot;
    }

    public String getDateFormat() {
        return mDateFormat;
    }

    public AmenityComponentSlotsAdapter.AmenityComponentSlotsAdapterListener getListener() {
        return mListener;
    }

    public boolean getDisableMemberRegistration() {
        return mDisableMemberRegistration;
    }

    /**
     * Uses the default binding component; root supplies layout params and, when attachToRoot is
     * true, becomes the parent of the new view.
     */
    @NonNull
    public static AmenityComponentSlotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmenityComponentSlotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates amenity_component_slot_item and returns the result typed as this binding.
        return ViewDataBinding.<AmenityComponentSlotItemBinding>inflateInternal(inflater, R.layout.amenity_component_slot_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AmenityComponentSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmenityComponentSlotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is created detached and without parent
        // layout params.
        return ViewDataBinding.<AmenityComponentSlotItemBinding>inflateInternal(inflater, R.layout.amenity_component_slot_item, null, false, bindingComponent);
    }
    @NonNull
    public static AmenityComponentSlotItemBinding bind(@NonNull View view) {
        // The view must be the root of an amenity_component_slot_item layout for the cast below to
        // succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AmenityComponentSlotItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes this layout id maps to this binding type.
        return (AmenityComponentSlotItemBinding)bind(bindingComponent, view, R.layout.amenity_component_slot_item);
    }
}
