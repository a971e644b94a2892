/*
 * Wraps the inflated dialog_send_gift layout in a typed holder for twenty-one child views: count
 * input and lists, coin and send texts, a level view, a pager, banner images, a loading bar, level
 * progress views and spacing views. Both inflate overloads inflate without attaching, optionally
 * add the root to a parent, and end in bind. bind looks up each child in declaration order and
 * builds the holder only if all twenty-one are found. The first null lookup skips the rest and
 * throws with that id's resource name, and getRoot returns the ConstraintLayout given to bind.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.cytalix.uselib.view.UserLevelView;

import com.cytalix.uselib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.dialog_send_gift. */
public final class DialogSendGiftBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText dsgEtCount;

  @NonNull
  public final RecyclerView dsgRvCount;

  @NonNull
  public final RecyclerView dsgRvTab;

  @NonNull
  public final TextView dsgTvCoin;

  @NonNull
  public final TextView dsgTvSend;

  @NonNull
  public final UserLevelView dsgUlv;

  @NonNull
  public final View dsgViewAll;

  @NonNull
  public final View dsgViewRecharge;

  @NonNull
  public final ViewPager2 dsgVp2;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerError;

  @NonNull
  public final ImageView ivBannerNav;

  @NonNull
  public final ImageView ivLevelInfo;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutGiftContent;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final ProgressBar pbBannerLoading;

  @NonNull
  public final ProgressBar progressLevelEx;

  @NonNull
  public final Space spaceLayoutBottom;

  @NonNull
  public final TextView tvLevelExNumber;

  @NonNull
  public final View viewInputCount;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private DialogSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull EditText dsgEtCount, @NonNull RecyclerView dsgRvCount, @NonNull RecyclerView dsgRvTab, @NonNull TextView dsgTvCoin, @NonNull TextView dsgTvSend, @NonNull UserLevelView dsgUlv, @NonNull View dsgViewAll, @NonNull View dsgViewRecharge, @NonNull ViewPager2 dsgVp2, @NonNull ImageView ivBanner, @NonNull ImageView ivBannerError, @NonNull ImageView ivBannerNav, @NonNull ImageView ivLevelInfo, @NonNull ConstraintLayout layoutBanner, @NonNull ConstraintLayout layoutGiftContent, @NonNull LinearLayout llLevel, @NonNull ProgressBar pbBannerLoading, @NonNull ProgressBar progressLevelEx, @NonNull Space spaceLayoutBottom, @NonNull TextView tvLevelExNumber, @NonNull View viewInputCount) {
    this.rootView = rootView;
    this.dsgEtCount = dsgEtCount;
    this.dsgRvCount = dsgRvCount;
    this.dsgRvTab = dsgRvTab;
    this.dsgTvCoin = dsgTvCoin;
    this.dsgTvSend = dsgTvSend;
    this.dsgUlv = dsgUlv;
    this.dsgViewAll = dsgViewAll;
    this.dsgViewRecharge = dsgViewRecharge;
    this.dsgVp2 = dsgVp2;
    this.ivBanner = ivBanner;
    this.ivBannerError = ivBannerError;
    this.ivBannerNav = ivBannerNav;
    this.ivLevelInfo = ivLevelInfo;
    this.layoutBanner = layoutBanner;
    this.layoutGiftContent = layoutGiftContent;
    this.llLevel = llLevel;
    this.pbBannerLoading = pbBannerLoading;
    this.progressLevelEx = progressLevelEx;
    this.spaceLayoutBottom = spaceLayoutBottom;
    this.tvLevelExNumber = tvLevelExNumber;
    this.viewInputCount = viewInputCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done once by the addView below.
    View root = inflater.inflate(R.layout.dialog_send_gift, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block over twenty-one lookups: each null result breaks out past the return, leaving
    // id at the failed view; if both dsgVp2 and ivBanner are missing, only R.id.dsgVp2 is
    // reported, since it is checked first.
    missingId: {
      id = R.id.dsgEtCount;
      EditText dsgEtCount = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgEtCount == null) {
        break missingId;
      }

      id = R.id.dsgRvCount;
      RecyclerView dsgRvCount = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgRvCount == null) {
        break missingId;
      }

      id = R.id.dsgRvTab;
      RecyclerView dsgRvTab = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgRvTab == null) {
        break missingId;
      }

      id = R.id.dsgTvCoin;
      TextView dsgTvCoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgTvCoin == null) {
        break missingId;
      }

      id = R.id.dsgTvSend;
      TextView dsgTvSend = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgTvSend == null) {
        break missingId;
      }

      id = R.id.dsgUlv;
      // The child with this id must be a UserLevelView, or the cast throws ClassCastException.
      UserLevelView dsgUlv = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgUlv == null) {
        break missingId;
      }

      id = R.id.dsgViewAll;
      // No cast is made here, so any View type with this id is accepted.
      View dsgViewAll = ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgViewAll == null) {
        break missingId;
      }

      id = R.id.dsgViewRecharge;
      // Like dsgViewAll, this is kept as a plain View, so its concrete type in the layout does not
      // matter.
      View dsgViewRecharge = ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgViewRecharge == null) {
        break missingId;
      }

      id = R.id.dsgVp2;
      ViewPager2 dsgVp2 = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgVp2 == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerError;
      ImageView ivBannerError = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBannerError == null) {
        break missingId;
      }

      id = R.id.ivBannerNav;
      ImageView ivBannerNav = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBannerNav == null) {
        break missingId;
      }

      id = R.id.ivLevelInfo;
      ImageView ivLevelInfo = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLevelInfo == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      // layoutBanner and layoutGiftContent are nested ConstraintLayouts, separate from the root
      // reference held in rootView.
      ConstraintLayout layoutBanner = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutGiftContent;
      ConstraintLayout layoutGiftContent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutGiftContent == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.pbBannerLoading;
      ProgressBar pbBannerLoading = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (pbBannerLoading == null) {
        break missingId;
      }

      id = R.id.progressLevelEx;
      ProgressBar progressLevelEx = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressLevelEx == null) {
        break missingId;
      }

      id = R.id.spaceLayoutBottom;
      // The layout must hold an android.widget.Space with this id; any other type fails at the
      // cast.
      Space spaceLayoutBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceLayoutBottom == null) {
        break missingId;
      }

      id = R.id.tvLevelExNumber;
      TextView tvLevelExNumber = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLevelExNumber == null) {
        break missingId;
      }

      id = R.id.viewInputCount;
      // The last lookup; reaching the return below means all twenty-one children were found.
      View viewInputCount = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewInputCount == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSendGiftBinding((ConstraintLayout) rootView, dsgEtCount, dsgRvCount, dsgRvTab, dsgTvCoin, dsgTvSend, dsgUlv, dsgViewAll, dsgViewRecharge, dsgVp2, ivBanner, ivBannerError, ivBannerNav, ivLevelInfo, layoutBanner, layoutGiftContent, llLevel, pbBannerLoading, progressLevelEx, spaceLayoutBottom, tvLevelExNumber, viewInputCount);
    }
    // Only a break leads here, so id is the first missing view in lookup order; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
