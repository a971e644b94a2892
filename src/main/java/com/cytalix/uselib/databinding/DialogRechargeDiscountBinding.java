/*
 * Wraps the inflated dialog_recharge_discount layout in a typed holder for a close icon, two text
 * views and a plain view. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. The holder is built only once all four lookups succeed; otherwise bind throws,
 * naming the first id it could not find. No state is kept beyond these final references, and
 * getRoot returns the same view bind was given.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.uselib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_recharge_discount; built only through bind, so every field is non-null. */
public final class DialogRechargeDiscountBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvExtraNumber;

  @NonNull
  public final View viewRoot;

  private DialogRechargeDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvBuy, @NonNull TextView tvExtraNumber, @NonNull View viewRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBuy = tvBuy;
    this.tvExtraNumber = tvExtraNumber;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params; attaching is
    // left to addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.dialog_recharge_discount, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // view that was not found; if tvBuy is absent, id is R.id.tvBuy when the throw runs.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvExtraNumber;
      TextView tvExtraNumber = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvExtraNumber == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      View viewRoot = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewRoot == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new DialogRechargeDiscountBinding((ConstraintLayout) rootView, ivClose, tvBuy, tvExtraNumber, viewRoot);
    }
    // This is reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
