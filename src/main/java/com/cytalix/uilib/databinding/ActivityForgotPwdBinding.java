/*
 * Binds a layout made of a back image, a title text view and a ViewPager to typed fields.
 * Inflation goes through bind, which resolves ivBack, afpTitle and afpVp in that order and throws
 * a NullPointerException naming the first ID it cannot find, so callers never see a half-built
 * object. getRoot returns the ConstraintLayout the lookups ran against.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.activity_forgot_pwd. */
public final class ActivityForgotPwdBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView afpTitle;

  @NonNull
  public final ViewPager afpVp;

  private ActivityForgotPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView afpTitle, @NonNull ViewPager afpVp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.afpTitle = afpTitle;
    this.afpVp = afpVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the returned root has no
    // parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPwdBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets three lookups share one error path: break skips the return and lands
    // on the throw, with id naming the view that was missing, e.g. R.id.afpVp if the first two
    // were found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.afpTitle;
      TextView afpTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (afpTitle == null) {
        break missingId;
      }

      id = R.id.afpVp;
      ViewPager afpVp = (ViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (afpVp == null) {
        break missingId;
      }

      return new ActivityForgotPwdBinding((ConstraintLayout) rootView, ivBack, afpTitle, afpVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
