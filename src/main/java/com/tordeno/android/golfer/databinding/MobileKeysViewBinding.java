/*
 * Wraps the mobile_keys_view layout so callers reach its seven child views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and then hand the
 * root to bind, and bind can also be called on a root that is already inflated. bind looks up each
 * child by ID under that root and builds the binding only when every lookup succeeds. The first
 * missing child stops the lookup and throws an exception that names its ID. The root itself must
 * be a ConstraintLayout, because bind casts it.
 */
package com.tordeno.android.golfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.PSButton;

/**
 * Instances never change after creation: each field is set once in the private constructor, and
 * only bind calls that constructor.
 */
public final class MobileKeysViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PSButton mkActionButton;

  @NonNull
  public final View mkHorizontalDivider;

  @NonNull
  public final LottieAnimationView mkLottieAnimationView;

  @NonNull
  public final TextView mkMessageTextView;

  @NonNull
  public final PSButton mkSecondaryButton;

  @NonNull
  public final TextView mkTopTextView;

  @NonNull
  public final View mkVerticalDivider;

  private MobileKeysViewBinding(@NonNull ConstraintLayout rootView, @NonNull PSButton mkActionButton,
      @NonNull View mkHorizontalDivider, @NonNull LottieAnimationView mkLottieAnimationView,
      @NonNull TextView mkMessageTextView, @NonNull PSButton mkSecondaryButton,
      @NonNull TextView mkTopTextView, @NonNull View mkVerticalDivider) {
    this.rootView = rootView;
    this.mkActionButton = mkActionButton;
    this.mkHorizontalDivider = mkHorizontalDivider;
    this.mkLottieAnimationView = mkLottieAnimationView;
    this.mkMessageTextView = mkMessageTextView;
    this.mkSecondaryButton = mkSecondaryButton;
    this.mkTopTextView = mkTopTextView;
    this.mkVerticalDivider = mkVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileKeysViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileKeysViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the parent only
    // supplies layout params here and the view is added explicitly below; attachToParent true with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.mobile_keys_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileKeysViewBinding bind(@NonNull View rootView) {
    // id always holds the ID tried last, so after a break it names exactly the child that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks to the error path after the block, and success
    // returns from inside it, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.mk_action_button;
      // The found view is assigned to the declared type, so a child with this ID but a different
      // class fails with ClassCastException rather than reaching the null check.
      PSButton mkActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mkActionButton == null) {
        break missingId;
      }

      id = R.id.mk_horizontal_divider;
      View mkHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (mkHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.mk_lottie_animation_view;
      LottieAnimationView mkLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mkLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mk_message_text_view;
      TextView mkMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mkMessageTextView == null) {
        break missingId;
      }

      id = R.id.mk_secondary_button;
      PSButton mkSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (mkSecondaryButton == null) {
        break missingId;
      }

      id = R.id.mk_top_text_view;
      TextView mkTopTextView = ViewBindings.findChildViewById(rootView, id);
      if (mkTopTextView == null) {
        break missingId;
      }

      id = R.id.mk_vertical_divider;
      View mkVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (mkVerticalDivider == null) {
        break missingId;
      }

      // Even when all children are found, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MobileKeysViewBinding((ConstraintLayout) rootView, mkActionButton,
          mkHorizontalDivider, mkLottieAnimationView, mkMessageTextView, mkSecondaryButton,
          mkTopTextView, mkVerticalDivider);
    }
    // Resolves the numeric ID to its full resource name, in package:id/entry form, so the message
    // points at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // The miss is reported as a NullPointerException, so callers guarding against a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
