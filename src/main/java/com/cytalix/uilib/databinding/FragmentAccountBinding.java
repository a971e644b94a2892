/*
 * Gives typed, final references to eight child views of the fragment_account layout, plus the
 * ConstraintLayout root: three ImageViews, three nested ConstraintLayouts and two TextViews.
 * Inflating goes through bind, which resolves every ID in declaration order. It throws a
 * NullPointerException naming the first one that is absent, so a returned binding never holds a
 * null field.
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

/** Holds the views of R.layout.fragment_account. */
public final class FragmentAccountBinding implements ViewBindingBase {
  /**
   * Returned by getRoot; unlike the other fields it is private, so callers reach the root only
   * through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBindEmailNav;

  @NonNull
  public final ImageView ivBindEmailStatus;

  @NonNull
  public final ConstraintLayout layChangeAccount;

  @NonNull
  public final ConstraintLayout layDeleteAccount;

  @NonNull
  public final ConstraintLayout layEmail;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvEmail;

  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivBindEmailNav, @NonNull ImageView ivBindEmailStatus, @NonNull ConstraintLayout layChangeAccount, @NonNull ConstraintLayout layDeleteAccount, @NonNull ConstraintLayout layEmail, @NonNull TextView tvAccountStatus, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBindEmailNav = ivBindEmailNav;
    this.ivBindEmailStatus = ivBindEmailStatus;
    this.layChangeAccount = layChangeAccount;
    this.layDeleteAccount = layDeleteAccount;
    this.layEmail = layEmail;
    this.tvAccountStatus = tvAccountStatus;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the third argument is always false, so
    // attaching is left to the check below. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all eight checks. A null result breaks out with id
    // still set to the ID that failed, and the lines after the block build the error from it.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBindEmailNav;
      ImageView ivBindEmailNav = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBindEmailNav == null) {
        break missingId;
      }

      id = R.id.ivBindEmailStatus;
      ImageView ivBindEmailStatus = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBindEmailStatus == null) {
        break missingId;
      }

      // These three are cast to ConstraintLayout, so a view with a matching ID but another type
      // throws ClassCastException rather than reaching the null check.
      id = R.id.layChangeAccount;
      ConstraintLayout layChangeAccount = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layChangeAccount == null) {
        break missingId;
      }

      id = R.id.layDeleteAccount;
      ConstraintLayout layDeleteAccount = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layEmail;
      ConstraintLayout layEmail = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layEmail == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      TextView tvAccountStatus = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEmail == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null; the root itself must be a
      // ConstraintLayout or the cast throws.
      return new FragmentAccountBinding((ConstraintLayout) rootView, ivBack, ivBindEmailNav, ivBindEmailStatus, layChangeAccount, layDeleteAccount, layEmail, tvAccountStatus, tvEmail);
    }
    // getResourceName gives the ID's full resource name, so an absent tvEmail reports that name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
