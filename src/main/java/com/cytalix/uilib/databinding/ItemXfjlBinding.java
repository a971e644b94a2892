/*
 * Wraps an inflated item_xfjl layout, a ConstraintLayout root, and exposes thirty-three of its
 * children as final fields: a GDView, ten ConstraintLayout Groups, three ImageViews, a nested
 * ConstraintLayout and eighteen TextViews. The inflate overloads build the tree and pass its root
 * to bind. bind looks up every child by id in declaration order and throws on the first one
 * absent, so a returned binding has every field non-null. Several TextViews share a name stem with
 * a Group, such as tvGift and groupGift. Which views each Group covers is set by the layout, not
 * here.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.cytalix.toplib.view.GDView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_xfjl. */
public final class ItemXfjlBinding implements ViewBindingBase {
  /**
   * The layout's root, reachable only through getRoot() because the field is private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to GDView, so the layout must declare that class, or a subclass of
   * it, for this id.
   */
  @NonNull
  public final GDView bgView;

  /**
   * These are androidx ConstraintLayout Groups; setting a Group's visibility applies it to every
   * view the Group references, so a set of views can be shown or hidden through one field.
   */
  @NonNull
  public final Group groupAnchor;

  @NonNull
  public final Group groupBoss;

  @NonNull
  public final Group groupCallTime;

  @NonNull
  public final Group groupEffect;

  @NonNull
  public final Group groupEntryTickets;

  @NonNull
  public final Group groupGift;

  @NonNull
  public final Group groupMessage;

  @NonNull
  public final Group groupMessageGift;

  @NonNull
  public final Group groupPaidMoment;

  @NonNull
  public final Group groupWheel;

  @NonNull
  public final ImageView iconCostType;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivOpen;

  /**
   * A ConstraintLayout under the root, found by its own id like any other child.
   */
  @NonNull
  public final ConstraintLayout ixCl;

  /**
   * The TextView fields run alphabetically, matching both the constructor parameters and the
   * lookup order in bind.
   */
  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvBossCost;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallTimeCost;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvEffectCost;

  @NonNull
  public final TextView tvEntryTicketsCost;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGiftCost;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageCost;

  @NonNull
  public final TextView tvMessageGift;

  @NonNull
  public final TextView tvMessageGiftCost;

  @NonNull
  public final TextView tvPaidMomentCost;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWheelCost;

  /**
   * Parameters follow the lookup order in bind exactly. Adding a view means adding a field, a
   * parameter here, a lookup in bind and an argument in the call at the end of bind, all in the
   * same position.
   */
  private ItemXfjlBinding(@NonNull ConstraintLayout rootView, @NonNull GDView bgView, @NonNull Group groupAnchor, @NonNull Group groupBoss, @NonNull Group groupCallTime, @NonNull Group groupEffect, @NonNull Group groupEntryTickets, @NonNull Group groupGift, @NonNull Group groupMessage, @NonNull Group groupMessageGift, @NonNull Group groupPaidMoment, @NonNull Group groupWheel, @NonNull ImageView iconCostType, @NonNull ImageView ivAnchorAvatar, @NonNull ImageView ivOpen, @NonNull ConstraintLayout ixCl, @NonNull TextView tvAnchorName, @NonNull TextView tvBossCost, @NonNull TextView tvCallTime, @NonNull TextView tvCallTimeCost, @NonNull TextView tvCoins, @NonNull TextView tvEffect, @NonNull TextView tvEffectCost, @NonNull TextView tvEntryTicketsCost, @NonNull TextView tvGift, @NonNull TextView tvGiftCost, @NonNull TextView tvMessage, @NonNull TextView tvMessageCost, @NonNull TextView tvMessageGift, @NonNull TextView tvMessageGiftCost, @NonNull TextView tvPaidMomentCost, @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvWheelCost) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.groupAnchor = groupAnchor;
    this.groupBoss = groupBoss;
    this.groupCallTime = groupCallTime;
    this.groupEffect = groupEffect;
    this.groupEntryTickets = groupEntryTickets;
    this.groupGift = groupGift;
    this.groupMessage = groupMessage;
    this.groupMessageGift = groupMessageGift;
    this.groupPaidMoment = groupPaidMoment;
    this.groupWheel = groupWheel;
    this.iconCostType = iconCostType;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivOpen = ivOpen;
    this.ixCl = ixCl;
    this.tvAnchorName = tvAnchorName;
    this.tvBossCost = tvBossCost;
    this.tvCallTime = tvCallTime;
    this.tvCallTimeCost = tvCallTimeCost;
    this.tvCoins = tvCoins;
    this.tvEffect = tvEffect;
    this.tvEffectCost = tvEffectCost;
    this.tvEntryTicketsCost = tvEntryTicketsCost;
    this.tvGift = tvGift;
    this.tvGiftCost = tvGiftCost;
    this.tvMessage = tvMessage;
    this.tvMessageCost = tvMessageCost;
    this.tvMessageGift = tvMessageGift;
    this.tvMessageGiftCost = tvMessageGiftCost;
    this.tvPaidMomentCost = tvPaidMomentCost;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWheelCost = tvWheelCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXfjlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // parent; the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXfjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs, while parent, when
    // given, still supplies layout params. parent must be non-null if attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_xfjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXfjlBinding bind(@NonNull View rootView) {
    // Holds the id being checked; each step assigns it before the lookup, so after a break it is
    // exactly the id that came back null.
    int id;
    missingId: {
      // First lookup; if bgView is missing, no other id is checked and the message names
      // R.id.bgView.
      id = R.id.bgView;
      GDView bgView = (GDView) ViewBindingFinder.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      // The ten Group lookups come next, in field order. A view found under a Group id but of
      // another class fails the cast with ClassCastException instead of the missing-id exception.
      id = R.id.groupAnchor;
      Group groupAnchor = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupAnchor == null) {
        break missingId;
      }

