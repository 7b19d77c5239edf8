/*
 * Connects a guest registration item layout, a CardView with a text view and an image view, to two
 * variables: an adapter listener and a guest. Setters store a variable, set its bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * reapplies only the views they affect. The card's click goes through a callback object back into
 * this class, which forwards the current guest to the listener. The guest is registered for
 * observation at local field 0, so its changes come back through onFieldChange.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

public class GuestRegistrationAddGuestItemBindingImpl extends GuestRegistrationAddGuestItemBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the image view's id to slot 2 of the array that mapBindings fills; slots 0 and 1 go to
     * the root card and the text view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gr_add_icon_image_view, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.tordeno.android.widget.CustomTextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * The 3 passed to mapBindings is the slot count, matching indices 0 to 2 read by the private
     * constructor.
     */
    public GuestRegistrationAddGuestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuestRegistrationAddGuestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the guest alone, matching the localFieldId
        // 0 handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        // Every bit is set until invalidateAll at the end of construction replaces the value with
        // 0x4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.tordeno.android.widget.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.tordeno.android.golfer.generated.callback.OnClickListener(this, 1);
        // Marks the first pass, so executeBindings applies the click listener, typeface and text
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only by full invalidation and lies inside both the 0x4 and the 0x6
                // masks in executeBindings, so it refreshes everything that method binds.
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

    /**
     * Returns false for any id other than clickListener or guest, so callers can tell whether this
     * layout declares that variable. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener) variable);
        }
        else if (BR.guest == variableId) {
            setGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setGuest(@Nullable com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest) {
        // Registers the new guest at local field 0 in place of the previous one, so this guest's
        // property changes reach onFieldChange.
        updateRegistration(0, Guest);
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guest);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGuest((com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the guest dirty; any other field id returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeGuest(com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest Guest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags together under the lock means a setter running during
        // this pass sets bits that wait for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String guestInvite = null;
        com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener clickListener = mClickListener;
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest = mGuest;

        // Mask 0x6 covers clickListener (0x2) and full invalidation (0x4). Example: after
        // setClickListener alone the flags are 0x2; 0x2 & 0x6 = 2, so the text is recomputed,
        // while 0x2 & 0x4 = 0 skips the listener and typeface block. A null listener gives null
        // text.
        if ((dirtyFlags & 0x6L) != 0) {



                // read clickListener.inviteGuestText
                guestInvite = (clickListener) != null ? clickListener.getInviteGuestText() : null;
        }
        // Runs only on full invalidation, as after construction, since the callback object and the
        // typeface depend on no variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback24);
            this.mboundView1.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        }
        // The guest bit 0x1 lies outside this mask, so a guest change alone updates no view; the
        // guest is read only at click time.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, guestInvite);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // guest
        com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest guest = mGuest;
        // clickListener
        com.tordeno.android.golfer.guestregistration.adapters.GuestRegistrationGuestsAdapter.GuestRegistrationGuestsAdapterListener clickListener = mClickListener;



        // Both fields are read when the click happens, not at bind time, so the latest guest and
        // listener are used. With no listener the click is ignored, while a null guest is still
        // passed on.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onGuestClicked(guest);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guest
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
