/*
 * Gives typed, final references to five child views of the fragment_active_hunt layout and to its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the IDs in
 * order and either returns the binding or throws naming the first missing ID.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_active_hunt. */
public final class FragmentActiveHuntBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fahIvHead;

  @NonNull
  public final TextView fahTvMatching;

  @NonNull
  public final TextView fahTvTips;

  /**
   * Held as plain View, so bind checks only that a view with this ID exists, not its class; the
   * same holds for fahViewSearch.
   */
  @NonNull
  public final View fahViewClose;

  @NonNull
  public final View fahViewSearch;

  private FragmentActiveHuntBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fahIvHead, @NonNull TextView fahTvMatching, @NonNull TextView fahTvTips, @NonNull View fahViewClose, @NonNull View fahViewSearch) {
    this.rootView = rootView;
    this.fahIvHead = fahIvHead;
    this.fahTvMatching = fahTvMatching;
    this.fahTvTips = fahTvTips;
    this.fahViewClose = fahViewClose;
    this.fahViewSearch = fahViewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveHuntBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to LayoutInflater; the addView below does it when asked, and
    // requires parent to be non-null then.
    View root = inflater.inflate(R.layout.fragment_active_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveHuntBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id naming that view. If the first three are found but
    // fahViewClose is not, the message names R.id.fahViewClose and fahViewSearch is never looked
    // up.
    missingId: {
      id = R.id.fahIvHead;
      ImageView fahIvHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fahIvHead == null) {
        break missingId;
      }

      id = R.id.fahTvMatching;
      TextView fahTvMatching = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fahTvMatching == null) {
        break missingId;
      }

      id = R.id.fahTvTips;
      TextView fahTvTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fahTvTips == null) {
        break missingId;
      }

      id = R.id.fahViewClose;
      View fahViewClose = ViewBindingFinder.findChildViewById(id, rootView);
      if (fahViewClose == null) {
        break missingId;
      }

      id = R.id.fahViewSearch;
      View fahViewSearch = ViewBindingFinder.findChildViewById(id, rootView);
      if (fahViewSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentActiveHuntBinding((ConstraintLayout) rootView, fahIvHead, fahTvMatching, fahTvTips, fahViewClose, fahViewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
