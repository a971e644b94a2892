/*
 * Binds the fragment_sjhy layout: a ConstraintLayout root with fifteen required children. One of
 * them, layoutPayBtn, is exposed as a nested LayoutSvipPayBtnBinding rather than as a view.
 * inflate produces the tree and calls bind, which resolves ids in field order. bind wraps the
 * layoutPayBtn view through LayoutSvipPayBtnBinding.bind once it is found, and calls the private
 * constructor only when nothing was missing. The first missing id becomes a NullPointerException
 * carrying its resource name.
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
import com.cytalix.uilib.databinding.LayoutSvipPayBtnBinding;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_sjhy. */
public final class FragmentSjhyBinding implements ViewBindingBase {
  /**
   * Root cast from the view handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fsIvHead;

  @NonNull
  public final TextView fsTvCancel;

  @NonNull
  public final TextView fsTvName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final ImageView ivSvipLogo;

  /**
   * Holds the nested binding built from the view found under layoutPayBtn, not that view itself;
   * this class keeps no separate reference to the view.
   */
  @NonNull
  public final LayoutSvipPayBtnBinding layoutPayBtn;

  @NonNull
  public final ConstraintLayout layoutPurchase;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvLiveDesc;

  @NonNull
  public final TextView tvLiveGo;

  @NonNull
  public final TextView tvSubscriptionDesc;

  @NonNull
  public final TextView tvSvipDesc;

  @NonNull
  public final TextView tvSvipStatusTip;

  /**
   * Private constructor; the nested binding arrives already built, so construction itself performs
   * no lookups.
   */
  private FragmentSjhyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fsIvHead, @NonNull TextView fsTvCancel, @NonNull TextView fsTvName, @NonNull ImageView ivBack, @NonNull ImageView ivFaq, @NonNull ImageView ivFeature, @NonNull ImageView ivSvipLogo, @NonNull LayoutSvipPayBtnBinding layoutPayBtn, @NonNull ConstraintLayout layoutPurchase, @NonNull TextView tvContactUs, @NonNull TextView tvLiveDesc, @NonNull TextView tvLiveGo, @NonNull TextView tvSubscriptionDesc, @NonNull TextView tvSvipDesc, @NonNull TextView tvSvipStatusTip) {
    this.rootView = rootView;
    this.fsIvHead = fsIvHead;
    this.fsTvCancel = fsTvCancel;
    this.fsTvName = fsTvName;
    this.ivBack = ivBack;
    this.ivFaq = ivFaq;
    this.ivFeature = ivFeature;
    this.ivSvipLogo = ivSvipLogo;
    this.layoutPayBtn = layoutPayBtn;
    this.layoutPurchase = layoutPurchase;
    this.tvContactUs = tvContactUs;
    this.tvLiveDesc = tvLiveDesc;
    this.tvLiveGo = tvLiveGo;
    this.tvSubscriptionDesc = tvSubscriptionDesc;
    this.tvSvipDesc = tvSvipDesc;
    this.tvSvipStatusTip = tvSvipStatusTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSjhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSjhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back for bind. A given parent only
    // supplies layout params unless attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.fragment_sjhy, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSjhyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the throw can name whichever id broke the block.
    int id;
    missingId: {
      id = R.id.fsIvHead;
      ImageView fsIvHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fsIvHead == null) {
        break missingId;
      }

      id = R.id.fsTvCancel;
      TextView fsTvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fsTvCancel == null) {
        break missingId;
      }

      id = R.id.fsTvName;
      TextView fsTvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fsTvName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFaq;
      ImageView ivFaq = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivFaq == null) {
        break missingId;
      }

      id = R.id.ivFeature;
      ImageView ivFeature = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.ivSvipLogo;
      ImageView ivSvipLogo = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvipLogo == null) {
        break missingId;
      }

      id = R.id.layoutPayBtn;
      // Looked up as a plain View because the view is handed on to the nested binding rather than
      // stored in this class.
      View layoutPayBtn = ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutPayBtn == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. If it throws, that
      // exception leaves this method, and layoutPurchase and the later ids are not looked up.
      LayoutSvipPayBtnBinding binding_layoutPayBtn = LayoutSvipPayBtnBinding.bind(layoutPayBtn);

      id = R.id.layoutPurchase;
      // Lookups resume after the nested bind; a missing id from here on is reported by this
      // method's own message.
      ConstraintLayout layoutPurchase = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutPurchase == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvLiveDesc;
      TextView tvLiveDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLiveDesc == null) {
        break missingId;
      }

      id = R.id.tvLiveGo;
      TextView tvLiveGo = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLiveGo == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDesc;
      TextView tvSubscriptionDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSubscriptionDesc == null) {
        break missingId;
      }

      id = R.id.tvSvipDesc;
      TextView tvSvipDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSvipDesc == null) {
        break missingId;
      }

      id = R.id.tvSvipStatusTip;
      TextView tvSvipStatusTip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSvipStatusTip == null) {
        break missingId;
      }

      // binding_layoutPayBtn is passed where the other arguments are views. The root cast to
      // ConstraintLayout is the last check and throws ClassCastException for any other root type.
      return new FragmentSjhyBinding((ConstraintLayout) rootView, fsIvHead, fsTvCancel, fsTvName, ivBack, ivFaq, ivFeature, ivSvipLogo, binding_layoutPayBtn, layoutPurchase, tvContactUs, tvLiveDesc, tvLiveGo, tvSubscriptionDesc, tvSvipDesc, tvSvipStatusTip);
    }
    // Example: with ivFaq absent, the block breaks after ivBack, id equals R.id.ivFaq, and neither
    // the nested binding nor any later view is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
