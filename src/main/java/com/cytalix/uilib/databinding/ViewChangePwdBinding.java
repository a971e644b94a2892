/*
 * Binding for the view_change_pwd layout: two text fields, a constraint Group, and the done and
 * forgot text views, all under a ConstraintLayout root. inflate creates the layout and hands it to
 * bind, and bind can also wrap a view inflated elsewhere. Each public field is set once and is
 * never null.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Holds the views of R.layout.view_change_pwd; built through bind, which throws if a view is absent. */
public final class ViewChangePwdBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText vcpEtOld;

  @NonNull
  public final EditText vcpEtNew;

  @NonNull
  public final Group vcpGroupError;

  @NonNull
  public final TextView vcpTvDone;

  @NonNull
  public final TextView vcpTvForget;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ViewChangePwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText vcpEtOld, @NonNull EditText vcpEtNew, @NonNull Group vcpGroupError, @NonNull TextView vcpTvDone, @NonNull TextView vcpTvForget) {
    this.rootView = rootView;
    this.vcpEtOld = vcpEtOld;
    this.vcpEtNew = vcpEtNew;
    this.vcpGroupError = vcpGroupError;
    this.vcpTvDone = vcpTvDone;
    this.vcpTvForget = vcpTvForget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, so this form never adds the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, then added by hand, so
    // bind always receives the layout's own root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.view_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePwdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error below names the first missing view in
    // the order vcpEtOld, vcpEtNew, vcpGroupError, vcpTvDone, vcpTvForget.
    int id;
    missingId: {
      id = R.id.vcpEtOld;
      EditText vcpEtOld = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (vcpEtOld == null) {
        break missingId;
      }

      id = R.id.vcpEtNew;
      EditText vcpEtNew = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (vcpEtNew == null) {
        break missingId;
      }

      id = R.id.vcpGroupError;
      // A Group is a ConstraintLayout helper: setting its visibility changes every view it
      // references, so one call shows or hides them all.
      Group vcpGroupError = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (vcpGroupError == null) {
        break missingId;
      }

      id = R.id.vcpTvDone;
      TextView vcpTvDone = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vcpTvDone == null) {
        break missingId;
      }

      id = R.id.vcpTvForget;
      TextView vcpTvForget = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (vcpTvForget == null) {
        break missingId;
      }

      return new ViewChangePwdBinding((ConstraintLayout) rootView, vcpEtOld, vcpEtNew, vcpGroupError, vcpTvDone, vcpTvForget);
    }
    // getResourceName gives the full package:type/entry name. If vcpGroupError alone were absent,
    // id would hold R.id.vcpGroupError and the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
