/*
 * Inflates or wraps the item_user_info_gift_wall layout and holds its single required gift icon
 * image view. Both inflate overloads hand the inflated root to bind. bind either returns a holder
 * with a non-null ivGiftIcon or throws NullPointerException naming the missing id.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_user_info_gift_wall. */
public final class ItemUserInfoGiftWallBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once from the child with id ivGiftIcon; bind never returns an instance where this is null.
   */
  @NonNull
  public final ImageView ivGiftIcon;

  private ItemUserInfoGiftWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftIcon) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params. false makes inflate return
    // the inflated view itself rather than parent, which is what bind needs; attaching is done
    // below.
    View root = inflater.inflate(R.layout.item_user_info_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoGiftWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGiftIcon == null) {
        break missingId;
      }

      return new ItemUserInfoGiftWallBinding((ConstraintLayout) rootView, ivGiftIcon);
    }
    // Reached only through the break above. id then equals R.id.ivGiftIcon, the single lookup
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
