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
 * Data binding for the amenity_confirmation_participants_item layout.
 */
public abstract class AmenityConfirmationParticipantsItemBinding extends ViewDataBinding {

  protected AmenityConfirmationParticipantsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AmenityConfirmationParticipantsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmenityConfirmationParticipantsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmenityConfirmationParticipantsItemBinding>inflateInternal(inflater, R.layout.amenity_confirmation_participants_item, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityConfirmationParticipantsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmenityConfirmationParticipantsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AmenityConfirmationParticipantsItemBinding>inflateInternal(inflater, R.layout.amenity_confirmation_participants_item, null, false, component);
  }

  public static AmenityConfirmationParticipantsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmenityConfirmationParticipantsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AmenityConfirmationParticipantsItemBinding)bind(component, view, R.layout.amenity_confirmation_participants_item);
  }
}
