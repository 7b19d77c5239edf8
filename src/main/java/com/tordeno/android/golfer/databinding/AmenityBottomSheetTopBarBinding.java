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
 * Data binding for the amenity_bottom_sheet_top_bar layout.
 */
public abstract class AmenityBottomSheetTopBarBinding extends ViewDataBinding {

  protected AmenityBottomSheetTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AmenityBottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmenityBottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmenityBottomSheetTopBarBinding>inflateInternal(inflater, R.layout.amenity_bottom_sheet_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityBottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AmenityBottomSheetTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AmenityBottomSheetTopBarBinding>inflateInternal(inflater, R.layout.amenity_bottom_sheet_top_bar, null, false, component);
  }

  public static AmenityBottomSheetTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmenityBottomSheetTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (AmenityBottomSheetTopBarBinding)bind(component, view, R.layout.amenity_bottom_sheet_top_bar);
  }
}
