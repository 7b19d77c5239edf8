/*
 * Declares the three typed view fields and the bindable variables for the attendee row layout,
 * with each setter left abstract for a subclass and each getter returning the protected field
 * behind it. The static inflate and bind helpers create a binding from
 * R.layout.amenity_component_slot_attendee_item or attach one to an existing view, using the
 * default binding component unless one is passed in.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;

/**
 * The view fields are final and set once in the constructor, so callers can use them directly
 * without lookups.
 */
public abstract class AmenityComponentSlotAttendeeItemBinding extends ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView amenityComponentSlotAttendeeImageView;
    @NonNull
    public final com.tordeno.android.widget.CustomTextView amenityComponentSlotAttendeeName;
    @NonNull
    public final com.tordeno.android.widget.PSButton amenityComponentSlotBookButton;

    @Bindable
    protected com.tordeno.android.golfer.amenities.models.AmenityAttendee mAttendee;
    @Bindable
    protected int mIndex;
    @Bindable
    protected boolean mBookingClosed;
    @Bindable
    protected java.lang.String mBookingClosedTitle;
    @Bindable
    protected boolean mDisableMemberRegistration;
    @Bindable
    protected boolean mBooked;
    @Bindable
    protected java.lang.String mDefaultParticipantUrl;
    @Bindable
    protected com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener mListener;

    /**
     * The local field count is handed to ViewDataBinding, which sizes its tracking of observable
     * fields from it.
     */
    protected AmenityComponentSlotAttendeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView amenityComponentSlotAttendeeImageView
        , com.tordeno.android.widget.CustomTextView amenityComponentSlotAttendeeName
        , com.tordeno.android.widget.PSButton amenityComponentSlotBookButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amenityComponentSlotAttendeeImageView = amenityComponentSlotAttendeeImageView;
        this.amenityComponentSlotAttendeeName = amenityComponentSlotAttendeeName;
        this.amenityComponentSlotBookButton = amenityComponentSlotBookButton;
    }

    public abstract void setAttendee(@Nullable com.tordeno.android.golfer.amenities.models.AmenityAttendee Attendee);
    @Nullable
    public com.tordeno.android.golfer.amenities.models.AmenityAttendee getAttendee() {
        return mAttendee;
    }

    public abstract void setIndex(int Index);
    public int getIndex() {
        return mIndex;
    }

    public abstract void setBookingClosed(boolean BookingClosed);
    public boolean getBookingClosed() {
        return mBookingClosed;
    }

    public abstract void setBookingClosedTitle(@Nullable java.lang.String BookingClosedTitle);
    @Nullable
    public java.lang.String getBookingClosedTitle() {
        return mBookingClosedTitle;
    }

    public abstract void setDisableMemberRegistration(boolean DisableMemberRegistration);
    public boolean getDisableMemberRegistration() {
        return mDisableMemberRegistration;
    }

    public abstract void setBooked(boolean Booked);
    public boolean getBooked() {
        return mBooked;
    }

    public abstract void setDefaultParticipantUrl(@Nullable java.lang.String DefaultParticipantUrl);
    @Nullable
    public java.lang.String getDefaultParticipantUrl() {
        return mDefaultParticipantUrl;
    }

    public abstract void setListener(@Nullable com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener Listener);
    @Nullable
    public com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener getListener() {
        return mListener;
    }

    @NonNull
    public static AmenityComponentSlotAttendeeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null if none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AmenityComponentSlotAttendeeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull    @Deprecated

    public static AmenityComponentSlotAttendeeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast assumes that
        // layout produces a binding of this type.
        return (AmenityComponentSlotAttendeeItemBinding)inflateInternal(inflater, R.layout.amenity_component_slot_attendee_item, root, attachToRoot, bindingComponent);
    }
    @NonNull    @Deprecated

    public static AmenityComponentSlotAttendeeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the row is inflated detached, and layout
        // parameters declared on its root are not applied until it is added to a parent.
        return (AmenityComponentSlotAttendeeItemBinding)inflateInternal(inflater, R.layout.amenity_component_slot_attendee_item, null, false, bindingComponent);
    }
    public static AmenityComponentSlotAttendeeItemBinding bind(@NonNull android.view.View view) {
        // Intended for a view already inflated from this layout, such as one inflated without data
        // binding.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AmenityComponentSlotAttendeeItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for view against this layout id and casts it to this
        // type.
        return (AmenityComponentSlotAttendeeItemBinding)bind(bindingComponent, view, R.layout.amenity_component_slot_attendee_item);
    }
}
