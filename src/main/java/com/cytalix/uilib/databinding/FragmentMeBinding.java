/*
 * Wraps the tree of R.layout.fragment_me, exposing its twenty-nine required child views as typed
 * final fields alongside the root returned by getRoot. Three of these fields use SexView,
 * UserLevelView and VAPImageView from com.cytalix.uselib.view, so the layout must hold views of
 * those classes or subclasses at their ids, or bind fails on a cast. The inflate overloads inflate
 * the layout, optionally add it to a parent and pass it to bind. bind walks the ids in declaration
 * order and constructs the binding only after every lookup returns a view. The first absent id
 * ends the walk with an exception naming it.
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
import com.cytalix.uselib.view.SexView;
import com.cytalix.uselib.view.UserLevelView;
import com.cytalix.uselib.view.VAPImageView;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_me. */
public final class FragmentMeBinding implements ViewBindingBase {
  /**
   * Private, unlike the child fields; getRoot is the only way to reach it, and it returns the
   * instance bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fmTvVip;

  /**
   * Its type comes from com.cytalix.uselib.view, so bind's cast at this id accepts only that class
   * or a subclass.
   */
  @NonNull
  public final UserLevelView fmUlv;

  @NonNull
  public final VAPImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLargeRemindClose;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout layBag;

  @NonNull
  public final ConstraintLayout layConsRecord;

  @NonNull
  public final ConstraintLayout layLeaderBoard;

  @NonNull
  public final ConstraintLayout layMyLevel;

  @NonNull
  public final ConstraintLayout layRecharge;

  @NonNull
  public final ConstraintLayout layShare;

  @NonNull
  public final ConstraintLayout laySignLogin;

  @NonNull
  public final ConstraintLayout layStore;

  @NonNull
  public final ConstraintLayout laySvip;

  @NonNull
  public final ConstraintLayout layoutLargeUserRemind;

  @NonNull
  public final SexView sexView;

  @NonNull
  public final TextView tvFwE;

  @NonNull
  public final TextView tvFwENumb;

  @NonNull
  public final TextView tvFwS;

  @NonNull
  public final TextView tvFwSNumb;

  @NonNull
  public final TextView tvMeCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotEmailTips;

  @NonNull
  public final TextView tvXqId;

  /**
   * Typed as plain View, so a view of any class at this id is accepted and the (View) cast in bind
   * cannot fail.
   */
  @NonNull
  public final View viewBindEmailAlertSettingDot;

