/*
 * Turns the live_task_layout layout into typed fields. inflate builds the tree and passes its root
 * to bind, which looks up openBg, ltlView, ivModify, ltlVp, progressTaskOpen, tvLine1 and
 * progressTvOpen in that order. Each view is cast to its field's type and the root to
 * ConstraintLayout. The constructor runs only when all seven are found; otherwise bind throws
 * naming the first one that is absent.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.live_task_layout. */
public final class LiveTaskLayoutBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is kept as a plain View, so any view class works under openBg.
   */
  @NonNull
  public final View openBg;

  @NonNull
  public final ConstraintLayout ltlView;

  @NonNull
  public final ImageView ivModify;

  /**
   * This is an androidx ViewPager, and the view under ltlVp must be that class or bind fails on
   * the cast.
   */
  @NonNull
  public final ViewPager ltlVp;

  @NonNull
  public final ProgressBar progressTaskOpen;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView progressTvOpen;

  private LiveTaskLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View openBg, @NonNull ConstraintLayout ltlView, @NonNull ImageView ivModify, @NonNull ViewPager ltlVp, @NonNull ProgressBar progressTaskOpen, @NonNull TextView tvLine1, @NonNull TextView progressTvOpen) {
    this.rootView = rootView;
    this.openBg = openBg;
    this.ltlView = ltlView;
    this.ivModify = ivModify;
    this.ltlVp = ltlVp;
    this.progressTaskOpen = progressTaskOpen;
    this.tvLine1 = tvLine1;
    this.progressTvOpen = progressTvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout params are not resolved until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view this layout's root, not parent. addView attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, which skips the
    // constructor.
    missingId: {
      id = R.id.openBg;
      View openBg = ViewBindingFinder.findChildViewById(id, rootView);
      if (openBg == null) {
        break missingId;
      }

      id = R.id.ltlView;
      ConstraintLayout ltlView = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (ltlView == null) {
        break missingId;
      }

      id = R.id.ivModify;
      ImageView ivModify = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivModify == null) {
        break missingId;
      }

      id = R.id.ltlVp;
      ViewPager ltlVp = (ViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (ltlVp == null) {
        break missingId;
      }

      id = R.id.progressTaskOpen;
      ProgressBar progressTaskOpen = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressTaskOpen == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      TextView tvLine1 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.progressTvOpen;
      TextView progressTvOpen = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressTvOpen == null) {
        break missingId;
      }

      return new LiveTaskLayoutBinding((ConstraintLayout) rootView, openBg, ltlView, ivModify, ltlVp, progressTaskOpen, tvLine1, progressTvOpen);
    }
    // For example, with openBg present but ltlView absent, id stays R.id.ltlView and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
