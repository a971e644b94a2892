/*
 * Wraps the views of one inflated item_sign_up_page_verification layout: a PwdText view, four text
 * views and a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind
 * looks up the five ids in order and builds the object only when every lookup returns a view; the
 * first missing id ends the lookup with a NullPointerException that names it. The private
 * constructor makes bind the only way to an instance.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.uselib.view.psw.PwdText;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_sign_up_page_verification. */
public final class ItemSignUpPageVerificationBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PwdText, so bind's cast fails with ClassCastException if the layout puts another view
   * class under this id.
   */
  @NonNull
  public final PwdText page2Pwd;

  @NonNull
  public final TextView page2Verification4;

  @NonNull
  public final TextView page2Verification5;

  @NonNull
  public final TextView page2Verification6;

  @NonNull
  public final TextView tvContinuePwd;

  /**
   * Only bind calls this, after checking all five arguments against null.
   */
  private ItemSignUpPageVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull PwdText page2Pwd, @NonNull TextView page2Verification4, @NonNull TextView page2Verification5, @NonNull TextView page2Verification6, @NonNull TextView tvContinuePwd) {
    this.rootView = rootView;
    this.page2Pwd = page2Pwd;
    this.page2Verification4 = page2Verification4;
    this.page2Verification5 = page2Verification5;
    this.page2Verification6 = page2Verification6;
    this.tvContinuePwd = tvContinuePwd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignUpPageVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignUpPageVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, reaches bind; the manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_up_page_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignUpPageVerificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, keeping the id that failed in
    // id.
    missingId: {
      id = R.id.page2Pwd;
      // The PwdText lookup runs first, so if it and a text view are both absent, the message names
      // the PwdText id.
      PwdText page2Pwd = (PwdText) ViewBindingFinder.findChildViewById(id, rootView);
      if (page2Pwd == null) {
        break missingId;
      }

      id = R.id.page2Verification4;
      TextView page2Verification4 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (page2Verification4 == null) {
        break missingId;
      }

      id = R.id.page2Verification5;
      TextView page2Verification5 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (page2Verification5 == null) {
        break missingId;
      }

      id = R.id.page2Verification6;
      TextView page2Verification6 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (page2Verification6 == null) {
        break missingId;
      }

      id = R.id.tvContinuePwd;
      TextView tvContinuePwd = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContinuePwd == null) {
        break missingId;
      }

      // All five views were found; the root is cast to ConstraintLayout, which throws if the
      // layout's top view is of another type.
      return new ItemSignUpPageVerificationBinding((ConstraintLayout) rootView, page2Pwd, page2Verification4, page2Verification5, page2Verification6, tvContinuePwd);
    }
    // getResourceName turns the int id into package:id/entry, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
