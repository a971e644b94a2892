/*
 * Inflates or wraps the dialog_hornor_medals layout and holds its root ConstraintLayout plus eight
 * children: three ImageViews, a RecyclerView, three TextViews and a plain View. The inflate
 * overloads only turn the layout into a root view and optionally attach it. bind walks the eight
 * ids in declaration order and constructs the object only after the last lookup succeeds. The
 * first failed lookup ends the walk with a NullPointerException carrying that id's resource name.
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

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_hornor_medals; built only through bind, so every field is non-null. */
public final class DialogHornorMedalsBinding implements ViewBindingBase {
  /**
   * Kept private and reached through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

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
   * Typed as plain View, so bind stores it without a cast and any view class under this id is
   * accepted.
   */
  @NonNull
  public final View viewBg;

  private DialogHornorMedalsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivTips, @NonNull RecyclerView rvMedalsList, @NonNull TextView tvEmpty, @NonNull TextView tvMedalsCount, @NonNull TextView tvName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.rvMedalsList = rvMedalsList;
    this.tvEmpty = tvEmpty;
    this.tvMedalsCount = tvMedalsCount;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHornorMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The root keeps no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHornorMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that root is the inflated layout's top view
    // and not parent.
    View root = inflater.inflate(R.layout.dialog_hornor_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHornorMedalsBinding bind(@NonNull View rootView) {
    int id;
    // One id variable records the lookup in progress. If ivAvatar, ivClose and ivTips are found
    // but rvMedalsList is not, the fourth check breaks out. The later four lookups are skipped,
    // and the message names rvMedalsList.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rvMedalsList;
      // A view under this id that is not a RecyclerView throws ClassCastException here, not the
      // missing-view exception.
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

      id = R.id.viewBg;
      View viewBg = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast can still fail if the
      // given view is not a ConstraintLayout.
      return new DialogHornorMedalsBinding((ConstraintLayout) rootView, ivAvatar, ivClose, ivTips, rvMedalsList, tvEmpty, tvMedalsCount, tvName, viewBg);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
