/*
 * Gives typed access to the local selector dialog's layout. inflate creates
 * R.layout.dialog_recharge_local_selector and passes the root to bind, which finds the close image
 * and the list by id and wraps them with the root ConstraintLayout.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_recharge_local_selector; built only through bind, so every field is non-null. */
public final class DialogRechargeLocalSelectorBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvLocalList;

  private DialogRechargeLocalSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvLocalList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvLocalList = rvLocalList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeLocalSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeLocalSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind gets the layout's own root. The optional add to parent
    // follows, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_recharge_local_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeLocalSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it holds the first id that was
    // not found. ivClose is checked first, so if both views are missing only R.id.ivClose is
    // reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvLocalList;
      RecyclerView rvLocalList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvLocalList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogRechargeLocalSelectorBinding((ConstraintLayout) rootView, ivClose, rvLocalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
