/*
 * Binds the dialog_gift_dl layout: its root ConstraintLayout and twenty-three child views are
 * looked up by ID and kept as public final fields for the dialog code to drive. The two inflate
 * overloads inflate the layout without attaching it, add it to the parent on request, and pass the
 * result to bind. bind can also wrap a view inflated elsewhere. The constructor is private and
 * called only at the end of bind, so every field of an instance refers to a view that the lookup
 * actually returned.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.toplib.view.MyEditText;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uselib.view.UserLevelView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogGiftDlBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View and fetched in bind without a cast, so any widget type may carry this
   * ID in the layout. The same holds for viewCountListAnchor and viewSendWindow.
   */
  @NonNull
  public final View dividerTabBottom;

  @NonNull
  public final UserLevelView dsgUlv;

  @NonNull
  public final MyEditText etCount;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerError;

  @NonNull
  public final ImageView ivBannerNav;

  @NonNull
  public final ImageView ivContentWindow;

  @NonNull
  public final ImageView ivCountNav;

  @NonNull
  public final ImageView ivLevelInfo;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutGiftContent;

  /**
   * bind casts the view with ID ll_level to ConstraintLayout, so the layout element must be a
   * ConstraintLayout or a subclass, or binding throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llLevel;

  @NonNull
  public final ProgressBar pbBannerLoading;

  @NonNull
  public final RoundCornerProgressBar progressLevelEx;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final GDDrawableTextView tvCoins;

  @NonNull
  public final MyTextView tvLevelExNumber;

  @NonNull
  public final MyTextView tvSend;

  @NonNull
  public final MyTextView tvSendGift;

  @NonNull
  public final View viewCountListAnchor;

  @NonNull
  public final View viewSendWindow;

  @NonNull
  public final ViewPager2 vpGifts;

  /**
   * Parameter order must match the argument order in bind. Several neighbours share a type (the
   * ImageViews, tvSend and tvSendGift), so swapping two of them would still compile but wire the
   * wrong view to a field.
   */
  private DialogGiftDlBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTabBottom, @NonNull UserLevelView dsgUlv,
      @NonNull MyEditText etCount, @NonNull ImageView ivBanner,
      @NonNull ImageView ivBannerError, @NonNull ImageView ivBannerNav,
      @NonNull ImageView ivContentWindow, @NonNull ImageView ivCountNav,
      @NonNull ImageView ivLevelInfo, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout layoutGiftContent, @NonNull ConstraintLayout llLevel,
      @NonNull ProgressBar pbBannerLoading, @NonNull RoundCornerProgressBar progressLevelEx,
      @NonNull RecyclerView rvTab, @NonNull Space spaceBottom,
      @NonNull GDDrawableTextView tvCoins, @NonNull MyTextView tvLevelExNumber,
      @NonNull MyTextView tvSend, @NonNull MyTextView tvSendGift, @NonNull View viewCountListAnchor,
      @NonNull View viewSendWindow, @NonNull ViewPager2 vpGifts) {
    this.rootView = rootView;
    this.dividerTabBottom = dividerTabBottom;
    this.dsgUlv = dsgUlv;
    this.etCount = etCount;
    this.ivBanner = ivBanner;
    this.ivBannerError = ivBannerError;
    this.ivBannerNav = ivBannerNav;
    this.ivContentWindow = ivContentWindow;
    this.ivCountNav = ivCountNav;
    this.ivLevelInfo = ivLevelInfo;
    this.layoutBanner = layoutBanner;
    this.layoutGiftContent = layoutGiftContent;
    this.llLevel = llLevel;
    this.pbBannerLoading = pbBannerLoading;
    this.progressLevelEx = progressLevelEx;
    this.rvTab = rvTab;
    this.spaceBottom = spaceBottom;
    this.tvCoins = tvCoins;
    this.tvLevelExNumber = tvLevelExNumber;
    this.tvSend = tvSend;
    this.tvSendGift = tvSendGift;
    this.viewCountListAnchor = viewCountListAnchor;
    this.viewSendWindow = viewSendWindow;
    this.vpGifts = vpGifts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftDlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind to
    // cast. Attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.dialog_gift_dl, parent, false);
    // A true flag requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDlBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on a null result, skipping the constructor. id
    // keeps the ID of the failed lookup for the error message after the block.
    missingId: {
      // Lookups run in field declaration order, so when several views are missing only the
      // earliest in this sequence is reported. For example, if both tv_coins and vp_gifts are
      // absent, the message names tv_coins.
      id = R.id.divider_tab_bottom;
      View dividerTabBottom = ViewBindingFinder.findChildViewById(id, rootView);
      if (dividerTabBottom == null) {
        break missingId;
      }

      id = R.id.dsg_ulv;
      UserLevelView dsgUlv = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgUlv == null) {
        break missingId;
      }

      id = R.id.et_count;
      MyEditText etCount = (MyEditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.iv_banner;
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

      id = R.id.iv_content_window;
      ImageView ivContentWindow = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivContentWindow == null) {
        break missingId;
      }

      id = R.id.iv_count_nav;
      ImageView ivCountNav = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCountNav == null) {
        break missingId;
      }

      id = R.id.iv_level_info;
      ImageView ivLevelInfo = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLevelInfo == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_gift_content;
      ConstraintLayout layoutGiftContent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutGiftContent == null) {
        break missingId;
      }

      id = R.id.ll_level;
      ConstraintLayout llLevel = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.pbBannerLoading;
      ProgressBar pbBannerLoading = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (pbBannerLoading == null) {
        break missingId;
      }

      id = R.id.progress_level_ex;
      // This cast fails with a ClassCastException, not the missing-view error, if the layout
      // element for progress_level_ex is not a RoundCornerProgressBar or a subclass.
      RoundCornerProgressBar progressLevelEx = (RoundCornerProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressLevelEx == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      GDDrawableTextView tvCoins = (GDDrawableTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_level_ex_number;
      MyTextView tvLevelExNumber = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLevelExNumber == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MyTextView tvSend = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendGift;
      MyTextView tvSendGift = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSendGift == null) {
        break missingId;
      }

      id = R.id.view_count_list_anchor;
      // No cast here; only presence is checked.
      View viewCountListAnchor = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewCountListAnchor == null) {
        break missingId;
      }

      id = R.id.view_send_window;
      View viewSendWindow = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewSendWindow == null) {
        break missingId;
      }

      id = R.id.vp_gifts;
      ViewPager2 vpGifts = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpGifts == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so layouts whose root is another type fail
      // here even when every child was found.
      return new DialogGiftDlBinding((ConstraintLayout) rootView, dividerTabBottom, dsgUlv,
          etCount, ivBanner, ivBannerError, ivBannerNav, ivContentWindow, ivCountNav, ivLevelInfo,
          layoutBanner, layoutGiftContent, llLevel, pbBannerLoading, progressLevelEx, rvTab,
          spaceBottom, tvCoins, tvLevelExNumber, tvSend, tvSendGift, viewCountListAnchor,
          viewSendWindow, vpGifts);
    }
    // Reached only through a break. getResourceName turns the failed ID into its full resource
    // name for the message, which is then always thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
