/*
 * Maps the item_recharge_new layout onto typed final fields: twelve children found by id, plus
 * rootLayout, which is the ConstraintLayout root itself. inflate builds the layout and always ends
 * in bind. bind checks the children one by one in a fixed order and throws on the first null
 * before constructing anything, so every field of a returned binding is set. Class names in the
 * casts must match the layout elements. Here tvCountdown is a GDDrawableTextView while tvPrice is
 * a MyTextView, and a change of element class in the layout needs the matching cast changed in
 * bind.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

public final class ItemRechargeNewBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoins;

  /**
   * Same object as the private root returned by getRoot; it is assigned by casting the root, not
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout llSpecialOffer;

  @NonNull
  public final MyTextView tvCoins;

  @NonNull
  public final GDDrawableTextView tvCountdown;

  @NonNull
  public final MyTextView tvExtraAdd;

  @NonNull
  public final MyTextView tvExtraCoins;

  @NonNull
  public final MyTextView tvOrgPrice;

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final MyTextView tvSpecialOffer;

  @NonNull
  public final MyTextView tvTagHot;

  /**
   * Both window fields are plain View, and bind applies no cast to them, so any view class under
   * these ids is accepted.
   */
  @NonNull
  public final View viewBottomWindow;

  @NonNull
  public final View viewWindow;

  private ItemRechargeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoins,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout llSpecialOffer,
      @NonNull MyTextView tvCoins, @NonNull GDDrawableTextView tvCountdown,
      @NonNull MyTextView tvExtraAdd, @NonNull MyTextView tvExtraCoins,
      @NonNull MyTextView tvOrgPrice, @NonNull MyTextView tvPrice,
      @NonNull MyTextView tvSpecialOffer, @NonNull MyTextView tvTagHot,
      @NonNull View viewBottomWindow, @NonNull View viewWindow) {
    this.rootView = rootView;
    this.ivCoins = ivCoins;
    this.rootLayout = rootLayout;
    this.llSpecialOffer = llSpecialOffer;
    this.tvCoins = tvCoins;
    this.tvCountdown = tvCountdown;
    this.tvExtraAdd = tvExtraAdd;
    this.tvExtraCoins = tvExtraCoins;
    this.tvOrgPrice = tvOrgPrice;
    this.tvPrice = tvPrice;
    this.tvSpecialOffer = tvSpecialOffer;
    this.tvTagHot = tvTagHot;
    this.viewBottomWindow = viewBottomWindow;
    this.viewWindow = viewWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example of the order: if tv_countdown and view_window are both missing, the message names
   * tv_countdown, since it is checked fourth and view_window last. A child present with the wrong
   * class fails at its cast with a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static ItemRechargeNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_coins;
      ImageView ivCoins = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivCoins == null) {
        break missingId;
      }

      // Taken after iv_coins is found but before any other lookup. A root that is not a
      // ConstraintLayout fails here with a ClassCastException even when all twelve children exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_special_offer;
      ConstraintLayout llSpecialOffer = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (llSpecialOffer == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      MyTextView tvCoins = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      GDDrawableTextView tvCountdown = (GDDrawableTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_extra_add;
      MyTextView tvExtraAdd = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvExtraAdd == null) {
        break missingId;
      }

      id = R.id.tv_extra_coins;
      MyTextView tvExtraCoins = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvExtraCoins == null) {
        break missingId;
      }

      id = R.id.tv_org_price;
      MyTextView tvOrgPrice = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvOrgPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MyTextView tvPrice = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_offer;
      MyTextView tvSpecialOffer = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.tv_tag_hot;
      MyTextView tvTagHot = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvTagHot == null) {
        break missingId;
      }

      id = R.id.view_bottom_window;
      // No cast is needed here because the field type is View; only absence makes this step fail.
      View viewBottomWindow = ViewBindingFinder.findChildView(id, rootView);
      if (viewBottomWindow == null) {
        break missingId;
      }

      id = R.id.view_window;
      View viewWindow = ViewBindingFinder.findChildView(id, rootView);
      if (viewWindow == null) {
        break missingId;
      }

      return new ItemRechargeNewBinding((ConstraintLayout) rootView, ivCoins, rootLayout,
          llSpecialOffer, tvCoins, tvCountdown, tvExtraAdd, tvExtraCoins, tvOrgPrice, tvPrice,
          tvSpecialOffer, tvTagHot, viewBottomWindow, viewWindow);
    }
    // Reached only by a break; id then holds the last id assigned, which is the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRechargeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater. A given parent only supplies layout parameters,
   * and addView attaches the root afterwards when attachToParent is true.
   */
  @NonNull
  public static ItemRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
