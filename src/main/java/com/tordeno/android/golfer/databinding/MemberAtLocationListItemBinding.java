/*
 * Exposes the name text view and a bindable MemberAtLocation for member_at_location_list_item.
 * Static factories either inflate the layout or wrap an already inflated view. The non-deprecated
 * factories pass DataBindingUtil's default component to the deprecated ones, so every path ends in
 * inflateInternal or the base bind.
 */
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
 * Data binding for the member_at_location_list_item layout.
 */
public abstract class MemberAtLocationListItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView memberAtLocationNameTextView;

  /**
   * Null until the concrete subclass's setMember runs; getMember returns the value as last set.
   */
  @Bindable
  protected com.tordeno.android.golfer.entities.MemberAtLocation mMember;

  protected MemberAtLocationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView memberAtLocationNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberAtLocationNameTextView = memberAtLocationNameTextView;
  }

  public abstract void setMember(@Nullable com.tordeno.android.golfer.entities.MemberAtLocation member);

  @Nullable
  public com.tordeno.android.golfer.entities.MemberAtLocation getMember() {
    return mMember;
  }

  @NonNull
  public static MemberAtLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberAtLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberAtLocationListItemBinding>inflateInternal(inflater, R.layout.member_at_location_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MemberAtLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberAtLocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MemberAtLocationListItemBinding>inflateInternal(inflater, R.layout.member_at_location_list_item, null, false, component);
  }

  public static MemberAtLocationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberAtLocationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The cast assumes the view was inflated from
    // member_at_location_list_item.
    return (MemberAtLocationListItemBinding)bind(component, view, R.layout.member_at_location_list_item);
  }
}
