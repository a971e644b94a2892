/*
 * Wraps the views of one inflated item_sign_in_page_email layout: an email input and two text
 * views under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up
 * the three ids in order and builds the object only when all are found. The first missing id is
 * reported by name in a NullPointerException, and a root that is not a LinearLayout fails the
 * cast.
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

/** Holds the views of R.layout.item_sign_in_page_email. */
public final class ItemSignInPageEmailBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvForget;

  /**
   * Private, so bind is the only caller and has already checked each argument against null.
   */
  private ItemSignInPageEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail, @NonNull TextView tvContinue, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.tvContinue = tvContinue;
    this.tvForget = tvForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInPageEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInPageEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, goes to bind; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_in_page_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInPageEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etEmail;
      // The cast requires the view under this id to be an EditText; another class throws
      // ClassCastException instead of reaching the missing-id path.
      EditText etEmail = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvForget == null) {
        break missingId;
      }

      return new ItemSignInPageEmailBinding((LinearLayout) rootView, etEmail, tvContinue, tvForget);
    }
    // Only reached by a break; id then holds the failed id, turned into the full name
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
