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
 * Data binding for the fragment_guest_registration_add_edit layout.
 */
public abstract class FragmentGuestRegistrationAddEditBinding extends ViewDataBinding {

  protected FragmentGuestRegistrationAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestRegistrationAddEditBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestRegistrationAddEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestRegistrationAddEditBinding>inflateInternal(inflater, R.layout.fragment_guest_registration_add_edit, null, false, component);
  }

  public static FragmentGuestRegistrationAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestRegistrationAddEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGuestRegistrationAddEditBinding)bind(component, view, R.layout.fragment_guest_registration_add_edit);
  }
}
