/*
 * Maps the fragment_xfjl layout to typed fields: an ImageView, a RecyclerView, a
 * SmartRefreshLayout and a plain View under a ConstraintLayout root. Callers get an instance only
 * from inflate or bind. bind resolves the four ids in order and throws a NullPointerException
 * naming the first missing one, so no partly filled binding is ever returned.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_xfjl. */
public final class FragmentXfjlBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcXfjl;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed only as View, so its lookup needs no real narrowing and accepts any view class.
   */
  @NonNull
  public final View viewBottom;

  private FragmentXfjlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rcXfjl, @NonNull SmartRefreshLayout refreshLayout, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rcXfjl = rcXfjl;
    this.refreshLayout = refreshLayout;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXfjlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXfjlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_xfjl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXfjlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcXfjl;
      // A view of another class under rcXfjl throws ClassCastException here instead of taking the
      // missing-id path.
      RecyclerView rcXfjl = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcXfjl == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = (View) ViewBindingFinder.findChildViewById(id, rootView);
      // Last lookup; passing it means all four children exist.
      if (viewBottom == null) {
        break missingId;
      }

      return new FragmentXfjlBinding((ConstraintLayout) rootView, ivBack, rcXfjl, refreshLayout, viewBottom);
    }
    // Converts the numeric id back to its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
