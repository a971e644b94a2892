/*
 * Wraps the FrameLayout root and single age text view of one inflated item_sign_up_age layout.
 * inflate builds the tree and passes it to bind, which looks up the one child and either
 * constructs the object or throws a NullPointerException naming the missing id.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/**
 * Holds the views of R.layout.item_sign_up_age.
 */
public final class ItemSignUpAgeBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTvAge;

  private ItemSignUpAgeBinding(@NonNull FrameLayout rootView, @NonNull TextView itemTvAge) {
    this.rootView = rootView;
    this.itemTvAge = itemTvAge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignUpAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignUpAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_up_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignUpAgeBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled block the other bindings use,
    // and the behavior is the same.
    int id = R.id.itemTvAge;
    TextView itemTvAge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
    if (itemTvAge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemSignUpAgeBinding((FrameLayout) rootView, itemTvAge);
  }
}
