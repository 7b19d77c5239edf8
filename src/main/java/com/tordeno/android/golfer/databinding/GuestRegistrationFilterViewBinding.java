package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;

/**
 * Data binding for the guest_registration_filter_view layout.
 */
public abstract class GuestRegistrationFilterViewBinding extends ViewDataBinding {

  protected GuestRegistrationFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GuestRegistrationFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuestRegistrationFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuestRegistrationFilterViewBinding>inflateInternal(inflater, R.layout.guest_registration_filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static GuestRegistrationFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuestRegistrationFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GuestRegistrationFilterViewBinding>inflateInternal(inflater, R.layout.guest_registration_filter_view, null, false, component);
  }

  public static GuestRegistrationFilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuestRegistrationFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuestRegistrationFilterViewBinding)bind(component, view, R.layout.guest_registration_filter_view);
  }
}
