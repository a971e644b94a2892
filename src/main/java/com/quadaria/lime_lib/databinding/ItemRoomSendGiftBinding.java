/*
 * Inflates or wraps the item_room_send_gift layout and holds its five required children: a gift
 * image, two text views, a plain view and a lock image. bind looks them up one by one in a fixed
 * order. It builds the holder only when all five are found; otherwise it throws naming the first
 * missing id. Fields are final and set once in the private constructor, whose only caller is bind.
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

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_room_send_gift. */
public final class ItemRoomSendGiftBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView irsgIvGift;

  @NonNull
  public final TextView irsgTvCount;

  @NonNull
  public final TextView irsgTvName;

  /**
   * Typed only as View, so bind does no cast for it and accepts a view of any class under this id.
   */
  @NonNull
  public final View irsgViewSelect;

  @NonNull
  public final ImageView ivLock;

  private ItemRoomSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView irsgIvGift, @NonNull TextView irsgTvCount, @NonNull TextView irsgTvName, @NonNull View irsgViewSelect, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.irsgIvGift = irsgIvGift;
    this.irsgTvCount = irsgTvCount;
    this.irsgTvName = irsgTvName;
    this.irsgViewSelect = irsgViewSelect;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_send_gift, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomSendGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break fires, id names the view that was
    // missing. Example: if irsgIvGift and irsgTvCount are found but irsgTvName is not, the break
    // leaves id equal to R.id.irsgTvName and the earlier lookups are discarded.
    missingId: {
      id = R.id.irsgIvGift;
      ImageView irsgIvGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (irsgIvGift == null) {
        break missingId;
      }

      id = R.id.irsgTvCount;
      TextView irsgTvCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (irsgTvCount == null) {
        break missingId;
      }

      id = R.id.irsgTvName;
      TextView irsgTvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (irsgTvName == null) {
        break missingId;
      }

      id = R.id.irsgViewSelect;
      View irsgViewSelect = ViewBindingFinder.findChildViewById(id, rootView);
      if (irsgViewSelect == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLock == null) {
        break missingId;
      }

      return new ItemRoomSendGiftBinding((ConstraintLayout) rootView, irsgIvGift, irsgTvCount, irsgTvName, irsgViewSelect, ivLock);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
