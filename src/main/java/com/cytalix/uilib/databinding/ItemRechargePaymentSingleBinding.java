/*
 * Wraps the item_recharge_payment_single layout, whose FrameLayout root holds one required
 * RecyclerView. The inflate overloads build the layout and pass its root to bind, which returns
 * the pair or throws if the list is absent.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

public final class ItemRechargePaymentSingleBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRechargeList;

  private ItemRechargePaymentSingleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRechargeList) {
    this.rootView = rootView;
    this.rvRechargeList = rvRechargeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With only one required child there is no labeled block. A null lookup throws with the child's
   * full resource name, and a root that is not a FrameLayout fails at the cast in the return.
   */
  @NonNull
  public static ItemRechargePaymentSingleBinding bind(@NonNull View rootView) {
    int id = R.id.rvRechargeList;
    RecyclerView rvRechargeList = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
    if (rvRechargeList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRechargePaymentSingleBinding((FrameLayout) rootView, rvRechargeList);
  }

  @NonNull
  public static ItemRechargePaymentSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent through addView only when attachToParent is true; the inflater
   * itself never attaches it.
   */
  @NonNull
  public static ItemRechargePaymentSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_payment_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
