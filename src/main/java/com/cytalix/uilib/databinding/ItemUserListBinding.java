/*
 * Wraps an inflated item_user_list layout with a ConstraintLayout root and exposes eight of its
 * children as final fields, one a GenderAgeView and one a plain View. Callers either inflate,
 * which builds the tree and can add it to a parent, or bind an existing root. Both paths end in
 * bind, which looks up each child by id in a fixed order and throws on the first one absent. A
 * built binding never changes its references.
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
import com.cytalix.uselib.view.GenderAgeView;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_user_list. */
public final class ItemUserListBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLineState;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as View rather than a subclass, so bind fetches it without a cast.
   */
  @NonNull
  public final View viewNewBg;

  /**
   * Arguments arrive in the same order bind looks them up, and all are required, so no binding
   * exists with a view missing.
   */
  private ItemUserListBinding(@NonNull ConstraintLayout rootView, @NonNull GenderAgeView genderAgeView, @NonNull ImageView ivCall, @NonNull ImageView ivHead, @NonNull ImageView ivLineState, @NonNull ImageView ivTag, @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull View viewNewBg) {
    this.rootView = rootView;
    this.genderAgeView = genderAgeView;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.ivLineState = ivLineState;
    this.ivTag = ivTag;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.viewNewBg = viewNewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind needs; attaching then goes through
    // parent.addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first view not found. For
    // example, if ivHead is absent, genderAgeView and ivCall are found, the break fires at ivHead,
    // the message names R.id.ivHead, and later ids are never checked.
    missingId: {
      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = (GenderAgeView) ViewBindingFinder.findChildViewById(id, rootView);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivLineState;
      ImageView ivLineState = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLineState == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewNewBg;
      View viewNewBg = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewNewBg == null) {
        break missingId;
      }

      return new ItemUserListBinding((ConstraintLayout) rootView, genderAgeView, ivCall, ivHead, ivLineState, ivTag, tvLike, tvName, viewNewBg);
    }
    // getResourceName turns the int id into its full resource name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
