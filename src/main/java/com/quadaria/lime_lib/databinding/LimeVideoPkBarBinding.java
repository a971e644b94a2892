/*
 * Turns the lime_video_pk_bar layout into typed fields. inflate builds the tree and hands its root
 * to bind, which looks up pkBarFirst, tvHomePoints and tvAwayPoints in that order and passes them
 * with the root to the private constructor. A binding exists only when all three views were found;
 * otherwise bind throws.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_video_pk_bar. */
public final class LimeVideoPkBarBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View pkBarFirst;

  @NonNull
  public final TextView tvHomePoints;

  @NonNull
  public final TextView tvAwayPoints;

  private LimeVideoPkBarBinding(@NonNull FrameLayout rootView, @NonNull View pkBarFirst, @NonNull TextView tvHomePoints, @NonNull TextView tvAwayPoints) {
    this.rootView = rootView;
    this.pkBarFirst = pkBarFirst;
    this.tvHomePoints = tvHomePoints;
    this.tvAwayPoints = tvAwayPoints;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeVideoPkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // needs, while parent still supplies the layout params. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.lime_video_pk_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeVideoPkBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, and the code
    // after the block names it in the exception.
    missingId: {
      id = R.id.pkBarFirst;
      View pkBarFirst = ViewBindingFinder.findChildViewById(id, rootView);
      if (pkBarFirst == null) {
        break missingId;
      }

      id = R.id.tvHomePoints;
      TextView tvHomePoints = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvHomePoints == null) {
        break missingId;
      }

      id = R.id.tvAwayPoints;
      TextView tvAwayPoints = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAwayPoints == null) {
        break missingId;
      }

      return new LimeVideoPkBarBinding((FrameLayout) rootView, pkBarFirst, tvHomePoints, tvAwayPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
