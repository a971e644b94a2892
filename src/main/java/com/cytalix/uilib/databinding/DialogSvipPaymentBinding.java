/*
 * Gives typed access to the svip payment dialog's layout, R.layout.dialog_svip_payment. It has one
 * bound child, a RecyclerView, under a root ConstraintLayout. inflate creates the tree, and bind
 * finds the list by id and builds the holder.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_svip_payment; built only through bind, so every field is non-null. */
public final class DialogSvipPaymentBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPayments;

  private DialogSvipPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPayments) {
    this.rootView = rootView;
    this.rvPayments = rvPayments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to. The optional add follows, and
    // it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_svip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvipPaymentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always reports R.id.rvPayments. The label keeps the same
    // fail-with-name shape as the bindings with many views.
    missingId: {
      id = R.id.rvPayments;
      RecyclerView rvPayments = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvPayments == null) {
        break missingId;
      }

      return new DialogSvipPaymentBinding((ConstraintLayout) rootView, rvPayments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
