/*
 * Wraps the tree of R.layout.fragment_lan, giving callers ten required child views as typed final
 * fields, plus the root through getRoot. The inflate overloads build the tree, optionally add it
 * to a parent and pass it to bind. bind resolves the ids one after another and constructs the
 * binding only when none is missing. Every field is final and set once, so a freshly inflated tree
 * needs a fresh binding.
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

/** Holds the views of R.layout.fragment_lan. */
public final class FragmentLanBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArSelected;

  @NonNull
  public final ImageView ivAutoSelected;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnSelected;

  @NonNull
  public final ImageView ivTuSelected;

  @NonNull
  public final ConstraintLayout layAr;

  @NonNull
  public final ConstraintLayout layAuto;

  @NonNull
  public final ConstraintLayout layEn;

  @NonNull
  public final ConstraintLayout layTu;

  @NonNull
  public final TextView tvSave;

  /**
   * Five ImageView and four ConstraintLayout parameters share types, so only matching the order of
   * bind's call keeps each reference on the right field.
   */
  private FragmentLanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArSelected, @NonNull ImageView ivAutoSelected, @NonNull ImageView ivBack, @NonNull ImageView ivEnSelected, @NonNull ImageView ivTuSelected, @NonNull ConstraintLayout layAr, @NonNull ConstraintLayout layAuto, @NonNull ConstraintLayout layEn, @NonNull ConstraintLayout layTu, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivArSelected = ivArSelected;
    this.ivAutoSelected = ivAutoSelected;
    this.ivBack = ivBack;
    this.ivEnSelected = ivEnSelected;
    this.ivTuSelected = ivTuSelected;
    this.layAr = layAr;
    this.layAuto = layAuto;
    this.layEn = layEn;
    this.layTu = layTu;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the returned root stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentLanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_lan, parent, false);
    // Attaching by hand here means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that came back null, and
    // the throw below reads it.
    int id;
    missingId: {
      id = R.id.ivArSelected;
      // A non-null view of a different class fails this cast with ClassCastException; the null
      // check catches only absent ids.
      ImageView ivArSelected = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivArSelected == null) {
        break missingId;
      }

      id = R.id.ivAutoSelected;
      ImageView ivAutoSelected = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAutoSelected == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEnSelected;
      ImageView ivEnSelected = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivEnSelected == null) {
        break missingId;
      }

      id = R.id.ivTuSelected;
      ImageView ivTuSelected = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTuSelected == null) {
        break missingId;
      }

      id = R.id.layAr;
      ConstraintLayout layAr = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layAr == null) {
        break missingId;
      }

      id = R.id.layAuto;
      ConstraintLayout layAuto = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layAuto == null) {
        break missingId;
      }

      id = R.id.layEn;
      ConstraintLayout layEn = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layEn == null) {
        break missingId;
      }

      id = R.id.layTu;
      ConstraintLayout layTu = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layTu == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, and the arguments follow the same order as
      // the fields.
      return new FragmentLanBinding((ConstraintLayout) rootView, ivArSelected, ivAutoSelected, ivBack, ivEnSelected, ivTuSelected, layAr, layAuto, layEn, layTu, tvSave);
    }
    // Example: if layAuto and layEn are both absent, the block breaks at layAuto, so this name
    // ends in id/layAuto and layEn is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
