/*
 * Gives typed access to the views of the fragment_li_me_video layout: inflate creates the tree,
 * and bind finds pagGift, pkBar and rcBossMe by id before calling the private constructor,
 * throwing on the first one missing.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.libpag.PAGView;
import com.quadaria.lime_lib.R;
import com.quadaria.lime_lib.widget.PkBar;
import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_li_me_video; bind throws on the first one that is absent. */
public final class FragmentLiMeVideoBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same PAGView class and R.id.pagGift id as the pagGift field of FragmentLiMeMultiOpBinding.
   */
  @NonNull
  public final PAGView pagGift;

  @NonNull
  public final PkBar pkBar;

  @NonNull
  public final RecyclerView rcBossMe;

  /**
   * Called only from bind, once all three lookups have returned non-null.
   */
  private FragmentLiMeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagGift, @NonNull PkBar pkBar, @NonNull RecyclerView rcBossMe) {
    this.rootView = rootView;
    this.pagGift = pagGift;
    this.pkBar = pkBar;
    this.rcBossMe = rcBossMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is left detached and gets no parent layout params.
   */
  @NonNull
  public static FragmentLiMeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiMeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the layout root that bind casts, leaving
    // attachment to addView.
    View root = inflater.inflate(R.layout.fragment_li_me_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiMeVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed view's id; if pagGift is found and pkBar is not, the message
    // names R.id.pkBar and rcBossMe is never looked up.
    missingId: {
      id = R.id.pagGift;
      PAGView pagGift = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pagGift == null) {
        break missingId;
      }

      id = R.id.pkBar;
      PkBar pkBar = (PkBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (pkBar == null) {
        break missingId;
      }

      id = R.id.rcBossMe;
      RecyclerView rcBossMe = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcBossMe == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after the three children are found.
      return new FragmentLiMeVideoBinding((ConstraintLayout) rootView, pagGift, pkBar, rcBossMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
