/*
 * Binds R.layout.fragment_phb_intimate. An app bar, toolbar, two avatar images, two RecyclerViews,
 * a SmartRefreshLayout and five TextViews become final fields. Both inflate overloads feed bind.
 * bind walks the twelve IDs in declaration order and either builds the full binding or throws,
 * naming the first ID it could not find. Holding the views this way means callers never handle a
 * null child.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of R.layout.fragment_phb_intimate; built through bind, which throws if a view is absent. */
public final class FragmentPhbIntimateBinding implements ViewBindingBase {
  /**
   * Returned by getRoot. bind casts the root it is given to ConstraintLayout only after all
   * children resolve.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivAvatarHost;

  @NonNull
  public final ImageView ivAvatarUser;

  /**
   * rcPhb and rvMedalsList are both RecyclerViews, told apart only by their IDs.
   */
  @NonNull
  public final RecyclerView rcPhb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMedalsList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvModalsCount;

  @NonNull
  public final TextView tvModalsEmpty;

  @NonNull
  public final TextView tvNameHost;

  @NonNull
  public final TextView tvNameUser;

  private FragmentPhbIntimateBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull ImageView ivAvatarHost, @NonNull ImageView ivAvatarUser, @NonNull RecyclerView rcPhb, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMedalsList, @NonNull Toolbar toolBar, @NonNull TextView tvCount, @NonNull TextView tvModalsCount, @NonNull TextView tvModalsEmpty, @NonNull TextView tvNameHost, @NonNull TextView tvNameUser) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivAvatarHost = ivAvatarHost;
    this.ivAvatarUser = ivAvatarUser;
    this.rcPhb = rcPhb;
    this.refreshLayout = refreshLayout;
    this.rvMedalsList = rvMedalsList;
    this.toolBar = toolBar;
    this.tvCount = tvCount;
    this.tvModalsCount = tvModalsCount;
    this.tvModalsEmpty = tvModalsEmpty;
    this.tvNameHost = tvNameHost;
    this.tvNameUser = tvNameUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhbIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhbIntimateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_phb_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhbIntimateBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. For example, if toolBar is absent, the six lookups before
    // it succeeded, the break leaves id at R.id.toolBar, and tvCount through tvNameUser are
    // skipped.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ivAvatarHost;
      ImageView ivAvatarHost = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarHost == null) {
        break missingId;
      }

      id = R.id.ivAvatarUser;
      ImageView ivAvatarUser = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarUser == null) {
        break missingId;
      }

      id = R.id.rcPhb;
      RecyclerView rcPhb = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcPhb == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout is cast like the platform views. A view with this ID of another class
      // throws a ClassCastException rather than reporting it missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMedalsList;
      RecyclerView rvMedalsList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvMedalsList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = (Toolbar) ViewBindingFinder.findChildViewById(id, rootView);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvModalsCount;
      TextView tvModalsCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvModalsCount == null) {
        break missingId;
      }

      id = R.id.tvModalsEmpty;
      TextView tvModalsEmpty = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvModalsEmpty == null) {
        break missingId;
      }

      id = R.id.tvNameHost;
      TextView tvNameHost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNameHost == null) {
        break missingId;
      }

      id = R.id.tvNameUser;
      TextView tvNameUser = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNameUser == null) {
        break missingId;
      }

      // Runs only when all twelve children are present. The root cast comes last.
      return new FragmentPhbIntimateBinding((ConstraintLayout) rootView, appBar, ivAvatarHost, ivAvatarUser, rcPhb, refreshLayout, rvMedalsList, toolBar, tvCount, tvModalsCount, tvModalsEmpty, tvNameHost, tvNameUser);
    }
    // Converts the failing id to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
