/*
 * Binds the fragment_video_list layout, rooted in a ConstraintLayout, into seven typed view
 * references: a FullTopConstraintLayout, a ConstraintLayout, four ImageViews and a ViewPager2. The
 * inflate methods build the tree and pass it to bind. bind resolves each id in turn and builds the
 * binding only when all seven are present; otherwise it throws a NullPointerException naming the
 * first missing id. The fields are final and non-null on any built instance.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cytalix.toplib.statusbar.FullTopConstraintLayout;
import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentVideoListBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullTopConstraintLayout changeBgRly;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so every instance comes from bind with all arguments already checked for null.
   */
  private FragmentVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullTopConstraintLayout changeBgRly, @NonNull ConstraintLayout clGuide,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.changeBgRly = changeBgRly;
    this.clGuide = clGuide;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.changeBgRly;
      FullTopConstraintLayout changeBgRly = (FullTopConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (changeBgRly == null) {
        break missingId;
      }

      // Field names are camel case while these ids use underscores, so field clGuide comes from
      // R.id.cl_guide; renaming an id in the layout means changing the matching line here.
      id = R.id.cl_guide;
      ConstraintLayout clGuide = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = (ViewPager2) ViewBindingFinder.findChildView(id, rootView);
      if (vp2 == null) {
        break missingId;
      }

      return new FragmentVideoListBinding((ConstraintLayout) rootView, changeBgRly, clGuide, ivBack,
          ivMore, ivStep1, ivStep2, vp2);
    }
    // Names the first id whose lookup returned null, for example R.id.iv_step2 if the first five
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
