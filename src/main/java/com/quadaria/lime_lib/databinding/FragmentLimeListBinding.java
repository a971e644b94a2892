/*
 * Binds the five child views of R.layout.fragment_lime_list, whose root is a CoordinatorLayout, to
 * typed final fields. inflate inflates the layout and delegates to bind, and bind resolves the IDs
 * in order, either building the holder or throwing on the first absent one. getRoot returns the
 * CoordinatorLayout that bind received.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.google.android.material.appbar.AppBarLayout;
import com.quadaria.lime_lib.R;
import com.zhpan.bannerview.BannerViewPager;

/** Holds the views of R.layout.fragment_lime_list; bind throws on the first one that is absent. */
public final class FragmentLimeListBinding implements ViewBindingBase {
  /**
   * Unlike the ConstraintLayout-rooted bindings in this package, this holder's root type is
   * CoordinatorLayout, which is also getRoot's return type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RecyclerView rcFollowAnchor;

  @NonNull
  public final RecyclerView rcLime;

  /**
   * The field named smartLayout holds a SwipeRefreshLayout looked up by the ID smartLayout.
   */
  @NonNull
  public final SwipeRefreshLayout smartLayout;

  /**
   * Called only from bind, once every lookup has produced a non-null view.
   */
  private FragmentLimeListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull BannerViewPager bannerView, @NonNull RecyclerView rcFollowAnchor, @NonNull RecyclerView rcLime, @NonNull SwipeRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerView = bannerView;
    this.rcFollowAnchor = rcFollowAnchor;
    this.rcLime = rcLime;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_lime_list, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimeListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // With both rcFollowAnchor and rcLime absent, the rcFollowAnchor check fires first and is
      // the only one reported.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerViewPager bannerView = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rcFollowAnchor;
      RecyclerView rcFollowAnchor = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcFollowAnchor == null) {
        break missingId;
      }

      id = R.id.rcLime;
      RecyclerView rcLime = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcLime == null) {
        break missingId;
      }

      id = R.id.smartLayout;
      SwipeRefreshLayout smartLayout = (SwipeRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (smartLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root raises
      // ClassCastException here.
      return new FragmentLimeListBinding((CoordinatorLayout) rootView, appbarLayout, bannerView, rcFollowAnchor, rcLime, smartLayout);
    }
    // Reached only by a break. The message is "Missing required view with ID: " plus the full
    // resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
