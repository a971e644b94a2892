/*
 * Wraps the sign-out confirm dialog's layout. inflate creates R.layout.dialog_sign_out_confirm and
 * passes the root to bind, which finds the cancel and sign-out texts by id and stores them, with
 * the root ConstraintLayout, in final fields. Every field is non-null once construction succeeds,
 * since the constructor is private and bind throws instead of passing on a missing view.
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

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_sign_out_confirm. */
public final class DialogSignOutConfirmBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSignOut;

  private DialogSignOutConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignOutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignOutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned root is the layout's, not the parent. The add
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_out_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignOutConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id holding that view's id, and the thrown message then names
    // it. tvCancel is checked before tvSignOut.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView tvSignOut = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSignOut == null) {
        break missingId;
      }

      return new DialogSignOutConfirmBinding((ConstraintLayout) rootView, tvCancel, tvSignOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
