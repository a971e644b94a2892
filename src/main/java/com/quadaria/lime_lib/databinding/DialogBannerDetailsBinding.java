/*
 * Binds the dialog_banner_details layout: inflate loads it with a FrameLayout root, and bind
 * fetches four required children by id, in a fixed order, into final public fields. If any lookup
 * returns null, bind throws NullPointerException naming that child's resource, so a binding
 * instance always holds all four views.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadaria.lime_lib.R;
import com.cytalix.uselib.view.PP_WebProgressView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogBannerDetailsBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final PP_WebProgressView progressView;

  @NonNull
  public final RecyclerView rvTab;

  private DialogBannerDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull ConstraintLayout layoutContent,
      @NonNull PP_WebProgressView progressView, @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.layoutContent = layoutContent;
    this.progressView = progressView;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBannerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it still supplies the layout params for the root even though the
    // root is not attached here.
    View root = inflater.inflate(R.layout.dialog_banner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannerDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched, and
    // every later lookup is skipped.
    missingId: {
      id = R.id.fl_web_container;
      FrameLayout flWebContainer = (FrameLayout) ViewBindingFinder.findChildView(id, rootView);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      PP_WebProgressView progressView = (PP_WebProgressView) ViewBindingFinder.findChildView(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvTab == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new DialogBannerDetailsBinding((FrameLayout) rootView, flWebContainer, layoutContent,
          progressView, rvTab);
    }
    // For example, if fl_web_container is found but layout_content is not, id is
    // R.id.layout_content and the message ends with its full name in package:id/layout_content
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
