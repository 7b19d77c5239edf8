/*
 * Shows a member's name in member_at_location_list_item by tracking two dirty bits and copying
 * member.name into the text view on each pass. setMember ORs in 0x1 and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and writes the text when either bit
 * is set. The layout observes nothing, so field changes never start a pass.
 */
package com.tordeno.android.golfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.BR;

/**
 * Binds the member_at_location_list_item layout: each variable change marks its bit dirty and the next pass sets the
 * texts that read it.
 */
public class MemberAtLocationListItemBindingImpl extends MemberAtLocationListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because no included layouts or id-only views exist; slots 0 and 1 hold the
        // root and the name text view.
        sViewsWithIds = null;
    }
    // dirty bits: 0x1 member, 0x2 rebind all
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public MemberAtLocationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MemberAtLocationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clearing both tags before setRootTag leaves only this binding stored on the root.
        this.mboundView0.setTag(null);
        this.memberAtLocationNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask in executeBindings still
                // accepts.
                mDirtyFlags = 0x2L;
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
        // Unknown ids return false; a value that is not a MemberAtLocation fails on the cast.
        if (BR.member == variableId) {
            setMember((com.tordeno.android.golfer.entities.MemberAtLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable com.tordeno.android.golfer.entities.MemberAtLocation Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setMember during the pass marks a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.entities.MemberAtLocation member = mMember;
        // Example: setMember(null) sets 0x1, and 0x1 & 0x3 is non-zero, so the name text is
        // cleared to null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberAtLocationNameTextView, member != null ? member.name : null);
        }
    }
}
