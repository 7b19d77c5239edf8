/*
 * Binds the amenity_advanced_search_item card layout by finding its select icon button and its
 * date and number-of-components text views once and holding them as fields. Inflation hands the
 * view tree to bind, which checks that all three children exist before it builds the object.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;

public final class AmenityAdvancedSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton advancedSearchSelectIconImageView;

  @NonNull
  public final CustomTextView amenityAdvancedSearchDateTv;

  @NonNull
  public final CustomTextView amenityAdvancedSearchNumberOfComponentsTv;

  private AmenityAdvancedSearchItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton advancedSearchSelectIconImageView,
      @NonNull CustomTextView amenityAdvancedSearchDateTv,
      @NonNull CustomTextView amenityAdvancedSearchNumberOfComponentsTv) {
    this.rootView = rootView;
    this.advancedSearchSelectIconImageView = advancedSearchSelectIconImageView;
    this.amenityAdvancedSearchDateTv = amenityAdvancedSearchDateTv;
    this.amenityAdvancedSearchNumberOfComponentsTv = amenityAdvancedSearchNumberOfComponentsTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AmenityAdvancedSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmenityAdvancedSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can provide layout params, then adds the view by hand; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.amenity_advanced_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmenityAdvancedSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first view not found; id keeps that view's id for
    // the error below.
    missingId: {
      id = R.id.advanced_search_select_icon_image_view;
      AppCompatImageButton advancedSearchSelectIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (advancedSearchSelectIconImageView == null) {
        break missingId;
      }

      id = R.id.amenity_advanced_search_date_tv;
      CustomTextView amenityAdvancedSearchDateTv = ViewBindings.findChildViewById(rootView, id);
      if (amenityAdvancedSearchDateTv == null) {
        break missingId;
      }

      id = R.id.amenity_advanced_search_number_of_components_tv;
      CustomTextView amenityAdvancedSearchNumberOfComponentsTv = ViewBindings.findChildViewById(rootView, id);
      if (amenityAdvancedSearchNumberOfComponentsTv == null) {
        break missingId;
      }

      // The root is cast to CardView, so any other root type throws ClassCastException here.
      return new AmenityAdvancedSearchItemBinding((CardView) rootView,
          advancedSearchSelectIconImageView, amenityAdvancedSearchDateTv,
          amenityAdvancedSearchNumberOfComponentsTv);
    }
    // Converts the failing id to its resource name only at this point, so a successful bind does
    // no resource lookup, and the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
