/*
 * Binds the fragment_web layout, rooted in a ConstraintLayout, into seven typed view references: a
 * RelativeLayout, an ImageView, a PP_WebProgressView, a FullTopConstraintLayout, a MyTextView, a
 * FrameLayout and a WebView. The inflate methods build the tree and call bind. bind looks up the
 * seven ids in order and constructs the binding only when every lookup returns a view. The first
 * missing id ends the lookup and is reported in a NullPointerException.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.toplib.statusbar.FullTopConstraintLayout;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;
import com.cytalix.uselib.view.PP_WebProgressView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentWebBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PP_WebProgressView progressView;

  @NonNull
  public final FullTopConstraintLayout top;

  @NonNull
  public final MyTextView tvTitle;

  @NonNull
  public final FrameLayout videoFull;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLay, @NonNull ImageView ivBack,
      @NonNull PP_WebProgressView progressView, @NonNull FullTopConstraintLayout top,
      @NonNull MyTextView tvTitle, @NonNull FrameLayout videoFull, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.ivBack = ivBack;
    this.progressView = progressView;
    this.top = top;
    this.tvTitle = tvTitle;
    this.videoFull = videoFull;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content_lay;
      RelativeLayout contentLay = (RelativeLayout) ViewBindingFinder.findChildView(id, rootView);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_view;
      PP_WebProgressView progressView = (PP_WebProgressView) ViewBindingFinder.findChildView(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.top;
      FullTopConstraintLayout top = (FullTopConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_full;
      FrameLayout videoFull = (FrameLayout) ViewBindingFinder.findChildView(id, rootView);
      if (videoFull == null) {
        break missingId;
      }

      // The WebView is looked up last, so if several views are missing the message names the
      // earliest in this order, for example R.id.content_lay.
      id = R.id.web_view;
      WebView webView = (WebView) ViewBindingFinder.findChildView(id, rootView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebBinding((ConstraintLayout) rootView, contentLay, ivBack, progressView,
          top, tvTitle, videoFull, webView);
    }
    // getResourceName gives the package:type/entry form of id for the message, or throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
