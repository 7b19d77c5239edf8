/*
 * Data binding for the activity_home layout: it holds final references to the layout's views, a
 * nested binding for the included top content, and three bindable variables: a LiveData of the app
 * context resource, a Menu and a HomeViewModel. The static inflate methods create the layout
 * through ViewDataBinding.inflateInternal, and the bind methods attach to a view tree that already
 * exists. The forms without a component argument fall back to DataBindingUtil's default component.
 * The class is abstract, so the variable setters come from a concrete subclass, while the getters
 * here only read the stored fields.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.home.HomeViewModel;
import com.tordeno.android.util.Resource;
import com.tordeno.android.widget.CustomTextView;

//////////////////////////////////////////////////////////////////////////////////////////////

/**
 * Data binding for the activity_home layout.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding
{
    @NonNull
    public final RelativeLayout              homeBackgroundContainer;
    @NonNull
    public final BottomNavigationView        homeBottomNavigationView;
    @NonNull
    public final LinearLayout                homeButtonsContainer;
    @NonNull
    public final ConstraintLayout            homeContentsContainer;
    @NonNull
    public final CoordinatorLayout           homeCoordinatorLayout;
    /**
     * The four guidelines take no space on screen; other views in the constraint layout position
     * themselves against them.
     */
    @NonNull
    public final Guideline                   homeGuidelineBottom;
    @NonNull
    public final Guideline                   homeGuidelineEnd;
    @NonNull
    public final Guideline                   homeGuidelineStart;
    @NonNull
    public final Guideline                   homeGuidelineTopContent;
    @NonNull
    public final ImageView                   homeLogoImageView;
    @NonNull
    public final CardView                    homeMenuBottomSheetContainer;
    @NonNull
    public final FloatingActionButton        homeMenuBsBackButton;
    @NonNull
    public final AppCompatImageButton        homeMenuButton;
    @NonNull
    public final CustomTextView              homeMenuCarouselHeaderTv;
    @NonNull
    public final ImageView                   homeMenuCarouselIconIv;
    /**
     * There are two separate RecyclerViews, the carousel and the main menu list, and each needs
     * its own adapter and layout manager to show items.
     */
    @NonNull
    public final RecyclerView                homeMenuCarouselRv;
    @NonNull
    public final RecyclerView                homeMenuRecyclerView;
    /**
     * Binding of the included top content layout; its views are reached through this object, not
     * as plain views.
     */
    @NonNull
    public final HomeTopContentBinding       homeTopContent;

    @Bindable
    protected MutableLiveData<Resource<AppContext>> mAppContextResourceLiveData;
    @Bindable
    protected Menu mMenu;
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
     * The view arguments arrive in the same order as the fields they fill.
     */
    protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout homeBackgroundContainer, BottomNavigationView homeBottomNavigationView,
                                  LinearLayout homeButtonsContainer, ConstraintLayout homeContentsContainer,
                                  CoordinatorLayout homeCoordinatorLayout, Guideline homeGuidelineBottom,
                                  Guideline homeGuidelineEnd, Guideline homeGuidelineStart,
                                  Guideline homeGuidelineTopContent, ImageView homeLogoImageView,
                                  CardView homeMenuBottomSheetContainer, FloatingActionButton homeMenuBsBackButton,
                                  AppCompatImageButton homeMenuButton, CustomTextView homeMenuCarouselHeaderTv,
                                  ImageView homeMenuCarouselIconIv, RecyclerView homeMenuCarouselRv,
                                  RecyclerView homeMenuRecyclerView, HomeTopContentBinding homeTopContent)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeBackgroundContainer = homeBackgroundContainer;
        this.homeBottomNavigationView = homeBottomNavigationView;
        this.homeButtonsContainer = homeButtonsContainer;
        this.homeContentsContainer = homeContentsContainer;
        this.homeCoordinatorLayout = homeCoordinatorLayout;
        this.homeGuidelineBottom = homeGuidelineBottom;
        this.homeGuidelineEnd = homeGuidelineEnd;
        this.homeGuidelineStart = homeGuidelineStart;
        this.homeGuidelineTopContent = homeGuidelineTopContent;
        this.homeLogoImageView = homeLogoImageView;
        this.homeMenuBottomSheetContainer = homeMenuBottomSheetContainer;
        this.homeMenuBsBackButton = homeMenuBsBackButton;
        this.homeMenuButton = homeMenuButton;
        this.homeMenuCarouselHeaderTv = homeMenuCarouselHeaderTv;
        this.homeMenuCarouselIconIv = homeMenuCarouselIconIv;
        this.homeMenuCarouselRv = homeMenuCarouselRv;
        this.homeMenuRecyclerView = homeMenuRecyclerView;
        this.homeTopContent = homeTopContent;

    }

    /**
     * The setters are abstract, and the getters read only the protected fields. So a getter
     * returns whatever a subclass setter stored there, or null if nothing was stored.
     */
    abstract public void setAppContextResourceLiveData(@Nullable MutableLiveData<Resource<AppContext>> appContextLiveData);

    public abstract void setMenu(@Nullable Menu menu);

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel()
    {
        return this.mViewModel;
    }
    @Nullable
    public MutableLiveData<Resource<AppContext>> getAppContextResourceLiveData()
    {
        return this.mAppContextResourceLiveData;
    }

    @Nullable
    public Menu getMenu()
    {
        return this.mMenu;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit component; the non-deprecated forms reach it by
     * passing DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component)
    {
        // Inflates R.layout.activity_home into root; with attachToRoot false, the root only
        // supplies layout params.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // Passes a null root and false, so the inflated view is neither attached nor given
        // parent-specific layout params.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null,
                false, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view)
    {
        // Binds to a view tree already inflated from activity_home, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component)
    {
        // Calls ViewDataBinding's static bind with the activity_home layout id and casts the
        // result to this type.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
