/*
 * Connects the date selection layout to a DateSelectionDialogFragment. The constructor maps six
 * views into slots, wraps the two buttons in click callbacks with source ids 1 and 2, and
 * schedules a first bind. setParent or setVariable stores the fragment and marks a dirty bit.
 * executeBindings takes and clears the bits under the lock and attaches the listeners when bit 0x4
 * is set. A click reaches _internalCallbackOnClick, which reads the fragment at that moment, so a
 * later setParent takes effect without reattaching listeners.
 */
package com.tordeno.android.golfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.generated.callback.OnClickListener;

/**
 * Binds the date selection dialog. The Today (source id 1) and Tomorrow (source id 2) buttons call
 * the parent fragment through _internalCallbackOnClick.
 */
public class DateSelectionViewBindingImpl extends DateSelectionViewBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has nothing to
     * nest.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions take the slots after the bound views 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dsv_title_text_view, 3);
        sViewsWithIds.put(R.id.dsv_buttons_linear_layout, 4);
        sViewsWithIds.put(R.id.dsv_date_picker, 5);
    }
    // dirty bits: 0x1 parent, 0x2 date, 0x4 rebind all
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Made once in the constructor and reused on each pass, so a repeated setOnClickListener
     * installs the same object again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DateSelectionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated tree: slot 0 is the root
        // LinearLayout, 1 and 2 are the Today and Tomorrow buttons, and 3 to 5 are the title, the
        // button row and the date picker placed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DateSelectionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.DatePicker) bindings[5]
            , (com.tordeno.android.widget.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used these tags to place each view in its slot, so they are
        // cleared for the views that carry bindings.
        this.mboundView0.setTag(null);
        this.dsvTodayButton.setTag(null);
        this.dsvTomorrowButton.setTag(null);
        // Stores this binding on the root so the data binding library can find it again from that
        // view.
        setRootTag(root);
        // Source ids 1 and 2 are the case labels _internalCallbackOnClick switches on; swapping
        // them here would swap what the two buttons do.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the all-ones start value with the rebind-all bit alone and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 by itself makes executeBindings do all of its work,
                // so no earlier bit needs keeping.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setParent or
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.parent or BR.date; a value of the wrong type for a matched id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.parent == variableId) {
            setParent((com.tordeno.android.golfer.DateSelectionDialogFragment) variable);
        }
        else if (BR.date == variableId) {
            setDate((java.util.Date) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParent(@Nullable com.tordeno.android.golfer.DateSelectionDialogFragment Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so
            // the mark cannot be lost between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        // Informs property callbacks that parent changed; requestRebind then schedules a pass to
        // consume bit 0x1.
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }
    public void setDate(@Nullable java.util.Date Date) {
        // Only stores the date; no dirty bit is set and no rebind is requested here.
        this.mDate = Date;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change made during this pass marks a
            // fresh pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listeners are set once, on the first full bind.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only bit 0x4 leads to work; a parent change alone (0x1) needs none, because the
            // listeners look up mParent at click time.
            this.dsvTodayButton.setOnClickListener(mCallback1);
            this.dsvTomorrowButton.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call use the same fragment even if
        // setParent runs in between.
        com.tordeno.android.golfer.DateSelectionDialogFragment parent = mParent;
        // While no parent has been set, taps on either button do nothing.
        if (parent == null) {
            return;
        }
        // Any source id other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                parent.onTodayTapped();
                break;
            }
            case 2: {
                parent.onTomorrowTapped();
                break;
            }
        }
    }
}
