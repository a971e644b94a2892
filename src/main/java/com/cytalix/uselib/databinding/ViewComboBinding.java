/*
 * Binds the view_combo layout: a ConstraintLayout root with ten required children, a FrameLayout,
 * five ImageViews, a CircleProgressBar and three TextViews, each exposed as a final field. inflate
 * builds the view tree and hands its root to bind, which looks the children up one by one in a
 * fixed order. The first lookup that returns null ends the walk and raises an exception naming
 * that id; only when all ten are found is the private constructor called, so no field of a
 * returned binding is null. getRoot returns the root already typed as ConstraintLayout.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uselib.R;
import com.cytalix.uselib.view.CircleProgressBar;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.view_combo. */
public final class ViewComboBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLuck;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivCombo;

  @NonNull
  public final ImageView ivComboTextBg;

  @NonNull
  public final ImageView ivGood;

  /**
   * Typed as the library's own CircleProgressBar, so the view with id progressBar must be that
   * class or bind's cast throws ClassCastException.
   */
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPress;

  @NonNull
  public final TextView vcCount;

  private ViewComboBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLuck, @NonNull ImageView ivAnim, @NonNull ImageView ivCenter, @NonNull ImageView ivCombo, @NonNull ImageView ivComboTextBg, @NonNull ImageView ivGood, @NonNull CircleProgressBar progressBar, @NonNull TextView tvNum, @NonNull TextView tvPress, @NonNull TextView vcCount) {
    this.rootView = rootView;
    this.flLuck = flLuck;
    this.ivAnim = ivAnim;
    this.ivCenter = ivCenter;
    this.ivCombo = ivCombo;
    this.ivComboTextBg = ivComboTextBg;
    this.ivGood = ivGood;
    this.progressBar = progressBar;
    this.tvNum = tvNum;
    this.tvPress = tvPress;
    this.vcCount = vcCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable only while attachToParent is false, because with true the row is passed to
   * parent.addView.
   */
  @NonNull
  public static ViewComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false so the inflater returns this layout's root, which bind needs,
    // while parent still decides its LayoutParams.
    View root = inflater.inflate(R.layout.view_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups is flLuck, ivAnim, ivCenter, ivCombo, ivComboTextBg, ivGood, progressBar,
   * tvNum, tvPress, vcCount; a failure stops at the first missing one.
   */
  @NonNull
  public static ViewComboBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the failed view: with
    // the first five found and ivGood absent, the message names ivGood and the last four are never
    // looked up.
    missingId: {
      id = R.id.flLuck;
      FrameLayout flLuck = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (flLuck == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      ImageView ivAnim = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivCombo;
      ImageView ivCombo = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCombo == null) {
        break missingId;
      }

      id = R.id.ivComboTextBg;
      ImageView ivComboTextBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivComboTextBg == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGood == null) {
        break missingId;
      }

      // A view with this id that is not a CircleProgressBar fails the cast here rather than at a
      // later use.
      id = R.id.progressBar;
      CircleProgressBar progressBar = (CircleProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPress;
      TextView tvPress = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPress == null) {
        break missingId;
      }

      // Last lookup; vcCount is a TextView like tvNum and tvPress, and a null here still reports
      // vcCount, since id was set just before.
      id = R.id.vcCount;
      TextView vcCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vcCount == null) {
        break missingId;
      }

      // All ten children were found; the root must be a ConstraintLayout for the cast to succeed.
      return new ViewComboBinding((ConstraintLayout) rootView, flLuck, ivAnim, ivCenter, ivCombo, ivComboTextBg, ivGood, progressBar, tvNum, tvPress, vcCount);
    }
    // Converts the failing numeric id into its resource name so the NullPointerException says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
