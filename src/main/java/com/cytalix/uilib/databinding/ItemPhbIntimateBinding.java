/*
 * Holds the root ConstraintLayout of one item_phb_intimate tree plus six required children: two
 * ImageViews and four TextViews. Creation goes through bind, reached directly or from either
 * inflate overload. bind searches the root for each child by id in field order and passes them to
 * the private constructor only after all six were found; otherwise it throws, naming the first one
 * absent.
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

/** Holds the views of R.layout.item_phb_intimate. */
public final class ItemPhbIntimateBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarHost;

  @NonNull
  public final ImageView ivAvatarUser;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNameHost;

  @NonNull
  public final TextView tvNameUser;

  @NonNull
  public final TextView tvRankNum;

  private ItemPhbIntimateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatarHost, @NonNull ImageView ivAvatarUser, @NonNull TextView tvCount, @NonNull TextView tvNameHost, @NonNull TextView tvNameUser, @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.ivAvatarHost = ivAvatarHost;
    this.ivAvatarUser = ivAvatarUser;
    this.tvCount = tvCount;
    this.tvNameHost = tvNameHost;
    this.tvNameUser = tvNameUser;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhbIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root layout parameters from that parent.
   * The addView below then attaches it when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemPhbIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phb_intimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhbIntimateBinding bind(@NonNull View rootView) {
    int id;
    // id doubles as the error cursor: each assignment comes before its lookup, so after a break it
    // holds the id that failed.
    missingId: {
      id = R.id.ivAvatarHost;
      ImageView ivAvatarHost = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarHost == null) {
        break missingId;
      }

      id = R.id.ivAvatarUser;
      ImageView ivAvatarUser = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarUser == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNameHost;
      TextView tvNameHost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNameHost == null) {
        break missingId;
      }

      id = R.id.tvNameUser;
      TextView tvNameUser = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNameUser == null) {
        break missingId;
      }

      // This is the last of six lookups. A root with every child but tvRankNum passes five checks
      // and breaks here, so the message ends with the resource name of R.id.tvRankNum.
      id = R.id.tvRankNum;
      TextView tvRankNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRankNum == null) {
        break missingId;
      }

      return new ItemPhbIntimateBinding((ConstraintLayout) rootView, ivAvatarHost, ivAvatarUser, tvCount, tvNameHost, tvNameUser, tvRankNum);
    }
    // getResourceName maps the numeric id back to its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
