/*
 * Gives typed access to the two text views of the home layout under a LinearLayout root. inflate
 * creates the layout, optionally adds it to a parent and passes the root to bind. bind looks up
 * tvStart, then tvStop, and throws naming the first one missing.
 */
package com.cytalix.qifei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.qifei.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.activity_home. */
public final class ActivityHomeBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStart, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params. The manual add below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvStart breaks out before tvStop is looked up, so the exception always names the
    // first missing view.
    missingId: {
      id = R.id.tvStart;
      TextView tvStart = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvStop == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityHomeBinding((LinearLayout) rootView, tvStart, tvStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
