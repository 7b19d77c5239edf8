/*
 * Creates or attaches the binding for the amenity_bottom_sheet_top_bar layout. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * always with that layout resource. The shorter overloads first fill in DataBindingUtil's default
 * component and then delegate. No views or variables are declared here, so callers reach the
 * layout only through the inherited getRoot.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tordeno.android.golfer.R;

public abstract class AmenityBottomSheetTopBarBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observed fields and goes straight to ViewDataBinding.
     */
    protected AmenityBottomSheetTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AmenityBottomSheetTopBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload, so inflation
        // happens in one place.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AmenityBottomSheetTopBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmenityBottomSheetTopBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AmenityBottomSheetTopBarBinding) inflateInternal(inflater, R.layout.amenity_bottom_sheet_top_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AmenityBottomSheetTopBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AmenityBottomSheetTopBarBinding) inflateInternal(inflater, R.layout.amenity_bottom_sheet_top_bar, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating new views.
     */
    public static AmenityBottomSheetTopBarBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmenityBottomSheetTopBarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AmenityBottomSheetTopBarBinding) bind(bindingComponent, view, R.layout.amenity_bottom_sheet_top_bar);
    }
}
