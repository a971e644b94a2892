/*
 * Holds the root ConstraintLayout and six required children of one item_friends tree: three
 * ImageViews, a nested ConstraintLayout and two TextViews. The static entry points form a chain,
 * one-argument inflate to three-argument inflate to bind. bind is the sole creator of instances
 * and looks up each child by id before the private constructor runs.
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

/** Holds the views of R.layout.item_friends. */
public final class ItemFriendsBinding implements ViewBindingBase {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivLineStatus;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivCall, @NonNull ImageView ivLineStatus, @NonNull ConstraintLayout layout2, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.ivLineStatus = ivLineStatus;
    this.layout2 = layout2;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the add is done here by parent.addView
   * after inflation.
   */
  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw: each null breaks out with id set
    // to the view just searched for. For example, a root without ivLineStatus stops after the
    // third lookup and reports ivLineStatus.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivLineStatus;
      ImageView ivLineStatus = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLineStatus == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after all six lookups succeeded.
      return new ItemFriendsBinding((ConstraintLayout) rootView, ivAvatar, ivCall, ivLineStatus, layout2, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
