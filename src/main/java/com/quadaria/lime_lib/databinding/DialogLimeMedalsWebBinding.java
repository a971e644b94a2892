/*
 * Binds the dialog_lime_medals_web layout with a FrameLayout root: bind looks up two FrameLayouts,
 * a ConstraintLayout, a progress view and a web view in a fixed order and stores them in final
 * public fields. A null lookup stops the sequence and throws NullPointerException naming that id,
 * so callers get either a binding with every child set or an exception.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;
import com.cytalix.toplib.view.ShapeWebView;
import com.cytalix.uselib.view.PP_WebProgressView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogLimeMedalsWebBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backLay;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final PP_WebProgressView progressView;

  @NonNull
  public final ShapeWebView webView;

  private DialogLimeMedalsWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backLay, @NonNull ConstraintLayout clParent,
      @NonNull FrameLayout flBottom, @NonNull PP_WebProgressView progressView,
      @NonNull ShapeWebView webView) {
    this.rootView = rootView;
    this.backLay = backLay;
    this.clParent = clParent;
    this.flBottom = flBottom;
    this.progressView = progressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimeMedalsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimeMedalsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lends layout params to the root; the root is attached only by addView
    // below, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_lime_medals_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimeMedalsWebBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    // Each step records the id before searching, so a break leaves id pointing at the view that
    // was not found; for example, a missing flBottom leaves id equal to R.id.flBottom.
    missingId: {
      id = R.id.back_lay;
      FrameLayout backLay = (FrameLayout) ViewBindingFinder.findChildView(id, rootView);
      if (backLay == null) {
        break missingId;
      }

      id = R.id.cl_parent;
      ConstraintLayout clParent = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = (FrameLayout) ViewBindingFinder.findChildView(id, rootView);
      if (flBottom == null) {
        break missingId;
      }

      // Uses the same R.id.progress_view constant as DialogBannerDetailsBinding, as both import
      // the same R class.
      id = R.id.progress_view;
      PP_WebProgressView progressView = (PP_WebProgressView) ViewBindingFinder.findChildView(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A view with this id that is not a ShapeWebView throws ClassCastException instead of the
      // missing-view error.
      ShapeWebView webView = (ShapeWebView) ViewBindingFinder.findChildView(id, rootView);
      if (webView == null) {
        break missingId;
      }

      return new DialogLimeMedalsWebBinding((FrameLayout) rootView, backLay, clParent, flBottom,
          progressView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
