/*
 * Wraps the views of one inflated item_svip_payment layout: four text views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up the
 * four ids in a fixed order and calls the private constructor only when all are found, so no field
 * of a returned object is null. The first missing id is reported by name in a
 * NullPointerException, and a root of another type fails the cast.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_svip_payment. */
public final class ItemSvipPaymentBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvSubContent;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private ItemSvipPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPaymentName, @NonNull TextView tvPrice, @NonNull TextView tvPriceOld, @NonNull TextView tvSubContent) {
    this.rootView = rootView;
    this.tvPaymentName = tvPaymentName;
    this.tvPrice = tvPrice;
    this.tvPriceOld = tvPriceOld;
    this.tvSubContent = tvSubContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than the parent; the parent only
    // supplies layout params, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_svip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvipPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw after this block, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.tvPaymentName;
      TextView tvPaymentName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPaymentName == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the earliest in this
      // sequence is reported.
      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tvSubContent;
      TextView tvSubContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSubContent == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemSvipPaymentBinding((ConstraintLayout) rootView, tvPaymentName, tvPrice, tvPriceOld, tvSubContent);
    }
    // getResourceName gives the id's full name package:id/entry, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
