/*
 * Binds the home screen layout to a HomeViewModel and an app-context LiveData, pushing their
 * values into the home views through static binding adapters. Setters and LiveData callbacks only
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, then re-reads and reapplies only the values whose
 * masks the bits hit. Listener slots 0 to 5 line up with the onFieldChange cases and with dirty
 * bits 0x1 to 0x20. The included top-content binding is kept in step: invalidation, pending
 * checks, the lifecycle owner and the view model are forwarded to it, and it is flushed at the end
 * of every pass.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

/**
 * Concrete binding for the home layout; the view fields and the mViewModel, mMenu and
 * mAppContextResourceLiveData fields belong to the parent class and are filled through the super
 * constructor and the setters below.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Describes the single included layout so that mapBindings can create its child binding in
     * place.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding expression (the four guidelines and the back
     * button) to slots 13 to 17, so mapBindings still fills them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total number of binding slots, the same count passed to mapBindings in the
        // public constructor; slots 0 to 17 are used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1 holds the home_top_content include, whose binding lands in slot 12
        // and reaches the super constructor as the HomeTopContentBinding.
        sIncludes.setIncludes(1
            , new String[] {"home_top_content"}
            , new int[] {12}
            , new int[] {R.layout.home_top_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_guideline_start, 13);
        sViewsWithIds.put(R.id.home_guideline_end, 14);
        sViewsWithIds.put(R.id.home_guideline_bottom, 15);
        sViewsWithIds.put(R.id.home_guideline_top_content, 16);
        sViewsWithIds.put(R.id.home_menu_bs_back_button, 17);
    }
    // bits 0x1-0x20 track the observed fields, 0x80 the view model, 0x100 a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree from root, fills an 18-slot array, and hands that array
     * to the private constructor.
     */
    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field ids the base class tracks, one for each onFieldChange
        // case from 0 to 5. Each cast assumes the layout puts that view type in that slot; a
        // mismatch fails here with a ClassCastException.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.tordeno.android.widget.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.tordeno.android.golfer.databinding.HomeTopContentBinding) bindings[12]
            );
        // Clears the tags on views that carry expressions; the id-only guidelines and the back
        // button are left as they are.
        this.homeBackgroundContainer.setTag(null);
        this.homeBottomNavigationView.setTag(null);
        this.homeButtonsContainer.setTag(null);
        this.homeContentsContainer.setTag(null);
        this.homeCoordinatorLayout.setTag(null);
        this.homeLogoImageView.setTag(null);
        this.homeMenuBottomSheetContainer.setTag(null);
        this.homeMenuButton.setTag(null);
        this.homeMenuCarouselHeaderTv.setTag(null);
        this.homeMenuCarouselIconIv.setTag(null);
        this.homeMenuCarouselRv.setTag(null);
        this.homeMenuRecyclerView.setTag(null);
        setContainedBinding(this.homeTopContent);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-rebind bit alone and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than OR-ing it in, because every mask tested in executeBindings
     * includes 0x100, so that bit alone forces every value to be re-read and every view to be
     * rebound. The include is invalidated too, so it also rebinds fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        homeTopContent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's own dirty bits is set, or if the include still
     * has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeTopContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its setter by BR id. An unknown id returns false and changes nothing,
     * and a value of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.menu == variableId) {
            setMenu((android.view.Menu) variable);
        }
        else if (BR.appContextResourceLiveData == variableId) {
            setAppContextResourceLiveData((androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.application.AppContext>>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tordeno.android.golfer.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the menu; it sets no dirty bit and requests no rebind.
     */
    public void setMenu(@Nullable android.view.Menu Menu) {
        this.mMenu = Menu;
    }
    /**
     * Moves the slot-0 LiveData listener to the new instance before storing it, then marks bit 0x1
     * so the next pass re-reads the resource and everything derived from it.
     */
    public void setAppContextResourceLiveData(@Nullable androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.application.AppContext>> AppContextResourceLiveData) {
        updateLiveDataRegistration(0, AppContextResourceLiveData);
        this.mAppContextResourceLiveData = AppContextResourceLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appContextResourceLiveData);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every view-model-driven mask, so the next pass re-reads all view-model
     * LiveData and re-registers slots 2 to 5 against the new instance.
     */
    public void setViewModel(@Nullable com.tordeno.android.golfer.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the include so that its LiveData-backed bindings follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeTopContent.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a listener callback by its slot; the handler for slot n sets dirty bit 1 shifted
     * left by n. An unknown slot returns false, reporting that nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppContextResourceLiveData((androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.application.AppContext>>) object, fieldId);
            case 1 :
                return onChangeHomeTopContent((com.tordeno.android.golfer.databinding.HomeTopContentBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHomeButtonsExecutableActionsMLD((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tordeno.android.golfer.entities.ExecutableAction>>) object, fieldId);
            case 3 :
                return onChangeViewModelTabBarConfigurationMLD((androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.tabbar.TabBarConfiguration>) object, fieldId);
            case 4 :
                return onChangeViewModelTabBarMenuItemsMLD((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tordeno.android.golfer.tabbar.TabBarMenuItem>>) object, fieldId);
            case 5 :
                return onChangeViewModelHomeConfigurationMLD((androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.home.models.HomeConfiguration>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts; any other field id is ignored and returns false.
     * Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeAppContextResourceLiveData(androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.application.AppContext>> AppContextResourceLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks the include as changed, which is enough to make hasPendingBindings return
     * true.
     */
    private boolean onChangeHomeTopContent(com.tordeno.android.golfer.databinding.HomeTopContentBinding HomeTopContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeButtonsExecutableActionsMLD(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tordeno.android.golfer.entities.ExecutableAction>> ViewModelHomeButtonsExecutableActionsMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabBarConfigurationMLD(androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.tabbar.TabBarConfiguration> ViewModelTabBarConfigurationMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabBarMenuItemsMLD(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tordeno.android.golfer.tabbar.TabBarMenuItem>> ViewModelTabBarMenuItemsMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeConfigurationMLD(androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.home.models.HomeConfiguration> ViewModelHomeConfigurationMLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a change that lands
     * during this pass sets fresh bits and triggers another pass instead of being lost. The fields
     * are copied into locals once, so the whole pass works on one view model and one LiveData.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.tordeno.android.util.Resource<com.tordeno.android.application.AppContext>> appContextResourceLiveData = mAppContextResourceLiveData;
        // Each derived value starts as null or false and stays that way when its source is null;
        // the adapters below then receive those defaults.
        com.tordeno.android.application.AppContext androidTordeNoUtilResourceAppContextData = null;
        com.tordeno.android.util.Resource<com.tordeno.android.application.AppContext> androidTordeNoUtilResourceAppContext = null;
        com.tordeno.android.golfer.menu.mainmenu.MenuConfiguration viewModelMenuConfiguration = null;
        java.util.ArrayList<com.tordeno.android.golfer.entities.ExecutableAction> viewModelHomeButtonsExecutableActionsMLDValue = null;
        com.tordeno.android.golfer.tabbar.TabBarConfiguration viewModelTabBarConfigurationMLDValue = null;
        boolean viewModelTabBarConfigurationMLDValueIsLegacy = false;
        com.tordeno.android.golfer.tabbar.TabBarConfiguration.Badge viewModelTabBarConfigurationMLDValueBadge = null;
        boolean viewModelTabBarConfigurationMLDValueBadgeIsNotNull = false;
        java.util.ArrayList<com.tordeno.android.golfer.tabbar.TabBarMenuItem> viewModelTabBarMenuItemsMLDValue = null;
        com.tordeno.android.golfer.home.models.HomeConfiguration viewModelHomeConfigurationMLDValue = null;
        boolean viewModelHomeConfigurationMLDValueIsCarouselEnabled = false;
        com.tordeno.android.golfer.home.HomeViewModel viewModel = mViewModel;
        com.tordeno.android.golfer.home.models.HomeConfiguration.Background viewModelHomeConfigurationMLDValueBackground = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tordeno.android.golfer.entities.ExecutableAction>> viewModelHomeButtonsExecutableActionsMLD = null;
        androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.tabbar.TabBarConfiguration> viewModelTabBarConfigurationMLD = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tordeno.android.golfer.tabbar.TabBarMenuItem>> viewModelTabBarMenuItemsMLD = null;
        androidx.lifecycle.MutableLiveData<com.tordeno.android.golfer.home.models.HomeConfiguration> viewModelHomeConfigurationMLD = null;
        com.tordeno.android.golfer.home.models.HomeConfiguration.Logo viewModelHomeConfigurationMLDValueLogo = null;
        boolean viewModelHomeConfigurationMLDValueQuickActionIsNotNull = false;
        com.tordeno.android.golfer.home.models.HomeConfiguration.QuickAction viewModelHomeConfigurationMLDValueQuickAction = null;

        // 0x1b9 is the union of every mask that later uses the resource or its data: 0x199 for
        // badges, 0x101 for the include and the carousel visibilities, and 0x1a1 for the carousel
        // list.
        if ((dirtyFlags & 0x1b9L) != 0) {

                // read appContextResourceLiveData.getValue()
                androidTordeNoUtilResourceAppContext = (appContextResourceLiveData != null) ? appContextResourceLiveData.getValue() : null;
            // The data field feeds the badge update (0x199) and the include (0x101). Every bit of
            // 0x101 is also in 0x199, so reading the field under 0x199 covers both uses.
            if((dirtyFlags & 0x199L) != 0) {

                if(androidTordeNoUtilResourceAppContext != null) {
                    // read appContext.data
                    androidTordeNoUtilResourceAppContextData = androidTordeNoUtilResourceAppContext.data;
                }
            }
        }
        // 0x1bd is the union of the four masks tested inside this block, so the view model is
        // consulted only when at least one of them is hit.
        if ((dirtyFlags & 0x1bdL) != 0) {


            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.homeButtonsExecutableActionsMLD
                    viewModelHomeButtonsExecutableActionsMLD = viewModel != null ? viewModel.homeButtonsExecutableActionsMLD : null;
                    // Re-registers slot 2 on every pass that reaches this point, so after a view
                    // model swap the listener follows the new LiveData rather than the old one.
                    updateLiveDataRegistration(2, viewModelHomeButtonsExecutableActionsMLD);


                    // read viewModel.homeButtonsExecutableActionsMLD.getValue()
                    viewModelHomeButtonsExecutableActionsMLDValue = viewModelHomeButtonsExecutableActionsMLD != null ? viewModelHomeButtonsExecutableActionsMLD.getValue() : null;
            }
            // Tab bar configuration and menu items are read together because the badge update
            // needs both. A change to either of them, to app context or to the view model, or a
            // full rebind, reaches this point.
            if ((dirtyFlags & 0x199L) != 0) {

                    // read viewModel.tabBarConfigurationMLD
                    viewModelTabBarConfigurationMLD = viewModel != null ? viewModel.tabBarConfigurationMLD : null;
                    // read viewModel.tabBarMenuItemsMLD
                    viewModelTabBarMenuItemsMLD = viewModel != null ? viewModel.tabBarMenuItemsMLD : null;
                    updateLiveDataRegistration(3, viewModelTabBarConfigurationMLD);
                    updateLiveDataRegistration(4, viewModelTabBarMenuItemsMLD);


                    // read viewModel.tabBarConfigurationMLD.getValue()
                    viewModelTabBarConfigurationMLDValue = viewModelTabBarConfigurationMLD != null ? viewModelTabBarConfigurationMLD.getValue() : null;
                    // read viewModel.tabBarMenuItemsMLD.getValue()
                    viewModelTabBarMenuItemsMLDValue = viewModelTabBarMenuItemsMLD != null ? viewModelTabBarMenuItemsMLD.getValue() : null;
                // isLegacy feeds only the margins adapter, which runs under 0x188. On a menu-items
                // or app-context change it stays false, and the block that would use it does not
                // run.
                if((dirtyFlags & 0x188L) != 0) {

                        // read viewModelTabBarConfigurationMLD.getValue().isLegacy
                        viewModelTabBarConfigurationMLDValueIsLegacy = viewModelTabBarConfigurationMLDValue != null ? viewModelTabBarConfigurationMLDValue.isLegacy : false;
                }

                    // read viewModelTabBarConfigurationMLD.getValue().badge
                    viewModelTabBarConfigurationMLDValueBadge = viewModelTabBarConfigurationMLDValue != null ? viewModelTabBarConfigurationMLDValue.badge : null;
                    // read viewModelTabBarConfigurationMLD.getValue().badge != null
                    viewModelTabBarConfigurationMLDValueBadgeIsNotNull = viewModelTabBarConfigurationMLDValueBadge != null;
            }
            // getMenuConfiguration is a plain call, not observed LiveData, so it is refreshed only
            // when a home-configuration change, a view model change or a full rebind hits 0x1a0.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.getMenuConfiguration()
                    viewModelMenuConfiguration = viewModel != null ? viewModel.getMenuConfiguration() : null;
            }
            // 0x1a1 includes the app-context bit because the carousel adapter needs
            // isCarouselEnabled alongside the resource. For example, a change to the app-context
            // LiveData alone gives 0x1. That hits 0x1a1 but not 0x1a0, so the configuration value
            // and isCarouselEnabled are re-read while background, logo and quick action are
            // skipped.
            if ((dirtyFlags & 0x1a1L) != 0) {

                    // read viewModel.homeConfigurationMLD
                    viewModelHomeConfigurationMLD = viewModel != null ? viewModel.homeConfigurationMLD : null;
                    updateLiveDataRegistration(5, viewModelHomeConfigurationMLD);


                    // read viewModel.homeConfigurationMLD.getValue()
                    viewModelHomeConfigurationMLDValue = viewModelHomeConfigurationMLD != null ? viewModelHomeConfigurationMLD.getValue() : null;
                // Background, logo and quick action feed only the 0x1a0 view block below, so they
                // are read under the same mask.
                if((dirtyFlags & 0x1a0L) != 0) {

                        // read viewModelHomeConfiguration.background
                        viewModelHomeConfigurationMLDValueBackground = viewModelHomeConfigurationMLDValue != null ? viewModelHomeConfigurationMLDValue.background : null;
                        // read viewModelHomeConfiguration.quickAction
                        viewModelHomeConfigurationMLDValueQuickAction = viewModelHomeConfigurationMLDValue != null ? viewModelHomeConfigurationMLDValue.quickAction : null;
                        // read viewModelHomeConfiguration.logo
                        viewModelHomeConfigurationMLDValueLogo = viewModelHomeConfigurationMLDValue != null ? viewModelHomeConfigurationMLDValue.logo : null;


                        // read viewModelHomeConfiguration.quickAction != null
                        viewModelHomeConfigurationMLDValueQuickActionIsNotNull = viewModelHomeConfigurationMLDValueQuickAction != null;
                }


                    // read viewModelHomeConfiguration.isCarouselEnabled()
                    viewModelHomeConfigurationMLDValueIsCarouselEnabled = viewModelHomeConfigurationMLDValue != null ? viewModelHomeConfigurationMLDValue.isCarouselEnabled() : false;
            }
        }
        // Applies the home configuration to the background, logo, menu sheet, menu list, menu
        // button, and carousel header and icon. The top content's visibility flag is true only
        // when both the configuration and its quick action are non-null.
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupHomeBackground(this.homeBackgroundContainer, viewModelHomeConfigurationMLDValueBackground);
            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupLogo(this.homeLogoImageView, viewModelHomeConfigurationMLDValueLogo);
            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupMenu(this.homeMenuBottomSheetContainer, viewModelHomeConfigurationMLDValue, viewModelMenuConfiguration);
            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupMenuButton(this.homeMenuButton, viewModelHomeConfigurationMLDValue);
            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupCarouselHeader(this.homeMenuCarouselHeaderTv, viewModelHomeConfigurationMLDValue);
            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupCarouselHeader(this.homeMenuCarouselIconIv, viewModelHomeConfigurationMLDValue);
            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupMenu(this.homeMenuRecyclerView, viewModelHomeConfigurationMLDValue, viewModelMenuConfiguration);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.homeTopContent.getRoot(), viewModelHomeConfigurationMLDValueQuickActionIsNotNull);
        }
        // For example, a change to the tab bar configuration LiveData alone gives 0x8, which hits
        // 0x188, 0x199 and 0x198. The tab bar is then set up, the margins adjusted, the badges
        // updated and the menu rebuilt, in that order.
        if ((dirtyFlags & 0x188L) != 0) {

            com.tordeno.android.golfer.tabbar.TabBarBindingAdapter.setupTabBar(this.homeBottomNavigationView, viewModelTabBarConfigurationMLDValue);
            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setMarginsForMainContainer(this.homeContentsContainer, viewModelTabBarConfigurationMLDValueIsLegacy);
        }
        // Badges depend on the menu items, the app-context data and whether the configuration has
        // a badge, so a change to any of these reruns this step.
        if ((dirtyFlags & 0x199L) != 0) {

            com.tordeno.android.golfer.tabbar.TabBarBindingAdapter.updateTabBarBadges(this.homeBottomNavigationView, viewModelTabBarMenuItemsMLDValue, androidTordeNoUtilResourceAppContextData, viewModelTabBarConfigurationMLDValueBadgeIsNotNull);
        }
        // Menu setup, unlike the badge update, does not use app context, so bit 0x1 is left out of
        // its mask.
        if ((dirtyFlags & 0x198L) != 0) {

            com.tordeno.android.golfer.tabbar.TabBarBindingAdapter.setupTabBarMenu(this.homeBottomNavigationView, viewModelTabBarMenuItemsMLDValue, viewModelTabBarConfigurationMLDValueBadge);
        }
        // Only a change to the home-buttons LiveData, a view model change or a full rebind
        // rebuilds the buttons.
        if ((dirtyFlags & 0x184L) != 0) {

            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupHomeButtons(this.homeButtonsContainer, viewModelHomeButtonsExecutableActionsMLDValue);
        }
        // The typeface depends on no observed value, so it is set only on a full rebind, such as
        // the first pass after construction.
        if ((dirtyFlags & 0x100L) != 0) {

            this.homeMenuCarouselHeaderTv.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.BOLD));
        }
        // Runs when the app-context LiveData changes. The include gets the unwrapped data, which
        // is null when either the LiveData or its value is null.
        if ((dirtyFlags & 0x101L) != 0) {

            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.updateCarouselVisibilities(this.homeMenuCarouselHeaderTv, androidTordeNoUtilResourceAppContext);
            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.updateCarouselVisibilities(this.homeMenuCarouselIconIv, androidTordeNoUtilResourceAppContext);
            this.homeTopContent.setAppContext(androidTordeNoUtilResourceAppContextData);
        }
        if ((dirtyFlags & 0x1a1L) != 0) {

            com.tordeno.android.golfer.home.adapters.HomeBindingAdapter.setupCarouselRecyclerView(this.homeMenuCarouselRv, androidTordeNoUtilResourceAppContext, viewModelHomeConfigurationMLDValueIsCarouselEnabled);
        }
        // The include receives the view model only when the view model changes or on a full
        // rebind.
        if ((dirtyFlags & 0x180L) != 0) {

            this.homeTopContent.setViewModel(viewModel);
        }
        // Runs on every pass, after the setters above, so values just handed to the include are
        // applied in this same pass together with its own pending changes.
        executeBindingsOn(homeTopContent);
    }

}
