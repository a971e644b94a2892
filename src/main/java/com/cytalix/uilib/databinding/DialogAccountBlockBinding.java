/*
 * Gives typed access to a dialog layout with a close image and four text views. The inflate
 * overloads build the tree and hand it to bind, which resolves ivClose, tvAppeal, tvGuide,
 * tvReason and tvUnlockTime in that order; the first null lookup ends the search and raises a
 * NullPointerException naming that ID. Callers read views through the public fields and reach the
 * whole tree through getRoot.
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

/** Holds the views of R.layout.dialog_account_block; built only through bind, so every field is non-null. */
public final class DialogAccountBlockBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvUnlockTime;

  private DialogAccountBlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvAppeal, @NonNull TextView tvGuide, @NonNull TextView tvReason, @NonNull TextView tvUnlockTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAppeal = tvAppeal;
    this.tvGuide = tvGuide;
    this.tvReason = tvReason;
    this.tvUnlockTime = tvUnlockTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the XML root are not applied to the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountBlockBinding bind(@NonNull View rootView) {
    int id;
    // Because lookups run in field order, a layout missing both tvGuide and tvUnlockTime reports
    // only tvGuide; the later lookups never run.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      TextView tvAppeal = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvUnlockTime;
      TextView tvUnlockTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUnlockTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogAccountBlockBinding((ConstraintLayout) rootView, ivClose, tvAppeal, tvGuide, tvReason, tvUnlockTime);
    }
    // id is assigned before every break, so it always holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
