/*
 * Wraps the inflated lime_dialog_video_go_private layout, exposing its root ConstraintLayout and
 * six children: three ImageViews, two TextViews and the nested ConstraintLayout layPrivate.
 * inflate inflates the layout and hands the root to bind. bind checks each child by id before the
 * private constructor stores them, so no field of a returned instance is null.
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

/** Holds the views of R.layout.lime_dialog_video_go_private. */
public final class LimeDialogVideoGoPrivateBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarSelf;

  @NonNull
  public final ImageView ivAvatarHost;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final ConstraintLayout layPrivate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView ivGift;

  private LimeDialogVideoGoPrivateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatarSelf, @NonNull ImageView ivAvatarHost, @NonNull TextView tvPriceDesc, @NonNull ConstraintLayout layPrivate, @NonNull TextView tvPrice, @NonNull ImageView ivGift) {
    // The order of assignment here does not matter. Each final field is set exactly once before
    // the constructor returns, so setting tvPrice and ivGift first changes nothing.
    this.tvPrice = tvPrice;
    this.ivGift = ivGift;
    this.rootView = rootView;
    this.ivAvatarSelf = ivAvatarSelf;
    this.ivAvatarHost = ivAvatarHost;
    this.tvPriceDesc = tvPriceDesc;
    this.layPrivate = layPrivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogVideoGoPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached, with no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogVideoGoPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without adding it. The
    // following addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lime_dialog_video_go_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogVideoGoPrivateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which missing view gets reported. If both tvPrice and ivGift are
    // absent, the block breaks at tvPrice with id still R.id.tvPrice, so the message names tvPrice
    // and ivGift is never searched.
    missingId: {
      id = R.id.ivAvatarSelf;
      ImageView ivAvatarSelf = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarSelf == null) {
        break missingId;
      }

      id = R.id.ivAvatarHost;
      ImageView ivAvatarHost = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarHost == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.layPrivate;
      ConstraintLayout layPrivate = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layPrivate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGift == null) {
        break missingId;
      }

      return new LimeDialogVideoGoPrivateBinding((ConstraintLayout) rootView, ivAvatarSelf, ivAvatarHost, tvPriceDesc, layPrivate, tvPrice, ivGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name makes a layout that lacks a view fail
    // here, at bind time, rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
