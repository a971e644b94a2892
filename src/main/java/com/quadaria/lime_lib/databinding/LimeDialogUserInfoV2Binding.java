/*
 * Wraps the inflated lime_dialog_user_info_v2 layout in one object whose 38 final fields hold the
 * root ConstraintLayout and 37 child views. Among the children are three RecyclerViews, three
 * VAPImageViews, a Group and a Space. inflate inflates the layout and passes the root to bind,
 * which looks up every child by id in a fixed order and stops at the first one that is absent.
 * Only when all are found does the private constructor run, so callers can use any field of a
 * returned instance without a null check.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.cytalix.toplib.view.GDConstraintLayout;
import com.cytalix.toplib.view.GDTextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.uselib.view.UserLevelViewV2;
import com.cytalix.uselib.view.VAPImageView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_dialog_user_info_v2. */
public final class LimeDialogUserInfoV2Binding implements ViewBindingBase {
  /**
   * getRoot returns this field with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final VAPImageView ivAvatarFrame;

  @NonNull
  public final ConstraintLayout layoutSVipInfo;

  /**
   * bind casts the found view to GDConstraintLayout, so the view with this id must be of that
   * class or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final GDConstraintLayout layoutLevelInfo;

  /**
   * Kept as a plain View, so bind stores the looked-up view with no cast and accepts any view
   * class under this id. viewHonorMedalClickMask is held the same way.
   */
  @NonNull
  public final View viewGiftWallClickMask;

  @NonNull
  public final View viewHonorMedalClickMask;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final GDTextView tvFollow;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final RecyclerView rvAnchorTagList;

  @NonNull
  public final RecyclerView rvGiftWallList;

  @NonNull
  public final RecyclerView rvHonorMedalsList;

  @NonNull
  public final VAPImageView ivBgSpecial;

  @NonNull
  public final VAPImageView ivTopFrameSpecial;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LinearLayout layoutUserTag;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvFollowingNum;

  @NonNull
  public final TextView tvFollowersNum;

  @NonNull
  public final TextView tvGiftsNum;

  @NonNull
  public final TextView tvGiftsTitle;

  @NonNull
  public final ConstraintLayout layoutAnchorGiftWall;

  @NonNull
  public final ConstraintLayout layoutHonorMedals;

  @NonNull
  public final LinearLayout layoutScrollInfo;

  /**
   * A ConstraintLayout Group sets visibility for the views it references, so hiding it changes
   * several widgets at once. bind still finds it by id like any other child.
   */
  @NonNull
  public final Group groupBottonMenu;

  @NonNull
  public final UserLevelViewV2 levelView;

  @NonNull
  public final ImageView ivSVipTag;

  @NonNull
  public final TextView genderAgeView;

  @NonNull
  public final ImageView ivHotTag;

  @NonNull
  public final ImageView ivNewTag;

  @NonNull
  public final ImageView ivVerifiedTag;

  @NonNull
  public final ImageView ivLevelLogo;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvLevelNum;

  @NonNull
  public final TextView tvHonorMedalsTitle;

  @NonNull
  public final TextView tvGiftWallTitle;

