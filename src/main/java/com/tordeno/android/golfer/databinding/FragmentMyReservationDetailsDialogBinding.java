/*
 * Binds the reservation details dialog layout, whose FrameLayout root contains a close button,
 * three CustomTextViews, a LinearLayout and a RecyclerView. Callers get a binding from one of the
 * inflate overloads or, for an already inflated tree, directly from bind. bind searches for all
 * six children by id in a fixed order and constructs the binding only when none is missing. The
 * first absent view stops the search and produces an exception naming its id. The root is
 * reachable only through getRoot, as no public field refers to it.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;

/**
 * Instances are immutable holders: every field is final and non-null once bind succeeds.
 */
public final class FragmentMyReservationDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final CustomTextView emptyTextView;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final CustomTextView headerSubtitle;

  @NonNull
  public final CustomTextView headerTitle;

  @NonNull
  public final RecyclerView viewsRecyclerView;

  private FragmentMyReservationDetailsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton closeButton, @NonNull CustomTextView emptyTextView,
      @NonNull LinearLayout headerLinearLayout, @NonNull CustomTextView headerSubtitle,
      @NonNull CustomTextView headerTitle, @NonNull RecyclerView viewsRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emptyTextView = emptyTextView;
    this.headerLinearLayout = headerLinearLayout;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
    this.viewsRecyclerView = viewsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentMyReservationDetailsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReservationDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false because attachment happens through addView below; a true flag with a
    // null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_my_reservation_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, but the cast happens only at construction, after all six
   * lookups succeed.
   */
  @NonNull
  public static FragmentMyReservationDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if header_subtitle is absent, the first three lookups succeed and id holds
    // R.id.header_subtitle when break runs. The thrown message carries that resource's name, and
    // the title and recycler lookups are never tried.
    missingId: {
      id = R.id.close_button;
      FloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      CustomTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.header_linear_layout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.header_subtitle;
      CustomTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      CustomTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.views_recycler_view;
      RecyclerView viewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewsRecyclerView == null) {
        break missingId;
      }

      return new FragmentMyReservationDetailsDialogBinding((FrameLayout) rootView, closeButton,
          emptyTextView, headerLinearLayout, headerSubtitle, headerTitle, viewsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
