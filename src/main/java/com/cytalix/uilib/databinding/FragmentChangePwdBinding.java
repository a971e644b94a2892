/*
 * Gives typed, final references to a TextView, a ViewPager and an ImageView of the
 * fragment_change_pwd layout, plus its ConstraintLayout root. The inflate overloads create the
 * tree and pass it to bind, which resolves the three IDs in order and throws naming the first one
 * missing.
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
import androidx.viewpager.widget.ViewPager;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_change_pwd. */
public final class FragmentChangePwdBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fcpTitle;

  @NonNull
  public final ViewPager fcpVp;

  @NonNull
  public final ImageView ivBack;

  private FragmentChangePwdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fcpTitle, @NonNull ViewPager fcpVp, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.fcpTitle = fcpTitle;
    this.fcpVp = fcpVp;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done below when requested, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup. A missing fcpVp leaves id as R.id.fcpVp, so
    // ivBack is never looked up and the message names fcpVp.
    missingId: {
      id = R.id.fcpTitle;
      TextView fcpTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fcpTitle == null) {
        break missingId;
      }

      id = R.id.fcpVp;
      // The androidx ViewPager class is expected; a ViewPager2 or other view under this ID would
      // fail the cast.
      ViewPager fcpVp = (ViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (fcpVp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      return new FragmentChangePwdBinding((ConstraintLayout) rootView, fcpTitle, fcpVp, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
