/*
 * Inflates or wraps the dialog_hy_expired layout and holds its root ConstraintLayout, one TextView
 * and two plain Views. Each inflate overload produces the root and delegates to bind. bind checks
 * btnGetSvip, dheViewClose and dheViewEquity in that order and stops at the first one not found,
 * throwing a NullPointerException with its resource name.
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

/** Holds the views of R.layout.dialog_hy_expired; built only through bind, so every field is non-null. */
public final class DialogHyExpiredBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetSvip;

  /**
   * Stored as plain View, so bind takes whatever view has this id without a cast; the same holds
   * for dheViewEquity.
   */
  @NonNull
  public final View dheViewClose;

  @NonNull
  public final View dheViewEquity;

  private DialogHyExpiredBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetSvip, @NonNull View dheViewClose, @NonNull View dheViewEquity) {
    this.rootView = rootView;
    this.btnGetSvip = btnGetSvip;
    this.dheViewClose = dheViewClose;
    this.dheViewEquity = dheViewEquity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHyExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHyExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. The addView below
    // does the attaching when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_hy_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHyExpiredBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw can name it. With btnGetSvip present but
    // dheViewClose absent, the block is left at the second check, dheViewEquity is not searched,
    // and the message names dheViewClose.
    missingId: {
      id = R.id.btnGetSvip;
      TextView btnGetSvip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnGetSvip == null) {
        break missingId;
      }

      id = R.id.dheViewClose;
      View dheViewClose = ViewBindingFinder.findChildViewById(id, rootView);
      if (dheViewClose == null) {
        break missingId;
      }

      id = R.id.dheViewEquity;
      View dheViewEquity = ViewBindingFinder.findChildViewById(id, rootView);
      if (dheViewEquity == null) {
        break missingId;
      }

      // All three children exist here. The root cast throws ClassCastException if the given view
      // is not a ConstraintLayout.
      return new DialogHyExpiredBinding((ConstraintLayout) rootView, btnGetSvip, dheViewClose, dheViewEquity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
