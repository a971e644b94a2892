/*
 * Binds the views of the fragment_anchor_details_honor layout, whose root is a NestedScrollView,
 * into typed non-null fields. The inflate overloads build the tree and pass its root to bind. bind
 * looks up nine ids in field order and only then calls the private constructor. The first id that
 * is not found stops bind with an exception naming it.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentAnchorDetailsHonorBinding implements ViewBindingBase {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Barrier draws nothing itself, yet bind requires it like any other view, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierGiftWall;

  @NonNull
  public final RecyclerView rvGiftWallList;

  @NonNull
  public final RecyclerView rvMedalsList;

  @NonNull
  public final Space spaceGiftWallTitle;

  @NonNull
  public final Space spaceMedalsTitle;

  @NonNull
  public final GDDrawableTextView tvGiftWallCount;

  @NonNull
  public final MyTextView tvGiftWallEmpty;

  @NonNull
  public final GDDrawableTextView tvModalsCount;

  @NonNull
  public final MyTextView tvModalsEmpty;

  /**
   * Called only from bind, once all nine lookups have returned a view. It stores the references
   * unchanged.
   */
  private FragmentAnchorDetailsHonorBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierGiftWall, @NonNull RecyclerView rvGiftWallList,
      @NonNull RecyclerView rvMedalsList, @NonNull Space spaceGiftWallTitle,
      @NonNull Space spaceMedalsTitle, @NonNull GDDrawableTextView tvGiftWallCount,
      @NonNull MyTextView tvGiftWallEmpty, @NonNull GDDrawableTextView tvModalsCount,
      @NonNull MyTextView tvModalsEmpty) {
    this.rootView = rootView;
    this.barrierGiftWall = barrierGiftWall;
    this.rvGiftWallList = rvGiftWallList;
    this.rvMedalsList = rvMedalsList;
    this.spaceGiftWallTitle = spaceGiftWallTitle;
    this.spaceMedalsTitle = spaceMedalsTitle;
    this.tvGiftWallCount = tvGiftWallCount;
    this.tvGiftWallEmpty = tvGiftWallEmpty;
    this.tvModalsCount = tvModalsCount;
    this.tvModalsEmpty = tvModalsEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorDetailsHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorDetailsHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same pattern as the other bindings: the parent supplies LayoutParams and attaching
    // happens afterwards. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_anchor_details_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorDetailsHonorBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any break jumps past the return to the exception below, with id still holding the first
    // missing view's resource id.
    missingId: {
      id = R.id.barrierGiftWall;
      // A view found under this id that is not a Barrier throws ClassCastException here rather
      // than the missing-view error.
      Barrier barrierGiftWall = (Barrier) ViewBindingFinder.findChildViewById(id, rootView);
      if (barrierGiftWall == null) {
        break missingId;
      }

      id = R.id.rvGiftWallList;
      RecyclerView rvGiftWallList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvGiftWallList == null) {
        break missingId;
      }

      id = R.id.rvMedalsList;
      RecyclerView rvMedalsList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvMedalsList == null) {
        break missingId;
      }

      id = R.id.spaceGiftWallTitle;
      Space spaceGiftWallTitle = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceGiftWallTitle == null) {
        break missingId;
      }

      id = R.id.spaceMedalsTitle;
      Space spaceMedalsTitle = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceMedalsTitle == null) {
        break missingId;
      }

      id = R.id.tvGiftWallCount;
      GDDrawableTextView tvGiftWallCount = (GDDrawableTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftWallCount == null) {
        break missingId;
      }

      id = R.id.tvGiftWallEmpty;
      MyTextView tvGiftWallEmpty = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftWallEmpty == null) {
        break missingId;
      }

      id = R.id.tvModalsCount;
      GDDrawableTextView tvModalsCount = (GDDrawableTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvModalsCount == null) {
        break missingId;
      }

      id = R.id.tvModalsEmpty;
      MyTextView tvModalsEmpty = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvModalsEmpty == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every lookup has succeeded, so a wrong
      // root type fails with ClassCastException, not with a missing-id message.
      return new FragmentAnchorDetailsHonorBinding((NestedScrollView) rootView, barrierGiftWall,
          rvGiftWallList, rvMedalsList, spaceGiftWallTitle, spaceMedalsTitle, tvGiftWallCount,
          tvGiftWallEmpty, tvModalsCount, tvModalsEmpty);
    }
    // Resolves the failed id to its resource name, such as one ending in id/rvMedalsList, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
