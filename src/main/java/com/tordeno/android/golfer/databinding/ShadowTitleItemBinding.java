package com.tordeno.android.golfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for shadow_title_item: a section title row.
 */
public abstract class ShadowTitleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView shadowTitleTv;

    @Bindable
    protected String mTitle;

    protected ShadowTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView shadowTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowTitleTv = shadowTitleTv;
    }

    public abstract void setTitle(@Nullable String title);
}
