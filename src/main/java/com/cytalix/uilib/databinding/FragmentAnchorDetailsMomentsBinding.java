/*
 * Binds the fragment_anchor_details_moments layout, whose root is a SmartRefreshLayout, and
 * exposes that root as refreshLayout alongside a RecyclerView and a text view. The inflate
 * overloads build the tree and pass it to bind, which checks two ids before constructing the
 * object.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentAnchorDetailsMomentsBinding implements ViewBindingBase {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMomentList;

  @NonNull
  public final GDDrawableTextView tvEmpty;

  /**
   * bind passes the same object as rootView and refreshLayout, so getRoot and the refreshLayout
   * field refer to one view.
   */
  private FragmentAnchorDetailsMomentsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMomentList,
      @NonNull GDDrawableTextView tvEmpty) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMomentList = rvMomentList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorDetailsMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorDetailsMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams and attaching happens separately. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_anchor_details_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorDetailsMomentsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The root cast runs before any lookup, so a root that is not a SmartRefreshLayout throws
    // ClassCastException before either id is checked. No id is assigned for the root because it
    // cannot be missing.
    missingId: {
      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvMomentList;
      RecyclerView rvMomentList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvMomentList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      GDDrawableTextView tvEmpty = (GDDrawableTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The root appears twice in the argument
      // list, once for each field.
      return new FragmentAnchorDetailsMomentsBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvMomentList, tvEmpty);
    }
    // id holds whichever of rvMomentList or tvEmpty failed first, and its resource name goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
