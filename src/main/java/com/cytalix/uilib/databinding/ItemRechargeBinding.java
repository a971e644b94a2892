/*
 * Binds the views of the item_recharge layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id, casts it to its expected class, and fails with the resource
 * name of the first one that is absent. The resulting object holds the root and every child, and
 * the layout's outer element must be a ConstraintLayout.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.toplib.view.GDTextView;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

public final class ItemRechargeBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLay;

  @NonNull
  public final ImageView ivLimitTime;

  @NonNull
  public final ImageView ivRechargeLimitCoin;

  /**
   * Not looked up by id: it is the root view itself under a second name, the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MyTextView tvCoin;

  @NonNull
  public final MyTextView tvCoinExtra;

  @NonNull
  public final GDTextView tvPrice;

  @NonNull
  public final MyTextView tvPriceOrg;

  private ItemRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLay, @NonNull ImageView ivLimitTime,
      @NonNull ImageView ivRechargeLimitCoin, @NonNull ConstraintLayout rootLayout,
      @NonNull MyTextView tvCoin, @NonNull MyTextView tvCoinExtra, @NonNull GDTextView tvPrice,
      @NonNull MyTextView tvPriceOrg) {
    this.rootView = rootView;
    this.contentLay = contentLay;
    this.ivLimitTime = ivLimitTime;
    this.ivRechargeLimitCoin = ivRechargeLimitCoin;
    this.rootLayout = rootLayout;
    this.tvCoin = tvCoin;
    this.tvCoinExtra = tvCoinExtra;
    this.tvPrice = tvPrice;
    this.tvPriceOrg = tvPriceOrg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so if both tv_coin and tv_price are
   * absent the message names tv_coin only. A view that exists under an id but has another class
   * fails at its cast with a ClassCastException rather than with this message.
   */
  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_lay;
      ConstraintLayout contentLay = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.iv_limit_time;
      ImageView ivLimitTime = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivLimitTime == null) {
        break missingId;
      }

      id = R.id.iv_recharge_limit_coin;
      ImageView ivRechargeLimitCoin = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivRechargeLimitCoin == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no id check guards this step; a root that is
      // not a ConstraintLayout fails here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_coin;
      MyTextView tvCoin = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_extra;
      MyTextView tvCoinExtra = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvCoinExtra == null) {
        break missingId;
      }

      id = R.id.tv_price;
      GDTextView tvPrice = (GDTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_org;
      MyTextView tvPriceOrg = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvPriceOrg == null) {
        break missingId;
      }

      return new ItemRechargeBinding((ConstraintLayout) rootView, contentLay, ivLimitTime,
          ivRechargeLimitCoin, rootLayout, tvCoin, tvCoinExtra, tvPrice, tvPriceOrg);
    }
    // Reached only through a break, while id still holds the resource id of the view that was not
    // found. getResourceName turns that id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout parameters generated from it.
   * Attachment is left false there and done by addView below when asked, so the same root is bound
   * and returned either way.
   */
  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
