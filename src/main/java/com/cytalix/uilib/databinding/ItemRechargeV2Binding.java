/*
 * Wraps the views of one inflated item_recharge_v2 layout: two image views and eight text views
 * under a ConstraintLayout root. Each inflate overload builds the tree from the layout resource
 * and passes its root to bind. bind resolves the ten ids one after another and constructs the
 * object only when all were found; otherwise it names the first missing id in a
 * NullPointerException. Because the constructor is private, every instance comes out of bind with
 * all fields set.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_recharge_v2. */
public final class ItemRechargeV2Binding implements ViewBindingBase {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvCoinsExtra;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecialOffer;

  @NonNull
  public final ImageView viewBottomWindow;

  @NonNull
  public final ImageView viewWindow;

  /**
   * Only bind calls this, after checking each argument against null.
   */
  private ItemRechargeV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoins, @NonNull TextView tvCoinsCount, @NonNull TextView tvCoinsExtra, @NonNull TextView tvCountdownTime, @NonNull TextView tvHot, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvSpecialOffer, @NonNull ImageView viewBottomWindow, @NonNull ImageView viewWindow) {
    this.rootView = rootView;
    this.ivCoins = ivCoins;
    this.tvCoinsCount = tvCoinsCount;
    this.tvCoinsExtra = tvCoinsExtra;
    this.tvCountdownTime = tvCountdownTime;
    this.tvHot = tvHot;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvSpecialOffer = tvSpecialOffer;
    this.viewBottomWindow = viewBottomWindow;
    this.viewWindow = viewWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root rather than the
    // parent; the optional addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recharge_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeV2Binding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the constructor call and lands on the error path, where id
    // still names the view that was not found.
    missingId: {
      id = R.id.ivCoins;
      // The cast fixes the type each field expects; a view of another class under this id throws
      // ClassCastException rather than breaking out.
      ImageView ivCoins = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsCount;
      TextView tvCoinsCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tvCoinsExtra;
      TextView tvCoinsExtra = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoinsExtra == null) {
        break missingId;
      }

      id = R.id.tvCountdownTime;
      TextView tvCountdownTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tvHot;
      TextView tvHot = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecialOffer;
      TextView tvSpecialOffer = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.viewBottomWindow;
      ImageView viewBottomWindow = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottomWindow == null) {
        break missingId;
      }

      id = R.id.viewWindow;
      ImageView viewWindow = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewWindow == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root is cast to ConstraintLayout, which throws if the
      // layout's top view is of another type.
      return new ItemRechargeV2Binding((ConstraintLayout) rootView, ivCoins, tvCoinsCount, tvCoinsExtra, tvCountdownTime, tvHot, tvOldPrice, tvPrice, tvSpecialOffer, viewBottomWindow, viewWindow);
    }
    // The message names only the first id that failed, in the order the lookups run, given as the
    // full resource name package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
