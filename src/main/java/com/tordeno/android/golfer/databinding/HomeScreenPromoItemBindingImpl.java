/*
 * Concrete binding for home_screen_promo_item that applies two independent parts on each rebind
 * pass: the promotion's title and artwork, and the card styling from
 * HomeConfiguration.carousel.item. Each setter stores its value, sets one dirty bit (0x1 promo
 * item, 0x2 configuration), notifies observers and requests a rebind; 0x4 marks everything dirty.
 * executeBindings copies and clears the mask under the lock and runs only the parts whose bit, or
 * 0x4, is set. So a new promo item does not rebuild the background drawable, and a new
 * configuration does not reload the image.
 */
package com.tordeno.android.golfer.databinding;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;
import com.tordeno.android.util.Common;

/**
 * Binds a promotion card: its title and artwork, styled by the home configuration's carousel item
 * (font colour, background colour, border).
 */
public class HomeScreenPromoItemBindingImpl extends HomeScreenPromoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_promo_item_iv, 1);
        sViewsWithIds.put(R.id.home_promo_item_title_tv, 2);
    }
    /**
     * All bits start set, so hasPendingBindings is true until invalidateAll in the constructor
     * replaces the mask with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeScreenPromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, then the image and title views by the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeScreenPromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and 0x6 tests, so the first pass runs both parts.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.promoItem == variableId) {
            setPromoItem((com.tordeno.android.application.AppContext.PromotionalItem) variable);
        }
        else if (BR.homeConfiguration == variableId) {
            setHomeConfiguration((com.tordeno.android.golfer.home.models.HomeConfiguration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromoItem(@Nullable com.tordeno.android.application.AppContext.PromotionalItem PromoItem) {
        this.mPromoItem = PromoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promoItem);
        super.requestRebind();
    }
    public void setHomeConfiguration(@Nullable com.tordeno.android.golfer.home.models.HomeConfiguration HomeConfiguration) {
        this.mHomeConfiguration = HomeConfiguration;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.homeConfiguration);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.application.AppContext.PromotionalItem promoItem = mPromoItem;
        com.tordeno.android.golfer.home.models.HomeConfiguration homeConfiguration = mHomeConfiguration;

        // 0x5 matches the promo bit or rebind-all. A null promo item clears the title. An artwork
        // string that Common.isStringValid rejects cancels any pending Picasso load and empties
        // the image, so a reused card does not keep the old artwork.
        if ((dirtyFlags & 0x5L) != 0) {
            this.homePromoItemTitleTv.setText(promoItem != null ? promoItem.title : null);
            if (promoItem != null && Common.isStringValid(promoItem.artwork)) {
                Picasso.get().load(promoItem.artwork).into(this.homePromoItemIv);
            } else {
                Picasso.get().cancelRequest(this.homePromoItemIv);
                this.homePromoItemIv.setImageDrawable(null);
            }
        }
        // 0x6 matches the configuration bit or rebind-all. A null configuration or a null carousel
        // yields a null style, and then this pass sets neither the text colour nor the background.
        if ((dirtyFlags & 0x6L) != 0) {
            com.tordeno.android.golfer.home.models.HomeConfiguration.Carousel.Item style =
                    homeConfiguration != null && homeConfiguration.carousel != null ? homeConfiguration.carousel.item : null;
            if (style != null) {
                this.homePromoItemTitleTv.setTextColor(Common.getColorFromString(style.fontColor));
                // A new drawable is built on each pass, so border settings from an earlier
                // configuration cannot carry over.
                GradientDrawable background = new GradientDrawable();
                // Falls back to Color.DKGRAY when there is no background object or when
                // Common.isStringValid rejects its colour string.
                background.setColor(style.background != null && Common.isStringValid(style.background.color) ? Common.getColorFromString(style.background.color) : Color.DKGRAY);
                if (style.border != null) {
                    // The radius goes through Common.getDPFromInt with the root's context, while
                    // the stroke width goes to setStroke as a raw int in pixels. If either value
                    // holds a fraction, the cast drops it, so 2.9 becomes 2.
                    background.setCornerRadius(Common.getDPFromInt((int) style.border.radius, getRoot().getContext()));
                    // Border colour falls back to Color.WHITE when Common.isStringValid rejects
                    // its string.
                    background.setStroke((int) style.border.width, Common.isStringValid(style.border.color) ? Common.getColorFromString(style.border.color) : Color.WHITE);
                }
                // The drawable replaces the whole root background, and it is set only when a style
                // exists.
                getRoot().setBackground(background);
            }
        }
    }
}
