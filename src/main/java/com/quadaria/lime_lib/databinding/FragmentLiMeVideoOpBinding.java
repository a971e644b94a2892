/*
 * Binds the thirty-two child views of R.layout.fragment_li_me_video_op to typed final fields on a
 * holder that never changes after construction. Callers go through inflate, which inflates the
 * layout and hands the root to bind, or call bind on a root they already have. bind resolves the
 * IDs one after another and stops at the first one that has no view, throwing an exception that
 * names it. getRoot returns the root cast to ConstraintLayout.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.quadaria.lime_lib.widget.WishGiftView;
import com.cytalix.uselib.view.FollowView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.uselib.view.ComboView;
import com.quadaria.lime_lib.v.LiveTaskView;
import com.zhpan.bannerview.BannerViewPager;
import org.libpag.PAGView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_li_me_video_op. */
public final class FragmentLiMeVideoOpBinding implements ViewBindingBase {
  /**
   * Top of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRechargeDiscount;

  @NonNull
  public final ImageView ivQuickGift;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LiveTaskView taskView;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and accepts any view
   * class under this ID. The same holds for wheelView, fvoView and fvoViewClose.
   */
  @NonNull
  public final View clickdismissView;

  @NonNull
  public final ComboView comboView;

  @NonNull
  public final FollowView followView;

  @NonNull
  public final PAGView pagGoPrivate;

  @NonNull
  public final ImageView ivSpinFun;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAudienceCount;

  @NonNull
  public final TextView flmVideoNum;

  @NonNull
  public final TextView tvAnchorDisplayId;

  @NonNull
  public final ImageView ivVideoGame;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final View wheelView;

  @NonNull
  public final ConstraintLayout layoutWheelHint;

  /**
   * Bound from the ID fvo_wgv. The field name is the camel-case form of that ID, so search the
   * layout for the underscore spelling.
   */
  @NonNull
  public final WishGiftView fvoWgv;

  @NonNull
  public final LinearLayout fvoLlTips;

  @NonNull
  public final View fvoView;

  @NonNull
  public final ImageView ivAudience;

  @NonNull
  public final ImageView ivRoomMenu;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final View fvoViewClose;

  @NonNull
  public final RecyclerView rcAudience;

  @NonNull
  public final ConstraintLayout layQuickGift;

  /**
   * The three BannerViewPager fields each come from their own ID: bannerNormal, bannerBar and
   * bannerActivity.
   */
  @NonNull
  public final BannerViewPager bannerNormal;

  @NonNull
  public final BannerViewPager bannerBar;

  @NonNull
  public final BannerViewPager bannerActivity;

  /**
   * Bound from the ID chat_container, whose underscore spelling differs from this field name.
   */
  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final PAGView videoPagEnter;

