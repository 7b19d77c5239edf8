/*
 * Keeps the home header in step with an AppContext and a HomeViewModel by recording what changed
 * as bits in one long and redrawing only the views those bits affect. The setters and the LiveData
 * callback OR bits in and request a rebind. executeBindings then snapshots and clears the bits,
 * re-reads the quick-action LiveData, rebuilds greeting, name and avatar, and sets the
 * quick-action text and icon. The bits are 0x1 for a new quick-action value, 0x2 for the app
 * context, 0x4 for the view model and 0x8 for a full rebind.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;

/**
 * Binds home_top_content: the greeting and name from the home configuration and the app
 * context's user info, the avatar, and the view model's quick action (text and icon).
 */
public class HomeTopContentBindingImpl extends HomeTopContentBinding {

    /**
     * There are no included layouts. sViewsWithIds maps each view id to its slot in the bindings
     * array, and slot 0 is the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_top_user_avatar_iv, 1);
        sViewsWithIds.put(R.id.home_top_top_greeting_tv, 2);
        sViewsWithIds.put(R.id.home_top_bottom_greeting_tv, 3);
        sViewsWithIds.put(R.id.home_top_quick_action_iv, 4);
        sViewsWithIds.put(R.id.home_top_quick_action_tv, 5);
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x8 before any
     * pass runs. Every access holds the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeTopContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids above at indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Reorders the slots into the superclass parameter order; for example slot 3 is the bottom
     * greeting and slot 1 is the avatar.
     */
    private HomeTopContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the view model's quick action LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, setRootTag stores this binding on the root so later
        // lookups of the same view find it. invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes all three masks in executeBindings, so
                // any earlier bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until a pass clears the flags, and again after any
            // setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout lacks, so the caller can tell the value was ignored.
        // A value of the wrong type fails on the cast.
        if (BR.appContext == variableId) {
            setAppContext((com.tordeno.android.application.AppContext) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tordeno.android.golfer.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppContext(@Nullable com.tordeno.android.application.AppContext AppContext) {
        this.mAppContext = AppContext;
        synchronized(this) {
            // Bit 0x2 passes the masks 0xf and 0xe but not 0xd. Setting only the app context
            // therefore re-reads the LiveData and redraws greeting, name and avatar, but leaves
            // the quick-action views untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appContext);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.tordeno.android.golfer.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes all three masks, because the view model supplies both the
            // configuration and the quick-action LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the quick-action LiveData registered in executeBindings. Only a
                // whole-value change (BR._all) marks 0x1, and returning true makes the base class
                // schedule a rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during the pass sets
        // fresh bits and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.application.AppContext appContext = mAppContext;
        com.tordeno.android.golfer.home.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.home.models.HomeQuickAction> viewModelQuickActionMLD = null;
        com.tordeno.android.golfer.home.models.HomeQuickAction viewModelQuickActionMLDValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                viewModelQuickActionMLD = viewModel != null ? viewModel.getQuickActionMLD() : null;
                // Runs for any dirty bit, so the observed LiveData follows the current view model.
                // Passing null unregisters slot 0 when there is no view model.
                updateLiveDataRegistration(0, viewModelQuickActionMLD);
                viewModelQuickActionMLDValue = viewModelQuickActionMLD != null ? viewModelQuickActionMLD.getValue() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.tordeno.android.golfer.home.models.HomeConfiguration configuration = viewModel != null ? viewModel.getHomeConfiguration() : null;
            // The greeting stays null unless the configuration, its greeting and that greeting's
            // mode are all present. A null greeting hides the top text view (GONE) below.
            String greeting = configuration != null && configuration.greeting != null && configuration.greeting.mode != null ? configuration.greeting.greeting() : null;
            com.tordeno.android.application.AppContext.UserInfo userInfo = appContext != null ? appContext.userInfo : null;
            String name = null;
            // USERNAME picks the username and FIRST_NAME the first name. Any other mode, including
            // a null configuration, joins first and last name with a space, with null parts
            // becoming empty. For example, first name "A" with a null last name gives "A ", which
            // trim turns into "A"; both null gives " ", which trims to "".
            if (userInfo != null) {
                com.tordeno.android.golfer.home.models.HomeConfiguration.UsernameMode mode = configuration != null ? configuration.usernameMode : null;
                if (mode == com.tordeno.android.golfer.home.models.HomeConfiguration.UsernameMode.USERNAME) name = userInfo.username;
                else if (mode == com.tordeno.android.golfer.home.models.HomeConfiguration.UsernameMode.FIRST_NAME) name = userInfo.firstName;
                else name = (userInfo.firstName != null ? userInfo.firstName : "") + " " + (userInfo.lastName != null ? userInfo.lastName : "");
            }
            this.homeTopTopGreetingTv.setText(greeting);
            this.homeTopTopGreetingTv.setVisibility(greeting != null ? View.VISIBLE : View.GONE);
            // Without user info the name stays null and the text is cleared.
            this.homeTopBottomGreetingTv.setText(name != null ? name.trim() : null);
            // There is no else branch. When the path fails Common.isStringValid, the avatar keeps
            // whatever image it already shows. Otherwise Picasso shows user_profile_icon while the
            // image loads.
            if (userInfo != null && Common.isStringValid(userInfo.avatarPath)) {
                Picasso.get().load(userInfo.avatarPath).placeholder(R.drawable.user_profile_icon).into(this.homeTopUserAvatarIv);
            }
        }
        // Mask 0xd covers the LiveData value, the view model and a full rebind. The value used
        // here was read in the 0xf block above, which always runs whenever this block does.
        if ((dirtyFlags & 0xdL) != 0) {
            this.homeTopQuickActionTv.setText(viewModelQuickActionMLDValue != null ? viewModelQuickActionMLDValue.text : null);
            // An id of 0 (no quick action or no icon name), or any non-positive result, leaves the
            // current icon in place. The icon view turns INVISIBLE, keeping its space, only when
            // there is no quick action.
            int icon = viewModelQuickActionMLDValue != null && viewModelQuickActionMLDValue.iconResourceName != null
                    ? Common.getImageResource(getRoot().getContext(), viewModelQuickActionMLDValue.iconResourceName) : 0;
            if (icon > 0) this.homeTopQuickActionIv.setImageResource(icon);
            this.homeTopQuickActionIv.setVisibility(viewModelQuickActionMLDValue != null ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
