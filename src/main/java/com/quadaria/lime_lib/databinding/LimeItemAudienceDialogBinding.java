/*
 * Binds the lime_item_audience_dialog layout, collecting fourteen required child views
 * (ImageViews, LinearLayouts, TextViews and a UserLevelView) under a root ConstraintLayout. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, and call
 * bind, so every instance has passed the same lookups. bind searches the children in a fixed order
 * and stops at the first miss, naming it in a NullPointerException. The fields are public and
 * final, so callers can read and update the views directly but cannot replace them.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uselib.view.UserLevelView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_item_audience_dialog. */
public final class LimeItemAudienceDialogBinding implements ViewBindingBase {
  /**
   * Returned by getRoot. It is kept private, so the root is reached only through the
   * ViewBindingBase accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView svipView;

  @NonNull
  public final ImageView vipView;

  @NonNull
  public final LinearLayout adminLay;

  @NonNull
  public final LinearLayout anchorLay;

  @NonNull
  public final LinearLayout goodTagLay;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final TextView tvSendCoin;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final LinearLayout ageLay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final UserLevelView liaUlv;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private, so instances come only from bind, which passes each argument only after it has
   * checked that it is non-null.
   */
  private LimeItemAudienceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView svipView, @NonNull ImageView vipView, @NonNull LinearLayout adminLay, @NonNull LinearLayout anchorLay, @NonNull LinearLayout goodTagLay, @NonNull TextView tvRankNumber, @NonNull TextView tvSendCoin, @NonNull TextView tvAge, @NonNull LinearLayout ageLay, @NonNull TextView tvName, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull UserLevelView liaUlv, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.svipView = svipView;
    this.vipView = vipView;
    this.adminLay = adminLay;
    this.anchorLay = anchorLay;
    this.goodTagLay = goodTagLay;
    this.tvRankNumber = tvRankNumber;
    this.tvSendCoin = tvSendCoin;
    this.tvAge = tvAge;
    this.ageLay = ageLay;
    this.tvName = tvName;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.liaUlv = liaUlv;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. No parent is supplied to generate
   * the root's layout params.
   */
  @NonNull
  public static LimeItemAudienceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true adds the root to parent after inflation, so parent must not be
   * null in that case. Either way, the tree is bound through bind.
   */
  @NonNull
  public static LimeItemAudienceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_item_audience_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeItemAudienceDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is read only after a break, where it names the
    // missing child.
    int id;
    // Children are checked in declaration order. For example, if svipView and vipView are found
    // but adminLay is not, the break skips the other eleven lookups and the exception names
    // adminLay.
    missingId: {
      id = R.id.svipView;
      ImageView svipView = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (svipView == null) {
        break missingId;
      }

      id = R.id.vipView;
      ImageView vipView = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vipView == null) {
        break missingId;
      }

      id = R.id.adminLay;
      LinearLayout adminLay = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (adminLay == null) {
        break missingId;
      }

      id = R.id.anchorLay;
      LinearLayout anchorLay = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (anchorLay == null) {
        break missingId;
      }

      id = R.id.goodTagLay;
      LinearLayout goodTagLay = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (goodTagLay == null) {
        break missingId;
      }

      id = R.id.tvRankNumber;
      TextView tvRankNumber = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.tvSendCoin;
      TextView tvSendCoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSendCoin == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.ageLay;
      LinearLayout ageLay = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (ageLay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      // liaUlv is cast to UserLevelView, so a view with this id of another class fails with
      // ClassCastException rather than being reported as missing.
      id = R.id.liaUlv;
      UserLevelView liaUlv = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (liaUlv == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLikeCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root cast requires the
      // layout root to be a ConstraintLayout.
      return new LimeItemAudienceDialogBinding((ConstraintLayout) rootView, svipView, vipView, adminLay, anchorLay, goodTagLay, tvRankNumber, tvSendCoin, tvAge, ageLay, tvName, ivAvatar, ivAvatarFrame, liaUlv, tvLikeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException whose message carries the
    // resource name of the first absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
