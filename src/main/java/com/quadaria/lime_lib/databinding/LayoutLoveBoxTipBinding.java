/*
 * Inflates or wraps the layout_love_box_tip layout and holds its two required children, an image
 * view and a text view. bind looks them up in a fixed order. It returns the holder only when both
 * exist, otherwise it throws naming the first id that was not found.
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
import binding.ViewBindingBase;

/** Holds the views of R.layout.layout_love_box_tip. */
public final class LayoutLoveBoxTipBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvTips;

  private LayoutLoveBoxTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoveBoxTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoveBoxTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_love_box_tip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoveBoxTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, ivGift then tvTips. If ivGift is missing, the throw names ivGift
    // even when tvTips is also missing, since the second lookup never runs.
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutLoveBoxTipBinding((ConstraintLayout) rootView, ivGift, tvTips);
    }
    // Converts the last attempted id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