  /**
   * Takes the root plus twenty-nine views in field order. Ten ConstraintLayouts run together and
   * eight TextViews sit near the end, so a reordered argument would still compile and bind the
   * wrong view.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fmTvVip, @NonNull UserLevelView fmUlv, @NonNull VAPImageView ivAvatarFrame, @NonNull ImageView ivEdit, @NonNull ImageView ivHead, @NonNull ImageView ivLargeRemindClose, @NonNull ImageView ivSetting, @NonNull ImageView ivSvip, @NonNull ImageView ivVip, @NonNull ConstraintLayout layBag, @NonNull ConstraintLayout layConsRecord, @NonNull ConstraintLayout layLeaderBoard, @NonNull ConstraintLayout layMyLevel, @NonNull ConstraintLayout layRecharge, @NonNull ConstraintLayout layShare, @NonNull ConstraintLayout laySignLogin, @NonNull ConstraintLayout layStore, @NonNull ConstraintLayout laySvip, @NonNull ConstraintLayout layoutLargeUserRemind, @NonNull SexView sexView, @NonNull TextView tvFwE, @NonNull TextView tvFwENumb, @NonNull TextView tvFwS, @NonNull TextView tvFwSNumb, @NonNull TextView tvMeCoin, @NonNull TextView tvName, @NonNull TextView tvNotEmailTips, @NonNull TextView tvXqId, @NonNull View viewBindEmailAlertSettingDot) {
    this.rootView = rootView;
    this.fmTvVip = fmTvVip;
    this.fmUlv = fmUlv;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.ivLargeRemindClose = ivLargeRemindClose;
    this.ivSetting = ivSetting;
    this.ivSvip = ivSvip;
    this.ivVip = ivVip;
    this.layBag = layBag;
    this.layConsRecord = layConsRecord;
    this.layLeaderBoard = layLeaderBoard;
    this.layMyLevel = layMyLevel;
    this.layRecharge = layRecharge;
    this.layShare = layShare;
    this.laySignLogin = laySignLogin;
    this.layStore = layStore;
    this.laySvip = laySvip;
    this.layoutLargeUserRemind = layoutLargeUserRemind;
    this.sexView = sexView;
    this.tvFwE = tvFwE;
    this.tvFwENumb = tvFwENumb;
    this.tvFwS = tvFwS;
    this.tvFwSNumb = tvFwSNumb;
    this.tvMeCoin = tvMeCoin;
    this.tvName = tvName;
    this.tvNotEmailTips = tvNotEmailTips;
    this.tvXqId = tvXqId;
    this.viewBindEmailAlertSettingDot = viewBindEmailAlertSettingDot;
  }

  /**
   * Returns the same root instance on every call; each child field holds a view that bind found
   * starting from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach, so the layout's root layout_
   * attributes get no parent to build LayoutParams from.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for parent
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When true, parent must be non-null; a null parent makes addView throw a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a missing view throws while the root can already be a
    // child of parent.
    return bind(root);
  }

  /**
   * Looks up the ids one at a time in field order and stops at the first null, so a single call
   * reports only one missing id even when several are absent.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds exactly the id that came back null.
    int id;
    missingId: {
      id = R.id.fmTvVip;
      TextView fmTvVip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fmTvVip == null) {
        break missingId;
      }

      id = R.id.fmUlv;
      // Cast to UserLevelView; a view of another class at this id throws ClassCastException, which
      // is not turned into the missing-view message.
      UserLevelView fmUlv = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fmUlv == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      VAPImageView ivAvatarFrame = (VAPImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLargeRemindClose;
      ImageView ivLargeRemindClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLargeRemindClose == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSvip;
      ImageView ivSvip = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layBag;
      ConstraintLayout layBag = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layBag == null) {
        break missingId;
      }

      id = R.id.layConsRecord;
      ConstraintLayout layConsRecord = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layConsRecord == null) {
        break missingId;
      }

      id = R.id.layLeaderBoard;
      ConstraintLayout layLeaderBoard = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layLeaderBoard == null) {
        break missingId;
      }

      id = R.id.layMyLevel;
      ConstraintLayout layMyLevel = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layMyLevel == null) {
        break missingId;
      }

      id = R.id.layRecharge;
      ConstraintLayout layRecharge = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layRecharge == null) {
        break missingId;
      }

      id = R.id.layShare;
      ConstraintLayout layShare = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layShare == null) {
        break missingId;
      }

      id = R.id.laySignLogin;
      ConstraintLayout laySignLogin = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (laySignLogin == null) {
        break missingId;
      }

      id = R.id.layStore;
      ConstraintLayout layStore = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layStore == null) {
        break missingId;
      }

      id = R.id.laySvip;
      ConstraintLayout laySvip = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (laySvip == null) {
        break missingId;
      }

      id = R.id.layoutLargeUserRemind;
      // Looked up after laySvip and before sexView. If both this view and tvName were missing,
      // this id is the one reported, because tvName comes later.
      ConstraintLayout layoutLargeUserRemind = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutLargeUserRemind == null) {
        break missingId;
      }

      id = R.id.sexView;
      // The SexView cast follows the same rule as the other library types: a wrong class gives
      // ClassCastException, and an absent id gives the missing-view exception.
      SexView sexView = (SexView) ViewBindingFinder.findChildViewById(id, rootView);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.tvFwE;
      TextView tvFwE = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFwE == null) {
        break missingId;
      }

      id = R.id.tvFwENumb;
      TextView tvFwENumb = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFwENumb == null) {
        break missingId;
      }

      id = R.id.tvFwS;
      TextView tvFwS = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFwS == null) {
        break missingId;
      }

      id = R.id.tvFwSNumb;
      TextView tvFwSNumb = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFwSNumb == null) {
        break missingId;
      }

      id = R.id.tvMeCoin;
      TextView tvMeCoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMeCoin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotEmailTips;
      TextView tvNotEmailTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNotEmailTips == null) {
        break missingId;
      }

      id = R.id.tvXqId;
      TextView tvXqId = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvXqId == null) {
        break missingId;
      }

      id = R.id.viewBindEmailAlertSettingDot;
      // This cast to View always succeeds, so at this last id only the null check can stop the
      // walk.
      View viewBindEmailAlertSettingDot = (View) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBindEmailAlertSettingDot == null) {
        break missingId;
      }

      // Reached only after all twenty-nine null checks pass. The root is cast here, so a root that
      // is not a ConstraintLayout passes every lookup and fails only at this point.
      return new FragmentMeBinding((ConstraintLayout) rootView, fmTvVip, fmUlv, ivAvatarFrame, ivEdit, ivHead, ivLargeRemindClose, ivSetting, ivSvip, ivVip, layBag, layConsRecord, layLeaderBoard, layMyLevel, layRecharge, layShare, laySignLogin, layStore, laySvip, layoutLargeUserRemind, sexView, tvFwE, tvFwENumb, tvFwS, tvFwSNumb, tvMeCoin, tvName, tvNotEmailTips, tvXqId, viewBindEmailAlertSettingDot);
    }
    // Example: with every view present except tvFwS, the walk breaks at tvFwS, and the message is
    // the prefix followed by a name in package:type/entry form ending in id/tvFwS.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract: it never returns a partial binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
