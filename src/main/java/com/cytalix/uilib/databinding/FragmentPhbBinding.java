/*
 * Binds R.layout.fragment_phb and keeps its back image, segment tab bar and ViewPager2 as final
 * fields. Both inflate overloads pass the inflated tree to bind. bind finds the three children in
 * order and throws for the first one that is absent.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.flyco.tablayout.SegmentTabLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_phb. */
public final class FragmentPhbBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2Phb;

  private FragmentPhbBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull SegmentTabLayout tabLayout, @NonNull ViewPager2 vp2Phb) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.vp2Phb = vp2Phb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only sets layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhbBinding bind(@NonNull View rootView) {
    int id;
    // If tabLayout is missing, id stays R.id.tabLayout, ivBack has already been found, and the
    // vp2Phb lookup is skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SegmentTabLayout tabLayout = (SegmentTabLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2Phb;
      ViewPager2 vp2Phb = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vp2Phb == null) {
        break missingId;
      }

      // Reached only with all three children present. The root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentPhbBinding((ConstraintLayout) rootView, ivBack, tabLayout, vp2Phb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
