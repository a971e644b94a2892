/*
 * Binds a web-content page made of a back button, a ContentLoadingProgressBar and a WebView under
 * a ConstraintLayout root. inflate creates the tree, and bind checks the three children in that
 * order. It fails with a NullPointerException naming the first absent one.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.fragment_official; built only through bind, so every field is non-null. */
public final class FragmentOfficialBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ContentLoadingProgressBar shown through show() appears only after a short delay and, once
   * visible, stays a minimum time before hide() takes effect; the binding calls neither method.
   */
  @NonNull
  public final ContentLoadingProgressBar progressView;

  /**
   * The binding enables no WebView settings and loads no URL.
   */
  @NonNull
  public final WebView webView;

  private FragmentOfficialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ContentLoadingProgressBar progressView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressView = progressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; the optional parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      // If ivBack was found but this lookup fails, id now holds R.id.progressView and the message
      // names it.
      id = R.id.progressView;
      ContentLoadingProgressBar progressView = (ContentLoadingProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindingFinder.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOfficialBinding((ConstraintLayout) rootView, ivBack, progressView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
