/*
 * Finds the eleven child views of R.layout.lime_multi_mic_item and keeps them, with the
 * FrameLayout root, in final public fields. These are layouts, images, name and mic-time texts, a
 * plain clickable View and a ConstraintLayout Group. inflate creates the layout and passes its
 * root to bind, and bind can also wrap a root inflated elsewhere. Lookups follow a fixed order and
 * stop at the first missing view, which bind reports by resource name in a NullPointerException,
 * so an instance exists only when all eleven were found.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_mic_item: one anchor seat of the multi-beam room. */
public final class LimeMultiMicItemBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayAnchor;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final FrameLayout micContainer;

  @NonNull
  public final ConstraintLayout hasAnchorLay;

  @NonNull
  public final TextView tvOnMicTime;

  /**
   * Kept as a plain View because only the view itself, not any subclass behaviour, is exposed for
   * this ID.
   */
  @NonNull
  public final View micTimeClickView;

  @NonNull
  public final ImageView ivMicTalking;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final Group groupSeatMinimize;

  @NonNull
  public final ImageView ivSeatNum;

  @NonNull
  public final ImageView ivCanPrivate;

  private LimeMultiMicItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayAnchor, @NonNull ImageView ivAvatar, @NonNull FrameLayout micContainer, @NonNull ConstraintLayout hasAnchorLay, @NonNull TextView tvOnMicTime, @NonNull View micTimeClickView, @NonNull ImageView ivMicTalking, @NonNull TextView tvName, @NonNull Group groupSeatMinimize, @NonNull ImageView ivSeatNum, @NonNull ImageView ivCanPrivate) {
    this.rootView = rootView;
    this.contentLayAnchor = contentLayAnchor;
    this.ivAvatar = ivAvatar;
    this.micContainer = micContainer;
    this.hasAnchorLay = hasAnchorLay;
    this.tvOnMicTime = tvOnMicTime;
    this.micTimeClickView = micTimeClickView;
    this.ivMicTalking = ivMicTalking;
    this.tvName = tvName;
    this.groupSeatMinimize = groupSeatMinimize;
    this.ivSeatNum = ivSeatNum;
    this.ivCanPrivate = ivCanPrivate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiMicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a root without parent layout params that is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiMicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, so the parent only provides
    // layout params. The addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_mic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiMicItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the
    // missing view. If tvOnMicTime is absent, the message names R.id.tvOnMicTime, and the lookups
    // for micTimeClickView through ivCanPrivate are skipped.
    missingId: {
      id = R.id.contentLayAnchor;
      ConstraintLayout contentLayAnchor = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (contentLayAnchor == null) {
        break missingId;
      }
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.micContainer;
      FrameLayout micContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (micContainer == null) {
        break missingId;
      }
      id = R.id.hasAnchorLay;
      ConstraintLayout hasAnchorLay = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (hasAnchorLay == null) {
        break missingId;
      }
      id = R.id.tvOnMicTime;
      TextView tvOnMicTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvOnMicTime == null) {
        break missingId;
      }
      id = R.id.micTimeClickView;
      // The cast to View cannot fail. Only the null check matters for this entry.
      View micTimeClickView = (View) ViewBindingFinder.findChildViewById(id, rootView);
      if (micTimeClickView == null) {
        break missingId;
      }
      id = R.id.ivMicTalking;
      ImageView ivMicTalking = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMicTalking == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.groupSeatMinimize;
      // The view with this ID must be a ConstraintLayout Group, which sets the visibility of the
      // views it references. Any other type makes the cast throw ClassCastException.
      Group groupSeatMinimize = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupSeatMinimize == null) {
        break missingId;
      }
      id = R.id.ivSeatNum;
      ImageView ivSeatNum = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSeatNum == null) {
        break missingId;
      }
      id = R.id.ivCanPrivate;
      ImageView ivCanPrivate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCanPrivate == null) {
        break missingId;
      }
      // The root must be a FrameLayout or this cast throws. All other arguments have passed their
      // null checks.
      return new LimeMultiMicItemBinding((FrameLayout) rootView, contentLayAnchor, ivAvatar, micContainer, hasAnchorLay, tvOnMicTime, micTimeClickView, ivMicTalking, tvName, groupSeatMinimize, ivSeatNum, ivCanPrivate);
    }
    // This runs only after a break. getResourceName converts the failing id to package:type/entry
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
