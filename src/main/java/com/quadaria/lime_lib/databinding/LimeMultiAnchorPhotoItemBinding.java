/*
 * Binds the multi-anchor photo item layout, a ConstraintLayout holding one photo ImageView, to a
 * typed field. Inflation goes through one of the inflate overloads. Both end in bind, which finds
 * the photo view by ID or throws naming it.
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

/** Holds the views of R.layout.lime_multi_anchor_photo_item. */
public final class LimeMultiAnchorPhotoItemBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  private LimeMultiAnchorPhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not applied until
   * it is added somewhere that supplies params.
   */
  @NonNull
  public static LimeMultiAnchorPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiAnchorPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params, then adds the root to it separately when
    // attachToParent is true; a null parent with true is not guarded.
    View root = inflater.inflate(R.layout.lime_multi_anchor_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiAnchorPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so a null result here is the sole way to reach the throw after
      // the block.
      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPhoto == null) {
        break missingId;
      }

      return new LimeMultiAnchorPhotoItemBinding((ConstraintLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
