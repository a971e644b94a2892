/*
 * Gives typed access to an ImageView and a nested ConstraintLayout inside the
 * item_moment_following layout, whose ids ivHead and layout2 come from the moment library's own R
 * class. Both inflate overloads finish in bind, which checks the two ids in order and throws if
 * either is absent.
 */
package com.dradabex.moment_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.moment_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/**
 * Holds the views of R.layout.item_moment_following, one person of the following strip, whose
 * root is a ConstraintLayout. All fields are non-null once bind returns.
 */
public final class ItemMomentFollowingBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ConstraintLayout layout2;

  /**
   * Private; instances come from bind only, after both lookups succeed.
   */
  private ItemMomentFollowingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes; pass the container to
    // the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the row root that bind expects; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_moment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentFollowingBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after both children
      // were found.
      return new ItemMomentFollowingBinding((ConstraintLayout) rootView, ivHead, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
