/*
 * Binds the multi-gift select-anchor item layout, a ConstraintLayout with an anchor avatar and a
 * name label, to typed fields. inflate creates the view tree and calls bind. bind finds both
 * children by ID or throws naming the first absent one.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_gift_select_anchor_item. */
public final class LimeMultiGiftSelectAnchorItemBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final TextView tvAnchorName;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that both
   * children exist.
   */
  private LimeMultiGiftSelectAnchorItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnchorAvatar, @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiGiftSelectAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiGiftSelectAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation; the separate addView attaches it
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lime_multi_gift_select_anchor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiGiftSelectAnchorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the throw below names the right view. If ivAnchorAvatar is
    // found but tvAnchorName is not, the message names tvAnchorName's resource.
    missingId: {
      id = R.id.ivAnchorAvatar;
      ImageView ivAnchorAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorName == null) {
        break missingId;
      }

      return new LimeMultiGiftSelectAnchorItemBinding((ConstraintLayout) rootView, ivAnchorAvatar, tvAnchorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
