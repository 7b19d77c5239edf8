/*
 * Exposes the guest list screen's toolbar, list, invite button and fragment container as typed
 * fields. inflate creates the layout detached, adds it to the parent on request, and passes the
 * root to bind. bind looks the four children up in a fixed order and throws a NullPointerException
 * naming the first absent one, so every field of a built instance is non-null.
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

public final class FragmentGuestsListBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, because bind casts the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarView guestListToolbar;

  @NonNull
  public final RecyclerView guestListRecyclerView;

  @NonNull
  public final PSButton guestListInviteButton;

  @NonNull
  public final FrameLayout guestListFragmentContainer;

  /**
   * Private, so instances come only from bind once all lookups have succeeded.
   */
  private FragmentGuestsListBinding(@NonNull FrameLayout rootView, @NonNull ToolbarView guestListToolbar, @NonNull RecyclerView guestListRecyclerView, @NonNull PSButton guestListInviteButton, @NonNull FrameLayout guestListFragmentContainer) {
    this.rootView = rootView;
    this.guestListToolbar = guestListToolbar;
    this.guestListRecyclerView = guestListRecyclerView;
    this.guestListInviteButton = guestListInviteButton;
    this.guestListFragmentContainer = guestListFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent; the parent is used
    // only for layout params here.
    View root = inflater.inflate(R.layout.fragment_guests_list, parent, false);
    // addView is called on the parent, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestsListBinding bind(@NonNull View rootView) {
    // Each step records its id first, so the failure path below knows which lookup broke out.
    int id;
    missingId: {
      id = R.id.guest_list_toolbar;
      ToolbarView guestListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (guestListToolbar == null) {
        break missingId;
      }

      id = R.id.guest_list_recycler_view;
      RecyclerView guestListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guestListRecyclerView == null) {
        break missingId;
      }

      id = R.id.guest_list_invite_button;
      PSButton guestListInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (guestListInviteButton == null) {
        break missingId;
      }

      id = R.id.guest_list_fragment_container;
      FrameLayout guestListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (guestListFragmentContainer == null) {
        break missingId;
      }

      // Reached only after all four views were found.
      return new FragmentGuestsListBinding((FrameLayout) rootView, guestListToolbar, guestListRecyclerView, guestListInviteButton, guestListFragmentContainer);
    }
    // Resolves the failing id to its resource name for the message. Later views are not checked,
    // so only the first gap is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
