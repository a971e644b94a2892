/*
 * Wraps the auto-translate tips dialog layout and exposes its cancel and confirm text views.
 * inflate creates the root, and bind looks up tvCancel and then tvConfirm, throwing on the first
 * one it cannot find.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_auto_translate_tips; built only through bind, so every field is non-null. */
public final class DialogAutoTranslateTipsBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the views that bind has already found and does not check them again.
   */
  private DialogAutoTranslateTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoTranslateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoTranslateTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // because the view is added to it directly.
    View root = inflater.inflate(R.layout.dialog_auto_translate_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoTranslateTipsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction and reaches the throw with id still set to the
    // lookup that came back null.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogAutoTranslateTipsBinding((ConstraintLayout) rootView, tvCancel, tvConfirm);
    }
    // getResourceName turns that id into its package:type/name form for the message. For example,
    // a missing tvConfirm is reported under its own name, not as tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
