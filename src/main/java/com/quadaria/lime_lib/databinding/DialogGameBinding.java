/*
 * Binds the dialog_game layout with a LinearLayout root: bind looks up the top view, the WebView
 * and the bottom FrameLayout in that order and throws NullPointerException naming the first one
 * not found, so inflate and bind either return a complete binding or throw.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogGameBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dgViewTop;

  @NonNull
  public final WebView dgWv;

  @NonNull
  public final FrameLayout spaceBottom;

  private DialogGameBinding(@NonNull LinearLayout rootView, @NonNull View dgViewTop,
      @NonNull WebView dgWv, @NonNull FrameLayout spaceBottom) {
    this.rootView = rootView;
    this.dgViewTop = dgViewTop;
    this.dgWv = dgWv;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    missingId: {
      id = R.id.dg_view_top;
      // Kept as a plain View, so no cast is applied and any view type with this id is accepted.
      View dgViewTop = ViewBindingFinder.findChildView(id, rootView);
      if (dgViewTop == null) {
        break missingId;
      }

      id = R.id.dg_wv;
      // A view with this id that is not a WebView throws ClassCastException here rather than being
      // reported as missing.
      WebView dgWv = (WebView) ViewBindingFinder.findChildView(id, rootView);
      if (dgWv == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      FrameLayout spaceBottom = (FrameLayout) ViewBindingFinder.findChildView(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after every child is found, so a wrong root type surfaces
      // only when all three children exist.
      return new DialogGameBinding((LinearLayout) rootView, dgViewTop, dgWv, spaceBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
