/*
 * Binds the item_message_paid layout to a holder of its ConstraintLayout root and five ImageViews.
 * Each inflate overload ends in bind, which resolves the ids in field order and throws
 * NullPointerException naming the first missing one. A returned holder therefore has every field
 * set.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.imlib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_message_paid. */
public final class ItemMessagePaidBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarAway;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPicAway;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private ItemMessagePaidBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatarAway, @NonNull ImageView ivBody, @NonNull ImageView ivLoading, @NonNull ImageView ivPicAway, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivAvatarAway = ivAvatarAway;
    this.ivBody = ivBody;
    this.ivLoading = ivLoading;
    this.ivPicAway = ivPicAway;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagePaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is never passed to the inflater; addView attaches afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagePaidBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here with id still set to it. For example, a missing
    // R.id.ivLoading stops at the third check, so ivPicAway and ivPlay are never looked up.
    missingId: {
      id = R.id.ivAvatarAway;
      ImageView ivAvatarAway = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarAway == null) {
        break missingId;
      }

      id = R.id.ivBody;
      ImageView ivBody = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBody == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivPicAway;
      ImageView ivPicAway = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPicAway == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMessagePaidBinding((ConstraintLayout) rootView, ivAvatarAway, ivBody, ivLoading, ivPicAway, ivPlay);
    }
    // Turns the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
