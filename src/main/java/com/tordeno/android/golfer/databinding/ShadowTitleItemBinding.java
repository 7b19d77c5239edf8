/*
 * Holds the title text view and a bindable String title for shadow_title_item, with factories to
 * inflate the layout or wrap an existing view. The non-deprecated factories supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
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
 * Data binding for the shadow_title_item layout.
 */
public abstract class ShadowTitleItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView shadowTitleTextView;

  /**
   * Null until the concrete subclass's setTitle runs; getTitle returns the last value.
   */
  @Bindable
  protected java.lang.String mTitle;

  protected ShadowTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView shadowTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowTitleTextView = shadowTitleTextView;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ShadowTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShadowTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShadowTitleItemBinding>inflateInternal(inflater, R.layout.shadow_title_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShadowTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShadowTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShadowTitleItemBinding>inflateInternal(inflater, R.layout.shadow_title_item, null, false, component);
  }

  public static ShadowTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShadowTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from shadow_title_item.
    return (ShadowTitleItemBinding)bind(component, view, R.layout.shadow_title_item);
  }
}
