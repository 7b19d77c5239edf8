/*
 * Declares the typed binding base for the fragment_amenity_confirmation layout and its static
 * inflate and bind helpers. Overloads without a component argument add DataBindingUtil's default
 * component and call the deprecated component overloads. These hand the layout id to
 * ViewDataBinding's inflateInternal or bind and cast the result.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tordeno.android.golfer.R;

public abstract class FragmentAmenityConfirmationBinding extends ViewDataBinding {
    /**
     * Passes the observable field count up to ViewDataBinding;
     * FragmentAmenityConfirmationBindingImpl supplies 0.
     */
    protected FragmentAmenityConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentAmenityConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot then has no parent to attach to and the view stays
        // detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAmenityConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The one-argument form always yields a detached view with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAmenityConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal receives this layout's id, and the cast assumes the binding built for it
        // is of this type.
        return (FragmentAmenityConfirmationBinding) inflateInternal(inflater, R.layout.fragment_amenity_confirmation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentAmenityConfirmationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument overload with root null and attachToRoot false.
        return (FragmentAmenityConfirmationBinding) inflateInternal(inflater, R.layout.fragment_amenity_confirmation, null, false, bindingComponent);
    }

    public static FragmentAmenityConfirmationBinding bind(@NonNull View view) {
        // Use on a view already inflated from this layout; the default component is filled in.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAmenityConfirmationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is valid only when the binding made for view under this layout id is of this
        // type.
        return (FragmentAmenityConfirmationBinding) bind(bindingComponent, view, R.layout.fragment_amenity_confirmation);
    }
}
