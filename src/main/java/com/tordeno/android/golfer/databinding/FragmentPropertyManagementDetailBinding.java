/*
 * Wraps the property management detail layout in typed fields, with a LinearLayout as the root.
 * inflate creates the layout detached, adds it to a parent on request, then calls bind. bind finds
 * the five children in a fixed order and throws a NullPointerException naming the first absent
 * one, so every field of a built instance is non-null. No state is kept beyond these final
 * references.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.PSButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeno.android.golfer.R;

/**
 * View binding for fragment_property_management_detail: back button, step title and description, the step's fields and submit.
 */
public final class FragmentPropertyManagementDetailBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pmDetailBackButton;

  @NonNull
  public final CustomTextView pmDetailTopTv;

  @NonNull
  public final CustomTextView pmDetailBottomTv;

  /**
   * Found by id like the other views; the binding itself adds nothing to this container.
   */
  @NonNull
  public final LinearLayout pmDetailGuestInfoContainer;

  @NonNull
  public final PSButton pmDetailSubmitButton;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private FragmentPropertyManagementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button pmDetailBackButton,
      @NonNull CustomTextView pmDetailTopTv,
      @NonNull CustomTextView pmDetailBottomTv,
      @NonNull LinearLayout pmDetailGuestInfoContainer,
      @NonNull PSButton pmDetailSubmitButton) {
    this.rootView = rootView;
    this.pmDetailBackButton = pmDetailBackButton;
    this.pmDetailTopTv = pmDetailTopTv;
    this.pmDetailBottomTv = pmDetailBottomTv;
    this.pmDetailGuestInfoContainer = pmDetailGuestInfoContainer;
    this.pmDetailSubmitButton = pmDetailSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropertyManagementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropertyManagementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a non-null parent still shapes its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_property_management_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropertyManagementDetailBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.pm_detail_back_button;
      Button pmDetailBackButton = ViewBindings.findChildViewById(rootView, id);
      if (pmDetailBackButton == null) {
        break missingId;
      }

      id = R.id.pm_detail_top_tv;
      // The lookup returns the view under its declared type, so an id on a view of a different
      // class throws on this assignment instead of breaking out.
      CustomTextView pmDetailTopTv = ViewBindings.findChildViewById(rootView, id);
      if (pmDetailTopTv == null) {
        break missingId;
      }

      id = R.id.pm_detail_bottom_tv;
      CustomTextView pmDetailBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (pmDetailBottomTv == null) {
        break missingId;
      }

      id = R.id.pm_detail_guest_info_container;
      LinearLayout pmDetailGuestInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pmDetailGuestInfoContainer == null) {
        break missingId;
      }

      id = R.id.pm_detail_submit_button;
      PSButton pmDetailSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (pmDetailSubmitButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FragmentPropertyManagementDetailBinding((LinearLayout) rootView, pmDetailBackButton, pmDetailTopTv, pmDetailBottomTv, pmDetailGuestInfoContainer, pmDetailSubmitButton);
    }
    // The failing id becomes its resource name in the message. Only the first missing view is
    // named, because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
