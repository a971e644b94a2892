/*
 * Binds the report-picture item layout to typed fields: a ConstraintLayout holding a picture, a
 * close icon and a text label. Both inflate overloads funnel into bind. bind resolves the three
 * children in the order they are declared and stops at the first one it cannot find.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_item_video_report_pic. */
public final class LimeItemVideoReportPicBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddpic;

  /**
   * Private, so instances come only from bind after every child has been found, which is what lets
   * every field be marked non-null.
   */
  private LimeItemVideoReportPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic, @NonNull ImageView ivClose, @NonNull TextView tvAddpic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivClose = ivClose;
    this.tvAddpic = tvAddpic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeItemVideoReportPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeItemVideoReportPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; the root is added to it by the
    // separate addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.lime_item_video_report_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeItemVideoReportPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAddpic;
      TextView tvAddpic = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAddpic == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding a root of
      // another type fails here with a ClassCastException instead of the missing-view error.
      return new LimeItemVideoReportPicBinding((ConstraintLayout) rootView, ivPic, ivClose, tvAddpic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
