/*
 * Binds the dialog_recharge layout: the root ConstraintLayout plus six child views found by ID and
 * exposed as public final fields. inflate inflates without attaching, adds the view to the parent
 * when asked, and passes the root to bind. bind checks each ID in turn and reaches the private
 * constructor only when all six were found.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.agoralib.R$id;
import com.cytalix.agoralib.R$layout;
import com.cytalix.toplib.view.GDDrawableTextView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogRechargeBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGPay;

  @NonNull
  public final ImageView ivGetsvip;

  /**
   * Filled in bind from the view with ID layout, so the field name and the resource ID differ.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final RecyclerView rcRecharge;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final GDDrawableTextView tvCoinsOut;

  private DialogRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGPay,
      @NonNull ImageView ivGetsvip, @NonNull LinearLayout layout_2,
      @NonNull RecyclerView rcRecharge, @NonNull ConstraintLayout tabLayout,
      @NonNull GDDrawableTextView tvCoinsOut) {
    this.rootView = rootView;
    this.ivGPay = ivGPay;
    this.ivGetsvip = ivGetsvip;
    this.layout_2 = layout_2;
    this.rcRecharge = rcRecharge;
    this.tabLayout = tabLayout;
    this.tvCoinsOut = tvCoinsOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind to cast. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R$layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks here with id set to that step's ID. The first missing view
    // in the order iv_g_pay, iv_getsvip, layout, rc_recharge, tab_layout, tv_coins_out is the one
    // reported.
    missingId: {
      id = R$id.iv_g_pay;
      ImageView ivGPay = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGPay == null) {
        break missingId;
      }

      id = R$id.iv_getsvip;
      ImageView ivGetsvip = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGetsvip == null) {
        break missingId;
      }

      id = R$id.layout;
      LinearLayout layout2 = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout2 == null) {
        break missingId;
      }

      id = R$id.rc_recharge;
      RecyclerView rcRecharge = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcRecharge == null) {
        break missingId;
      }

      id = R$id.tab_layout;
      ConstraintLayout tabLayout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R$id.tv_coins_out;
      GDDrawableTextView tvCoinsOut = (GDDrawableTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoinsOut == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogRechargeBinding((ConstraintLayout) rootView, ivGPay, ivGetsvip, layout2,
          rcRecharge, tabLayout, tvCoinsOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
