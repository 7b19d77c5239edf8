/*
 * Looks up four CustomTextView children of the dining reservation info layout by id and keeps them
 * with the root for typed access. inflate adds the layout's views straight into the given parent
 * and then binds against that parent, so the parent becomes the root. bind checks the ids in a
 * fixed order and stops at the first one not found, throwing with that id's resource name.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;

public final class DiningReservationEditInfoBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomTextView diningReservationEditInfoTitle;

  @NonNull
  public final CustomTextView diningReservationEditVenueName;

  @NonNull
  public final CustomTextView diningReservationEditPartySize;

  @NonNull
  public final CustomTextView diningReservationEditDateTime;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private DiningReservationEditInfoBinding(@NonNull View rootView, @NonNull CustomTextView diningReservationEditInfoTitle, @NonNull CustomTextView diningReservationEditVenueName, @NonNull CustomTextView diningReservationEditPartySize, @NonNull CustomTextView diningReservationEditDateTime) {
    this.rootView = rootView;
    this.diningReservationEditInfoTitle = diningReservationEditInfoTitle;
    this.diningReservationEditVenueName = diningReservationEditVenueName;
    this.diningReservationEditPartySize = diningReservationEditPartySize;
    this.diningReservationEditDateTime = diningReservationEditDateTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiningReservationEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the views are attached to it and then looked up under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent rather than
    // returning a detached tree.
    inflater.inflate(R.layout.dining_reservation_edit_info, parent);
    // Binds against parent itself, so getRoot returns the caller's container, not a view created
    // by this call.
    return bind(parent);
  }

  @NonNull
  public static DiningReservationEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed;
    // reaching the return means all four were found.
    missingId: {
      id = R.id.dining_reservation_edit_info_title;
      CustomTextView diningReservationEditInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (diningReservationEditInfoTitle == null) {
        break missingId;
      }

      id = R.id.dining_reservation_edit_venue_name;
      CustomTextView diningReservationEditVenueName = ViewBindings.findChildViewById(rootView, id);
      if (diningReservationEditVenueName == null) {
        break missingId;
      }

      id = R.id.dining_reservation_edit_party_size;
      CustomTextView diningReservationEditPartySize = ViewBindings.findChildViewById(rootView, id);
      if (diningReservationEditPartySize == null) {
        break missingId;
      }

      id = R.id.dining_reservation_edit_date_time;
      CustomTextView diningReservationEditDateTime = ViewBindings.findChildViewById(rootView, id);
      if (diningReservationEditDateTime == null) {
        break missingId;
      }

      return new DiningReservationEditInfoBinding(rootView, diningReservationEditInfoTitle, diningReservationEditVenueName, diningReservationEditPartySize, diningReservationEditDateTime);
    }
    // For example, if only the party size view is absent, id is
    // R.id.dining_reservation_edit_party_size here and the message ends with that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
