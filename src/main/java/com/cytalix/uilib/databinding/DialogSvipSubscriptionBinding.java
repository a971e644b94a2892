/*
 * Binds the svip subscription dialog's layout, R.layout.dialog_svip_subscription, to typed fields
 * under a root ConstraintLayout. inflate creates the tree and hands it to bind, which resolves ten
 * ids in field order. One of those views is passed on to LayoutSvipBuyBtnBinding.bind, so the
 * layoutPayBtn field holds a nested binding rather than a view. A missing id stops bind at the
 * first absent view and throws with that id's name.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.cytalix.uilib.databinding.LayoutSvipBuyBtnBinding;
import com.zhpan.bannerview.BannerViewPager;

/** Holds the views of R.layout.dialog_svip_subscription; built through bind, which throws if a view is absent. */
public final class DialogSvipSubscriptionBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvpSvipFeature;

  @NonNull
  public final ImageView ivBannerLeft;

  @NonNull
  public final ImageView ivBannerRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutHint;

  /**
   * Holds the binding produced from the view found under R.id.layoutPayBtn, so the inner views of
   * that sub-layout are read through this object.
   */
  @NonNull
  public final LayoutSvipBuyBtnBinding layoutPayBtn;

  @NonNull
  public final RecyclerView rvSvipFeatureTab;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvTitle;

  private DialogSvipSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager bvpSvipFeature, @NonNull ImageView ivBannerLeft, @NonNull ImageView ivBannerRight, @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutHint, @NonNull LayoutSvipBuyBtnBinding layoutPayBtn, @NonNull RecyclerView rvSvipFeatureTab, @NonNull Space spaceBottom, @NonNull TextView tvNextTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bvpSvipFeature = bvpSvipFeature;
    this.ivBannerLeft = ivBannerLeft;
    this.ivBannerRight = ivBannerRight;
    this.ivClose = ivClose;
    this.layoutHint = layoutHint;
    this.layoutPayBtn = layoutPayBtn;
    this.rvSvipFeatureTab = rvSvipFeatureTab;
    this.spaceBottom = spaceBottom;
    this.tvNextTime = tvNextTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvipSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation sees parent only for layout params. The manual add below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_svip_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvipSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception after the block names the first view that
    // was not found. For example, with bvpSvipFeature through ivClose present but layoutHint
    // absent, the message names R.id.layoutHint.
    missingId: {
      id = R.id.bvpSvipFeature;
      BannerViewPager bvpSvipFeature = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bvpSvipFeature == null) {
        break missingId;
      }

      id = R.id.ivBannerLeft;
      ImageView ivBannerLeft = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBannerLeft == null) {
        break missingId;
      }

      id = R.id.ivBannerRight;
      ImageView ivBannerRight = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBannerRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutHint;
      ConstraintLayout layoutHint = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layoutPayBtn;
      // Kept as a plain View because it is not stored directly. It is passed to the nested binding
      // below once it is known to be non-null.
      View layoutPayBtnView = ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutPayBtnView == null) {
        break missingId;
      }
      // This call sits outside the null-check path. A failure inside LayoutSvipBuyBtnBinding.bind
      // propagates from that call rather than through the missingId block, and none of the later
      // lookups run.
      LayoutSvipBuyBtnBinding layoutPayBtn = LayoutSvipBuyBtnBinding.bind(layoutPayBtnView);

      id = R.id.rvSvipFeatureTab;
      RecyclerView rvSvipFeatureTab = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvSvipFeatureTab == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      // Space is cast like the other views, so a view of another type under spaceBottom would
      // throw ClassCastException.
      Space spaceBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvNextTime;
      TextView tvNextTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSvipSubscriptionBinding((ConstraintLayout) rootView, bvpSvipFeature, ivBannerLeft, ivBannerRight, ivClose, layoutHint, layoutPayBtn, rvSvipFeatureTab, spaceBottom, tvNextTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
