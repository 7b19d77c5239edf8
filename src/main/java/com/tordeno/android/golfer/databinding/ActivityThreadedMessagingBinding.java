/*
 * Binds the activity_threaded_messaging layout, whose root is a LinearLayoutCompat, by looking up
 * its fragment container and its toolbar once and keeping them as fields. Both inflate methods
 * create the view tree and pass it to bind, which fails at once if either child is absent.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.ToolbarView;

public final class ActivityThreadedMessagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout tmFragmentContainer;

  @NonNull
  public final ToolbarView tmToolbar;

  private ActivityThreadedMessagingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout tmFragmentContainer, @NonNull ToolbarView tmToolbar) {
    this.rootView = rootView;
    this.tmFragmentContainer = tmFragmentContainer;
    this.tmToolbar = tmToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadedMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadedMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_threaded_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadedMessagingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the id names the first view not
    // found, and the later lookups are skipped.
    missingId: {
      id = R.id.tm_fragment_container;
      FrameLayout tmFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tmFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tm_toolbar;
      ToolbarView tmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tmToolbar == null) {
        break missingId;
      }

      return new ActivityThreadedMessagingBinding((LinearLayoutCompat) rootView, tmFragmentContainer,
          tmToolbar);
    }
    // The resource name is resolved only on failure, to put a readable id into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
