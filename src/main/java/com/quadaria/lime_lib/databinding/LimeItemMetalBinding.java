/*
 * Binds the lime_item_metal layout, giving typed access to a nested ConstraintLayout, two
 * ImageViews, two TextViews and a GDTextView under a root ConstraintLayout. Callers inflate
 * through one of the inflate overloads or pass an existing tree to bind, and both paths run the
 * same six required lookups. Lookups run in field order, and the first one returning null ends
 * binding with a NullPointerException naming that id. The field set and order match
 * LimeItemNoSelectedMetalBinding, but each class binds its own layout resource.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.toplib.view.GDTextView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_item_metal. */
public final class LimeItemMetalBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ImageView ivMetal;

  @NonNull
  public final ImageView ivMetalSelect;

  @NonNull
  public final TextView tvMetalTitle;

  @NonNull
  public final TextView tvMetalDesc;

  /**
   * Declared as GDTextView, so the view with id tvDays must be that class or a subclass, or bind
   * fails on the cast.
   */
  @NonNull
  public final GDTextView tvDays;

  private LimeItemMetalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout2, @NonNull ImageView ivMetal, @NonNull ImageView ivMetalSelect, @NonNull TextView tvMetalTitle, @NonNull TextView tvMetalDesc, @NonNull GDTextView tvDays) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.ivMetal = ivMetal;
    this.ivMetalSelect = ivMetalSelect;
    this.tvMetalTitle = tvMetalTitle;
    this.tvMetalDesc = tvMetalDesc;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeItemMetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent only supplies the root's layout params at inflation. Attachment happens
   * through addView, and only when attachToParent is true.
   */
  @NonNull
  public static LimeItemMetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_item_metal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeItemMetalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it identifies the failed lookup.
    // For example, a missing ivMetalSelect leaves id at R.id.ivMetalSelect.
    missingId: {
      id = R.id.layout2;
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ivMetal;
      ImageView ivMetal = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMetal == null) {
        break missingId;
      }

      id = R.id.ivMetalSelect;
      ImageView ivMetalSelect = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMetalSelect == null) {
        break missingId;
      }

      id = R.id.tvMetalTitle;
      TextView tvMetalTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMetalTitle == null) {
        break missingId;
      }

      id = R.id.tvMetalDesc;
      TextView tvMetalDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMetalDesc == null) {
        break missingId;
      }

      id = R.id.tvDays;
      GDTextView tvDays = (GDTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDays == null) {
        break missingId;
      }

      // Reached only when all six children were found.
      return new LimeItemMetalBinding((ConstraintLayout) rootView, layout2, ivMetal, ivMetalSelect, tvMetalTitle, tvMetalDesc, tvDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