  /**
   * Receives the root plus all thirty-two views in exactly the order bind passes them. Adding a
   * view means changing the field list, this parameter list, the assignments and the bind call
   * together. Neighbours of the same type, such as the three BannerViewPager arguments or the
   * TextView run, would still compile if swapped, but each would then hold the wrong view.
   */
  private FragmentLiMeVideoOpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRechargeDiscount, @NonNull ImageView ivQuickGift, @NonNull ConstraintLayout layout, @NonNull LiveTaskView taskView, @NonNull View clickdismissView, @NonNull ComboView comboView, @NonNull FollowView followView, @NonNull PAGView pagGoPrivate, @NonNull ImageView ivSpinFun, @NonNull ImageView ivAnchorAvatar, @NonNull TextView tvAnchorName, @NonNull TextView tvAudienceCount, @NonNull TextView flmVideoNum, @NonNull TextView tvAnchorDisplayId, @NonNull ImageView ivVideoGame, @NonNull ImageView ivRoomType, @NonNull View wheelView, @NonNull ConstraintLayout layoutWheelHint, @NonNull WishGiftView fvoWgv, @NonNull LinearLayout fvoLlTips, @NonNull View fvoView, @NonNull ImageView ivAudience, @NonNull ImageView ivRoomMenu, @NonNull ImageView ivRecharge, @NonNull View fvoViewClose, @NonNull RecyclerView rcAudience, @NonNull ConstraintLayout layQuickGift, @NonNull BannerViewPager bannerNormal, @NonNull BannerViewPager bannerBar, @NonNull BannerViewPager bannerActivity, @NonNull FrameLayout chatContainer, @NonNull PAGView videoPagEnter) {
    this.rootView = rootView;
    this.ivRechargeDiscount = ivRechargeDiscount;
    this.ivQuickGift = ivQuickGift;
    this.layout = layout;
    this.taskView = taskView;
    this.clickdismissView = clickdismissView;
    this.comboView = comboView;
    this.followView = followView;
    this.pagGoPrivate = pagGoPrivate;
    this.ivSpinFun = ivSpinFun;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvAnchorName = tvAnchorName;
    this.tvAudienceCount = tvAudienceCount;
    this.flmVideoNum = flmVideoNum;
    this.tvAnchorDisplayId = tvAnchorDisplayId;
    this.ivVideoGame = ivVideoGame;
    this.ivRoomType = ivRoomType;
    this.wheelView = wheelView;
    this.layoutWheelHint = layoutWheelHint;
    this.fvoWgv = fvoWgv;
    this.fvoLlTips = fvoLlTips;
    this.fvoView = fvoView;
    this.ivAudience = ivAudience;
    this.ivRoomMenu = ivRoomMenu;
    this.ivRecharge = ivRecharge;
    this.fvoViewClose = fvoViewClose;
    this.rcAudience = rcAudience;
    this.layQuickGift = layQuickGift;
    this.bannerNormal = bannerNormal;
    this.bannerBar = bannerBar;
    this.bannerActivity = bannerActivity;
    this.chatContainer = chatContainer;
    this.videoPagEnter = videoPagEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiMeVideoOpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout parameters and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiMeVideoOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested, so the inflater returns
    // the layout's own root; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_li_me_video_op, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup and the missing-ID check happen in bind, so both inflate paths fail the
    // same way when the layout lacks an expected ID.
    return bind(root);
  }

  @NonNull
  public static FragmentLiMeVideoOpBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // The order here decides which ID is reported when several are absent. For example, with
      // both ivQuickGift and bannerBar missing, the break after ivQuickGift fires first and the
      // message names ivQuickGift.
      id = R.id.ivRechargeDiscount;
      // Each typed cast raises ClassCastException, not the missing-view error, if the view under
      // that ID is of another class.
      ImageView ivRechargeDiscount = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivRechargeDiscount == null) {
        break missingId;
      }

      id = R.id.ivQuickGift;
      ImageView ivQuickGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivQuickGift == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.taskView;
      LiveTaskView taskView = (LiveTaskView) ViewBindingFinder.findChildViewById(id, rootView);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.clickdismissView;
      // No cast is needed here, matching the plain View field, so this step can fail only when the
      // ID has no view.
      View clickdismissView = ViewBindingFinder.findChildViewById(id, rootView);
      if (clickdismissView == null) {
        break missingId;
      }

      id = R.id.comboView;
      ComboView comboView = (ComboView) ViewBindingFinder.findChildViewById(id, rootView);
      if (comboView == null) {
        break missingId;
      }

      id = R.id.followView;
      FollowView followView = (FollowView) ViewBindingFinder.findChildViewById(id, rootView);
      if (followView == null) {
        break missingId;
      }

      id = R.id.pagGoPrivate;
      PAGView pagGoPrivate = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pagGoPrivate == null) {
        break missingId;
      }

      id = R.id.ivSpinFun;
      ImageView ivSpinFun = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSpinFun == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatar;
      ImageView ivAnchorAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvAudienceCount;
      TextView tvAudienceCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.flmVideoNum;
      TextView flmVideoNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (flmVideoNum == null) {
        break missingId;
      }

      id = R.id.tvAnchorDisplayId;
      TextView tvAnchorDisplayId = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorDisplayId == null) {
        break missingId;
      }

      id = R.id.ivVideoGame;
      ImageView ivVideoGame = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivVideoGame == null) {
        break missingId;
      }

      id = R.id.ivRoomType;
      ImageView ivRoomType = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivRoomType == null) {
        break missingId;
      }

      id = R.id.wheelView;
      View wheelView = ViewBindingFinder.findChildViewById(id, rootView);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.layoutWheelHint;
      ConstraintLayout layoutWheelHint = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutWheelHint == null) {
        break missingId;
      }

      id = R.id.fvo_wgv;
      // A lookup that returns null for fvo_wgv breaks out with id still set to R.id.fvo_wgv, so
      // the message shows the underscore name, not fvoWgv.
      WishGiftView fvoWgv = (WishGiftView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvoWgv == null) {
        break missingId;
      }

      id = R.id.fvoLlTips;
      LinearLayout fvoLlTips = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvoLlTips == null) {
        break missingId;
      }

      id = R.id.fvoView;
      View fvoView = ViewBindingFinder.findChildViewById(id, rootView);
      if (fvoView == null) {
        break missingId;
      }

      id = R.id.ivAudience;
      ImageView ivAudience = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAudience == null) {
        break missingId;
      }

      id = R.id.ivRoomMenu;
      ImageView ivRoomMenu = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivRoomMenu == null) {
        break missingId;
      }

      id = R.id.ivRecharge;
      ImageView ivRecharge = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.fvoViewClose;
      View fvoViewClose = ViewBindingFinder.findChildViewById(id, rootView);
      if (fvoViewClose == null) {
        break missingId;
      }

      id = R.id.rcAudience;
      RecyclerView rcAudience = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcAudience == null) {
        break missingId;
      }

      id = R.id.layQuickGift;
      ConstraintLayout layQuickGift = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layQuickGift == null) {
        break missingId;
      }

      id = R.id.bannerNormal;
      BannerViewPager bannerNormal = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bannerNormal == null) {
        break missingId;
      }

      id = R.id.bannerBar;
      BannerViewPager bannerBar = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bannerBar == null) {
        break missingId;
      }

      id = R.id.bannerActivity;
      BannerViewPager bannerActivity = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bannerActivity == null) {
        break missingId;
      }

      id = R.id.chat_container;
      // Same naming split as fvo_wgv: the message for a missing container would name
      // chat_container.
      FrameLayout chatContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.videoPagEnter;
      PAGView videoPagEnter = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (videoPagEnter == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeeded. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new FragmentLiMeVideoOpBinding((ConstraintLayout) rootView, ivRechargeDiscount, ivQuickGift, layout, taskView, clickdismissView, comboView, followView, pagGoPrivate, ivSpinFun, ivAnchorAvatar, tvAnchorName, tvAudienceCount, flmVideoNum, tvAnchorDisplayId, ivVideoGame, ivRoomType, wheelView, layoutWheelHint, fvoWgv, fvoLlTips, fvoView, ivAudience, ivRoomMenu, ivRecharge, fvoViewClose, rcAudience, layQuickGift, bannerNormal, bannerBar, bannerActivity, chatContainer, videoPagEnter);
    }
    // Runs only after a break, with id naming the first absent view. getResourceName gives the
    // full resource name appended after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
