/*
 * Wraps the view tree inflated from R.layout.fragment_message and keeps six of its children as
 * typed final fields, so callers do not have to look them up again. Both inflate overloads end in
 * bind. bind looks up each required child under the root in a fixed order and builds the instance
 * only when every one is found. Otherwise it throws, naming the first absent ID.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_message. */
public final class FragmentMessageBinding implements ViewBindingBase {
  /**
   * Held privately and returned by getRoot. bind casts whatever root it is given to
   * ConstraintLayout, so a layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReadAll;

  @NonNull
  public final Group menuGroup;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2Msg;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivReadAll, @NonNull Group menuGroup, @NonNull SegmentTabLayout tabLayout, @NonNull ViewPager2 vp2Msg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivReadAll = ivReadAll;
    this.menuGroup = menuGroup;
    this.tabLayout = tabLayout;
    this.vp2Msg = vp2Msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params and the
    // explicit addView below does the attaching. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first absent view. For
    // example, if ivReadAll is missing, id is R.id.ivReadAll and the menuGroup, tabLayout and
    // vp2Msg lookups never run.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivReadAll;
      ImageView ivReadAll = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivReadAll == null) {
        break missingId;
      }

      id = R.id.menuGroup;
      Group menuGroup = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = (SegmentTabLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2Msg;
      ViewPager2 vp2Msg = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vp2Msg == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, ivBack, ivDelete, ivReadAll, menuGroup, tabLayout, vp2Msg);
    }
    // Turns the numeric id into its resource name for the message. No partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
