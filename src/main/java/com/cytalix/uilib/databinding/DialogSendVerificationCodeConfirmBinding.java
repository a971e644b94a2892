/*
 * Wraps the send-verification-code confirm dialog's layout in a holder that exposes its confirm
 * and edit-email texts. inflate builds R.layout.dialog_send_verification_code_confirm, and bind
 * finds both views by id and keeps them with the root ConstraintLayout.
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

/** Holds the views of R.layout.dialog_send_verification_code_confirm; built only through bind, so every field is non-null. */
public final class DialogSendVerificationCodeConfirmBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEditEmail;

  private DialogSendVerificationCodeConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConfirm, @NonNull TextView tvEditEmail) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvEditEmail = tvEditEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendVerificationCodeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendVerificationCodeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root correct layout params. The
    // manual add follows only on request, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_send_verification_code_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendVerificationCodeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, control leaves the block with id set to that lookup's id, and
    // the exception then names it. tvConfirm is searched first.
    missingId: {
      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEditEmail;
      TextView tvEditEmail = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEditEmail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose top element is another type
      // throws ClassCastException.
      return new DialogSendVerificationCodeConfirmBinding((ConstraintLayout) rootView, tvConfirm, tvEditEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
