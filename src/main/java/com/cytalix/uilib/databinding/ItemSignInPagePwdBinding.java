/*
 * Wraps the views of one inflated item_sign_in_page_pwd layout: a password input and a text view
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up both
 * ids in order and throws a NullPointerException naming the first one not found.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_sign_in_page_pwd. */
public final class ItemSignInPagePwdBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvSignIn;

  private ItemSignInPagePwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwd, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInPagePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInPagePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, so bind searches the right
    // tree; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_in_page_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInPagePwdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, leaving id set to the id that was not found.
    missingId: {
      id = R.id.etPwd;
      EditText etPwd = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSignIn == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or this cast throws.
      return new ItemSignInPagePwdBinding((LinearLayout) rootView, etPwd, tvSignIn);
    }
    // getResourceName gives the full name package:id/entry, so the message points at the exact
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
