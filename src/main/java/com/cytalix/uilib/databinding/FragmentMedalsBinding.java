/*
 * Wraps the tree of R.layout.fragment_medals so callers get its seven required child views as
 * typed final fields. The inflate overloads build the tree, optionally add it to a parent and pass
 * it to bind. bind resolves the ids in order and throws for the first one that is absent, so a
 * returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_medals. */
public final class FragmentMedalsBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvMedalsList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMedalsCount;

  @NonNull
  public final TextView tvName;

  /**
   * Three ImageView and three TextView parameters sit side by side, so their order must match
   * bind's call exactly or views land on the wrong fields.
   */
  private FragmentMedalsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivTips, @NonNull RecyclerView rvMedalsList, @NonNull TextView tvEmpty, @NonNull TextView tvMedalsCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.rvMedalsList = rvMedalsList;
    this.tvEmpty = tvEmpty;
    this.tvMedalsCount = tvMedalsCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller decides where the returned root goes.
   */
  @NonNull
  public static FragmentMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_medals, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first; a null result breaks out and leaves id at the missing view's
    // id for the code after the block.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rvMedalsList;
      // A view of another class at this id fails the RecyclerView cast with ClassCastException
      // instead of reaching the null check.
      RecyclerView rvMedalsList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvMedalsList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMedalsCount;
      TextView tvMedalsCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMedalsCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // Built only when all seven lookups returned views; a root that is not a ConstraintLayout
      // fails on this cast.
      return new FragmentMedalsBinding((ConstraintLayout) rootView, ivAvatar, ivBack, ivTips, rvMedalsList, tvEmpty, tvMedalsCount, tvName);
    }
    // Example: if ivTips is absent while ivAvatar and ivBack exist, id is R.id.ivTips and the
    // message ends in id/ivTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
