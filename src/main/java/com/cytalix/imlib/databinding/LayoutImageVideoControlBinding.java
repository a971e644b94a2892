/*
 * Gives typed access to the unlock icon and the two number text views of the image/video control
 * layout, under a ConstraintLayout root. inflate creates the layout, optionally adds it to a
 * parent, then hands the root to bind. bind resolves ivUnlock, tvPageNumber and tvUnlockNumber in
 * that order and stops at the first one not found, so a binding never exists with an unset field.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.layout_image_video_control; built only through bind, so every field is non-null. */
public final class LayoutImageVideoControlBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvUnlockNumber;

  private LayoutImageVideoControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUnlock, @NonNull TextView tvPageNumber, @NonNull TextView tvUnlockNumber) {
    this.rootView = rootView;
    this.ivUnlock = ivUnlock;
    this.tvPageNumber = tvPageNumber;
    this.tvUnlockNumber = tvUnlockNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the parent only supplies layout params. Adding the view
    // happens below and fails with a NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.layout_image_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageVideoControlBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view that was not found. For example, if ivUnlock is found but
    // tvPageNumber is not, the throw after the block names tvPageNumber, and tvUnlockNumber is
    // never looked up.
    missingId: {
      id = R.id.ivUnlock;
      ImageView ivUnlock = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.tvPageNumber;
      TextView tvPageNumber = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tvUnlockNumber;
      TextView tvUnlockNumber = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUnlockNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout. Each child cast does the same for a view of another type under that id.
      return new LayoutImageVideoControlBinding((ConstraintLayout) rootView, ivUnlock, tvPageNumber, tvUnlockNumber);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
