/*
 * Concrete binding for the newsfeed filter dialog. It keeps the two switches in line with a
 * NewsfeedFilter and forwards button clicks and switch changes to the parent dialog fragment. The
 * setters record what changed as dirty bits, with 0x1 for filter, 0x2 for parent and 0x4 for a
 * full refresh, and then request a rebind. executeBindings reads and clears those bits and applies
 * only the work they select. Four listener objects carry source IDs 1 to 4 back into the two
 * _internalCallback methods. Those methods read mParent at event time and do nothing while it is
 * null.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.generated.callback.OnCheckedChangeListener;
import com.tordeno.android.golfer.generated.callback.OnClickListener;

/**
 * Acts as the target of its own listeners: the callback objects built in the constructor hold this
 * binding and a source ID, and they call back into the _internalCallback methods.
 */
public class NewsfeedFilterViewBindingImpl extends NewsfeedFilterViewBinding implements com.tordeno.android.golfer.generated.callback.OnClickListener.Listener, com.tordeno.android.golfer.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 6 to 15 go to views that have IDs but no expressions, while indices 0 to 5 hold
        // the root and the five expression views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n_filter_center_guideline, 6);
        sViewsWithIds.put(R.id.n_filter_dialog_title_divider, 7);
        sViewsWithIds.put(R.id.n_filter_linear_layout, 8);
        sViewsWithIds.put(R.id.n_filter_re_textview, 9);
        sViewsWithIds.put(R.id.n_filter_ga_textview, 10);
        sViewsWithIds.put(R.id.n_filter_tag_group, 11);
        sViewsWithIds.put(R.id.n_filter_tag_text_view, 12);
        sViewsWithIds.put(R.id.n_filter_tag_selector, 13);
        sViewsWithIds.put(R.id.n_filter_buttons_top_divider, 14);
        sViewsWithIds.put(R.id.n_dialog_button_divider, 15);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewsfeedFilterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 16 slots, one per index used in
        // the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NewsfeedFilterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing inside the filter is observed; the switches only
        // refresh when setFilter is called again or everything is invalidated.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.tordeno.android.widget.CustomTextView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.tordeno.android.widget.PSSwitch) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.tordeno.android.widget.PSButton) bindings[4]
            , (com.tordeno.android.widget.PSButton) bindings[5]
            , (com.tordeno.android.widget.PSSwitch) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the layout's marker tags on the root and expression views, and setRootTag then
        // tags the root with this binding so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        this.nFilterDialogTitle.setTag(null);
        this.nFilterGaSwitch.setTag(null);
        this.nFilterNegativeButton.setTag(null);
        this.nFilterPositiveButton.setTag(null);
        this.nFilterReSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 4);
        mCallback19 = new OnCheckedChangeListener(this, 2);
        mCallback20 = new OnClickListener(this, 3);
        mCallback18 = new OnCheckedChangeListener(this, 1);
        // Sets the 0x4 bit, so the first executeBindings installs the typeface and listeners and
        // also runs the filter block, leaving both switches unchecked while filter is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x4 alone is enough because the 0x5 mask used for the
                // switches also includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from setParent, counts as pending even when
            // executeBindings would change nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable IDs this layout does not declare, so a caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.filter == variableId) {
            setFilter((com.tordeno.android.golfer.newsfeed.NewsfeedFilter) variable);
        }
        else if (BR.parent == variableId) {
            setParent((com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.tordeno.android.golfer.newsfeed.NewsfeedFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x1 selects the switch update in executeBindings; the reads of the filter happen
            // later, during the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }
    @Override
    public void setParent(@Nullable com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment Parent) {
        this.mParent = Parent;
        synchronized(this) {
            // No mask in executeBindings tests this bit alone, because the callbacks read mParent
            // when an event fires, so a new parent takes effect without rebinding any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter that runs during execution sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.newsfeed.NewsfeedFilter filter = mFilter;
        boolean filterOnlyIncludeGuestsAllowedGetTrue = false;
        com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment parent = mParent;
        boolean filterOnlyIncludeReservableEventsGetTrue = false;

        // 0x5 is filter changed or full refresh; for example, after setFilter alone the flags are
        // 0x1, so only the switches are updated and the listeners are not reinstalled.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null filter leaves both values false, which unchecks both switches.
                if (filter != null) {
                    // read filter.onlyIncludeGuestsAllowed
                    filterOnlyIncludeGuestsAllowedGetTrue = filter.onlyIncludeGuestsAllowed;
                    // read filter.onlyIncludeReservableEvents
                    filterOnlyIncludeReservableEventsGetTrue = filter.onlyIncludeReservableEvents;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.nFilterDialogTitle.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            // A null inverse listener means no two-way binding, so toggling a switch reaches the
            // app only through mCallback19 and the parent, and never writes into the filter here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nFilterGaSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback19, (androidx.databinding.InverseBindingListener)null);
            this.nFilterNegativeButton.setOnClickListener(mCallback20);
            this.nFilterPositiveButton.setOnClickListener(mCallback21);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nFilterReSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback18, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs after the listener block, so on the first pass the listeners are already installed;
        // changing a switch's checked state here fires its listener, so the parent is told about
        // values that came from the filter.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nFilterGaSwitch, filterOnlyIncludeGuestsAllowedGetTrue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nFilterReSwitch, filterOnlyIncludeReservableEventsGetTrue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // parent != null
        boolean parentJavaLangObjectNull = false;



        // Source 3 maps to onCancelClicked and 4 to onApplyClicked; a click that arrives while
        // mParent is null is dropped.
        switch(sourceId) {
            case 3: {
                // parent
                com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment parent1 = mParent;
                // parent != null
                parentJavaLangObjectNull = (parent1) != (null);
                if (parentJavaLangObjectNull) {


                    parent1.onCancelClicked();
                }
                break;
            }
            case 4: {
                // parent
                com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment parent2 = mParent;
                // parent != null
                parentJavaLangObjectNull = (parent2) != (null);
                if (parentJavaLangObjectNull) {


                    parent2.onApplyClicked();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // parent != null
        boolean parentJavaLangObjectNull = false;



        // callbackArg_1 is the switch's new checked state. Source 1 forwards it to
        // onReservableEventsChange and source 2 to onGuestsAllowedChange, and both are skipped
        // while mParent is null.
        switch(sourceId) {
            case 1: {
                // parent
                com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment parent1 = mParent;
                // parent != null
                parentJavaLangObjectNull = (parent1) != (null);
                if (parentJavaLangObjectNull) {




                    parent1.onReservableEventsChange(callbackArg_1);
                }
                break;
            }
            case 2: {
                // parent
                com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment parent2 = mParent;
                // parent != null
                parentJavaLangObjectNull = (parent2) != (null);
                if (parentJavaLangObjectNull) {




                    parent2.onGuestsAllowedChange(callbackArg_1);
                }
                break;
            }
        }
    }
}
