/*
 * Holds typed references to the guest add/edit form's views, so callers avoid repeated
 * findViewById lookups. Callers get an instance from inflate, which inflates the layout and hands
 * the root to bind, or they call bind directly on a root they already have. bind looks up every
 * required child in a fixed order. It either builds the binding with all of them or throws naming
 * the first id it could not find, so a constructed instance never holds a null view. Apart from
 * these final view references the instance keeps no state.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.EditTextField;
import com.tordeno.android.widget.PSButton;
import com.tordeno.android.widget.PhotoSelectView;
import com.tordeno.android.widget.ToolbarView;

public final class FragmentGuestAddEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the root it is given to FrameLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarView guestToolbarView;

  @NonNull
  public final Button guestImportContactButton;

  @NonNull
  public final TextView guestFirstNameHeaderTv;

  @NonNull
  public final EditTextField guestFirstNameEtf;

  @NonNull
  public final TextView guestLastNameHeaderTv;

  @NonNull
  public final EditTextField guestLastNameEtf;

  @NonNull
  public final TextView guestPhoneHeaderTv;

  @NonNull
  public final EditTextField guestPhoneEtf;

  @NonNull
  public final TextView guestEmailHeaderTv;

  @NonNull
  public final EditTextField guestEmailEtf;

  @NonNull
  public final PhotoSelectView guestPhotoSelectView;

  @NonNull
  public final PSButton guestAddButton;

  /**
   * Private, so instances come only from bind, which has already checked each of the twelve views
   * for null.
   */
  private FragmentGuestAddEditBinding(@NonNull FrameLayout rootView, @NonNull ToolbarView guestToolbarView, @NonNull Button guestImportContactButton, @NonNull TextView guestFirstNameHeaderTv, @NonNull EditTextField guestFirstNameEtf, @NonNull TextView guestLastNameHeaderTv, @NonNull EditTextField guestLastNameEtf, @NonNull TextView guestPhoneHeaderTv, @NonNull EditTextField guestPhoneEtf, @NonNull TextView guestEmailHeaderTv, @NonNull EditTextField guestEmailEtf, @NonNull PhotoSelectView guestPhotoSelectView, @NonNull PSButton guestAddButton) {
    this.rootView = rootView;
    this.guestToolbarView = guestToolbarView;
    this.guestImportContactButton = guestImportContactButton;
    this.guestFirstNameHeaderTv = guestFirstNameHeaderTv;
    this.guestFirstNameEtf = guestFirstNameEtf;
    this.guestLastNameHeaderTv = guestLastNameHeaderTv;
    this.guestLastNameEtf = guestLastNameEtf;
    this.guestPhoneHeaderTv = guestPhoneHeaderTv;
    this.guestPhoneEtf = guestPhoneEtf;
    this.guestEmailHeaderTv = guestEmailHeaderTv;
    this.guestEmailEtf = guestEmailEtf;
    this.guestPhotoSelectView = guestPhotoSelectView;
    this.guestAddButton = guestAddButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root element are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are created for it. false is always
    // passed so that inflate returns the inflated root itself rather than the parent; any
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_guest_add_edit, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestAddEditBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup returns null and breaks out of the labeled
    // block, id still names the view that was missing, and the views after it are never searched.
    int id;
    missingId: {
      id = R.id.guest_toolbar_view;
      // findChildViewById searches beneath the root, not the root itself, and returns the view
      // under the declared type. A view that has the right id but a different class throws
      // ClassCastException on this assignment instead of breaking out.
      ToolbarView guestToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (guestToolbarView == null) {
        break missingId;
      }

      id = R.id.guest_import_contact_button;
      Button guestImportContactButton = ViewBindings.findChildViewById(rootView, id);
      if (guestImportContactButton == null) {
        break missingId;
      }

      id = R.id.guest_first_name_header_tv;
      TextView guestFirstNameHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (guestFirstNameHeaderTv == null) {
        break missingId;
      }

      id = R.id.guest_first_name_etf;
      EditTextField guestFirstNameEtf = ViewBindings.findChildViewById(rootView, id);
      if (guestFirstNameEtf == null) {
        break missingId;
      }

      id = R.id.guest_last_name_header_tv;
      TextView guestLastNameHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (guestLastNameHeaderTv == null) {
        break missingId;
      }

      id = R.id.guest_last_name_etf;
      EditTextField guestLastNameEtf = ViewBindings.findChildViewById(rootView, id);
      if (guestLastNameEtf == null) {
        break missingId;
      }

      id = R.id.guest_phone_header_tv;
      TextView guestPhoneHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (guestPhoneHeaderTv == null) {
        break missingId;
      }

      id = R.id.guest_phone_etf;
      EditTextField guestPhoneEtf = ViewBindings.findChildViewById(rootView, id);
      if (guestPhoneEtf == null) {
        break missingId;
      }

      id = R.id.guest_email_header_tv;
      TextView guestEmailHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (guestEmailHeaderTv == null) {
        break missingId;
      }

      id = R.id.guest_email_etf;
      EditTextField guestEmailEtf = ViewBindings.findChildViewById(rootView, id);
      if (guestEmailEtf == null) {
        break missingId;
      }

      id = R.id.guest_photo_select_view;
      PhotoSelectView guestPhotoSelectView = ViewBindings.findChildViewById(rootView, id);
      if (guestPhotoSelectView == null) {
        break missingId;
      }

      id = R.id.guest_add_button;
      PSButton guestAddButton = ViewBindings.findChildViewById(rootView, id);
      if (guestAddButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root itself is cast rather than
      // looked up.
      return new FragmentGuestAddEditBinding((FrameLayout) rootView, guestToolbarView, guestImportContactButton, guestFirstNameHeaderTv, guestFirstNameEtf, guestLastNameHeaderTv, guestLastNameEtf, guestPhoneHeaderTv, guestPhoneEtf, guestEmailHeaderTv, guestEmailEtf, guestPhotoSelectView, guestAddButton);
    }
    // Turns the failing numeric id into its resource name for the message. Only the first absent
    // view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
