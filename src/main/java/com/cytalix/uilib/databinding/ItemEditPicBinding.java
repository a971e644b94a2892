/*
 * Collects the root ConstraintLayout and four required children of one item_edit_pic tree (three
 * ImageViews and an inner ConstraintLayout) into one object. inflate builds the tree, optionally
 * attaches it to the given parent, and hands the root to bind. bind finds each child by id and
 * only then calls the private constructor, so no instance exists with a missing reference.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_edit_pic. */
public final class ItemEditPicBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPic;

  /**
   * The inner ConstraintLayout found under R.id.layout is a child of the root and is distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  private ItemEditPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd, @NonNull ImageView ivCover, @NonNull ImageView ivPic, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCover = ivCover;
    this.ivPic = ivPic;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root is returned detached and its layout_
   * attributes are not applied.
   */
  @NonNull
  public static ItemEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPic == null) {
        break missingId;
      }

      // Checked last, so an earlier gap wins the report: for a root missing both ivCover and
      // layout, the message names ivCover.
      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      return new ItemEditPicBinding((ConstraintLayout) rootView, ivAdd, ivCover, ivPic, layout);
    }
    // getResourceName expands the int id into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
