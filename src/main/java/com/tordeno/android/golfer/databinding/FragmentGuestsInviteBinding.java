/*
 * Gives typed access to the guest invite screen's toolbar, list, continue button and fragment
 * container. inflate builds the layout without attaching it, optionally adds it to the parent, and
 * hands the root to bind. bind resolves the four children in order and throws naming the first one
 * not found, so a built instance holds no null view. Nothing is stored beyond these final
 * references.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.PSButton;
import com.tordeno.android.widget.ToolbarView;

public final class FragmentGuestsInviteBinding implements ViewBinding {
  /**
   * bind casts the supplied root to FrameLayout, so a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarView guestsInviteToolbar;

  @NonNull
  public final RecyclerView guestsInviteRecyclerView;

  @NonNull
  public final PSButton guestsInviteContinueButton;

  @NonNull
  public final FrameLayout guestsInviteFragmentContainer;

  /**
   * Called only from bind, after all four lookups returned a view.
   */
  private FragmentGuestsInviteBinding(@NonNull FrameLayout rootView, @NonNull ToolbarView guestsInviteToolbar, @NonNull RecyclerView guestsInviteRecyclerView, @NonNull PSButton guestsInviteContinueButton, @NonNull FrameLayout guestsInviteFragmentContainer) {
    this.rootView = rootView;
    this.guestsInviteToolbar = guestsInviteToolbar;
    this.guestsInviteRecyclerView = guestsInviteRecyclerView;
    this.guestsInviteContinueButton = guestsInviteContinueButton;
    this.guestsInviteFragmentContainer = guestsInviteFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestsInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestsInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, while a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_guests_invite, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestsInviteBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.guests_invite_toolbar;
      // The lookup searches beneath the root and returns the view under its declared type, so a
      // view of the wrong class throws on assignment.
      ToolbarView guestsInviteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (guestsInviteToolbar == null) {
        break missingId;
      }

      id = R.id.guests_invite_recycler_view;
      RecyclerView guestsInviteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guestsInviteRecyclerView == null) {
        break missingId;
      }

      id = R.id.guests_invite_continue_button;
      PSButton guestsInviteContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (guestsInviteContinueButton == null) {
        break missingId;
      }

      id = R.id.guests_invite_fragment_container;
      FrameLayout guestsInviteFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestsInviteFragmentContainer == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded.
      return new FragmentGuestsInviteBinding((FrameLayout) rootView, guestsInviteToolbar, guestsInviteRecyclerView, guestsInviteContinueButton, guestsInviteFragmentContainer);
    }
    // Only the first missing id is reported, since views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
