/*
 * Finds the single tipIvSecond ImageView of R.layout.lime_multi_tip_private_layout and keeps it
 * with the ConstraintLayout root. inflate builds the layout and calls bind, which throws a
 * NullPointerException carrying the resource name if that ImageView is not found.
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

/** Holds the views of R.layout.lime_multi_tip_private_layout. */
public final class LimeMultiTipPrivateLayoutBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipIvSecond;

  private LimeMultiTipPrivateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tipIvSecond) {
    this.rootView = rootView;
    this.tipIvSecond = tipIvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiTipPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiTipPrivateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only provides layout params. The addView below
    // then needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_tip_private_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiTipPrivateLayoutBinding bind(@NonNull View rootView) {
    // With one required view, a plain if is enough and no labeled block is needed to track which
    // ID failed.
    int id = R.id.tipIvSecond;
    ImageView tipIvSecond = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
    if (tipIvSecond == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException unless the root is a ConstraintLayout.
    return new LimeMultiTipPrivateLayoutBinding((ConstraintLayout) rootView, tipIvSecond);
  }
}
