/*
 * Declares the five typed view fields and the two bindable variables, an AppContext and a
 * HomeViewModel, for the home_top_content layout. A concrete subclass implements the setters and
 * the binding pass. The inflate factory returns whatever binding DataBindingUtil maps to this
 * layout, so callers set both variables through it and reach the views directly.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.application.AppContext;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.home.HomeViewModel;

/**
 * Data binding for home_top_content: the member's avatar and greeting and the quick action.
 */
public abstract class HomeTopContentBinding extends ViewDataBinding {
    /**
     * These views are resolved once by the subclass constructor and stay fixed for the life of the
     * binding.
     */
    @NonNull
    public final TextView homeTopBottomGreetingTv;
    @NonNull
    public final ImageView homeTopQuickActionIv;
    @NonNull
    public final TextView homeTopQuickActionTv;
    @NonNull
    public final TextView homeTopTopGreetingTv;
    @NonNull
    public final ImageView homeTopUserAvatarIv;

    /**
     * Both variables start null and change only through the abstract setters, which also queue a
     * rebind. The getters below return whatever was last set.
     */
    @Bindable
    protected AppContext mAppContext;
    @Bindable
    protected HomeViewModel mViewModel;

    protected HomeTopContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView homeTopBottomGreetingTv, ImageView homeTopQuickActionIv,
                                    TextView homeTopQuickActionTv, TextView homeTopTopGreetingTv,
                                    ImageView homeTopUserAvatarIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeTopBottomGreetingTv = homeTopBottomGreetingTv;
        this.homeTopQuickActionIv = homeTopQuickActionIv;
        this.homeTopQuickActionTv = homeTopQuickActionTv;
        this.homeTopTopGreetingTv = homeTopTopGreetingTv;
        this.homeTopUserAvatarIv = homeTopUserAvatarIv;
    }

    public abstract void setAppContext(@Nullable AppContext appContext);

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public AppContext getAppContext() {
        return mAppContext;
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HomeTopContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.home_top_content, root, attachToRoot);
    }
}
