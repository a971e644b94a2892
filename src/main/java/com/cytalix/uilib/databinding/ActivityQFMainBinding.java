/*
 * Holds four FrameLayouts found by ID inside a ConstraintLayout root, each as a public final
 * field. Both inflate overloads produce the tree and pass it to bind, which checks the IDs in the
 * order aRoot, root_vp, window_container, window_hunting_container and throws on the first one
 * missing. Only a fully resolved set of four containers reaches the private constructor.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.activity_q_f_main. */
public final class ActivityQFMainBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout aRoot;

  /**
   * Field names are camelCase while the layout IDs use underscores, e.g. rootVp is looked up as
   * R.id.root_vp.
   */
  @NonNull
  public final FrameLayout rootVp;

  @NonNull
  public final FrameLayout windowContainer;

  @NonNull
  public final FrameLayout windowHuntingContainer;

  private ActivityQFMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout aRoot, @NonNull FrameLayout rootVp, @NonNull FrameLayout windowContainer, @NonNull FrameLayout windowHuntingContainer) {
    this.rootView = rootView;
    this.aRoot = aRoot;
    this.rootVp = rootVp;
    this.windowContainer = windowContainer;
    this.windowHuntingContainer = windowHuntingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQFMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQFMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView still returns a binding over the
    // layout's own root, not over parent.
    View root = inflater.inflate(R.layout.activity_q_f_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQFMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aRoot;
      FrameLayout aRoot = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (aRoot == null) {
        break missingId;
      }

      id = R.id.root_vp;
      FrameLayout rootVp = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (rootVp == null) {
        break missingId;
      }

      id = R.id.window_container;
      FrameLayout windowContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (windowContainer == null) {
        break missingId;
      }

      id = R.id.window_hunting_container;
      FrameLayout windowHuntingContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (windowHuntingContainer == null) {
        break missingId;
      }

      // The only cast left is the root's; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all four lookups succeeded.
      return new ActivityQFMainBinding((ConstraintLayout) rootView, aRoot, rootVp, windowContainer, windowHuntingContainer);
    }
    // Reached only through a break, with id naming the container that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
