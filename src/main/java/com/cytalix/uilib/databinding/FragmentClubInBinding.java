/*
 * Gives typed, final references to eight child views of the fragment_club_in layout, plus the
 * ConstraintLayout root; among them are two RecyclerViews, a ConstraintLayout Group and a
 * SmartRefreshLayout. inflate builds the tree and hands it to bind, which resolves the eight IDs
 * in order and throws naming the first one it cannot find.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of R.layout.fragment_club_in; built through bind, which throws if a view is absent. */
public final class FragmentClubInBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * blankspace, fciLayer and fciViewBack are typed as plain View, so bind checks only that each ID
   * is present.
   */
  @NonNull
  public final View blankspace;

  /**
   * A ConstraintLayout Group, which references other views by ID rather than holding them as
   * children.
   */
  @NonNull
  public final Group fciGroup;

  @NonNull
  public final View fciLayer;

  @NonNull
  public final RecyclerView fciRv;

  @NonNull
  public final TextView fciTvDistrict;

  @NonNull
  public final View fciViewBack;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout sml;

  private FragmentClubInBinding(@NonNull ConstraintLayout rootView, @NonNull View blankspace, @NonNull Group fciGroup, @NonNull View fciLayer, @NonNull RecyclerView fciRv, @NonNull TextView fciTvDistrict, @NonNull View fciViewBack, @NonNull RecyclerView rc, @NonNull SmartRefreshLayout sml) {
    this.rootView = rootView;
    this.blankspace = blankspace;
    this.fciGroup = fciGroup;
    this.fciLayer = fciLayer;
    this.fciRv = fciRv;
    this.fciTvDistrict = fciTvDistrict;
    this.fciViewBack = fciViewBack;
    this.rc = rc;
    this.sml = sml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so parent only supplies layout params; attaching
    // happens below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_club_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubInBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one exit: a null result breaks out with id naming that view. A
    // missing fciRv after three successes leaves id as R.id.fciRv, and the last four lookups never
    // run.
    missingId: {
      id = R.id.blankspace;
      View blankspace = ViewBindingFinder.findChildViewById(id, rootView);
      if (blankspace == null) {
        break missingId;
      }

      id = R.id.fciGroup;
      Group fciGroup = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (fciGroup == null) {
        break missingId;
      }

      id = R.id.fciLayer;
      View fciLayer = ViewBindingFinder.findChildViewById(id, rootView);
      if (fciLayer == null) {
        break missingId;
      }

      id = R.id.fciRv;
      RecyclerView fciRv = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fciRv == null) {
        break missingId;
      }

      id = R.id.fciTvDistrict;
      TextView fciTvDistrict = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fciTvDistrict == null) {
        break missingId;
      }

      id = R.id.fciViewBack;
      View fciViewBack = ViewBindingFinder.findChildViewById(id, rootView);
      if (fciViewBack == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rc == null) {
        break missingId;
      }

      id = R.id.sml;
      SmartRefreshLayout sml = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (sml == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentClubInBinding((ConstraintLayout) rootView, blankspace, fciGroup, fciLayer, fciRv, fciTvDistrict, fciViewBack, rc, sml);
    }
    // The local missingId holds the resource name and does not clash with the block label, since
    // Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
