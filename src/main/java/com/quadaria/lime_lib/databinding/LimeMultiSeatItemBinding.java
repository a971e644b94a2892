/*
 * Finds the seven child views of R.layout.lime_multi_seat_item and keeps them, with the
 * FrameLayout root, in final public fields. These are the avatar, mute, volume and private images,
 * a FrameLayout for video, and the name and mic-time texts. inflate builds the layout and hands
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind checks the IDs
 * in a fixed order and throws a NullPointerException naming the first one missing.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_seat_item: one seat of the multi-beam room. */
public final class LimeMultiSeatItemBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSeatAvatar;

  @NonNull
  public final FrameLayout flSeatVideo;

  @NonNull
  public final TextView tvSeatName;

  @NonNull
  public final ImageView ivSeatMute;

  @NonNull
  public final ImageView ivSeatVolume;

  @NonNull
  public final TextView tvOnMicTime;

  @NonNull
  public final ImageView ivCanPrivate;

  private LimeMultiSeatItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSeatAvatar,
      @NonNull FrameLayout flSeatVideo, @NonNull TextView tvSeatName, @NonNull ImageView ivSeatMute,
      @NonNull ImageView ivSeatVolume, @NonNull TextView tvOnMicTime, @NonNull ImageView ivCanPrivate) {
    this.rootView = rootView;
    this.ivSeatAvatar = ivSeatAvatar;
    this.flSeatVideo = flSeatVideo;
    this.tvSeatName = tvSeatName;
    this.ivSeatMute = ivSeatMute;
    this.ivSeatVolume = ivSeatVolume;
    this.tvOnMicTime = tvOnMicTime;
    this.ivCanPrivate = ivCanPrivate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiSeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields an unattached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here because attachToRoot is false. The addView below
    // attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiSeatItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to its ID. If ivSeatMute is absent, for example,
    // the message names R.id.ivSeatMute, and ivSeatVolume, tvOnMicTime and ivCanPrivate are not
    // looked up.
    missingId: {
      id = R.id.ivSeatAvatar;
      ImageView ivSeatAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSeatAvatar == null) {
        break missingId;
      }
      id = R.id.flSeatVideo;
      // The view with this ID must be a FrameLayout, or the cast throws ClassCastException before
      // the null check runs.
      FrameLayout flSeatVideo = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (flSeatVideo == null) {
        break missingId;
      }
      id = R.id.tvSeatName;
      TextView tvSeatName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSeatName == null) {
        break missingId;
      }
      id = R.id.ivSeatMute;
      ImageView ivSeatMute = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSeatMute == null) {
        break missingId;
      }
      id = R.id.ivSeatVolume;
      ImageView ivSeatVolume = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSeatVolume == null) {
        break missingId;
      }
      id = R.id.tvOnMicTime;
      TextView tvOnMicTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvOnMicTime == null) {
        break missingId;
      }
      id = R.id.ivCanPrivate;
      ImageView ivCanPrivate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCanPrivate == null) {
        break missingId;
      }
      // The root must itself be a FrameLayout for this cast to succeed.
      return new LimeMultiSeatItemBinding((FrameLayout) rootView, ivSeatAvatar, flSeatVideo, tvSeatName,
          ivSeatMute, ivSeatVolume, tvOnMicTime, ivCanPrivate);
    }
    // Only reachable by a break. getResourceName turns the failing numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
