/*
 * Keeps typed references to one inflated item_anchor_details_model tree: its root ConstraintLayout
 * and its one ImageView. Both inflate overloads pass the root to bind, and bind is the only caller
 * of the private constructor, so an instance exists only once ivModel was found.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_anchor_details_model. */
public final class ItemAnchorDetailsModelBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivModel;

  private ItemAnchorDetailsModelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivModel) {
    this.rootView = rootView;
    this.ivModel = ivModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorDetailsModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorDetailsModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters from it.
    // Attaching is left false here and done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_anchor_details_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorDetailsModelBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the return to the throw, with id still holding R.id.ivModel so the
    // message names that view.
    missingId: {
      id = R.id.ivModel;
      ImageView ivModel = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivModel == null) {
        break missingId;
      }

      return new ItemAnchorDetailsModelBinding((ConstraintLayout) rootView, ivModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