      id = R.id.groupBoss;
      Group groupBoss = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupBoss == null) {
        break missingId;
      }

      id = R.id.groupCallTime;
      Group groupCallTime = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupCallTime == null) {
        break missingId;
      }

      id = R.id.groupEffect;
      Group groupEffect = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupEffect == null) {
        break missingId;
      }

      id = R.id.groupEntryTickets;
      Group groupEntryTickets = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupEntryTickets == null) {
        break missingId;
      }

      id = R.id.groupGift;
      Group groupGift = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.groupMessage;
      Group groupMessage = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.groupMessageGift;
      Group groupMessageGift = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupMessageGift == null) {
        break missingId;
      }

      id = R.id.groupPaidMoment;
      Group groupPaidMoment = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupPaidMoment == null) {
        break missingId;
      }

      id = R.id.groupWheel;
      Group groupWheel = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupWheel == null) {
        break missingId;
      }

      // The ImageView lookups follow the Groups, then ixCl. As with every step here, a wrong view
      // class surfaces as ClassCastException and a missing one as the break.
      id = R.id.iconCostType;
      ImageView iconCostType = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (iconCostType == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatar;
      ImageView ivAnchorAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ixCl;
      ConstraintLayout ixCl = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (ixCl == null) {
        break missingId;
      }

      // The TextView lookups run alphabetically from tvAnchorName to tvWheelCost. For example, if
      // only tvGift were absent, bgView, every Group, the ImageViews, ixCl and the eight TextViews
      // before it would be found, then the break would leave id at R.id.tvGift.
      id = R.id.tvAnchorName;
      TextView tvAnchorName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvBossCost;
      TextView tvBossCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBossCost == null) {
        break missingId;
      }

      id = R.id.tvCallTime;
      TextView tvCallTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tvCallTimeCost;
      TextView tvCallTimeCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCallTimeCost == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvEffect;
      TextView tvEffect = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tvEffectCost;
      TextView tvEffectCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEffectCost == null) {
        break missingId;
      }

      id = R.id.tvEntryTicketsCost;
      TextView tvEntryTicketsCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEntryTicketsCost == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftCost;
      TextView tvGiftCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftCost == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageCost;
      TextView tvMessageCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMessageCost == null) {
        break missingId;
      }

      id = R.id.tvMessageGift;
      TextView tvMessageGift = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMessageGift == null) {
        break missingId;
      }

      id = R.id.tvMessageGiftCost;
      TextView tvMessageGiftCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMessageGiftCost == null) {
        break missingId;
      }

      id = R.id.tvPaidMomentCost;
      TextView tvPaidMomentCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPaidMomentCost == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWheelCost;
      TextView tvWheelCost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvWheelCost == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemXfjlBinding((ConstraintLayout) rootView, bgView, groupAnchor, groupBoss, groupCallTime, groupEffect, groupEntryTickets, groupGift, groupMessage, groupMessageGift, groupPaidMoment, groupWheel, iconCostType, ivAnchorAvatar, ivOpen, ixCl, tvAnchorName, tvBossCost, tvCallTime, tvCallTimeCost, tvCoins, tvEffect, tvEffectCost, tvEntryTicketsCost, tvGift, tvGiftCost, tvMessage, tvMessageCost, tvMessageGift, tvMessageGiftCost, tvPaidMomentCost, tvTime, tvType, tvWheelCost);
    }
    // getResourceName maps the int id to its full resource name for the message. The throw happens
    // before any binding is constructed, so no partly filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
