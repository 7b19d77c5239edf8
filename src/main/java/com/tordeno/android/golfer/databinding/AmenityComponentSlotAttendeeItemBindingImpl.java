/*
 * Binds one attendee row of an amenity slot: an avatar image, a name label and a book button,
 * taken from a view tree of four mapped views. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits and
 * updates only the views whose inputs changed. invalidateAll sets a single bit that every update
 * block tests, so the first pass after construction writes all views and also attaches the click
 * callback. Clicks on the book button come back through _internalCallbackOnClick, which reads the
 * listener and index current at click time.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;

/**
 * Implements the callback listener interface so the click wrapper created with source id 1 can
 * route book-button clicks back into this object.
 */
public class AmenityComponentSlotAttendeeItemBindingImpl extends AmenityComponentSlotAttendeeItemBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings maps no included layouts and no views by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AmenityComponentSlotAttendeeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array; the private constructor expects index 0
        // to be the root ConstraintLayout and indexes 1 to 3 to be the image, the name and the
        // button, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AmenityComponentSlotAttendeeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the count of observable local fields, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (com.tordeno.android.widget.PSButton) bindings[3]
            );
        // Each view's tag is reset to null once it is mapped, and setRootTag then stores this
        // binding on the root view.
        this.amenityComponentSlotAttendeeImageView.setTag(null);
        this.amenityComponentSlotAttendeeName.setTag(null);
        this.amenityComponentSlotBookButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first bind, so no view has to wait for a
        // setter to be called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 is part of every mask tested in
                // executeBindings and the other bits add nothing once it is set.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit reports pending work, including the all-ones starting value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell the variable does not belong to this
        // layout. A value of the wrong type throws ClassCastException, and null for the Boolean or
        // Integer ids throws NullPointerException when it is unboxed into the primitive setters.
        boolean variableSet = true;
        if (BR.defaultParticipantUrl == variableId) {
            setDefaultParticipantUrl((String) variable);
        }
        else if (BR.attendee == variableId) {
            setAttendee((com.tordeno.android.golfer.amenities.models.AmenityAttendee) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener) variable);
        }
        else if (BR.disableMemberRegistration == variableId) {
            setDisableMemberRegistration((java.lang.Boolean) variable);
        }
        else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.bookingClosedTitle == variableId) {
            setBookingClosedTitle((java.lang.String) variable);
        }
        else if (BR.bookingClosed == variableId) {
            setBookingClosed((java.lang.Boolean) variable);
        }
        else if (BR.booked == variableId) {
            setBooked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDefaultParticipantUrl(@Nullable String DefaultParticipantUrl) {
        this.mDefaultParticipantUrl = DefaultParticipantUrl;
        synchronized(this) {
            // Bit map: 0x1 default URL, 0x2 attendee, 0x4 listener, 0x8 disableMemberRegistration,
            // 0x10 index, 0x20 closed title, 0x40 closed, 0x80 booked, 0x100 full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.defaultParticipantUrl);
        super.requestRebind();
    }
    @Override
    public void setAttendee(@Nullable com.tordeno.android.golfer.amenities.models.AmenityAttendee Attendee) {
        this.mAttendee = Attendee;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.attendee);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener Listener) {
        // The listener bit 0x4 appears in no mask in executeBindings; the listener is read only
        // when the button is clicked, so changing it updates no view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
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
    public void setIndex(int Index) {
        // Like the listener, the index is read at click time, and its bit 0x10 triggers no view
        // update.
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    @Override
    public void setBookingClosedTitle(@Nullable String BookingClosedTitle) {
        this.mBookingClosedTitle = BookingClosedTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bookingClosedTitle);
        super.requestRebind();
    }
    @Override
    public void setBookingClosed(boolean BookingClosed) {
        this.mBookingClosed = BookingClosed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.bookingClosed);
        super.requestRebind();
    }
    @Override
    public void setBooked(boolean Booked) {
        this.mBooked = Booked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.booked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String defaultParticipantUrl = mDefaultParticipantUrl;
        com.tordeno.android.golfer.amenities.models.AmenityAttendee attendee = mAttendee;
        boolean disableMemberRegistration = mDisableMemberRegistration;
        boolean bookingClosed = mBookingClosed;
        int index = mIndex;
        java.lang.String bookingClosedTitle = mBookingClosedTitle;
        boolean booked = mBooked;
        int userProfileIcon = 0;
        java.lang.String attendeeName = null;
        boolean attendeeIsNull = false;
        boolean attendeeNotNull = false;
        java.lang.String attendeeAvatarPath = null;
        boolean avatarPathValid = false;
        boolean bookButtonDisabled = true;
        int bookButtonColor = 0;
        java.lang.String imageUrl = null;

        // Mask 0x103 is default URL, attendee or full refresh, which are the inputs of the avatar
        // image.
        if ((dirtyFlags & 0x103L) != 0) {

                // read R.drawable.user_profile_icon
                userProfileIcon = com.tordeno.android.golfer.R.drawable.user_profile_icon;
            // Mask 0x102 limits the name and visibility values to attendee changes or a full
            // refresh; the blocks that apply them test the same mask, so a change to the default
            // URL alone leaves those views untouched.
            if ((dirtyFlags & 0x102L) != 0) {

                if (attendee != null) {
                    // read attendee.name
                    attendeeName = attendee.name;
                }

                // read attendee == null
                attendeeIsNull = (attendee) == (null);
                // read attendee != null
                attendeeNotNull = (attendee) != (null);
            }

            // A null attendee leaves the path null before the validity check; if the path fails
            // the check, the default participant URL is used instead.
            if (attendee != null) {
                // read attendee.avatarPath
                attendeeAvatarPath = attendee.avatarPath;
            }

            // read Common.isStringValid(attendee.avatarPath)
            avatarPathValid = com.tordeno.android.util.Common.isStringValid(attendeeAvatarPath);
            if((dirtyFlags & 0x103L) != 0) {
                if(avatarPathValid) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x1e8L) != 0) {
            if((dirtyFlags & 0x1c0L) != 0) {
                if(bookingClosed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // The button is disabled when booking is closed, and otherwise when the slot is already
        // booked. Example: closed false with booked true gives disabled and grey; closed false
        // with booked false gives the brand section colour.
        if ((dirtyFlags & 0x1c0L) != 0) {

                // read bookingClosed ? true : booked
                if (!bookingClosed) {
                    bookButtonDisabled = booked;
                }
            if((dirtyFlags & 0x1c0L) != 0) {
                if(bookButtonDisabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // grey when closed or booked, brand colour otherwise
            bookButtonColor = ((bookButtonDisabled) ? (getColorFromResource(amenityComponentSlotBookButton, com.tordeno.android.golfer.R.color.grey)) : (com.tordeno.android.util.BrandAttribute.brandSectionColor()));
        }
        // Example: an attendee whose avatarPath passes isStringValid loads that path; otherwise
        // defaultParticipantUrl is loaded.
        if ((dirtyFlags & 0x103L) != 0) {

                // read Common.isStringValid(attendee.avatarPath) ? attendee.avatarPath : defaultParticipantUrl
                imageUrl = ((avatarPathValid) ? (attendeeAvatarPath) : (defaultParticipantUrl));
        }


        if ((dirtyFlags & 0x102L) != 0) {
            // api target 1

            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotAttendeeImageView, attendeeNotNull);
            // The image and the name get the attendee-present flag and the book button gets the
            // opposite one, so the button's flag is true exactly when the other two are false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityComponentSlotAttendeeName, attendeeName);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotAttendeeName, attendeeNotNull);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityComponentSlotBookButton, attendeeIsNull);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // api target 1

            com.tordeno.android.util.CommonBindingAdapter.loadImage(this.amenityComponentSlotAttendeeImageView, imageUrl, userProfileIcon, userProfileIcon);
        }
        // Runs only on a full refresh, because the typeface and the click wrapper depend on no
        // variable and are set once rather than on every change.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            this.amenityComponentSlotAttendeeName.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.REGULAR));
            this.amenityComponentSlotBookButton.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Background tint lists need API 21, so on older devices the colour is computed but
            // never applied.
            if (getBuildSdkInt() >= 21) {
                // api target 21

                this.amenityComponentSlotBookButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(bookButtonColor));
            }
        }
        // Mask 0x1e8 covers closed, booked, closed title, disableMemberRegistration and full
        // refresh, matching the four values passed to the adapter.
        if ((dirtyFlags & 0x1e8L) != 0) {
            // api target 1

            com.tordeno.android.golfer.amenities.adapters.AmenityBindingAdapter.amenityBookingSlotButton(this.amenityComponentSlotBookButton, bookingClosed, booked, bookingClosedTitle, disableMemberRegistration);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // attendeeListener
        com.tordeno.android.golfer.amenities.adapters.AmenityComponentSlotAttendeesAdapter.AmenityComponentSlotAttendeesAdapterListener attendeeListener = mListener;
        // index
        int index = mIndex;
        // attendeeListener != null
        boolean attendeeListenerJavaLangObjectNull = false;

        // Listener and index are read when the click happens, so a null listener makes the click
        // do nothing and the index reported is the latest one set.
        attendeeListenerJavaLangObjectNull = (attendeeListener) != (null);
        if (attendeeListenerJavaLangObjectNull) {

            attendeeListener.onBookingClicked(index);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields there is nothing to rebind on a field change, so false
        // is returned.
        return false;
    }
}
