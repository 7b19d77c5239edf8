/*
 * Holds direct references to the eight child views of membership_card_item under its
 * ConstraintLayout root, found once when the binding is created. inflate builds the view tree and
 * hands it to bind. bind looks up each view by id and fails fast with the resource name of the
 * first one missing. Nothing is observed or rebound, so callers fill the views themselves.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.CustomTextView;

/**
 * Typed references to the views of membership_card_item.
 */
public final class MembershipCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mcItemContainer;

  @NonNull
  public final ShapeableImageView mcItemTopIv;

  @NonNull
  public final CustomTextView mcMemberName;

  @NonNull
  public final CustomTextView mcMemberIdTv;

  @NonNull
  public final ShapeableImageView mcBarcodeIv;

  @NonNull
  public final ImageView mcItemLogoIv;

  @NonNull
  public final CustomTextView mcItemTimerTv;

  @NonNull
  public final AppCompatImageButton mcAddToWalletIb;

  private MembershipCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout mcItemContainer, @NonNull ShapeableImageView mcItemTopIv, @NonNull CustomTextView mcMemberName, @NonNull CustomTextView mcMemberIdTv, @NonNull ShapeableImageView mcBarcodeIv, @NonNull ImageView mcItemLogoIv, @NonNull CustomTextView mcItemTimerTv, @NonNull AppCompatImageButton mcAddToWalletIb) {
    this.rootView = rootView;
    this.mcItemContainer = mcItemContainer;
    this.mcItemTopIv = mcItemTopIv;
    this.mcMemberName = mcMemberName;
    this.mcMemberIdTv = mcMemberIdTv;
    this.mcBarcodeIv = mcBarcodeIv;
    this.mcItemLogoIv = mcItemLogoIv;
    this.mcItemTimerTv = mcItemTimerTv;
    this.mcAddToWalletIb = mcAddToWalletIb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach; attaching by hand keeps the root
    // view, not the parent, as what reaches bind. With attachToParent true, a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.membership_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each missing view into a jump to the throw below. id is assigned
    // before each lookup, so after a break it still names the view that was not found.
    missingId: {
      id = R.id.mc_item_container;
      FrameLayout mcItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcItemContainer == null) {
        break missingId;
      }

      id = R.id.mc_item_top_iv;
      ShapeableImageView mcItemTopIv = ViewBindings.findChildViewById(rootView, id);
      if (mcItemTopIv == null) {
        break missingId;
      }

      id = R.id.mc_member_name;
      CustomTextView mcMemberName = ViewBindings.findChildViewById(rootView, id);
      if (mcMemberName == null) {
        break missingId;
      }

      id = R.id.mc_member_id_tv;
      CustomTextView mcMemberIdTv = ViewBindings.findChildViewById(rootView, id);
      if (mcMemberIdTv == null) {
        break missingId;
      }

      id = R.id.mc_barcode_iv;
      ShapeableImageView mcBarcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (mcBarcodeIv == null) {
        break missingId;
      }

      id = R.id.mc_item_logo_iv;
      ImageView mcItemLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (mcItemLogoIv == null) {
        break missingId;
      }

      id = R.id.mc_item_timer_tv;
      CustomTextView mcItemTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (mcItemTimerTv == null) {
        break missingId;
      }

      id = R.id.mc_add_to_wallet_ib;
      AppCompatImageButton mcAddToWalletIb = ViewBindings.findChildViewById(rootView, id);
      if (mcAddToWalletIb == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new MembershipCardItemBinding((ConstraintLayout) rootView, mcItemContainer, mcItemTopIv, mcMemberName, mcMemberIdTv, mcBarcodeIv, mcItemLogoIv, mcItemTimerTv, mcAddToWalletIb);
    }
    // Example: if mc_barcode_iv is absent, id holds R.id.mc_barcode_iv and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
