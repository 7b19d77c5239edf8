/*
 * Binds the membership card dialog layout: a ConstraintLayout root holding a back button, a
 * FrameLayout, a ProgressBar, a TabLayout and a ViewPager2. inflate creates the root view and
 * passes it to bind. bind resolves each child by id and returns a binding only if all are found;
 * otherwise it throws with the missing id's resource name. The fields are final and set once in
 * the private constructor, so a binding always reflects the single view tree it was built from.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tordeno.android.golfer.R;

public final class FragmentMembershipCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton mcBackButton;

  /**
   * The root itself, cast in bind rather than searched for; it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mcContainer;

  @NonNull
  public final FrameLayout mcLoaderLayout;

  @NonNull
  public final ProgressBar mcProgressBar;

  @NonNull
  public final TabLayout mcTabLayout;

  @NonNull
  public final ViewPager2 mcViewpager;

  private FragmentMembershipCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton mcBackButton, @NonNull ConstraintLayout mcContainer,
      @NonNull FrameLayout mcLoaderLayout, @NonNull ProgressBar mcProgressBar,
      @NonNull TabLayout mcTabLayout, @NonNull ViewPager2 mcViewpager) {
    this.rootView = rootView;
    this.mcBackButton = mcBackButton;
    this.mcContainer = mcContainer;
    this.mcLoaderLayout = mcLoaderLayout;
    this.mcProgressBar = mcProgressBar;
    this.mcTabLayout = mcTabLayout;
    this.mcViewpager = mcViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since addView is called on it. Passing
   * false to the inflater and adding afterwards keeps attachment under the caller's flag.
   */
  @NonNull
  public static FragmentMembershipCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_membership_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipCardDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.mc_back_button;
      AppCompatImageButton mcBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mcBackButton == null) {
        break missingId;
      }

      // Because this cast comes after the back button lookup, a missing back button is reported
      // before a wrong root type would raise a ClassCastException.
      ConstraintLayout mcContainer = (ConstraintLayout) rootView;

      id = R.id.mc_loader_layout;
      FrameLayout mcLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mcLoaderLayout == null) {
        break missingId;
      }

      id = R.id.mc_progress_bar;
      ProgressBar mcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mcProgressBar == null) {
        break missingId;
      }

      id = R.id.mc_tab_layout;
      TabLayout mcTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mcTabLayout == null) {
        break missingId;
      }

      id = R.id.mc_viewpager;
      ViewPager2 mcViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mcViewpager == null) {
        break missingId;
      }

      return new FragmentMembershipCardDialogBinding((ConstraintLayout) rootView, mcBackButton,
          mcContainer, mcLoaderLayout, mcProgressBar, mcTabLayout, mcViewpager);
    }
    // Reached only through break. For example, if the mc_tab_layout lookup failed, id still holds
    // that id here, and the NullPointerException message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
