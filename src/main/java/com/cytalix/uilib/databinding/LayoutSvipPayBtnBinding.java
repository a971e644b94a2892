/*
 * Wraps an inflated layout_svip_pay_btn layout, a ConstraintLayout root with four TextViews and
 * one ImageView. Inflation goes through bind, which looks up the children by id in field order and
 * throws on the first absent one. Its fields and ids match LayoutSvipBuyBtnBinding one for one,
 * and only the layout resource differs. The two are separate types, so code holding one cannot
 * take the other.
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

/** Holds the views of R.layout.layout_svip_pay_btn. */
public final class LayoutSvipPayBtnBinding implements ViewBindingBase {
  /**
   * The root, exposed through getRoot(); the layout's root element must be a ConstraintLayout or
   * bind's cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuySvip;

  @NonNull
  public final ImageView ivFirstTime;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTips;

  private LayoutSvipPayBtnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuySvip, @NonNull ImageView ivFirstTime, @NonNull TextView tvOrgPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceTips) {
    this.rootView = rootView;
    this.btnBuySvip = btnBuySvip;
    this.ivFirstTime = ivFirstTime;
    this.tvOrgPrice = tvOrgPrice;
    this.tvPrice = tvPrice;
    this.tvPriceTips = tvPriceTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSvipPayBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent; the root stays detached and takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSvipPayBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not parent. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_svip_pay_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSvipPayBtnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup. For example, with only tvPriceTips
    // missing, the four earlier views are found and the message names R.id.tvPriceTips.
    missingId: {
      id = R.id.btnBuySvip;
      TextView btnBuySvip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnBuySvip == null) {
        break missingId;
      }

      id = R.id.ivFirstTime;
      ImageView ivFirstTime = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivFirstTime == null) {
        break missingId;
      }

      id = R.id.tvOrgPrice;
      TextView tvOrgPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvOrgPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTips;
      TextView tvPriceTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPriceTips == null) {
        break missingId;
      }

      return new LayoutSvipPayBtnBinding((ConstraintLayout) rootView, btnBuySvip, ivFirstTime, tvOrgPrice, tvPrice, tvPriceTips);
    }
    // Converts the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