  /**
   * A Space draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space spaceNavigationBar;

  /**
   * Takes all 38 views in the same order that bind passes them. The parameters are positional and
   * many share a type, so swapping two TextViews here would compile but bind the wrong views.
   */
  private LimeDialogUserInfoV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull VAPImageView ivAvatarFrame, @NonNull ConstraintLayout layoutSVipInfo, @NonNull GDConstraintLayout layoutLevelInfo, @NonNull View viewGiftWallClickMask, @NonNull View viewHonorMedalClickMask, @NonNull TextView tvMessage, @NonNull GDTextView tvFollow, @NonNull ImageView ivWarning, @NonNull RecyclerView rvAnchorTagList, @NonNull RecyclerView rvGiftWallList, @NonNull RecyclerView rvHonorMedalsList, @NonNull VAPImageView ivBgSpecial, @NonNull VAPImageView ivTopFrameSpecial, @NonNull TextView tvNickname, @NonNull LinearLayout layoutUserTag, @NonNull TextView tvMood, @NonNull TextView tvFollowingNum, @NonNull TextView tvFollowersNum, @NonNull TextView tvGiftsNum, @NonNull TextView tvGiftsTitle, @NonNull ConstraintLayout layoutAnchorGiftWall, @NonNull ConstraintLayout layoutHonorMedals, @NonNull LinearLayout layoutScrollInfo, @NonNull Group groupBottonMenu, @NonNull UserLevelViewV2 levelView, @NonNull ImageView ivSVipTag, @NonNull TextView genderAgeView, @NonNull ImageView ivHotTag, @NonNull ImageView ivNewTag, @NonNull ImageView ivVerifiedTag, @NonNull ImageView ivLevelLogo, @NonNull TextView tvLevelTitle, @NonNull TextView tvLevelNum, @NonNull TextView tvHonorMedalsTitle, @NonNull TextView tvGiftWallTitle, @NonNull Space spaceNavigationBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.layoutSVipInfo = layoutSVipInfo;
    this.layoutLevelInfo = layoutLevelInfo;
    this.viewGiftWallClickMask = viewGiftWallClickMask;
    this.viewHonorMedalClickMask = viewHonorMedalClickMask;
    this.tvMessage = tvMessage;
    this.tvFollow = tvFollow;
    this.ivWarning = ivWarning;
    this.rvAnchorTagList = rvAnchorTagList;
    this.rvGiftWallList = rvGiftWallList;
    this.rvHonorMedalsList = rvHonorMedalsList;
    this.ivBgSpecial = ivBgSpecial;
    this.ivTopFrameSpecial = ivTopFrameSpecial;
    this.tvNickname = tvNickname;
    this.layoutUserTag = layoutUserTag;
    this.tvMood = tvMood;
    this.tvFollowingNum = tvFollowingNum;
    this.tvFollowersNum = tvFollowersNum;
    this.tvGiftsNum = tvGiftsNum;
    this.tvGiftsTitle = tvGiftsTitle;
    this.layoutAnchorGiftWall = layoutAnchorGiftWall;
    this.layoutHonorMedals = layoutHonorMedals;
    this.layoutScrollInfo = layoutScrollInfo;
    this.groupBottonMenu = groupBottonMenu;
    this.levelView = levelView;
    this.ivSVipTag = ivSVipTag;
    this.genderAgeView = genderAgeView;
    this.ivHotTag = ivHotTag;
    this.ivNewTag = ivNewTag;
    this.ivVerifiedTag = ivVerifiedTag;
    this.ivLevelLogo = ivLevelLogo;
    this.tvLevelTitle = tvLevelTitle;
    this.tvLevelNum = tvLevelNum;
    this.tvHonorMedalsTitle = tvHonorMedalsTitle;
    this.tvGiftWallTitle = tvGiftWallTitle;
    this.spaceNavigationBar = spaceNavigationBar;
  }

  /**
   * Returns the root as it was inflated or passed to bind. The fields hold references, not copies,
   * so changes made through any field show in this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogUserInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogUserInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root. false keeps the
    // root detached until the next step adds it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lime_dialog_user_info_v2, parent, false);
    if (attachToParent) {
      // addView(root) runs after inflation and appends the root after parent's existing children.
      parent.addView(root);
    }
    // bind does the child lookups, so any inflate call throws the same exception bind would for a
    // layout missing a view.
    return bind(root);
  }

  @NonNull
  public static LimeDialogUserInfoV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and names the view
    // that was not found.
    int id;
    // Each lookup sets id first and then breaks on null, so reaching the return means all 37
    // children were found. For example, if tvMood is missing, lookups stop right after
    // layoutUserTag's check succeeds. id then holds R.id.tvMood, and the 20 later ids are never
    // searched.
    missingId: {
      id = R.id.ivAvatar;
      // The cast runs before the null check. A null result casts to null without error, but a view
      // of another class under this id throws ClassCastException here instead of being reported as
      // missing.
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      // Cast to VAPImageView, as are ivBgSpecial and ivTopFrameSpecial further down. Each must be
      // that class or a subclass in the layout.
      VAPImageView ivAvatarFrame = (VAPImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.layoutSVipInfo;
      // layoutSVipInfo is a plain ConstraintLayout, unlike layoutLevelInfo next, which must be a
      // GDConstraintLayout.
      ConstraintLayout layoutSVipInfo = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutSVipInfo == null) {
        break missingId;
      }

      id = R.id.layoutLevelInfo;
      GDConstraintLayout layoutLevelInfo = (GDConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutLevelInfo == null) {
        break missingId;
      }

      id = R.id.viewGiftWallClickMask;
      View viewGiftWallClickMask = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewGiftWallClickMask == null) {
        break missingId;
      }

      id = R.id.viewHonorMedalClickMask;
      View viewHonorMedalClickMask = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewHonorMedalClickMask == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      // tvFollow is cast to GDTextView, so the view with this id must be that class or a subclass.
      GDTextView tvFollow = (GDTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.rvAnchorTagList;
      // Three RecyclerView lookups follow in a row. Each only fetches the view; this class sets no
      // adapter or layout manager on it.
      RecyclerView rvAnchorTagList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvAnchorTagList == null) {
        break missingId;
      }

      id = R.id.rvGiftWallList;
      RecyclerView rvGiftWallList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvGiftWallList == null) {
        break missingId;
      }

      id = R.id.rvHonorMedalsList;
      RecyclerView rvHonorMedalsList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvHonorMedalsList == null) {
        break missingId;
      }

      id = R.id.ivBgSpecial;
      VAPImageView ivBgSpecial = (VAPImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBgSpecial == null) {
        break missingId;
      }

      id = R.id.ivTopFrameSpecial;
      VAPImageView ivTopFrameSpecial = (VAPImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTopFrameSpecial == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNickname == null) {
        break missingId;
      }

      // layoutUserTag is cast to LinearLayout, so the layout must declare a LinearLayout or a
      // subclass under this id.
      id = R.id.layoutUserTag;
      LinearLayout layoutUserTag = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutUserTag == null) {
        break missingId;
      }

      id = R.id.tvMood;
      TextView tvMood = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tvFollowingNum;
      TextView tvFollowingNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFollowingNum == null) {
        break missingId;
      }

      id = R.id.tvFollowersNum;
      TextView tvFollowersNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFollowersNum == null) {
        break missingId;
      }

      id = R.id.tvGiftsNum;
      TextView tvGiftsNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftsNum == null) {
        break missingId;
      }

      id = R.id.tvGiftsTitle;
      TextView tvGiftsTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftsTitle == null) {
        break missingId;
      }

      id = R.id.layoutAnchorGiftWall;
      ConstraintLayout layoutAnchorGiftWall = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutAnchorGiftWall == null) {
        break missingId;
      }

      id = R.id.layoutHonorMedals;
      ConstraintLayout layoutHonorMedals = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutHonorMedals == null) {
        break missingId;
      }

      id = R.id.layoutScrollInfo;
      LinearLayout layoutScrollInfo = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutScrollInfo == null) {
        break missingId;
      }

      id = R.id.groupBottonMenu;
      // The Group sits in the hierarchy as a child view, so the same id lookup finds it.
      Group groupBottonMenu = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupBottonMenu == null) {
        break missingId;
      }

      id = R.id.levelView;
      // levelView is cast to UserLevelViewV2. A plain view under this id would throw
      // ClassCastException rather than the missing-view exception.
      UserLevelViewV2 levelView = (UserLevelViewV2) ViewBindingFinder.findChildViewById(id, rootView);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ivSVipTag;
      ImageView ivSVipTag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSVipTag == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      TextView genderAgeView = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.ivHotTag;
      ImageView ivHotTag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHotTag == null) {
        break missingId;
      }

      id = R.id.ivNewTag;
      ImageView ivNewTag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivNewTag == null) {
        break missingId;
      }

      id = R.id.ivVerifiedTag;
      ImageView ivVerifiedTag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivVerifiedTag == null) {
        break missingId;
      }

      id = R.id.ivLevelLogo;
      ImageView ivLevelLogo = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLevelLogo == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      TextView tvLevelTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvLevelNum;
      TextView tvLevelNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLevelNum == null) {
        break missingId;
      }

      id = R.id.tvHonorMedalsTitle;
      TextView tvHonorMedalsTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvHonorMedalsTitle == null) {
        break missingId;
      }

      id = R.id.tvGiftWallTitle;
      TextView tvGiftWallTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftWallTitle == null) {
        break missingId;
      }

      id = R.id.spaceNavigationBar;
      // spaceNavigationBar is the last lookup; control reaches the return only after it succeeds.
      Space spaceNavigationBar = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceNavigationBar == null) {
        break missingId;
      }

      // Passes the root cast to ConstraintLayout, plus the 37 children in constructor order. The
      // root cast throws ClassCastException if the layout's root is another type.
      return new LimeDialogUserInfoV2Binding((ConstraintLayout) rootView, ivAvatar, ivAvatarFrame, layoutSVipInfo, layoutLevelInfo, viewGiftWallClickMask, viewHonorMedalClickMask, tvMessage, tvFollow, ivWarning, rvAnchorTagList, rvGiftWallList, rvHonorMedalsList, ivBgSpecial, ivTopFrameSpecial, tvNickname, layoutUserTag, tvMood, tvFollowingNum, tvFollowersNum, tvGiftsNum, tvGiftsTitle, layoutAnchorGiftWall, layoutHonorMedals, layoutScrollInfo, groupBottonMenu, levelView, ivSVipTag, genderAgeView, ivHotTag, ivNewTag, ivVerifiedTag, ivLevelLogo, tvLevelTitle, tvLevelNum, tvHonorMedalsTitle, tvGiftWallTitle, spaceNavigationBar);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here, at bind time, with the view's name
    // in the message, never later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
