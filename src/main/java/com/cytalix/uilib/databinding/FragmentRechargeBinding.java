/*
 * Binds R.layout.fragment_recharge. It keeps fifteen children as final fields: a banner pager, two
 * images, two nested ConstraintLayout sections, a RecyclerView, eight TextViews and one plain
 * view. Both inflate overloads hand the inflated tree to bind. bind resolves the fifteen IDs in
 * declaration order and returns a complete binding, or throws naming the first absent one. The
 * root stays private behind getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zhpan.bannerview.BannerViewPager;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_recharge. */
public final class FragmentRechargeBinding implements ViewBindingBase {
  /**
   * Cast from the view handed to bind. Any other root class throws a ClassCastException, but only
   * after all fifteen children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocalFlag;

  /**
   * layoutPaymentTitle and layoutSVIPPackage are ConstraintLayouts inside the root, separate from
   * rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout layoutPaymentTitle;

  @NonNull
  public final ConstraintLayout layoutSVIPPackage;

  @NonNull
  public final RecyclerView rvRechargeList;

  @NonNull
  public final TextView tvCoinsCount;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvSVIPCycle;

  @NonNull
  public final TextView tvSVIPDesc;

  @NonNull
  public final TextView tvSVIPOldPrice;

  @NonNull
  public final TextView tvSVIPPackageMore;

  @NonNull
  public final TextView tvSVIPPrice;

  @NonNull
  public final TextView tvSVIPTitle;

  /**
   * The only child typed as a plain View. bind stores it without a cast, so any widget class with
   * this ID passes.
   */
  @NonNull
  public final View viewLocalBg;

  private FragmentRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager bannerViewPager, @NonNull ImageView ivBack, @NonNull ImageView ivLocalFlag, @NonNull ConstraintLayout layoutPaymentTitle, @NonNull ConstraintLayout layoutSVIPPackage, @NonNull RecyclerView rvRechargeList, @NonNull TextView tvCoinsCount, @NonNull TextView tvContactUs, @NonNull TextView tvSVIPCycle, @NonNull TextView tvSVIPDesc, @NonNull TextView tvSVIPOldPrice, @NonNull TextView tvSVIPPackageMore, @NonNull TextView tvSVIPPrice, @NonNull TextView tvSVIPTitle, @NonNull View viewLocalBg) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.ivBack = ivBack;
    this.ivLocalFlag = ivLocalFlag;
    this.layoutPaymentTitle = layoutPaymentTitle;
    this.layoutSVIPPackage = layoutSVIPPackage;
    this.rvRechargeList = rvRechargeList;
    this.tvCoinsCount = tvCoinsCount;
    this.tvContactUs = tvContactUs;
    this.tvSVIPCycle = tvSVIPCycle;
    this.tvSVIPDesc = tvSVIPDesc;
    this.tvSVIPOldPrice = tvSVIPOldPrice;
    this.tvSVIPPackageMore = tvSVIPPackageMore;
    this.tvSVIPPrice = tvSVIPPrice;
    this.tvSVIPTitle = tvSVIPTitle;
    this.viewLocalBg = viewLocalBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only shapes layout params. Attaching happens through the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves it at the first absent child. For example, if
    // tvSVIPDesc is missing, the nine lookups before it succeeded, id is R.id.tvSVIPDesc, and
    // tvSVIPOldPrice, tvSVIPPackageMore, tvSVIPPrice, tvSVIPTitle and viewLocalBg are never looked
    // up.
    missingId: {
      id = R.id.bannerViewPager;
      // The banner pager is cast like the platform views. A view with this ID of another class
      // throws a ClassCastException rather than being reported missing.
      BannerViewPager bannerViewPager = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocalFlag;
      ImageView ivLocalFlag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLocalFlag == null) {
        break missingId;
      }

      id = R.id.layoutPaymentTitle;
      ConstraintLayout layoutPaymentTitle = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutPaymentTitle == null) {
        break missingId;
      }

      id = R.id.layoutSVIPPackage;
      ConstraintLayout layoutSVIPPackage = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutSVIPPackage == null) {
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

      id = R.id.tvContactUs;
      TextView tvContactUs = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvSVIPCycle;
      TextView tvSVIPCycle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSVIPCycle == null) {
        break missingId;
      }

      id = R.id.tvSVIPDesc;
      TextView tvSVIPDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSVIPDesc == null) {
        break missingId;
      }

      id = R.id.tvSVIPOldPrice;
      TextView tvSVIPOldPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSVIPOldPrice == null) {
        break missingId;
      }

      id = R.id.tvSVIPPackageMore;
      TextView tvSVIPPackageMore = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSVIPPackageMore == null) {
        break missingId;
      }

      id = R.id.tvSVIPPrice;
      TextView tvSVIPPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSVIPPrice == null) {
        break missingId;
      }

      id = R.id.tvSVIPTitle;
      TextView tvSVIPTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSVIPTitle == null) {
        break missingId;
      }

      id = R.id.viewLocalBg;
      // Last check. Only presence matters here because no cast is applied.
      View viewLocalBg = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewLocalBg == null) {
        break missingId;
      }

      // All fifteen children go to the constructor in the same order as the fields.
      return new FragmentRechargeBinding((ConstraintLayout) rootView, bannerViewPager, ivBack, ivLocalFlag, layoutPaymentTitle, layoutSVIPPackage, rvRechargeList, tvCoinsCount, tvContactUs, tvSVIPCycle, tvSVIPDesc, tvSVIPOldPrice, tvSVIPPackageMore, tvSVIPPrice, tvSVIPTitle, viewLocalBg);
    }
    // Converts the failing id to its resource name for the message, so a layout lacking a view
    // fails with a named NullPointerException instead of a later null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
