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
 * Data binding for the fragment_amenity_component_slot_review layout.
 */
public abstract class FragmentAmenityComponentSlotReviewBinding extends ViewDataBinding {

  protected FragmentAmenityComponentSlotReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAmenityComponentSlotReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmenityComponentSlotReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityComponentSlotReviewBinding>inflateInternal(inflater, R.layout.fragment_amenity_component_slot_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmenityComponentSlotReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAmenityComponentSlotReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAmenityComponentSlotReviewBinding>inflateInternal(inflater, R.layout.fragment_amenity_component_slot_review, null, false, component);
  }

  public static FragmentAmenityComponentSlotReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAmenityComponentSlotReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAmenityComponentSlotReviewBinding)bind(component, view, R.layout.fragment_amenity_component_slot_review);
  }
}
