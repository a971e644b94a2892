/*
 * Binds the five required child views of the view_combo_small layout to typed fields, so callers
 * reach them without looking them up again. inflate builds the layout, attaches it to the parent
 * if asked, and hands the root to bind. bind looks each id up in a fixed order and stops at the
 * first one that comes back null, throwing with that id's resource name. A binding therefore
 * either holds every view or is never created. The root is cast to ConstraintLayout, so the
 * layout's top view must be one.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uselib.R;
import com.cytalix.uselib.view.CircleProgressBar;
import com.cytalix.uselib.view.WaveView;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.view_combo_small. */
public final class ViewComboSmallBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaveView waveView;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView tvNum;

  private ViewComboSmallBinding(@NonNull ConstraintLayout rootView, @NonNull WaveView waveView, @NonNull CircleProgressBar progressBar, @NonNull ImageView ivCenter, @NonNull ImageView ivGood, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.waveView = waveView;
    this.progressBar = progressBar;
    this.ivCenter = ivCenter;
    this.ivGood = ivGood;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComboSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so parent only supplies layout params
    // here; attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_combo_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboSmallBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.waveView;
      WaveView waveView = (WaveView) ViewBindingFinder.findChildViewById(id, rootView);
      if (waveView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = (CircleProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewComboSmallBinding((ConstraintLayout) rootView, waveView, progressBar, ivCenter, ivGood, tvNum);
    }
    // Turns the numeric id into its resource name, so a missing tvNum is reported by the name of
    // R.id.tvNum rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
