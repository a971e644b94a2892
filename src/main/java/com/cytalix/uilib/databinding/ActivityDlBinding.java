/*
 * Wraps a layout with a back image, a PageProgressIndicator and a ViewPager, exposing each as a
 * public field over a private ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind, which checks the three IDs in order and throws on the first missing one
 * instead of returning a partly filled object.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.cytalix.uilib.view.PageProgressIndicator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.activity_dl. */
public final class ActivityDlBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PageProgressIndicator indicator;

  @NonNull
  public final ViewPager vpSignIn;

  private ActivityDlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull PageProgressIndicator indicator, @NonNull ViewPager vpSignIn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.indicator = indicator;
    this.vpSignIn = vpSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dl, parent, false);
    // Only reached after inflation, so the new root is added to parent as its last child; parent
    // must not be null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageProgressIndicator indicator = (PageProgressIndicator) ViewBindingFinder.findChildViewById(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vpSignIn;
      ViewPager vpSignIn = (ViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpSignIn == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another view type; the three children are already known to be non-null here.
      return new ActivityDlBinding((ConstraintLayout) rootView, ivBack, indicator, vpSignIn);
    }
    // id holds whichever lookup failed, e.g. R.id.indicator when ivBack was found but indicator
    // was not, and getResourceName turns it into the readable package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
