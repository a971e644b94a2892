/*
 * Finds the ten child views of R.layout.lime_multi_mic_boss and keeps them, with the FrameLayout
 * root, in final public fields. These are containers, avatar and talking images, name and coin
 * texts, and two ConstraintLayout Groups. inflate creates the layout and always finishes in bind,
 * and bind can also wrap a root inflated elsewhere. Lookups run in a fixed order and stop at the
 * first missing view, so an instance is built only when all ten are present.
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

/** Holds the views of R.layout.lime_multi_mic_boss: the boss seat of the multi-beam room. */
public final class LimeMultiMicBossBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayBoss;

  @NonNull
  public final FrameLayout layoutBoss;

  @NonNull
  public final ConstraintLayout hasBossLay;

  @NonNull
  public final ImageView ivAvatarBoss;

  @NonNull
  public final FrameLayout micContainerBoss;

  @NonNull
  public final ImageView ivMicTalkingBoss;

  @NonNull
  public final TextView tvNameBoss;

  @NonNull
  public final Group groupBossMinimize2;

  @NonNull
  public final TextView tvBossCoinCast;

  @NonNull
  public final Group groupBossMinimize;

  private LimeMultiMicBossBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayBoss, @NonNull FrameLayout layoutBoss, @NonNull ConstraintLayout hasBossLay, @NonNull ImageView ivAvatarBoss, @NonNull FrameLayout micContainerBoss, @NonNull ImageView ivMicTalkingBoss, @NonNull TextView tvNameBoss, @NonNull Group groupBossMinimize2, @NonNull TextView tvBossCoinCast, @NonNull Group groupBossMinimize) {
    this.rootView = rootView;
    this.contentLayBoss = contentLayBoss;
    this.layoutBoss = layoutBoss;
    this.hasBossLay = hasBossLay;
    this.ivAvatarBoss = ivAvatarBoss;
    this.micContainerBoss = micContainerBoss;
    this.ivMicTalkingBoss = ivMicTalkingBoss;
    this.tvNameBoss = tvNameBoss;
    this.groupBossMinimize2 = groupBossMinimize2;
    this.tvBossCoinCast = tvBossCoinCast;
    this.groupBossMinimize = groupBossMinimize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiMicBossBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root with no parent layout params and detached;
    // adding it to the hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiMicBossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so parent only shapes the root's layout params. Attaching
    // happens in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_mic_boss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiMicBossBinding bind(@NonNull View rootView) {
    int id;
    // If, say, hasBossLay is absent, contentLayBoss and layoutBoss are found first and id then
    // holds R.id.hasBossLay. The break skips every later lookup and the constructor, so only that
    // first missing ID is reported.
    missingId: {
      id = R.id.contentLayBoss;
      ConstraintLayout contentLayBoss = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (contentLayBoss == null) {
        break missingId;
      }
      id = R.id.layoutBoss;
      FrameLayout layoutBoss = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutBoss == null) {
        break missingId;
      }
      id = R.id.hasBossLay;
      ConstraintLayout hasBossLay = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (hasBossLay == null) {
        break missingId;
      }
      id = R.id.ivAvatarBoss;
      ImageView ivAvatarBoss = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarBoss == null) {
        break missingId;
      }
      id = R.id.micContainerBoss;
      FrameLayout micContainerBoss = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (micContainerBoss == null) {
        break missingId;
      }
      id = R.id.ivMicTalkingBoss;
      ImageView ivMicTalkingBoss = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMicTalkingBoss == null) {
        break missingId;
      }
      id = R.id.tvNameBoss;
      TextView tvNameBoss = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNameBoss == null) {
        break missingId;
      }
      id = R.id.groupBossMinimize2;
      // A ConstraintLayout Group draws nothing itself and sets the visibility of the views it
      // references. The cast throws ClassCastException if the view with this ID is of another
      // type, and the same holds for every cast in this method.
      Group groupBossMinimize2 = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupBossMinimize2 == null) {
        break missingId;
      }
      id = R.id.tvBossCoinCast;
      TextView tvBossCoinCast = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBossCoinCast == null) {
        break missingId;
      }
      id = R.id.groupBossMinimize;
      Group groupBossMinimize = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupBossMinimize == null) {
        break missingId;
      }
      // The root must be a FrameLayout or this cast fails. Every other argument has already passed
      // its null check.
      return new LimeMultiMicBossBinding((FrameLayout) rootView, contentLayBoss, layoutBoss, hasBossLay, ivAvatarBoss, micContainerBoss, ivMicTalkingBoss, tvNameBoss, groupBossMinimize2, tvBossCoinCast, groupBossMinimize);
    }
    // This point is reached only by a break, with id holding the view that was not found;
    // getResourceName turns that number into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
