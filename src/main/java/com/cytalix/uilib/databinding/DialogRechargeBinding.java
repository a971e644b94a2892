/*
 * Binds the recharge dialog's layout, R.layout.dialog_recharge_coins, to typed fields. inflate
 * builds the tree and passes its root to bind, which resolves eight child views by id in a fixed
 * order and returns a holder wrapping the root ConstraintLayout. The fields are final and set once
 * in the private constructor, so a holder keeps the views of the tree it was bound to. A layout
 * missing any of these ids fails at bind time rather than when a field is first used.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.cytalix.uilib.R;
import com.zhpan.bannerview.BannerViewPager;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_recharge_coins; built only through bind, so every field is non-null. */
public final class DialogRechargeBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final Group groupPaymentMethods;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivLocalFlag;

  @NonNull
  public final RecyclerView rvRechargeList;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvPaymentNeedCoin;

  @NonNull
  public final View viewLocalBg;

  private DialogRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner, @NonNull Group groupPaymentMethods, @NonNull ImageView ivContactUs, @NonNull ImageView ivLocalFlag, @NonNull RecyclerView rvRechargeList, @NonNull TextView tvCoinsCount, @NonNull TextView tvPaymentNeedCoin, @NonNull View viewLocalBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.groupPaymentMethods = groupPaymentMethods;
    this.ivContactUs = ivContactUs;
    this.ivLocalFlag = ivLocalFlag;
    this.rvRechargeList = rvRechargeList;
    this.tvCoinsCount = tvCoinsCount;
    this.tvPaymentNeedCoin = tvPaymentNeedCoin;
    this.viewLocalBg = viewLocalBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach. Attaching is done by
    // hand below so bind always receives the inflated layout root, not the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_recharge_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labeled block. Control then lands after the block with id still naming the view that failed.
    // For example, if banner and groupPaymentMethods resolve but ivContactUs does not, the
    // exception names R.id.ivContactUs and later ids are never looked up.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (banner == null) {
        break missingId;
      }

      id = R.id.groupPaymentMethods;
      Group groupPaymentMethods = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupPaymentMethods == null) {
        break missingId;
      }

      id = R.id.ivContactUs;
      ImageView ivContactUs = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.ivLocalFlag;
      ImageView ivLocalFlag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLocalFlag == null) {
        break missingId;
      }

      id = R.id.rvRechargeList;
      RecyclerView rvRechargeList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvRechargeList == null) {
        break missingId;
      }

      id = R.id.tvCoinsCount;
      TextView tvCoinsCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tvPaymentNeedCoin;
      TextView tvPaymentNeedCoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPaymentNeedCoin == null) {
        break missingId;
      }

      id = R.id.viewLocalBg;
      // There is no cast here, since the field is a plain View. The other lookups cast, and a view
      // of another type under the same id would throw ClassCastException.
      View viewLocalBg = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewLocalBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new DialogRechargeBinding((ConstraintLayout) rootView, banner, groupPaymentMethods, ivContactUs, ivLocalFlag, rvRechargeList, tvCoinsCount, tvPaymentNeedCoin, viewLocalBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
