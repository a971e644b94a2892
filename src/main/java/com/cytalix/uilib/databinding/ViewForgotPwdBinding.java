/*
 * Binding for the view_forgot_pwd layout: two text fields, a done text view and a Group, all under
 * a ConstraintLayout root. bind resolves the views by id in field order and builds the binding
 * only when all four exist. inflate is a shortcut that inflates the layout first.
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

/** Holds the views of R.layout.view_forgot_pwd. */
public final class ViewForgotPwdBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText vfpEtNew;

  @NonNull
  public final EditText vfpEtOld;

  @NonNull
  public final TextView vfpTvDone;

  @NonNull
  public final Group vfpGroupError;

  /**
   * Private, so a binding always comes out of bind with all four views found.
   */
  private ViewForgotPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText vfpEtNew, @NonNull EditText vfpEtOld, @NonNull TextView vfpTvDone, @NonNull Group vfpGroupError) {
    this.rootView = rootView;
    this.vfpEtNew = vfpEtNew;
    this.vfpEtOld = vfpEtOld;
    this.vfpTvDone = vfpTvDone;
    this.vfpGroupError = vfpGroupError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached at inflate time. The manual addView after it keeps bind working on
    // the layout root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // vfpEtNew is looked up before vfpEtOld, so if both are absent the exception names vfpEtNew.
      id = R.id.vfpEtNew;
      EditText vfpEtNew = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfpEtNew == null) {
        break missingId;
      }

      id = R.id.vfpEtOld;
      EditText vfpEtOld = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfpEtOld == null) {
        break missingId;
      }

      id = R.id.vfpTvDone;
      TextView vfpTvDone = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfpTvDone == null) {
        break missingId;
      }

      id = R.id.vfpGroupError;
      Group vfpGroupError = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (vfpGroupError == null) {
        break missingId;
      }

      return new ViewForgotPwdBinding((ConstraintLayout) rootView, vfpEtNew, vfpEtOld, vfpTvDone, vfpGroupError);
    }
    // Reached only through a break. Example: if vfpEtNew and vfpEtOld are found but vfpTvDone is
    // absent, id is R.id.vfpTvDone and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
