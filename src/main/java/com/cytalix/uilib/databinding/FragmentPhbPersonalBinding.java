/*
 * Binds R.layout.fragment_phb_personal, whose root is a CoordinatorLayout. It holds the app bar,
 * toolbar, list and refresh layout as views. Three included items are held as nested
 * PhbTopItemBinding objects instead of views. bind finds each child in order and wraps each level
 * view with PhbTopItemBinding.bind as soon as that view is found. It throws, naming the first ID
 * that is absent from the outer tree.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.cytalix.uilib.databinding.PhbTopItemBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_phb_personal. */
public final class FragmentPhbPersonalBinding implements ViewBindingBase {
  /**
   * The root type differs from the ConstraintLayout roots of the neighbouring bindings. getRoot
   * returns it as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a View. Its children are reached through this object, and its own root
   * is the view found under R.id.level1.
   */
  @NonNull
  public final PhbTopItemBinding level1;

  @NonNull
  public final PhbTopItemBinding level2;

  @NonNull
  public final PhbTopItemBinding level3;

  @NonNull
  public final RecyclerView rcPhb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolBar;

  private FragmentPhbPersonalBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull PhbTopItemBinding level1, @NonNull PhbTopItemBinding level2, @NonNull PhbTopItemBinding level3, @NonNull RecyclerView rcPhb, @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.rcPhb = rcPhb;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhbPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhbPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only affects layout params. The addView below attaches
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phb_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhbPersonalBinding bind(@NonNull View rootView) {
    int id;
    // The failing lookup is left in id. For example, if level2 is missing, appBar and level1 are
    // already resolved, level1 is already wrapped, and level3, rcPhb, refreshLayout and toolBar
    // are skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.level1;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View level1 = ViewBindingFinder.findChildViewById(id, rootView);
      if (level1 == null) {
        break missingId;
      }
      // Wrapping runs right after the null check, before the next ID is tried, so the level
      // bindings are built in order from 1 to 3.
      PhbTopItemBinding binding_level1 = PhbTopItemBinding.bind(level1);

      id = R.id.level2;
      View level2 = ViewBindingFinder.findChildViewById(id, rootView);
      if (level2 == null) {
        break missingId;
      }
      PhbTopItemBinding binding_level2 = PhbTopItemBinding.bind(level2);

      id = R.id.level3;
      View level3 = ViewBindingFinder.findChildViewById(id, rootView);
      if (level3 == null) {
        break missingId;
      }
      PhbTopItemBinding binding_level3 = PhbTopItemBinding.bind(level3);

      id = R.id.rcPhb;
      RecyclerView rcPhb = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcPhb == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindingFinder.findChildViewById(id, rootView);
      if (toolBar == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw level views. The root cast to
      // CoordinatorLayout runs only after every child resolves.
      return new FragmentPhbPersonalBinding((CoordinatorLayout) rootView, appBar, binding_level1, binding_level2, binding_level3, rcPhb, refreshLayout, toolBar);
    }
    // Only IDs in this outer layout are named here. The outer lookups cannot see anything inside a
    // nested binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
