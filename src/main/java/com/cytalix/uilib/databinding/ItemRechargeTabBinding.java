/*
 * Binds the two text children of the item_recharge_tab layout, a tab name and an extra-coins
 * label, under a ConstraintLayout root. The inflate overloads create the layout and pass its root
 * to bind, which looks up both children by id. bind throws with the missing view's resource name
 * before building the object, so both fields of a returned binding are set.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

public final class ItemRechargeTabBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView tvTabExtraCoins;

  @NonNull
  public final MyTextView tvTabName;

  private ItemRechargeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView tvTabExtraCoins, @NonNull MyTextView tvTabName) {
    this.rootView = rootView;
    this.tvTabExtraCoins = tvTabExtraCoins;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * tv_tab_extra_coins is checked before tv_tab_name, so when both are absent only
   * tv_tab_extra_coins appears in the message. A child found with a class other than MyTextView
   * fails at its cast instead.
   */
  @NonNull
  public static ItemRechargeTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_tab_extra_coins;
      MyTextView tvTabExtraCoins = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvTabExtraCoins == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      MyTextView tvTabName = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvTabName == null) {
        break missingId;
      }

      return new ItemRechargeTabBinding((ConstraintLayout) rootView, tvTabExtraCoins, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRechargeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout parameters during inflation. Attachment
   * happens through addView afterwards when attachToParent is true, and bind then runs on the same
   * root.
   */
  @NonNull
  public static ItemRechargeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
