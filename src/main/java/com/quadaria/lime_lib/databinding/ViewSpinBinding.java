/*
 * Turns the view_spin layout, whose root is a FrameLayout, into typed fields. inflate builds the
 * tree and passes its root to bind, which finds turnView and then ivGo and wraps them with the
 * root, or throws naming the first one that is absent.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.lime_lib.R;
import com.quadaria.lime_lib.widget.TurnView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.view_spin (the spin wheel). */
public final class ViewSpinBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is typed as this module's TurnView, so the view under turnView must be that class or
   * bind's cast fails.
   */
  @NonNull
  public final TurnView turnView;

  @NonNull
  public final ImageView ivGo;

  private ViewSpinBinding(@NonNull FrameLayout rootView, @NonNull TurnView turnView,
      @NonNull ImageView ivGo) {
    this.rootView = rootView;
    this.turnView = turnView;
    this.ivGo = ivGo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the layout's own root rather than parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set, and the code after the block turns that id
    // into the exception message.
    missingId: {
      id = R.id.turnView;
      TurnView turnView = (TurnView) ViewBindingFinder.findChildViewById(id, rootView);
      if (turnView == null) {
        break missingId;
      }

      id = R.id.ivGo;
      ImageView ivGo = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGo == null) {
        break missingId;
      }

      return new ViewSpinBinding((FrameLayout) rootView, turnView, ivGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
