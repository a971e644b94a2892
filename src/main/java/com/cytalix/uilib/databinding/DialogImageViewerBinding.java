/*
 * Inflates or wraps the dialog_image_viewer layout and holds its root FrameLayout and a single
 * ViewPager2. Both inflate overloads deliver the root to bind. bind resolves the one child id and
 * casts the root to FrameLayout.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_image_viewer. */
public final class DialogImageViewerBinding implements ViewBindingBase {
  /**
   * Unlike a ConstraintLayout root, this root is typed and cast as FrameLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewer;

  private DialogImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewer) {
    this.rootView = rootView;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach here, so it returns the layout root instead of parent, and bind
    // can cast it. addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // A null result for viewer breaks out to the throw below, which names the viewer id.
    missingId: {
      id = R.id.viewer;
      ViewPager2 viewer = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewer == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a FrameLayout, even though the child
      // was found.
      return new DialogImageViewerBinding((FrameLayout) rootView, viewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
