/*
 * Binds the three required children of the fragment_sign_up layout, a ConstraintLayout root
 * holding ivBack, indicator and vpSignUp. inflate creates the tree and calls bind, which checks
 * each id in turn and throws a NullPointerException naming the first one not found.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_sign_up. */
public final class FragmentSignUpBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed only as View and stored without a cast, so any widget class under this id satisfies
   * bind.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ViewPager vpSignUp;

  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull View indicator, @NonNull ViewPager vpSignUp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.indicator = indicator;
    this.vpSignUp = vpSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. Attaching, when
    // asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindingFinder.findChildViewById(id, rootView);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vpSignUp;
      ViewPager vpSignUp = (ViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpSignUp == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, ivBack, indicator, vpSignUp);
    }
    // id still holds the failing lookup. For example, a missing vpSignUp is reported only after
    // ivBack and indicator were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
