/*
 * Declares the typed binding for generic_message_item. It exposes two text views as final fields
 * and two nullable string variables, title and message, kept in protected fields that a subclass
 * fills through the abstract setters. All the static inflate and bind methods go through
 * ViewDataBinding with R.layout.generic_message_item, so callers get the concrete subclass back
 * typed as this class. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Data binding for the generic_message_item layout.
 */
public abstract class GenericMessageItemBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.TextView genericMessageTitleTextView;

  @NonNull
  public final android.widget.TextView genericMessageTextView;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mMessage;

  /**
   * Called by the subclass with views it has already located; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected GenericMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView genericMessageTitleTextView, android.widget.TextView genericMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genericMessageTitleTextView = genericMessageTitleTextView;
    this.genericMessageTextView = genericMessageTextView;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  /**
   * Returns the last value a setter stored, or null before any set; it does not read the text view
   * back.
   */
  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(@Nullable java.lang.String message);

  @Nullable
  public java.lang.String getMessage() {
    return mMessage;
  }

  @NonNull
  public static GenericMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenericMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenericMessageItemBinding>inflateInternal(inflater, R.layout.generic_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static GenericMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenericMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GenericMessageItemBinding>inflateInternal(inflater, R.layout.generic_message_item, null, false, component);
  }

  public static GenericMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenericMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a generic_message_item layout; a view from another
    // layout fails it.
    return (GenericMessageItemBinding)bind(component, view, R.layout.generic_message_item);
  }
}
