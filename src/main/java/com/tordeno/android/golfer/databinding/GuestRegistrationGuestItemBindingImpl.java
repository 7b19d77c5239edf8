/*
 * Concrete binding for guest_registration_guest_item that fills the name, detail and photo views
 * from one GuestRegistrationGuest. setGuest registers the guest as observable local field 0, so
 * both a new guest and a property change on the current one set bit 0x1 and request a rebind.
 * setPreviewBackgroundImagePath sets bit 0x2. executeBindings copies and clears the mask under the
 * lock. When the guest bit or the 0x4 rebind-all bit is set, it reads the guest once and updates
 * all three views together.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

/**
 * Binds the guest preview card: the guest's photo, name and contact line. The guest is observed,
 * so a change to it redraws the card.
 */
public class GuestRegistrationGuestItemBindingImpl extends GuestRegistrationGuestItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gr_guest_item_image_view, 1);
        sViewsWithIds.put(R.id.gr_guest_item_name, 2);
        sViewsWithIds.put(R.id.gr_guest_item_detail, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GuestRegistrationGuestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GuestRegistrationGuestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which setGuest uses for the guest.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (com.tordeno.android.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5 test in executeBindings, so the first pass fills the
                // views even with a null guest.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.guest == variableId) {
            setGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) variable);
        }
        else if (BR.previewBackgroundImagePath == variableId) {
            setPreviewBackgroundImagePath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuest(@Nullable com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest) {
        // Registering before storing lets updateRegistration detach the listener from the previous
        // guest and attach one to the new guest; passing null only removes it.
        updateRegistration(0, Guest);
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guest);
        super.requestRebind();
    }
    @Override
    public void setPreviewBackgroundImagePath(@Nullable java.lang.String PreviewBackgroundImagePath) {
        this.mPreviewBackgroundImagePath = PreviewBackgroundImagePath;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.previewBackgroundImagePath);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the guest registered in setGuest. Returning true tells ViewDataBinding to
        // schedule a rebind; any other id returns false, so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest = mGuest;
        java.lang.String guestName = null;
        java.lang.String guestDetail = null;
        java.lang.String guestPhotoUrl = null;

        // 0x5 covers the guest bit and rebind-all. With a null guest all three locals stay null,
        // so both texts are cleared and the placeholder icon is shown.
        if ((dirtyFlags & 0x5L) != 0) {
                if (guest != null) {
                    guestName = guest.getGuestName();
                    // A null or empty email falls back to phone. For example, email "" with a
                    // phone set shows the phone, and if phone is also null the detail line is left
                    // blank.
                    guestDetail = guest.email != null && !guest.email.isEmpty() ? guest.email : guest.phone;
                    guestPhotoUrl = guest.guestPhotoUrl;
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grGuestItemName, guestName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grGuestItemDetail, guestDetail);
            // A non-empty URL is loaded by Picasso, with user_profile_icon shown until the image
            // arrives.
            if (guestPhotoUrl != null && !guestPhotoUrl.isEmpty()) {
                com.squareup.picasso.Picasso.get().load(guestPhotoUrl).placeholder(R.drawable.user_profile_icon).into(this.grGuestItemImageView);
            } else {
                // Cancelling first stops an earlier request for this view from replacing the icon
                // after it is set, which matters when the view is reused for another guest.
                com.squareup.picasso.Picasso.get().cancelRequest(this.grGuestItemImageView);
                this.grGuestItemImageView.setImageResource(R.drawable.user_profile_icon);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): guest
        flag 1 (0x2L): previewBackgroundImagePath
        flag 2 (0x4L): null
    flag mapping end*/
}
