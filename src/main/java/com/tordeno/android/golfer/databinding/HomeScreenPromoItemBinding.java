/*
 * Declares the typed binding for home_screen_promo_item. It exposes an image view and a title text
 * view as final fields, plus two bindable variables, an AppContext.PromotionalItem and a
 * HomeConfiguration, whose setters a subclass implements.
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
import com.tordeno.android.golfer.home.models.HomeConfiguration;

/**
 * Data binding for home_screen_promo_item: one card of the home screen's promotions carousel.
 */
public abstract class HomeScreenPromoItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homePromoItemIv;
    @NonNull
    public final TextView homePromoItemTitleTv;

    /**
     * No getters are declared for these two fields; subclasses read them directly.
     */
    @Bindable
    protected AppContext.PromotionalItem mPromoItem;
    @Bindable
    protected HomeConfiguration mHomeConfiguration;

    protected HomeScreenPromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView homePromoItemIv, TextView homePromoItemTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homePromoItemIv = homePromoItemIv;
        this.homePromoItemTitleTv = homePromoItemTitleTv;
    }

    public abstract void setPromoItem(@Nullable AppContext.PromotionalItem promoItem);

    public abstract void setHomeConfiguration(@Nullable HomeConfiguration homeConfiguration);

    @NonNull
    public static HomeScreenPromoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers the return type from the call site and uses the default
        // component; this is the one inflate the class offers, and it has no bind method.
        return DataBindingUtil.inflate(inflater, R.layout.home_screen_promo_item, root, attachToRoot);
    }
}
