/*
 * Inflates or wraps the item_user_info_honor_medals layout and holds its single required medal
 * logo image view. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds ivMedalLogo by id or throws naming that id.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_user_info_honor_medals. */
public final class ItemUserInfoHonorMedalsBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedalLogo;

  private ItemUserInfoHonorMedalsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMedalLogo) {
    this.rootView = rootView;
    this.ivMedalLogo = ivMedalLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoHonorMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached view with no parent to
    // resolve its root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoHonorMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_honor_medals, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoHonorMedalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMedalLogo;
      ImageView ivMedalLogo = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMedalLogo == null) {
        break missingId;
      }

      // Reached only when ivMedalLogo was found; the root is cast to ConstraintLayout and stored
      // with it.
      return new ItemUserInfoHonorMedalsBinding((ConstraintLayout) rootView, ivMedalLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
