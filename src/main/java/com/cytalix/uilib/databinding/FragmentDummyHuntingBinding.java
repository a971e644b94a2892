/*
 * Gives typed, final references to ten child views of the fragment_dummy_hunting layout, plus the
 * ConstraintLayout root: six ImageViews, three TextViews and a CallVideoPlayer. Both inflate
 * overloads end in bind, which looks up the ten IDs in declaration order. bind either returns the
 * binding or throws a NullPointerException naming the first ID it could not find.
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
import com.cytalix.uilib.view.CallVideoPlayer;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_dummy_hunting. */
public final class FragmentDummyHuntingBinding implements ViewBindingBase {
  /**
   * Private and returned only by getRoot; it is the View passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClick;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSecondBg;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUseCoinNumber;

  /**
   * CallVideoPlayer is this library's own view class; the view under R.id.videoView must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final CallVideoPlayer videoView;

  private FragmentDummyHuntingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnswer, @NonNull ImageView ivBg, @NonNull ImageView ivClick, @NonNull ImageView ivHangup, @NonNull ImageView ivHead, @NonNull ImageView ivSecondBg, @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvUseCoinNumber, @NonNull CallVideoPlayer videoView) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivBg = ivBg;
    this.ivClick = ivClick;
    this.ivHangup = ivHangup;
    this.ivHead = ivHead;
    this.ivSecondBg = ivSecondBg;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvUseCoinNumber = tvUseCoinNumber;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDummyHuntingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDummyHuntingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. Attaching is done below when asked,
    // and parent must then be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dummy_hunting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDummyHuntingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view. If ivAnswer through
    // ivHead are found but ivSecondBg is not, id is R.id.ivSecondBg and the four later lookups
    // never run.
    missingId: {
      id = R.id.ivAnswer;
      ImageView ivAnswer = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClick;
      ImageView ivClick = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.ivHangup;
      ImageView ivHangup = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSecondBg;
      ImageView ivSecondBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSecondBg == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUseCoinNumber;
      TextView tvUseCoinNumber = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUseCoinNumber == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The cast runs before the null check, so a view with this ID of another class throws
      // ClassCastException instead of the missing-view error.
      CallVideoPlayer videoView = (CallVideoPlayer) ViewBindingFinder.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentDummyHuntingBinding((ConstraintLayout) rootView, ivAnswer, ivBg, ivClick, ivHangup, ivHead, ivSecondBg, tvAge, tvName, tvUseCoinNumber, videoView);
    }
    // getResourceName gives the ID's name, which the message uses instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
