/*
 * Inflates the dialog_dl_web layout and resolves four of its child views by ID, keeping them as
 * final fields next to the root FrameLayout. Both inflate overloads inflate the layout, optionally
 * attach it, and hand the root to bind. bind can also be called on a view inflated elsewhere. The
 * constructor is private and reached only from bind, so an instance exists only after all four
 * lookups returned a view.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.agoralib.R$id;
import com.cytalix.agoralib.R$layout;
import com.cytalix.toplib.view.ShapeWebView;
import com.cytalix.uselib.view.PP_WebProgressView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogDlWebBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backLay;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final PP_WebProgressView progressView;

  @NonNull
  public final ShapeWebView webView;

  private DialogDlWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backLay,
      @NonNull ConstraintLayout clParent, @NonNull PP_WebProgressView progressView,
      @NonNull ShapeWebView webView) {
    this.rootView = rootView;
    this.backLay = backLay;
    this.clParent = clParent;
    this.progressView = progressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDlWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDlWebBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind must cast. A non-null
    // parent still supplies its layout params. Attaching is done by hand afterwards, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R$layout.dialog_dl_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDlWebBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the ID just
    // searched. The thrown message therefore names the first missing view in the order back_lay,
    // cl_parent, progress_view, web_view.
    missingId: {
      id = R$id.back_lay;
      FrameLayout backLay = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (backLay == null) {
        break missingId;
      }

      id = R$id.cl_parent;
      ConstraintLayout clParent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clParent == null) {
        break missingId;
      }

      id = R$id.progress_view;
      PP_WebProgressView progressView = (PP_WebProgressView) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R$id.web_view;
      ShapeWebView webView = (ShapeWebView) ViewBindingFinder.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a FrameLayout fails here with a ClassCastException
      // instead of the missing-view message.
      return new DialogDlWebBinding((FrameLayout) rootView, backLay, clParent, progressView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
