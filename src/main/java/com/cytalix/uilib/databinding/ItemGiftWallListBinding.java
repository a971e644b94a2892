/*
 * Holds the root ConstraintLayout, one ImageView and two TextViews of one item_gift_wall_list
 * tree. Callers create it through inflate, which builds the tree and optionally attaches it, or
 * through bind on a root already inflated elsewhere. Both paths reach the private constructor only
 * after all three children were found by id.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_gift_wall_list. */
public final class ItemGiftWallListBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvLitUpCount;

  private ItemGiftWallListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftName, @NonNull TextView tvLitUpCount) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvLitUpCount = tvLitUpCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. Attachment happens afterwards
   * with addView, which throws if attachToParent is true and parent is null.
   */
  @NonNull
  public static ItemGiftWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are ordered ivGiftIcon, tvGiftName, tvLitUpCount, and id is overwritten before
      // each one, so the throw below always names the first missing view in that order.
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvLitUpCount;
      TextView tvLitUpCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLitUpCount == null) {
        break missingId;
      }

      return new ItemGiftWallListBinding((ConstraintLayout) rootView, ivGiftIcon, tvGiftName, tvLitUpCount);
    }
    // For a root lacking only tvLitUpCount, this resolves R.id.tvLitUpCount to its full resource
    // name and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
