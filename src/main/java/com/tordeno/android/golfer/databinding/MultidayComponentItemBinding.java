/*
 * Gives typed access to the nine child views of the multiday_component_item layout, whose root is
 * a CardView. Callers either inflate the layout through an inflate overload, which always ends in
 * bind, or pass an existing root straight to bind. bind checks each expected child in a fixed
 * order and builds the binding only if all are present, otherwise it throws naming the first ID it
 * could not find. The binding only locates views: the RecyclerView, the LinearLayout and the
 * buttons are handed to the holder unconfigured, with no adapter, content or listeners set here.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.PSButton;

/**
 * Immutable holder: each field is assigned once, by the private constructor that only bind
 * reaches, and none can be null once bind succeeds.
 */
public final class MultidayComponentItemBinding implements ViewBinding {
  /**
   * Private, read through getRoot, which returns the CardView type rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PSButton componentActionButton;

  @NonNull
  public final CustomTextView componentDescriptionTextView;

  @NonNull
  public final LinearLayout componentEventTextviewsLinearLayout;

  @NonNull
  public final CustomTextView componentEventTitle;

  @NonNull
  public final CustomTextView componentEventType;

  @NonNull
  public final AppCompatImageView componentImageView;

  /**
   * Despite the TextView-style name, this child is typed as a PSButton, and bind requires the view
   * with this ID to be one.
   */
  @NonNull
  public final PSButton componentLauncherTextView;

  @NonNull
  public final CustomTextView componentName;

  /**
   * Only the RecyclerView itself is located; attaching a layout manager and an adapter is left to
   * the code that holds the binding.
   */
  @NonNull
  public final RecyclerView componentParticipantsRecyclerView;

  private MultidayComponentItemBinding(@NonNull CardView rootView,
      @NonNull PSButton componentActionButton, @NonNull CustomTextView componentDescriptionTextView,
      @NonNull LinearLayout componentEventTextviewsLinearLayout,
      @NonNull CustomTextView componentEventTitle, @NonNull CustomTextView componentEventType,
      @NonNull AppCompatImageView componentImageView, @NonNull PSButton componentLauncherTextView,
      @NonNull CustomTextView componentName,
      @NonNull RecyclerView componentParticipantsRecyclerView) {
    this.rootView = rootView;
    this.componentActionButton = componentActionButton;
    this.componentDescriptionTextView = componentDescriptionTextView;
    this.componentEventTextviewsLinearLayout = componentEventTextviewsLinearLayout;
    this.componentEventTitle = componentEventTitle;
    this.componentEventType = componentEventType;
    this.componentImageView = componentImageView;
    this.componentLauncherTextView = componentLauncherTextView;
    this.componentName = componentName;
    this.componentParticipantsRecyclerView = componentParticipantsRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultidayComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultidayComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching is done by the explicit
    // addView below; requesting attach with a null parent throws at that call.
    View root = inflater.inflate(R.layout.multiday_component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultidayComponentItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a miss it identifies the child that failed and not just
    // the first or the last one.
    int id;
    // A failed lookup breaks out of this labeled block, and a full match returns from inside it,
    // so the lines after the block form the error path.
    missingId: {
      id = R.id.component_action_button;
      PSButton componentActionButton = ViewBindings.findChildViewById(rootView, id);
      if (componentActionButton == null) {
        break missingId;
      }

      id = R.id.component_description_text_view;
      CustomTextView componentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.component_event_textviews_linear_layout;
      // Each lookup searches the descendants of rootView, and the result is cast to the declared
      // type, so a view of the wrong class throws ClassCastException instead of being reported as
      // missing.
      LinearLayout componentEventTextviewsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (componentEventTextviewsLinearLayout == null) {
        break missingId;
      }

      id = R.id.component_event_title;
      CustomTextView componentEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (componentEventTitle == null) {
        break missingId;
      }

      id = R.id.component_event_type;
      CustomTextView componentEventType = ViewBindings.findChildViewById(rootView, id);
      if (componentEventType == null) {
        break missingId;
      }

      id = R.id.component_image_view;
      AppCompatImageView componentImageView = ViewBindings.findChildViewById(rootView, id);
      if (componentImageView == null) {
        break missingId;
      }

      id = R.id.component_launcher_text_view;
      PSButton componentLauncherTextView = ViewBindings.findChildViewById(rootView, id);
      if (componentLauncherTextView == null) {
        break missingId;
      }

      id = R.id.component_name;
      CustomTextView componentName = ViewBindings.findChildViewById(rootView, id);
      if (componentName == null) {
        break missingId;
      }

      id = R.id.component_participants_recycler_view;
      RecyclerView componentParticipantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (componentParticipantsRecyclerView == null) {
        break missingId;
      }

      // The root cast means this binding only fits layouts whose top element is a CardView.
      return new MultidayComponentItemBinding((CardView) rootView, componentActionButton,
          componentDescriptionTextView, componentEventTextviewsLinearLayout, componentEventTitle,
          componentEventType, componentImageView, componentLauncherTextView, componentName,
          componentParticipantsRecyclerView);
    }
    // getResourceName gives the package:id/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing child as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
