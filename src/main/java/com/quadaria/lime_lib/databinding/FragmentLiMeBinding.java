/*
 * Gives typed access to the views of the fragment_li_me layout, whose root is a FrameLayout.
 * Either inflate path ends in bind, which looks up eighteen child views one by one and casts each
 * to its field's class. The first lookup that returns null stops the sequence and becomes a
 * NullPointerException naming that id, so a returned holder has every field set. The fields are
 * public and final and are assigned only in the private constructor.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.example.fountain.JboxView;
import com.opensource.svgaplayer.SVGAImageView;
import com.quadaria.lime_lib.widget.HookClickLayout;
import com.quadaria.lime_lib.widget.LoveBoxGiftTips;
import com.quadaria.lime_lib.widget.danmu.DanmuView;
import com.quadaria.lime_lib.widget.mock.MockHorizontalScrollRecyclerView;
import com.quadaria.room_lib.gift.GiftView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_li_me. */
public final class FragmentLiMeBinding implements ViewBindingBase {
  /**
   * Kept as FrameLayout because bind casts the root to that class once all children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * taskover and svgaIv share the SVGAImageView class, so their casts cannot tell them apart; only
   * the distinct ids R.id.taskover and R.id.svgaIv keep them from being swapped.
   */
  @NonNull
  public final SVGAImageView taskover;

  @NonNull
  public final MockHorizontalScrollRecyclerView rcScroll;

  @NonNull
  public final HookClickLayout hookLay;

  /**
   * layout and layClose are both ConstraintLayout, so the same caution about their ids applies.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final DanmuView danmu;

  @NonNull
  public final GiftView giftView;

  @NonNull
  public final SVGAImageView svgaIv;

  @NonNull
  public final ConstraintLayout layClose;

  @NonNull
  public final ViewPager2 limeOpVp;

  @NonNull
  public final JboxView boxView;

  /**
   * contentLay, limeTicket and rtcContainer are all FrameLayout, the same class as the root, so a
   * wrong id among them would pass every cast.
   */
  @NonNull
  public final FrameLayout contentLay;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final FrameLayout limeTicket;

  @NonNull
  public final ImageView ivBeBlockBg;

  @NonNull
  public final RelativeLayout rlBlock;

  @NonNull
  public final TextView tvExploreTips;

  @NonNull
  public final LoveBoxGiftTips loveBoxGiftTips;

  @NonNull
  public final FrameLayout rtcContainer;

  /**
   * Parameters follow the field order and match the argument list in bind; adding or removing a
   * view means changing the field, this signature, its assignment and the call in bind together.
   */
  private FragmentLiMeBinding(@NonNull FrameLayout rootView, @NonNull SVGAImageView taskover, @NonNull MockHorizontalScrollRecyclerView rcScroll, @NonNull HookClickLayout hookLay, @NonNull ConstraintLayout layout, @NonNull DanmuView danmu, @NonNull GiftView giftView, @NonNull SVGAImageView svgaIv, @NonNull ConstraintLayout layClose, @NonNull ViewPager2 limeOpVp, @NonNull JboxView boxView, @NonNull FrameLayout contentLay, @NonNull LinearLayout llMore, @NonNull FrameLayout limeTicket, @NonNull ImageView ivBeBlockBg, @NonNull RelativeLayout rlBlock, @NonNull TextView tvExploreTips, @NonNull LoveBoxGiftTips loveBoxGiftTips, @NonNull FrameLayout rtcContainer) {
    this.rootView = rootView;
    this.taskover = taskover;
    this.rcScroll = rcScroll;
    this.hookLay = hookLay;
    this.layout = layout;
    this.danmu = danmu;
    this.giftView = giftView;
    this.svgaIv = svgaIv;
    this.layClose = layClose;
    this.limeOpVp = limeOpVp;
    this.boxView = boxView;
    this.contentLay = contentLay;
    this.llMore = llMore;
    this.limeTicket = limeTicket;
    this.ivBeBlockBg = ivBeBlockBg;
    this.rlBlock = rlBlock;
    this.tvExploreTips = tvExploreTips;
    this.loveBoxGiftTips = loveBoxGiftTips;
    this.rtcContainer = rtcContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout params are built for the root, and nothing is attached.
   */
  @NonNull
  public static FragmentLiMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent, which bind then casts to FrameLayout; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.fragment_li_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiMeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break from any step leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.taskover;
      SVGAImageView taskover = (SVGAImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (taskover == null) {
        break missingId;
      }

      // The cast to MockHorizontalScrollRecyclerView throws ClassCastException if the view at this
      // id has another class; a missing view yields null and breaks out instead.
      id = R.id.rcScroll;
      MockHorizontalScrollRecyclerView rcScroll = (MockHorizontalScrollRecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcScroll == null) {
        break missingId;
      }

      id = R.id.hookLay;
      HookClickLayout hookLay = (HookClickLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (hookLay == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.danmu;
      DanmuView danmu = (DanmuView) ViewBindingFinder.findChildViewById(id, rootView);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.giftView;
      GiftView giftView = (GiftView) ViewBindingFinder.findChildViewById(id, rootView);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.svgaIv;
      SVGAImageView svgaIv = (SVGAImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.layClose;
      ConstraintLayout layClose = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.limeOpVp;
      ViewPager2 limeOpVp = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (limeOpVp == null) {
        break missingId;
      }

      id = R.id.boxView;
      JboxView boxView = (JboxView) ViewBindingFinder.findChildViewById(id, rootView);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.contentLay;
      FrameLayout contentLay = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.limeTicket;
      FrameLayout limeTicket = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (limeTicket == null) {
        break missingId;
      }

      id = R.id.ivBeBlockBg;
      ImageView ivBeBlockBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBeBlockBg == null) {
        break missingId;
      }

      id = R.id.rlBlock;
      RelativeLayout rlBlock = (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (rlBlock == null) {
        break missingId;
      }

      id = R.id.tvExploreTips;
      TextView tvExploreTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvExploreTips == null) {
        break missingId;
      }

      id = R.id.loveBoxGiftTips;
      LoveBoxGiftTips loveBoxGiftTips = (LoveBoxGiftTips) ViewBindingFinder.findChildViewById(id, rootView);
      if (loveBoxGiftTips == null) {
        break missingId;
      }

      id = R.id.rtcContainer;
      FrameLayout rtcContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (rtcContainer == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a missing child is reported
      // before a root of the wrong class would be.
      return new FragmentLiMeBinding((FrameLayout) rootView, taskover, rcScroll, hookLay, layout, danmu, giftView, svgaIv, layClose, limeOpVp, boxView, contentLay, llMore, limeTicket, ivBeBlockBg, rlBlock, tvExploreTips, loveBoxGiftTips, rtcContainer);
    }
    // If the first seventeen views are found and rtcContainer is not, id holds R.id.rtcContainer
    // here, and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
