/*
 * Binds the lime_item_follow_anchor_list layout, holding its root ConstraintLayout plus an
 * ImageView, a nested ConstraintLayout and two TextViews. inflate produces the view tree, and bind
 * resolves the four children in order, returning a binding only when all of them exist. Because
 * the constructor is private, a binding always comes from bind.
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

/** Holds the views of R.layout.lime_item_follow_anchor_list. */
public final class LimeItemFollowAnchorListBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvType;

  private LimeItemFollowAnchorListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ConstraintLayout layout2, @NonNull TextView tvNickname, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layout2 = layout2;
    this.tvNickname = tvNickname;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeItemFollowAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true. In that
   * case parent must be non-null.
   */
  @NonNull
  public static LimeItemFollowAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_item_follow_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeItemFollowAnchorListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the child that was missing, and children after it are not searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout2;
      // layout2 is a ConstraintLayout inside the root; a view with this id of another type makes
      // the cast throw.
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvType == null) {
        break missingId;
      }

      return new LimeItemFollowAnchorListBinding((ConstraintLayout) rootView, ivAvatar, layout2, tvNickname, tvType);
    }
    // For example, a layout lacking tvType reaches here with id equal to R.id.tvType, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
