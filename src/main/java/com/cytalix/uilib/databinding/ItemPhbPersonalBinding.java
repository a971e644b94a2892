/*
 * Wraps the views of one inflated item_phb_personal layout in typed final fields. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. bind looks
 * up ten child views by id in a fixed order and only then calls the private constructor, so every
 * field of a returned object holds a view that was found. The first id not found ends the lookup
 * and is reported by resource name in a NullPointerException. The root itself must be a
 * ConstraintLayout, or the cast in bind throws.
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
import com.cytalix.uselib.view.UserLevelView;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_phb_personal. */
public final class ItemPhbPersonalBinding implements ViewBindingBase {
  /**
   * Root of the inflated tree; getRoot hands it out so a caller can place it in a screen or list.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ippTvIntegral;

  @NonNull
  public final UserLevelView ippUlv;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankNum;

  /**
   * Private, so bind is the only way to get an instance, and no field can be left pointing at
   * nothing.
   */
  private ItemPhbPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ippTvIntegral, @NonNull UserLevelView ippUlv, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivFollow, @NonNull ImageView ivSvip, @NonNull ConstraintLayout layout2, @NonNull TextView tvMood, @NonNull TextView tvName, @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.ippTvIntegral = ippTvIntegral;
    this.ippUlv = ippUlv;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivFollow = ivFollow;
    this.ivSvip = ivSvip;
    this.layout2 = layout2;
    this.tvMood = tvMood;
    this.tvName = tvName;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhbPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhbPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because with true LayoutInflater returns the parent instead of
    // the new root, and bind would then search the wrong view; the parent still supplies layout
    // params, and attachToParent must only be true when parent is non-null.
    View root = inflater.inflate(R.layout.item_phb_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhbPersonalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.ippTvIntegral;
      // Each found view is cast to its field's type; a view of another type under this id throws
      // ClassCastException instead of leaving the block.
      TextView ippTvIntegral = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ippTvIntegral == null) {
        break missingId;
      }

      id = R.id.ippUlv;
      UserLevelView ippUlv = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ippUlv == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivSvip;
      ImageView ivSvip = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tvMood;
      TextView tvMood = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRankNum;
      TextView tvRankNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRankNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views, so none of the constructor's arguments
      // is null.
      return new ItemPhbPersonalBinding((ConstraintLayout) rootView, ippTvIntegral, ippUlv, ivAvatar, ivAvatarFrame, ivFollow, ivSvip, layout2, tvMood, tvName, tvRankNum);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry, so the
    // message says which view the layout lacks; only the first missing one in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
