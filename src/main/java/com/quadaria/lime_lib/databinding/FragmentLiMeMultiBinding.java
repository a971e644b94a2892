/*
 * Gives typed access to the views of the fragment_li_me_multi layout: a ConstraintLayout root and
 * seven child views. inflate produces the tree, and bind fetches the children in field order,
 * casts each one and calls the private constructor only when none is missing.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.quadaria.lime_lib.R;
import com.quadaria.room_lib.gift.GiftView;

/** Holds the views of R.layout.fragment_li_me_multi; bind throws on the first one that is absent. */
public final class FragmentLiMeMultiBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flmTvBack;

  @NonNull
  public final ImageView flmViewClosed;

  /**
   * Uses the same GiftView class and R.id.giftView id as the giftView field of
   * FragmentLiMeBinding.
   */
  @NonNull
  public final GiftView giftView;

  @NonNull
  public final ImageView ivBg;

  /**
   * layout and layoutClosed are both ConstraintLayout, as is the root; only their ids separate
   * them, since the casts would accept either.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ConstraintLayout layoutClosed;

  @NonNull
  public final RecyclerView rcMic;

  /**
   * Reached only from bind, with every argument already checked for null.
   */
  private FragmentLiMeMultiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView flmTvBack, @NonNull ImageView flmViewClosed, @NonNull GiftView giftView, @NonNull ImageView ivBg, @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layoutClosed, @NonNull RecyclerView rcMic) {
    this.rootView = rootView;
    this.flmTvBack = flmTvBack;
    this.flmViewClosed = flmViewClosed;
    this.giftView = giftView;
    this.ivBg = ivBg;
    this.layout = layout;
    this.layoutClosed = layoutClosed;
    this.rcMic = rcMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view with no parent layout params.
   */
  @NonNull
  public static FragmentLiMeMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiMeMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent;
    // attaching is left to the addView that follows.
    View root = inflater.inflate(R.layout.fragment_li_me_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiMeMultiBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id left at that view's id; for example, if
    // flmTvBack, flmViewClosed and giftView are found but ivBg is not, the message names R.id.ivBg
    // and the last three lookups are skipped.
    missingId: {
      id = R.id.flmTvBack;
      TextView flmTvBack = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (flmTvBack == null) {
        break missingId;
      }

      id = R.id.flmViewClosed;
      ImageView flmViewClosed = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (flmViewClosed == null) {
        break missingId;
      }

      id = R.id.giftView;
      GiftView giftView = (GiftView) ViewBindingFinder.findChildViewById(id, rootView);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutClosed;
      ConstraintLayout layoutClosed = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutClosed == null) {
        break missingId;
      }

      id = R.id.rcMic;
      RecyclerView rcMic = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcMic == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a layout rooted in another class fails with
      // ClassCastException only when all seven children were found.
      return new FragmentLiMeMultiBinding((ConstraintLayout) rootView, flmTvBack, flmViewClosed, giftView, ivBg, layout, layoutClosed, rcMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
