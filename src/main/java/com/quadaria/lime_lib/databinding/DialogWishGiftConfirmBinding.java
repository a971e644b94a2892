/*
 * Gives typed access to the views of the dialog_wish_gift_confirm layout: inflate creates the
 * tree, and bind fetches its four child views by id in field order before calling the private
 * constructor, so an instance exists only when all four were found.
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

/** Holds the views of R.layout.dialog_wish_gift_confirm. */
public final class DialogWishGiftConfirmBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dwcViewNoTips;

  /**
   * Declared as plain View, so bind keeps the lookup result without a cast and accepts any view
   * class under R.id.dwcLayer.
   */
  @NonNull
  public final View dwcLayer;

  @NonNull
  public final TextView dwcTvCancel;

  @NonNull
  public final TextView dwcTvSend;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private DialogWishGiftConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dwcViewNoTips, @NonNull View dwcLayer, @NonNull TextView dwcTvCancel, @NonNull TextView dwcTvSend) {
    this.rootView = rootView;
    this.dwcViewNoTips = dwcViewNoTips;
    this.dwcLayer = dwcLayer;
    this.dwcTvCancel = dwcTvCancel;
    this.dwcTvSend = dwcTvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is detached and the caller
   * places it.
   */
  @NonNull
  public static DialogWishGiftConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWishGiftConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done by addView so that the
    // view handed to bind is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.dialog_wish_gift_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWishGiftConfirmBinding bind(@NonNull View rootView) {
    int id;
    // For example, if dwcViewNoTips and dwcLayer are found but dwcTvCancel is not, the break
    // leaves id at R.id.dwcTvCancel and dwcTvSend is never looked up.
    missingId: {
      id = R.id.dwcViewNoTips;
      ImageView dwcViewNoTips = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dwcViewNoTips == null) {
        break missingId;
      }

      id = R.id.dwcLayer;
      View dwcLayer = ViewBindingFinder.findChildViewById(id, rootView);
      if (dwcLayer == null) {
        break missingId;
      }

      id = R.id.dwcTvCancel;
      TextView dwcTvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dwcTvCancel == null) {
        break missingId;
      }

      id = R.id.dwcTvSend;
      TextView dwcTvSend = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dwcTvSend == null) {
        break missingId;
      }

      return new DialogWishGiftConfirmBinding((ConstraintLayout) rootView, dwcViewNoTips, dwcLayer, dwcTvCancel, dwcTvSend);
    }
    // Thrown as NullPointerException, so callers never receive a holder with an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
