/*
 * Wraps the inflated lime_dialog_metal_list layout in one object whose final fields hold its root
 * LinearLayout and three child views. Instances come only from bind, reached directly or through
 * inflate, which inflates the layout first. bind looks up each child by id and throws if one is
 * absent, so every field of a returned instance is set.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_dialog_metal_list. */
public final class LimeDialogMetalListBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final RecyclerView rcMetal;

  @NonNull
  public final LinearLayout layEmpty;

  private LimeDialogMetalListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewBottom, @NonNull RecyclerView rcMetal, @NonNull LinearLayout layEmpty) {
    this.rootView = rootView;
    this.viewBottom = viewBottom;
    this.rcMetal = rcMetal;
    this.layEmpty = layEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogMetalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogMetalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it. The
    // next step attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lime_dialog_metal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogMetalListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just searched. If rcMetal is absent, the break leaves R.id.rcMetal in
    // id, layEmpty is never looked up, and the message names rcMetal.
    missingId: {
      id = R.id.viewBottom;
      LinearLayout viewBottom = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.rcMetal;
      RecyclerView rcMetal = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcMetal == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      LinearLayout layEmpty = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layEmpty == null) {
        break missingId;
      }

      return new LimeDialogMetalListBinding((LinearLayout) rootView, viewBottom, rcMetal, layEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
