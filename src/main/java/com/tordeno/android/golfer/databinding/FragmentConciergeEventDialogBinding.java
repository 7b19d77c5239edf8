/*
 * Finds the five child views of the concierge event dialog layout by id and keeps them, with the
 * LinearLayout root, as final fields for typed access. inflate creates the layout without
 * attaching, adds it to parent only when asked, and then hands the new root to bind. bind looks
 * the ids up in a fixed order and, at the first one absent, throws a NullPointerException naming
 * that id's resource.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;

public final class FragmentConciergeEventDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exExitIb;

  @NonNull
  public final ImageView ceBannerIv;

  @NonNull
  public final CustomTextView ceNameTv;

  @NonNull
  public final CustomTextView ceDatesTv;

  @NonNull
  public final CustomTextView ceDescriptionTv;

  /**
   * Called only from bind, after all five lookups have found their views.
   */
  private FragmentConciergeEventDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton exExitIb, @NonNull ImageView ceBannerIv, @NonNull CustomTextView ceNameTv, @NonNull CustomTextView ceDatesTv, @NonNull CustomTextView ceDescriptionTv) {
    this.rootView = rootView;
    this.exExitIb = exExitIb;
    this.ceBannerIv = ceBannerIv;
    this.ceNameTv = ceNameTv;
    this.ceDatesTv = ceDatesTv;
    this.ceDescriptionTv = ceDescriptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConciergeEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConciergeEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only supplies layout parameters
    // here; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_concierge_event_dialog, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConciergeEventDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that was missing; later lookups are
    // skipped.
    missingId: {
      id = R.id.ex_exit_ib;
      ImageButton exExitIb = ViewBindings.findChildViewById(rootView, id);
      if (exExitIb == null) {
        break missingId;
      }

      id = R.id.ce_banner_iv;
      ImageView ceBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (ceBannerIv == null) {
        break missingId;
      }

      id = R.id.ce_name_tv;
      CustomTextView ceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ceNameTv == null) {
        break missingId;
      }

      id = R.id.ce_dates_tv;
      CustomTextView ceDatesTv = ViewBindings.findChildViewById(rootView, id);
      if (ceDatesTv == null) {
        break missingId;
      }

      id = R.id.ce_description_tv;
      CustomTextView ceDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (ceDescriptionTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though all five children
      // were found.
      return new FragmentConciergeEventDialogBinding((LinearLayout) rootView, exExitIb, ceBannerIv, ceNameTv, ceDatesTv, ceDescriptionTv);
    }
    // For example, with only the dates view missing, id is R.id.ce_dates_tv here and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
