/*
 * Binding that holds typed references to the eight child views of the phb_top_item layout and to
 * its ConstraintLayout root. A caller either inflates the layout through inflate, which then calls
 * bind, or passes an already inflated view to bind. bind looks up each id in field order and
 * builds the object only when all of them are found, so every field is non-null once an instance
 * exists.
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

/** Holds the views of R.layout.phb_top_item. */
public final class PhbTopItemBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final TextView ptiTvPoints;

  @NonNull
  public final UserLevelView ptiUlv;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already found every view.
   */
  private PhbTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivFollow, @NonNull ImageView ivLevel, @NonNull ImageView ivSvip, @NonNull TextView ptiTvPoints, @NonNull UserLevelView ptiUlv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivFollow = ivFollow;
    this.ivLevel = ivLevel;
    this.ivSvip = ivSvip;
    this.ptiTvPoints = ptiTvPoints;
    this.ptiUlv = ptiUlv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhbTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhbTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, even when attachToParent is true. It is inflated
    // against parent for its layout params and added afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.phb_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhbTopItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view, in field
    // order, that was not found.
    int id;
    missingId: {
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

      id = R.id.ivLevel;
      ImageView ivLevel = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivSvip;
      ImageView ivSvip = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.ptiTvPoints;
      TextView ptiTvPoints = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ptiTvPoints == null) {
        break missingId;
      }

      id = R.id.ptiUlv;
      UserLevelView ptiUlv = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ptiUlv == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root view throws
      // ClassCastException here.
      return new PhbTopItemBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame, ivFollow, ivLevel, ivSvip, ptiTvPoints, ptiUlv, tvName);
    }
    // Example: if ivAvatar and ivAvatarFrame are found but ivFollow is absent, the block exits at
    // ivFollow and the message ends with ivFollow's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
