/*
 * Wraps the views of one inflated item_sign_up_page_email layout: email and password inputs, an
 * image view beside each, and a continue text view, all under a ConstraintLayout root. inflate
 * builds the tree from the layout resource and passes its root to bind. bind resolves the five ids
 * in a fixed order and calls the private constructor only when all are found, so each field of a
 * returned object holds a real view. The first id not found is reported by name in a
 * NullPointerException.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Holds the views of R.layout.item_sign_up_page_email; built through bind, which throws if a view is absent. */
public final class ItemSignUpPageEmailBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView pageEmailClean;

  @NonNull
  public final ImageView pagePwdClean;

  @NonNull
  public final TextView tvContinueEmail;

  /**
   * Private, so the null checks in bind are the only gate to an instance.
   */
  private ItemSignUpPageEmailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmail, @NonNull EditText etPwd, @NonNull ImageView pageEmailClean, @NonNull ImageView pagePwdClean, @NonNull TextView tvContinueEmail) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.pageEmailClean = pageEmailClean;
    this.pagePwdClean = pagePwdClean;
    this.tvContinueEmail = tvContinueEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignUpPageEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignUpPageEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; the parent only supplies
    // layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_up_page_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignUpPageEmailBinding bind(@NonNull View rootView) {
    int id;
    // Every break out of this block leads to the throw, with id holding the id that failed.
    missingId: {
      id = R.id.etEmail;
      // Each cast fixes the field's type; a view of another class under this id throws
      // ClassCastException rather than taking the break.
      EditText etEmail = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.pageEmailClean;
      ImageView pageEmailClean = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pageEmailClean == null) {
        break missingId;
      }

      id = R.id.pagePwdClean;
      ImageView pagePwdClean = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pagePwdClean == null) {
        break missingId;
      }

      id = R.id.tvContinueEmail;
      TextView tvContinueEmail = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContinueEmail == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the root must be a ConstraintLayout.
      return new ItemSignUpPageEmailBinding((ConstraintLayout) rootView, etEmail, etPwd, pageEmailClean, pagePwdClean, tvContinueEmail);
    }
    // Names only the first missing view in lookup order, as its full resource name
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
