/*
 * Binds the private video experiment dialog, made of a ConstraintLayout root, a nested
 * ConstraintLayout viewBottom, two ImageViews and five TextViews. Both inflate overloads route the
 * inflated root into bind, which checks the eight ids in declaration order. It constructs the
 * binding only when all were found, and otherwise throws NullPointerException naming the first
 * missing id.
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

/** Holds the views of R.layout.dialog_video_private_experiment. */
public final class DialogVideoPrivateExperimentBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final ImageView ivAvatarSelf;

  @NonNull
  public final ImageView ivAvatarHost;

  /**
   * The class only locates views and sets no text, image or visibility, so whoever holds the
   * binding fills in these TextViews.
   */
  @NonNull
  public final TextView vpeTvPrivate;

  @NonNull
  public final TextView vpeTvPrice;

  @NonNull
  public final TextView vpeTvPriceNew;

  @NonNull
  public final TextView vpeTvPriceOld;

  @NonNull
  public final TextView vpeTvDiscount;

  /**
   * Assigns the fields in an order different from the parameters; each final field is set exactly
   * once before the constructor returns, so the order has no effect.
   */
  private DialogVideoPrivateExperimentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout viewBottom, @NonNull ImageView ivAvatarSelf, @NonNull ImageView ivAvatarHost, @NonNull TextView vpeTvPrivate, @NonNull TextView vpeTvPrice, @NonNull TextView vpeTvPriceNew, @NonNull TextView vpeTvPriceOld, @NonNull TextView vpeTvDiscount) {
    this.vpeTvPrice = vpeTvPrice;
    this.vpeTvPriceNew = vpeTvPriceNew;
    this.vpeTvPriceOld = vpeTvPriceOld;
    this.vpeTvDiscount = vpeTvDiscount;
    this.rootView = rootView;
    this.viewBottom = viewBottom;
    this.ivAvatarSelf = ivAvatarSelf;
    this.ivAvatarHost = ivAvatarHost;
    this.vpeTvPrivate = vpeTvPrivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPrivateExperimentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPrivateExperimentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. When attachToParent is true, the root is added
    // explicitly, which needs a non-null parent, and it stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.dialog_video_private_experiment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPrivateExperimentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields; whichever id fails first is left in id when the
    // block is exited, so the later views are never searched.
    missingId: {
      id = R.id.viewBottom;
      ConstraintLayout viewBottom = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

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

      id = R.id.vpeTvPrivate;
      TextView vpeTvPrivate = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpeTvPrivate == null) {
        break missingId;
      }

      id = R.id.vpeTvPrice;
      TextView vpeTvPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpeTvPrice == null) {
        break missingId;
      }

      id = R.id.vpeTvPriceNew;
      TextView vpeTvPriceNew = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpeTvPriceNew == null) {
        break missingId;
      }

      id = R.id.vpeTvPriceOld;
      TextView vpeTvPriceOld = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpeTvPriceOld == null) {
        break missingId;
      }

      id = R.id.vpeTvDiscount;
      TextView vpeTvDiscount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpeTvDiscount == null) {
        break missingId;
      }

      // The root is cast only after all eight views were found, so a root of another type passes
      // every lookup and then fails with ClassCastException here.
      return new DialogVideoPrivateExperimentBinding((ConstraintLayout) rootView, viewBottom, ivAvatarSelf, ivAvatarHost, vpeTvPrivate, vpeTvPrice, vpeTvPriceNew, vpeTvPriceOld, vpeTvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
