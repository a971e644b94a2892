/*
 * Binds the item_message_away layout to a holder of its ConstraintLayout root, three ImageViews, a
 * TranslateStatusView and a TextView. Both inflate overloads lead into bind, which resolves ids in
 * field order and throws NullPointerException naming the first id it can't find. The private
 * constructor runs only when all five are found. Since every field is final, the holder cannot be
 * changed once built.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;
import com.cytalix.imlib.widget.TranslateStatusView;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_message_away; built only through bind, so every field is non-null. */
public final class ItemMessageAwayBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioPlayAway;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPicAway;

  /**
   * bind casts the found view to this class, so a different widget at R.id.ivTrans throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TranslateStatusView ivTrans;

  @NonNull
  public final TextView tvContentTrans;

  /**
   * Only bind calls this, after all five lookups have returned non-null.
   */
  private ItemMessageAwayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudioPlayAway, @NonNull ImageView ivLoading, @NonNull ImageView ivPicAway, @NonNull TranslateStatusView ivTrans, @NonNull TextView tvContentTrans) {
    this.rootView = rootView;
    this.ivAudioPlayAway = ivAudioPlayAway;
    this.ivLoading = ivLoading;
    this.ivPicAway = ivPicAway;
    this.ivTrans = ivTrans;
    this.tvContentTrans = tvContentTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAwayBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout with ivAudioPlayAway and ivLoading but no ivPicAway breaks on the third
    // check, and the message names R.id.ivPicAway.
    missingId: {
      id = R.id.ivAudioPlayAway;
      ImageView ivAudioPlayAway = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAudioPlayAway == null) {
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

      id = R.id.ivTrans;
      TranslateStatusView ivTrans = (TranslateStatusView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTrans == null) {
        break missingId;
      }

      id = R.id.tvContentTrans;
      TextView tvContentTrans = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContentTrans == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMessageAwayBinding((ConstraintLayout) rootView, ivAudioPlayAway, ivLoading, ivPicAway, ivTrans, tvContentTrans);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
