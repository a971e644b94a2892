/*
 * Gives a typed, final reference to the one RecyclerView in the fragment_anchor_details_profile
 * layout, alongside its ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * returns the binding if the RecyclerView is found and otherwise throws a NullPointerException
 * naming its ID.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_anchor_details_profile. */
public final class FragmentAnchorDetailsProfileBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvImpressions;

  private FragmentAnchorDetailsProfileBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvImpressions) {
    this.rootView = rootView;
    this.rvImpressions = rvImpressions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorDetailsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorDetailsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_anchor_details_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorDetailsProfileBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id as R.id.rvImpressions, so that is the only
    // name the message can carry.
    missingId: {
      id = R.id.rvImpressions;
      RecyclerView rvImpressions = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvImpressions == null) {
        break missingId;
      }

      return new FragmentAnchorDetailsProfileBinding((ConstraintLayout) rootView, rvImpressions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
