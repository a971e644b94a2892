/*
 * Inflates or wraps the lime_dialog_go_pri_cha layout and holds its seven required children: five
 * text views, an image view and a button. The inflate overloads produce the root view and pass it
 * to bind. bind finds each child by id in a fixed order and casts it to its field type. It returns
 * the holder only when all seven are present, otherwise it throws naming the first missing id.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_dialog_go_pri_cha. */
public final class LimeDialogGoPriChaBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvPrichaPrice;

  @NonNull
  public final TextView tvPriceOrg;

  @NonNull
  public final TextView tvPrichaMinute;

  /**
   * Looked up and cast as Button. A view of another class under this id makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Button btnTakeHer;

  /**
   * Five parameters are TextView, so the argument order in bind must match this list exactly; a
   * swapped pair still compiles.
   */
  private LimeDialogGoPriChaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivAnchorAvatar, @NonNull TextView tvAnchorName, @NonNull TextView tvPrichaPrice, @NonNull TextView tvPriceOrg, @NonNull TextView tvPrichaMinute, @NonNull Button btnTakeHer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvAnchorName = tvAnchorName;
    this.tvPrichaPrice = tvPrichaPrice;
    this.tvPriceOrg = tvPriceOrg;
    this.tvPrichaMinute = tvPrichaMinute;
    this.btnTakeHer = btnTakeHer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogGoPriChaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogGoPriChaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value; parent only supplies layout
    // params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.lime_dialog_go_pri_cha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogGoPriChaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it names the view that failed. Example:
    // with tvTitle, ivAnchorAvatar and tvAnchorName found but tvPrichaPrice absent, the break
    // leaves id as R.id.tvPrichaPrice and the three lookups that succeeded are dropped.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivAnchorAvatar;
      ImageView ivAnchorAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      TextView tvAnchorName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvPrichaPrice;
      TextView tvPrichaPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPrichaPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOrg;
      TextView tvPriceOrg = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPriceOrg == null) {
        break missingId;
      }

      id = R.id.tvPrichaMinute;
      TextView tvPrichaMinute = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPrichaMinute == null) {
        break missingId;
      }

      id = R.id.btnTakeHer;
      Button btnTakeHer = (Button) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnTakeHer == null) {
        break missingId;
      }

      return new LimeDialogGoPriChaBinding((ConstraintLayout) rootView, tvTitle, ivAnchorAvatar, tvAnchorName, tvPrichaPrice, tvPriceOrg, tvPrichaMinute, btnTakeHer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers catching by type should expect that
    // class when a layout lacks any of the seven ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
