/*
 * Wraps the inflated lime_dialog_video_follow layout, exposing its root ConstraintLayout and five
 * children: the container clContent, two ImageViews and two TextViews. Both inflate overloads end
 * in bind, which finds each child by id in order and aborts with an exception naming the first
 * missing one. Only then does the private constructor store the six views.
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

/** Holds the views of R.layout.lime_dialog_video_follow. */
public final class LimeDialogVideoFollowBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout separate from the root; getRoot returns the outer one, not this one.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAnchorMood;

  @NonNull
  public final ImageView ivFollow;

  private LimeDialogVideoFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull ImageView ivAnchorAvatar, @NonNull TextView tvAnchorName, @NonNull TextView tvAnchorMood, @NonNull ImageView ivFollow) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvAnchorName = tvAnchorName;
    this.tvAnchorMood = tvAnchorMood;
    this.ivFollow = ivFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogVideoFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogVideoFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root. Attaching happens only through
    // the addView below when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.lime_dialog_video_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogVideoFollowBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If tvAnchorMood is missing, the break leaves R.id.tvAnchorMood
    // in id, ivFollow is never searched, and the message names tvAnchorMood.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clContent == null) {
        break missingId;
      }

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

      id = R.id.tvAnchorMood;
      TextView tvAnchorMood = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorMood == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivFollow == null) {
        break missingId;
      }

      return new LimeDialogVideoFollowBinding((ConstraintLayout) rootView, clContent, ivAnchorAvatar, tvAnchorName, tvAnchorMood, ivFollow);
    }
    // getResourceName gives the id's full resource name for the message. It throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
