/*
 * Binds a LinearLayout and a TextView from the merge layout view_user_level, with the parent they
 * were inflated into serving as the root. A merge layout has no root of its own, so inflate always
 * attaches to a non-null parent and then runs bind on that parent. That parent must be a
 * FrameLayout for the root cast to succeed. bind checks vulLayout, then vulTvLevel, and throws
 * naming the first one absent.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uselib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.view_user_level. */
public final class ViewUserLevelBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout vulLayout;

  @NonNull
  public final TextView vulTvLevel;

  private ViewUserLevelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout vulLayout, @NonNull TextView vulTvLevel) {
    this.rootView = rootView;
    this.vulLayout = vulLayout;
    this.vulTvLevel = vulTvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views go straight into [parent], which becomes the root. */
  @NonNull
  public static ViewUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // LayoutInflater's two-argument inflate attaches the result when root is non-null, which a
    // merge layout requires.
    inflater.inflate(R.layout.view_user_level, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserLevelBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.vulLayout;
      LinearLayout vulLayout = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (vulLayout == null) {
        break missingId;
      }

      id = R.id.vulTvLevel;
      TextView vulTvLevel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vulTvLevel == null) {
        break missingId;
      }

      // Calling bind on a container that is not a FrameLayout fails here with ClassCastException,
      // even when both children are found.
      return new ViewUserLevelBinding((FrameLayout) rootView, vulLayout, vulTvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
