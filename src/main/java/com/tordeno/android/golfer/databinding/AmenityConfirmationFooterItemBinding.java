/*
 * Declares the binding for the amenity confirmation footer layout. It holds five view references
 * and two bindable footer strings, and provides static factories that inflate or bind that layout.
 * The subclass implements the abstract setters and applies the values in its binding pass; the
 * getters return the stored fields. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.EditTextField;

/**
 * The view fields are assigned once in the constructor and keep the same views for the binding's
 * life.
 */
public abstract class AmenityConfirmationFooterItemBinding extends ViewDataBinding {

  public final Button amenityComponentReviewContinueButton;

  public final EditTextField amenityConfirmationCommentEdittext;

  public final View amenityConfirmationCommentSpacer;

  public final CustomTextView amenityFooterContentTextview;

  public final CustomTextView amenityFooterTitleTextview;

  /**
   * The subclass setters write these fields, and both the getters and the binding pass read them.
   */
  @Bindable
  protected String mFooterContent;

  @Bindable
  protected String mFooterTitle;

  /**
   * The subclass resolves the views from the inflated layout and passes them in. _localFieldCount
   * is the number of observable fields the base class tracks.
   */
  protected AmenityConfirmationFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button amenityComponentReviewContinueButton,
      EditTextField amenityConfirmationCommentEdittext, View amenityConfirmationCommentSpacer,
      CustomTextView amenityFooterContentTextview, CustomTextView amenityFooterTitleTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityComponentReviewContinueButton = amenityComponentReviewContinueButton;
    this.amenityConfirmationCommentEdittext = amenityConfirmationCommentEdittext;
    this.amenityConfirmationCommentSpacer = amenityConfirmationCommentSpacer;
    this.amenityFooterContentTextview = amenityFooterContentTextview;
    this.amenityFooterTitleTextview = amenityFooterTitleTextview;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; null is allowed and
   * hides the content view.
   */
  public abstract void setFooterContent(@Nullable String footerContent);

  @Nullable
  public String getFooterContent() {
    return mFooterContent;
  }

  public abstract void setFooterTitle(@Nullable String footerTitle);

  @Nullable
  public String getFooterTitle() {
    return mFooterTitle;
  }

  @NonNull
  public static AmenityConfirmationFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. You probably want to use
   * {@link AmenityConfirmationFooterItemBinding#inflate(LayoutInflater, ViewGroup, boolean)} to
   * automatically get the proper DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static AmenityConfirmationFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return ViewDataBinding.<AmenityConfirmationFooterItemBinding>inflateInternal(inflater, R.layout.amenity_confirmation_footer_item, root, attachToRoot, component);
  }

  @NonNull
  public static AmenityConfirmationFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. You probably want to use
   * {@link AmenityConfirmationFooterItemBinding#inflate(LayoutInflater)} to automatically get the
   * proper DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static AmenityConfirmationFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view somewhere.
    return ViewDataBinding.<AmenityConfirmationFooterItemBinding>inflateInternal(inflater, R.layout.amenity_confirmation_footer_item, null, false, component);
  }

  @NonNull
  public static AmenityConfirmationFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. You probably want to use
   * {@link AmenityConfirmationFooterItemBinding#bind(View)} to automatically get the proper
   * DataBindingComponent instead.
   */
  @NonNull
  @Deprecated
  public static AmenityConfirmationFooterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the binding created for
    // this layout id is of this type.
    return (AmenityConfirmationFooterItemBinding)bind(component, view, R.layout.amenity_confirmation_footer_item);
  }
}
