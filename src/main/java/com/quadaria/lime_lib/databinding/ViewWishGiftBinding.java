/*
 * Turns the view_wish_gift layout into typed fields. inflate builds the tree and passes its root
 * to bind. bind looks up vwgTvContent, vwgIvGift, vwgTvCoin, vwgPbSchedule, vwgTvSchedule and
 * vwgViewProgress in that order, casts each to its field's type and the root to ConstraintLayout,
 * and builds the binding only if all six are found. Otherwise it throws naming the first absent
 * view.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.view_wish_gift (the host's wish). */
public final class ViewWishGiftBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vwgTvContent;

  @NonNull
  public final ImageView vwgIvGift;

  @NonNull
  public final TextView vwgTvCoin;

  @NonNull
  public final ProgressBar vwgPbSchedule;

  @NonNull
  public final TextView vwgTvSchedule;

  /**
   * This is held as an ImageView, not a ProgressBar, and bind's cast requires the view under
   * vwgViewProgress to be an ImageView.
   */
  @NonNull
  public final ImageView vwgViewProgress;

  private ViewWishGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vwgTvContent,
      @NonNull ImageView vwgIvGift, @NonNull TextView vwgTvCoin, @NonNull ProgressBar vwgPbSchedule,
      @NonNull TextView vwgTvSchedule, @NonNull ImageView vwgViewProgress) {
    this.rootView = rootView;
    this.vwgTvContent = vwgTvContent;
    this.vwgIvGift = vwgIvGift;
    this.vwgTvCoin = vwgTvCoin;
    this.vwgPbSchedule = vwgPbSchedule;
    this.vwgTvSchedule = vwgTvSchedule;
    this.vwgViewProgress = vwgViewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout_ attributes wait until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWishGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view this layout's root, not parent. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_wish_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWishGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and a null result breaks out of the block with id left at its
    // value, which skips the constructor.
    missingId: {
      id = R.id.vwgTvContent;
      TextView vwgTvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vwgTvContent == null) {
        break missingId;
      }

      id = R.id.vwgIvGift;
      ImageView vwgIvGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vwgIvGift == null) {
        break missingId;
      }

      id = R.id.vwgTvCoin;
      TextView vwgTvCoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vwgTvCoin == null) {
        break missingId;
      }

      id = R.id.vwgPbSchedule;
      ProgressBar vwgPbSchedule = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (vwgPbSchedule == null) {
        break missingId;
      }

      id = R.id.vwgTvSchedule;
      TextView vwgTvSchedule = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vwgTvSchedule == null) {
        break missingId;
      }

      id = R.id.vwgViewProgress;
      ImageView vwgViewProgress = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vwgViewProgress == null) {
        break missingId;
      }

      return new ViewWishGiftBinding((ConstraintLayout) rootView, vwgTvContent, vwgIvGift, vwgTvCoin,
          vwgPbSchedule, vwgTvSchedule, vwgViewProgress);
    }
    // For example, if vwgIvGift is absent, only vwgTvContent was found, id stays R.id.vwgIvGift,
    // and the message ends with that resource's name, such as package:id/vwgIvGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
