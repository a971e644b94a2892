/*
 * Binds the views of the fragment_dl layout to typed final fields, so callers reach each child
 * without repeated lookups. Callers either pass an already inflated view to bind, or call an
 * inflate overload, which inflates the layout and hands the result to bind. bind looks up
 * twenty-one child ids in a fixed order and casts each to its expected widget type. It stops at
 * the first absent id by throwing NullPointerException with that id's resource name. The root
 * itself must be a ConstraintLayout, and getRoot returns it with that type.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.cytalix.agoralib.R;
import com.cytalix.agoralib.hd.LWView;
import com.cytalix.toplib.statusbar.FullTopConstraintLayout;
import com.cytalix.toplib.view.GDRelativeLayout;
import com.cytalix.toplib.view.MyTextView;
import com.opensource.svgaplayer.SVGAImageView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/**
 * Instances are made only through bind, since the constructor is private, so every public field is
 * non-null once a binding exists. The final fields reference the views inside the root rather than
 * copies.
 */
public final class FragmentDlBinding implements ViewBindingBase {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullTopConstraintLayout clClose;

  @NonNull
  public final ImageView clFollow;

  @NonNull
  public final GDRelativeLayout clGdr;

  @NonNull
  public final LinearLayout fdLlDisconnect;

  @NonNull
  public final MyTextView fdTvContext;

  @NonNull
  public final MyTextView fdTvTitle;

  @NonNull
  public final FrameLayout flContainerBig;

  @NonNull
  public final FrameLayout flContainerSmall;

  @NonNull
  public final FrameLayout flOperate;

  @NonNull
  public final LWView giftView;

  @NonNull
  public final ImageView ivBigBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSmallBlur;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout prichaSmallWindow;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final SVGAImageView svgaIv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLanjie;

  @NonNull
  public final ViewPager vp;

  /**
   * Only stores the references; bind does all lookups and null checks before calling this.
   */
  private FragmentDlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullTopConstraintLayout clClose, @NonNull ImageView clFollow,
      @NonNull GDRelativeLayout clGdr, @NonNull LinearLayout fdLlDisconnect,
      @NonNull MyTextView fdTvContext, @NonNull MyTextView fdTvTitle,
      @NonNull FrameLayout flContainerBig, @NonNull FrameLayout flContainerSmall,
      @NonNull FrameLayout flOperate, @NonNull LWView giftView, @NonNull ImageView ivBigBlur,
      @NonNull ImageView ivClose, @NonNull ImageView ivGift, @NonNull ImageView ivSmallBlur,
      @NonNull LinearLayout layBottom, @NonNull RelativeLayout prichaSmallWindow,
      @NonNull Space spaceBottom, @NonNull SVGAImageView svgaIv, @NonNull TextView tvTime,
      @NonNull View viewLanjie, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.clFollow = clFollow;
    this.clGdr = clGdr;
    this.fdLlDisconnect = fdLlDisconnect;
    this.fdTvContext = fdTvContext;
    this.fdTvTitle = fdTvTitle;
    this.flContainerBig = flContainerBig;
    this.flContainerSmall = flContainerSmall;
    this.flOperate = flOperate;
    this.giftView = giftView;
    this.ivBigBlur = ivBigBlur;
    this.ivClose = ivClose;
    this.ivGift = ivGift;
    this.ivSmallBlur = ivSmallBlur;
    this.layBottom = layBottom;
    this.prichaSmallWindow = prichaSmallWindow;
    this.spaceBottom = spaceBottom;
    this.svgaIv = svgaIv;
    this.tvTime = tvTime;
    this.viewLanjie = viewLanjie;
    this.vp = vp;
  }

  /**
   * Expects a tree inflated from fragment_dl or an equivalent one. Each id is searched under
   * rootView and cast to the declared widget type, so a view of the wrong class with a matching id
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentDlBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when a break fires, it still holds the id
      // that came back null. For example, if cl_close is found but cl_follow is not, the second
      // check breaks with id equal to R.id.cl_follow, and the message names that resource.
      id = R.id.cl_close;
      FullTopConstraintLayout clClose = (FullTopConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clClose == null) {
        break missingId;
      }

      id = R.id.cl_follow;
      ImageView clFollow = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.cl_gdr;
      GDRelativeLayout clGdr = (GDRelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clGdr == null) {
        break missingId;
      }

      id = R.id.fdLlDisconnect;
      LinearLayout fdLlDisconnect = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdLlDisconnect == null) {
        break missingId;
      }

      id = R.id.fdTvContext;
      MyTextView fdTvContext = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdTvContext == null) {
        break missingId;
      }

      id = R.id.fdTvTitle;
      MyTextView fdTvTitle = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdTvTitle == null) {
        break missingId;
      }

      id = R.id.fl_container_big;
      FrameLayout flContainerBig = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (flContainerBig == null) {
        break missingId;
      }

      id = R.id.fl_container_small;
      FrameLayout flContainerSmall = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (flContainerSmall == null) {
        break missingId;
      }

      id = R.id.flOperate;
      FrameLayout flOperate = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (flOperate == null) {
        break missingId;
      }

      id = R.id.gift_view;
      LWView giftView = (LWView) ViewBindingFinder.findChildViewById(id, rootView);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.iv_big_blur;
      ImageView ivBigBlur = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBigBlur == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_small_blur;
      ImageView ivSmallBlur = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSmallBlur == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.pricha_small_window;
      RelativeLayout prichaSmallWindow = (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (prichaSmallWindow == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.svgaIv;
      SVGAImageView svgaIv = (SVGAImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_lanjie;
      // No cast is needed because the field is a plain View, so any widget class under this id is
      // accepted.
      View viewLanjie = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewLanjie == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast throws
      // ClassCastException if the passed view is not a ConstraintLayout.
      return new FragmentDlBinding((ConstraintLayout) rootView, clClose, clFollow, clGdr,
          fdLlDisconnect, fdTvContext, fdTvTitle, flContainerBig, flContainerSmall, flOperate,
          giftView, ivBigBlur, ivClose, ivGift, ivSmallBlur, layBottom, prichaSmallWindow,
          spaceBottom, svgaIv, tvTime, viewLanjie, vp);
    }
    // Reached only after a break. getResourceName turns the integer id back into its full resource
    // name for the message, and would itself throw Resources.NotFoundException for an id unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params matching the
    // parent type, while leaving attachment to the explicit addView below. The inflater then
    // returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dl, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Returns the root view given to bind, without another lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
