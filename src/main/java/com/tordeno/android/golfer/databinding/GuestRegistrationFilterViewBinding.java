/*
 * Declares a binding for guest_registration_filter_view that exposes no views and no variables, so
 * it only gives typed access to the inflated root through ViewDataBinding. Its inflate and bind
 * overloads all resolve R.layout.guest_registration_filter_view, and they default the component to
 * DataBindingUtil.getDefaultComponent().
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tordeno.android.golfer.R;

public abstract class GuestRegistrationFilterViewBinding extends ViewDataBinding {
    /**
     * Passes the local field count straight to ViewDataBinding; this class keeps no state of its
     * own.
     */
    protected GuestRegistrationFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GuestRegistrationFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuestRegistrationFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuestRegistrationFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GuestRegistrationFilterViewBinding) inflateInternal(inflater, R.layout.guest_registration_filter_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static GuestRegistrationFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view carries no container layout parameters until it is
        // added.
        return (GuestRegistrationFilterViewBinding) inflateInternal(inflater, R.layout.guest_registration_filter_view, null, false, bindingComponent);
    }

    public static GuestRegistrationFilterViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestRegistrationFilterViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view that is the root of this layout; a view from another
        // layout fails the cast.
        return (GuestRegistrationFilterViewBinding) bind(bindingComponent, view, R.layout.guest_registration_filter_view);
    }
}
