/*
 * Inflates the member details dialog layout and resolves its views into final fields, so callers
 * reach them without repeated lookups. Either inflate overload produces a root view and hands it
 * to bind. bind looks up each required child by id and builds the binding only when every one is
 * present; a missing view ends in an exception naming that id. The root is a CardView and is
 * exposed twice: privately as rootView for getRoot, and publicly as mdDialog.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.PSButton;

public final class FragmentMemberDetailsDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * searching for it.
   */
  @NonNull
  public final CardView mdDialog;

  @NonNull
  public final LinearLayout smDetailsContainer;

  @NonNull
  public final PSButton smDismissBtn;

  @NonNull
  public final ScrollView smScrollView;

  @NonNull
  public final CustomTextView smTitle;

  private FragmentMemberDetailsDialogBinding(@NonNull CardView rootView, @NonNull CardView mdDialog,
      @NonNull LinearLayout smDetailsContainer, @NonNull PSButton smDismissBtn,
      @NonNull ScrollView smScrollView, @NonNull CustomTextView smTitle) {
    this.rootView = rootView;
    this.mdDialog = mdDialog;
    this.smDetailsContainer = smDetailsContainer;
    this.smDismissBtn = smDismissBtn;
    this.smScrollView = smScrollView;
    this.smTitle = smTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated view is added to it
   * with addView. The inflater is always told not to attach, so the layout can take layout params
   * from a given parent while attachment is left to the explicit addView step.
   */
  @NonNull
  public static FragmentMemberDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CardView fails at the cast with a ClassCastException before any child
   * lookup runs.
   */
  @NonNull
  public static FragmentMemberDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so leaving the block with break carries
    // the id of the first missing view to the error below. The views are checked in the order
    // details container, dismiss button, scroll view, title.
    missingId: {
      CardView mdDialog = (CardView) rootView;

      id = R.id.sm_details_container;
      LinearLayout smDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (smDetailsContainer == null) {
        break missingId;
      }

      id = R.id.sm_dismiss_btn;
      PSButton smDismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (smDismissBtn == null) {
        break missingId;
      }

      id = R.id.sm_scroll_view;
      ScrollView smScrollView = ViewBindings.findChildViewById(rootView, id);
      if (smScrollView == null) {
        break missingId;
      }

      id = R.id.sm_title;
      CustomTextView smTitle = ViewBindings.findChildViewById(rootView, id);
      if (smTitle == null) {
        break missingId;
      }

      return new FragmentMemberDetailsDialogBinding((CardView) rootView, mdDialog,
          smDetailsContainer, smDismissBtn, smScrollView, smTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
