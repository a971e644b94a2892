/*
 * Inflates or wraps the layout_multi_gift_anchor_info layout and holds seventeen required child
 * views. They are two nested ConstraintLayouts, two RecyclerViews, five Groups, four ImageViews,
 * three TextViews and one plain View. bind looks up each child by id in a fixed order, casting
 * each to its field type except the plain View. It builds the holder only when every lookup
 * succeeds, so no field of a returned instance is null. Both inflate overloads funnel into bind,
 * and the private constructor only stores what bind passes.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.layout_multi_gift_anchor_info. */
public final class LayoutMultiGiftAnchorInfoBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllAnchor;

  /**
   * Typed as plain View, so bind does no cast for it and any view class under this id is accepted.
   */
  @NonNull
  public final View viewAnchorListClickMask;

  @NonNull
  public final ConstraintLayout layoutSelectAnchor;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing a Group's
   * visibility affects several views at once. This holder only stores the Group; which views it
   * references is decided by the layout.
   */
  @NonNull
  public final Group groupAnchorList;

  /**
   * Held separately from rvAllAnchorHead; neither RecyclerView gets an adapter or layout manager
   * here.
   */
  @NonNull
  public final RecyclerView rvAnchorList;

  @NonNull
  public final RecyclerView rvAllAnchorHead;

  @NonNull
  public final ImageView ivHostSelectorNav;

  @NonNull
  public final Group groupNormal;

  @NonNull
  public final ConstraintLayout layoutBtnPrivate;

  @NonNull
  public final Group groupAllHost;

  @NonNull
  public final TextView tvCancelAll;

  @NonNull
  public final ImageView ivAnchorDetails;

  @NonNull
  public final ImageView ivGoPrivate;

  @NonNull
  public final Group groupGoPrivate;

  @NonNull
  public final Group groupUnavailable;

  @NonNull
  public final ImageView ivAnchorHead;

  @NonNull
  public final TextView tvAnchorName;

  /**
   * Only stores references. Because it is private, bind is the only way an instance is created,
   * and bind passes nothing until all seventeen lookups have returned non-null.
   */
  private LayoutMultiGiftAnchorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAllAnchor, @NonNull View viewAnchorListClickMask, @NonNull ConstraintLayout layoutSelectAnchor, @NonNull Group groupAnchorList, @NonNull RecyclerView rvAnchorList, @NonNull RecyclerView rvAllAnchorHead, @NonNull ImageView ivHostSelectorNav, @NonNull Group groupNormal, @NonNull ConstraintLayout layoutBtnPrivate, @NonNull Group groupAllHost, @NonNull TextView tvCancelAll, @NonNull ImageView ivAnchorDetails, @NonNull ImageView ivGoPrivate, @NonNull Group groupGoPrivate, @NonNull Group groupUnavailable, @NonNull ImageView ivAnchorHead, @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.tvAllAnchor = tvAllAnchor;
    this.viewAnchorListClickMask = viewAnchorListClickMask;
    this.layoutSelectAnchor = layoutSelectAnchor;
    this.groupAnchorList = groupAnchorList;
    this.rvAnchorList = rvAnchorList;
    this.rvAllAnchorHead = rvAllAnchorHead;
    this.ivHostSelectorNav = ivHostSelectorNav;
    this.groupNormal = groupNormal;
    this.layoutBtnPrivate = layoutBtnPrivate;
    this.groupAllHost = groupAllHost;
    this.tvCancelAll = tvCancelAll;
    this.ivAnchorDetails = ivAnchorDetails;
    this.ivGoPrivate = ivGoPrivate;
    this.groupGoPrivate = groupGoPrivate;
    this.groupUnavailable = groupUnavailable;
    this.ivAnchorHead = ivAnchorHead;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiGiftAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiGiftAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root instead of parent, which bind needs for its
    // ConstraintLayout cast; parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_multi_gift_anchor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiGiftAnchorInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, then breaks out on null, so the throw below names the first
    // missing view. Example: if the first sixteen lookups succeed and tvAnchorName is absent, id
    // holds R.id.tvAnchorName at the break and the message names it.
    missingId: {
      id = R.id.tvAllAnchor;
      TextView tvAllAnchor = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAllAnchor == null) {
        break missingId;
      }

      id = R.id.viewAnchorListClickMask;
      // No cast, matching the plain View field type.
      View viewAnchorListClickMask = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewAnchorListClickMask == null) {
        break missingId;
      }

      id = R.id.layoutSelectAnchor;
      ConstraintLayout layoutSelectAnchor = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutSelectAnchor == null) {
        break missingId;
      }

      id = R.id.groupAnchorList;
      // Each cast such as this one throws ClassCastException, not the missing-view
      // NullPointerException, when a view of another class carries this id.
      Group groupAnchorList = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupAnchorList == null) {
        break missingId;
      }

      id = R.id.rvAnchorList;
      RecyclerView rvAnchorList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvAnchorList == null) {
        break missingId;
      }

      id = R.id.rvAllAnchorHead;
      RecyclerView rvAllAnchorHead = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvAllAnchorHead == null) {
        break missingId;
      }

      id = R.id.ivHostSelectorNav;
      ImageView ivHostSelectorNav = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHostSelectorNav == null) {
        break missingId;
      }

      id = R.id.groupNormal;
      Group groupNormal = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.layoutBtnPrivate;
      ConstraintLayout layoutBtnPrivate = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutBtnPrivate == null) {
        break missingId;
      }

      id = R.id.groupAllHost;
      Group groupAllHost = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupAllHost == null) {
        break missingId;
      }

      id = R.id.tvCancelAll;
      TextView tvCancelAll = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCancelAll == null) {
        break missingId;
      }

      id = R.id.ivAnchorDetails;
      ImageView ivAnchorDetails = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnchorDetails == null) {
        break missingId;
      }

      id = R.id.ivGoPrivate;
      ImageView ivGoPrivate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGoPrivate == null) {
        break missingId;
      }

      id = R.id.groupGoPrivate;
      Group groupGoPrivate = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupGoPrivate == null) {
        break missingId;
      }

      id = R.id.groupUnavailable;
      Group groupUnavailable = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupUnavailable == null) {
        break missingId;
      }

      id = R.id.ivAnchorHead;
      ImageView ivAnchorHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnchorHead == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type (five Group,
      // four ImageView, three TextView, two RecyclerView, two ConstraintLayout), so a swapped pair
      // still compiles but binds the wrong view to a field.
      return new LayoutMultiGiftAnchorInfoBinding((ConstraintLayout) rootView, tvAllAnchor, viewAnchorListClickMask, layoutSelectAnchor, groupAnchorList, rvAnchorList, rvAllAnchorHead, ivHostSelectorNav, groupNormal, layoutBtnPrivate, groupAllHost, tvCancelAll, ivAnchorDetails, ivGoPrivate, groupGoPrivate, groupUnavailable, ivAnchorHead, tvAnchorName);
    }
    // getResourceName turns the failing int id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
