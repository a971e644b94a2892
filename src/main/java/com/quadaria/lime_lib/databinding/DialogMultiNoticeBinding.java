/*
 * Binds the multi-notice dialog, whose root ConstraintLayout contains a nested ConstraintLayout
 * viewBottom and the content TextView dmnTvContent. Creation always goes through bind, either
 * directly or from inflate. bind hands the two found views plus the cast root to the private
 * constructor, or fails with a NullPointerException that names the missing id.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.dialog_multi_notice. */
public final class DialogMultiNoticeBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container distinct from the root, although both are ConstraintLayout; getRoot returns
   * the outer one.
   */
  @NonNull
  public final ConstraintLayout viewBottom;

  @NonNull
  public final TextView dmnTvContent;

  private DialogMultiNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout viewBottom,
      @NonNull TextView dmnTvContent) {
    this.rootView = rootView;
    this.viewBottom = viewBottom;
    this.dmnTvContent = dmnTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_multi_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // code below, with id still set to the view that was not found.
    missingId: {
      id = R.id.viewBottom;
      ConstraintLayout viewBottom = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.dmnTvContent;
      TextView dmnTvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dmnTvContent == null) {
        break missingId;
      }

      return new DialogMultiNoticeBinding((ConstraintLayout) rootView, viewBottom, dmnTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
