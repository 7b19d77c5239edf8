/*
 * Declares the typed view fields and the two binding variables of the newsfeed_filter_view layout,
 * a dialog content view whose switches and buttons are driven by a filter and report to a dialog
 * fragment. A concrete subclass supplies the variable setters and the expression logic, while this
 * class keeps the shared field storage and the static entry points. Every inflate and bind
 * overload reaches ViewDataBinding's inflateInternal or bind with this layout's resource ID. Those
 * calls let the data binding library create the concrete binding. The non-deprecated overloads
 * fill in the default binding component from DataBindingUtil.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.newsfeed.NewsfeedFilter;
import com.tordeno.android.golfer.newsfeed.NewsfeedFilterDialogFragment;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.PSButton;
import com.tordeno.android.widget.PSSwitch;

/**
 * Abstract so that the variable setters can raise change notifications and schedule rebinding in
 * the subclass, while the getters here just return the stored values.
 */
public abstract class NewsfeedFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final View nDialogButtonDivider;

  @NonNull
  public final View nFilterButtonsTopDivider;

  /**
   * Guideline and Group are layout helpers with no content of their own, yet they are exposed like
   * any other view field.
   */
  @NonNull
  public final Guideline nFilterCenterGuideline;

  @NonNull
  public final CustomTextView nFilterDialogTitle;

  @NonNull
  public final View nFilterDialogTitleDivider;

  @NonNull
  public final PSSwitch nFilterGaSwitch;

  @NonNull
  public final TextView nFilterGaTextview;

  @NonNull
  public final LinearLayout nFilterLinearLayout;

  @NonNull
  public final PSButton nFilterNegativeButton;

  @NonNull
  public final PSButton nFilterPositiveButton;

  @NonNull
  public final PSSwitch nFilterReSwitch;

  @NonNull
  public final TextView nFilterReTextview;

  @NonNull
  public final Group nFilterTagGroup;

  @NonNull
  public final RecyclerView nFilterTagSelector;

  @NonNull
  public final TextView nFilterTagTextView;

  /**
   * Written only by the subclass setter and read by getParent and by the click and switch
   * callbacks; Bindable gives it a BR id that is used for property change notifications.
   */
  @Bindable
  protected NewsfeedFilterDialogFragment mParent;

  /**
   * Source of the two switch states; the subclass reads it whenever its filter bits are dirty.
   */
  @Bindable
  protected NewsfeedFilter mFilter;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks, and the
   * remaining arguments are the resolved views in field order.
   */
  protected NewsfeedFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View nDialogButtonDivider, View nFilterButtonsTopDivider, Guideline nFilterCenterGuideline,
      CustomTextView nFilterDialogTitle, View nFilterDialogTitleDivider, PSSwitch nFilterGaSwitch,
      TextView nFilterGaTextview, LinearLayout nFilterLinearLayout, PSButton nFilterNegativeButton,
      PSButton nFilterPositiveButton, PSSwitch nFilterReSwitch, TextView nFilterReTextview,
      Group nFilterTagGroup, RecyclerView nFilterTagSelector, TextView nFilterTagTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nDialogButtonDivider = nDialogButtonDivider;
    this.nFilterButtonsTopDivider = nFilterButtonsTopDivider;
    this.nFilterCenterGuideline = nFilterCenterGuideline;
    this.nFilterDialogTitle = nFilterDialogTitle;
    this.nFilterDialogTitleDivider = nFilterDialogTitleDivider;
    this.nFilterGaSwitch = nFilterGaSwitch;
    this.nFilterGaTextview = nFilterGaTextview;
    this.nFilterLinearLayout = nFilterLinearLayout;
    this.nFilterNegativeButton = nFilterNegativeButton;
    this.nFilterPositiveButton = nFilterPositiveButton;
    this.nFilterReSwitch = nFilterReSwitch;
    this.nFilterReTextview = nFilterReTextview;
    this.nFilterTagGroup = nFilterTagGroup;
    this.nFilterTagSelector = nFilterTagSelector;
    this.nFilterTagTextView = nFilterTagTextView;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind after
   * storing the value.
   */
  public abstract void setParent(@Nullable NewsfeedFilterDialogFragment parent);

  @Nullable
  public NewsfeedFilterDialogFragment getParent() {
    return mParent;
  }

  public abstract void setFilter(@Nullable NewsfeedFilter filter);

  @Nullable
  public NewsfeedFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static NewsfeedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters configured through DataBindingUtil
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsfeedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument only fixes the return type, and inflateInternal inflates the
    // layout and builds the binding.
    return ViewDataBinding.<NewsfeedFilterViewBinding>inflateInternal(inflater, R.layout.newsfeed_filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static NewsfeedFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsfeedFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsfeedFilterViewBinding>inflateInternal(inflater, R.layout.newsfeed_filter_view, null, false, component);
  }

  @NonNull
  public static NewsfeedFilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsfeedFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding checks the view against this layout ID and
    // returns the matching binding, which is then cast to this type.
    return (NewsfeedFilterViewBinding)bind(component, view, R.layout.newsfeed_filter_view);
  }
}
