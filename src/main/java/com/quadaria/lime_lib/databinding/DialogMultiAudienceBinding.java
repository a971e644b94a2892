/*
 * Binds the multi-audience dialog, whose layout holds a TabLayout and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which finds dmaTl and then
 * dmaRv. If either is absent, bind throws NullPointerException naming the first missing id, so an
 * instance exists only with both views set.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.dialog_multi_audience. */
public final class DialogMultiAudienceBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout dmaTl;

  @NonNull
  public final RecyclerView dmaRv;

  private DialogMultiAudienceBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout dmaTl,
      @NonNull RecyclerView dmaRv) {
    this.rootView = rootView;
    this.dmaTl = dmaTl;
    this.dmaRv = dmaRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent, if given, only shapes layout
    // parameters, and attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_multi_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiAudienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dmaTl;
      TabLayout dmaTl = (TabLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (dmaTl == null) {
        break missingId;
      }

      // Looked up only after dmaTl succeeded; if both are missing the error names dmaTl, because
      // the block exits at the first failure.
      id = R.id.dmaRv;
      RecyclerView dmaRv = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dmaRv == null) {
        break missingId;
      }

      return new DialogMultiAudienceBinding((ConstraintLayout) rootView, dmaTl, dmaRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
