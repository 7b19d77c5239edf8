/*
 * Exposes the date_selection_view layout's today and tomorrow buttons, their row, the date picker
 * and the title as final fields. It also holds two bindable variables, a
 * DateSelectionDialogFragment parent and a java.util.Date. The static inflate and bind overloads
 * all resolve to the same layout resource, and the shorter ones fill in DataBindingUtil's default
 * component. Setters are abstract and left to a subclass, while the getters read the protected
 * fields directly.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.DateSelectionDialogFragment;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;

import java.util.Date;

/**
 * Data binding for the date_selection_view layout: the date picker dialog with "Today" and
 * "Tomorrow" shortcuts that call back into the parent fragment.
 */
public abstract class DateSelectionViewBinding extends ViewDataBinding {

  @NonNull
  public final Button dsvTodayButton;

  @NonNull
  public final Button dsvTomorrowButton;

  @NonNull
  public final LinearLayout dsvButtonsLinearLayout;

  @NonNull
  public final DatePicker dsvDatePicker;

  @NonNull
  public final CustomTextView dsvTitleTextView;

  /**
   * Null until setParent stores a fragment; getParent returns exactly that reference.
   */
  @Bindable
  protected DateSelectionDialogFragment mParent;

  /**
   * getDate returns the stored reference itself, so a caller mutating that Date changes what this
   * binding holds.
   */
  @Bindable
  protected Date mDate;

  /**
   * Views arrive by position in field order; swapping the two Button arguments would compile but
   * bind today to tomorrow.
   */
  protected DateSelectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dsvTodayButton, Button dsvTomorrowButton, LinearLayout dsvButtonsLinearLayout,
      DatePicker dsvDatePicker, CustomTextView dsvTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dsvTodayButton = dsvTodayButton;
    this.dsvTomorrowButton = dsvTomorrowButton;
    this.dsvButtonsLinearLayout = dsvButtonsLinearLayout;
    this.dsvDatePicker = dsvDatePicker;
    this.dsvTitleTextView = dsvTitleTextView;
  }

  /**
   * Abstract so the concrete binding decides how storing a new parent schedules a rebind.
   */
  public abstract void setParent(@Nullable DateSelectionDialogFragment parent);

  @Nullable
  public DateSelectionDialogFragment getParent() {
    return mParent;
  }

  public abstract void setDate(@Nullable Date date);

  @Nullable
  public Date getDate() {
    return mDate;
  }

  @NonNull
  public static DateSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal makes a cast unnecessary, unlike bind below.
    return ViewDataBinding.<DateSelectionViewBinding>inflateInternal(inflater, R.layout.date_selection_view, root, attachToRoot, component);
  }

  @NonNull
  public static DateSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DateSelectionViewBinding>inflateInternal(inflater, R.layout.date_selection_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from date_selection_view instead of creating one.
   */
  public static DateSelectionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateSelectionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns ViewDataBinding, hence the cast to this type.
    return (DateSelectionViewBinding)bind(component, view, R.layout.date_selection_view);
  }
}
