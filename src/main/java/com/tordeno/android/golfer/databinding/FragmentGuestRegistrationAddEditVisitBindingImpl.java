/*
 * Drives the visit editor's views from five variables plus a nested guest preview binding, keeping
 * one bit per source in mDirtyFlags. Each setter stores its value, sets its bit and requests a
 * rebind. executeBindings later copies and clears the bits and updates only the views whose mask
 * matches. The visit is also observed as local field 0, so its property changes set a bit through
 * onFieldChange. The preview is a contained child binding: invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to it.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.guestregistration.fragments.GuestRegistrationAddEditVisitFragment;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuest;
import com.tordeno.android.golfer.guestregistration.models.GuestRegistrationGuestVisits;

/**
 * Binds the add/edit visit screen: the guest preview, the toolbar title for the mode, the visit's
 * start and end days (in the visit's zone), the end day only when enabled, and the pass section
 * while a pass is on. The visit is observed, so changing its dates or pass redraws them. The pass
 * phone and email are filled when a visit is set, not on its changes, so typing there stays.
 */
public class FragmentGuestRegistrationAddEditVisitBindingImpl extends FragmentGuestRegistrationAddEditVisitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 is left for the root, which is
        // why mapBindings is asked for 27 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gr_ae_visit_date_center_guideline, 1);
        sViewsWithIds.put(R.id.gr_ae_visit_date_helper_textview, 2);
        sViewsWithIds.put(R.id.gr_ae_visit_end_edittext, 3);
        sViewsWithIds.put(R.id.gr_ae_visit_end_header, 4);
        sViewsWithIds.put(R.id.gr_ae_visit_info_container, 5);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_charge_switch, 6);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_configs_container, 7);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_container, 8);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_description, 9);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_email_edittext, 10);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_email_header, 11);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_phone_edittext, 12);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_phone_header, 13);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_photo_select_view, 14);
        sViewsWithIds.put(R.id.gr_ae_visit_pass_switch, 15);
        sViewsWithIds.put(R.id.gr_ae_visit_preview_view, 16);
        sViewsWithIds.put(R.id.gr_ae_visit_remove_pass_buttom, 17);
        sViewsWithIds.put(R.id.gr_ae_visit_save_button, 18);
        sViewsWithIds.put(R.id.gr_ae_visit_start_edittext, 19);
        sViewsWithIds.put(R.id.gr_ae_visit_start_header, 20);
        sViewsWithIds.put(R.id.gr_ae_visit_today_button, 21);
        sViewsWithIds.put(R.id.gr_ae_visit_tomm_button, 22);
        sViewsWithIds.put(R.id.gr_ae_visit_visit_configs_container, 23);
        sViewsWithIds.put(R.id.gr_ae_visit_visit_preview_container, 24);
        sViewsWithIds.put(R.id.gr_ae_visit_visit_scroll_view, 25);
        sViewsWithIds.put(R.id.gr_ae_visit_visit_toolbar_view, 26);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGuestRegistrationAddEditVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentGuestRegistrationAddEditVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the observed visit. Slot 16 is wrapped in the preview's own
        // binding instead of being passed on as a raw view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.tordeno.android.widget.PSSwitch) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.tordeno.android.widget.EditTextField) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.tordeno.android.widget.EditTextField) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.tordeno.android.widget.PhotoSelectView) bindings[14]
            , (com.tordeno.android.widget.PSSwitch) bindings[15]
            , GuestRegistrationGuestItemBinding.bind((View) bindings[16])
            , (android.widget.Button) bindings[17]
            , (com.tordeno.android.widget.PSButton) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.tordeno.android.widget.PSButton) bindings[21]
            , (com.tordeno.android.widget.PSButton) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ScrollView) bindings[25]
            , (com.tordeno.android.widget.ToolbarView) bindings[26]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the preview as a child, so its rebind requests go through this binding rather
        // than running on their own.
        setContainedBinding(this.grAeVisitPreviewView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the catch-all bit. Every mask in executeBindings includes it, so a full
                // invalidate redraws every group of views.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, because its views refresh only through its own flags.
        grAeVisitPreviewView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the preview has a dirty bit set.
        return grAeVisitPreviewView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is routed to its typed setter. An unknown id returns false, telling the
        // caller the variable is not part of this layout.
        if (BR.guest == variableId) {
            setGuest((GuestRegistrationGuest) variable);
        }
        else if (BR.visit == variableId) {
            setVisit((GuestRegistrationGuestVisits.GuestVisit) variable);
        }
        else if (BR.mode == variableId) {
            setMode((GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode) variable);
        }
        else if (BR.previewBackgroundImagePath == variableId) {
            setPreviewBackgroundImagePath((java.lang.String) variable);
        }
        else if (BR.endDateEnabled == variableId) {
            // The value must be a non-null Boolean, because unboxing null throws
            // NullPointerException.
            setEndDateEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuest(@Nullable GuestRegistrationGuest Guest) {
        this.mGuest = Guest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.guest);
        // Requests rather than runs the rebind, so several setters called in a row lead to a
        // single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setVisit(@Nullable GuestRegistrationGuestVisits.GuestVisit Visit) {
        // Stops observing any previous visit and starts observing this one as local field 0, so
        // later property changes on it reach onFieldChange.
        updateRegistration(0, Visit);
        this.mVisit = Visit;
        synchronized(this) {
            // 0x21 is 0x1 together with 0x20. 0x1 redraws the dates and pass views, while 0x20 is
            // set only here, so only this setter refills the phone and email fields.
            mDirtyFlags |= 0x21L;
        }
        notifyPropertyChanged(BR.visit);
        super.requestRebind();
    }
    @Override
    public void setMode(@Nullable GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }
    @Override
    public void setPreviewBackgroundImagePath(@Nullable java.lang.String PreviewBackgroundImagePath) {
        this.mPreviewBackgroundImagePath = PreviewBackgroundImagePath;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.previewBackgroundImagePath);
        super.requestRebind();
    }
    @Override
    public void setEndDateEnabled(boolean EndDateEnabled) {
        this.mEndDateEnabled = EndDateEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.endDateEnabled);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the preview's own lifecycle-aware bindings follow the same owner.
        grAeVisitPreviewView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        // Any change on the observed visit marks bit 0x1; returning true tells the
                        // base class that a rebind is needed.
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
            // Flags are copied and cleared under the lock. A setter called during this pass
            // therefore sets fresh bits and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuestRegistrationGuestVisits.GuestVisit visit = mVisit;
        GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode mode = mMode;
        boolean endDateEnabled = mEndDateEnabled;

        // Runs on a visit change or a full invalidate. With a null visit the block is skipped, and
        // the fields keep whatever they showed before.
        if ((dirtyFlags & 0x41L) != 0 && visit != null) {
            // The format follows the device locale but the visit's own time zone, so the day shown
            // is the day in that zone.
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("EEE, MMM d, yyyy", java.util.Locale.getDefault());
            format.setTimeZone(visit.getTimeZone());
            // Times are epoch seconds. The long multiplier turns 1,700,000,000 into
            // 1,700,000,000,000 ms without int overflow.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeVisitStartEdittext, format.format(new java.util.Date(visit.getVisitStartsAt() * 1000L)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeVisitEndEdittext, format.format(new java.util.Date(visit.getVisitEndsAt() * 1000L)));
            // GONE rather than INVISIBLE, so a disabled pass section takes no space.
            this.grAeVisitPassContainer.setVisibility(visit.isEnablePass() ? View.VISIBLE : View.GONE);
            this.grAeVisitPassChargeSwitch.setChecked(visit.isEnableCharging());
        }
        // Only the 0x20 bit from setVisit or the catch-all bit reaches this block; property
        // changes on the visit set 0x1 alone.
        if ((dirtyFlags & 0x60L) != 0 && visit != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeVisitPassPhoneEdittext, visit.guestPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.grAeVisitPassEmailEdittext, visit.guestEmail);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // A pass counts as present only with a positive id, so passId 0 or a null visit yields
            // false.
            boolean hasPass = visit != null && visit.passId > 0;
            // Needs both a pass and EDIT mode. For example, passId 12 with a null or non-EDIT mode
            // still leaves the button GONE.
            this.grAeVisitRemovePassButtom.setVisibility(hasPass && mode == GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode.EDIT ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Any mode other than EDIT, null included, shows the add title.
            this.grAeVisitVisitToolbarView.setToolbarTitle(getRoot().getContext().getString(
                    mode == GuestRegistrationAddEditVisitFragment.GuestRegistrationAddEditVisitMode.EDIT ? R.string.gr_edit_visit : R.string.gr_add_visit));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Header and field are toggled together, so a header never shows without its field.
            this.grAeVisitEndHeader.setVisibility(endDateEnabled ? View.VISIBLE : View.GONE);
            this.grAeVisitEndEdittext.setVisibility(endDateEnabled ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Values are handed to the child binding, and its views update when it executes below.
            this.grAeVisitPreviewView.setGuest(mGuest);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.grAeVisitPreviewView.setPreviewBackgroundImagePath(mPreviewBackgroundImagePath);
        }
        // Runs the child's pending bindings now, after the values above were set, so the preview
        // updates in this same pass.
        executeBindingsOn(grAeVisitPreviewView);
    }
    /* flag mapping
        flag 0 (0x1L): visit
        flag 1 (0x2L): guest
        flag 2 (0x4L): mode
        flag 3 (0x8L): previewBackgroundImagePath
        flag 4 (0x10L): endDateEnabled
        flag 5 (0x20L): visit set (its pass phone and email)
        flag 6 (0x40L): null
    flag mapping end*/
}
