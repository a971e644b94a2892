/*
 * Binding for the view_forgot_code layout: two text fields, a send and a done text view, and a
 * Group, all under a ConstraintLayout root. inflate produces the layout, and bind looks up each
 * view by id in declaration order. A missing view stops bind with a NullPointerException, so a
 * half-filled binding is never returned.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.view_forgot_code. */
public final class ViewForgotCodeBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText vfcEtEmail;

  @NonNull
  public final EditText vfcEtCode;

  @NonNull
  public final TextView vfcTvSend;

  @NonNull
  public final TextView vfcTvDone;

  @NonNull
  public final Group vfcGroupError;

  /**
   * Reached only from bind, so none of the arguments is null.
   */
  private ViewForgotCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText vfcEtEmail, @NonNull EditText vfcEtCode, @NonNull TextView vfcTvSend, @NonNull TextView vfcTvDone, @NonNull Group vfcGroupError) {
    this.rootView = rootView;
    this.vfcEtEmail = vfcEtEmail;
    this.vfcEtCode = vfcEtCode;
    this.vfcTvSend = vfcTvSend;
    this.vfcTvDone = vfcTvDone;
    this.vfcGroupError = vfcGroupError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent by hand after inflating, which gives bind the layout root
    // itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_forgot_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor call straight to the
    // throw, with id still set to that lookup.
    missingId: {
      id = R.id.vfcEtEmail;
      EditText vfcEtEmail = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfcEtEmail == null) {
        break missingId;
      }

      id = R.id.vfcEtCode;
      EditText vfcEtCode = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfcEtCode == null) {
        break missingId;
      }

      id = R.id.vfcTvSend;
      TextView vfcTvSend = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfcTvSend == null) {
        break missingId;
      }

      id = R.id.vfcTvDone;
      TextView vfcTvDone = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfcTvDone == null) {
        break missingId;
      }

      id = R.id.vfcGroupError;
      // Looked up last: if every other view is present but vfcGroupError is missing, id is
      // R.id.vfcGroupError when the block is left.
      Group vfcGroupError = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfcGroupError == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root to be a ConstraintLayout.
      return new ViewForgotCodeBinding((ConstraintLayout) rootView, vfcEtEmail, vfcEtCode, vfcTvSend, vfcTvDone, vfcGroupError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
