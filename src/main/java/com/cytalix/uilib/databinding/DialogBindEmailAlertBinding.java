/*
 * Wraps a dialog layout with an image, four text views and a plain bottom view, one public final
 * field each over a private ConstraintLayout root. inflate builds the tree, and bind resolves the
 * six IDs in declaration order, throwing a NullPointerException with the resource name of the
 * first one not found. A returned object therefore always holds all six views.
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
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_bind_email_alert; built only through bind, so every field is non-null. */
public final class DialogBindEmailAlertBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlertType;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCancel;

  /**
   * Kept as a plain View, so any view type with this ID satisfies the binding.
   */
  @NonNull
  public final View viewBottom;

  private DialogBindEmailAlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlertType, @NonNull TextView tvAlertContent, @NonNull TextView tvAlertTitle, @NonNull TextView tvBind, @NonNull TextView tvCancel, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivAlertType = ivAlertType;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertTitle = tvAlertTitle;
    this.tvBind = tvBind;
    this.tvCancel = tvCancel;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindEmailAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindEmailAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bind_email_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindEmailAlertBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if ivAlertType, tvAlertContent and tvAlertTitle are found but tvBind is not,
    // the block exits at the fourth check with id set to R.id.tvBind, and tvCancel and viewBottom
    // are never looked up.
    missingId: {
      id = R.id.ivAlertType;
      ImageView ivAlertType = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAlertType == null) {
        break missingId;
      }

      id = R.id.tvAlertContent;
      TextView tvAlertContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView tvBind = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      // No cast here: the lookup result is used as a View directly, so only a missing ID, not the
      // view's type, can fail this step.
      View viewBottom = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogBindEmailAlertBinding((ConstraintLayout) rootView, ivAlertType, tvAlertContent, tvAlertTitle, tvBind, tvCancel, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of bind and inflate never have to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
