/*
 * Turns the inflated layout of an image-and-video viewer dialog into typed view references. Either
 * inflate overload hands the new root to bind. bind looks up each child by id in a fixed order and
 * wraps the control bar in its own LayoutImageVideoControlBinding. It calls the private
 * constructor only after that. Callers read the final fields and getRoot once a factory returns;
 * nothing changes after construction.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.imlib.R;
import com.cytalix.imlib.databinding.LayoutImageVideoControlBinding;

/** Holds the views of R.layout.fragment_image_video_viewer_dialog; built through bind, which throws if a view is absent. */
public final class FragmentImageVideoViewerDialogBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReportSuccess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProfile;

  /**
   * Not a raw view but a nested binding built from the included control layout, so that layout's
   * children are reached through llControl's own fields.
   */
  @NonNull
  public final LayoutImageVideoControlBinding llControl;

  @NonNull
  public final ViewPager2 viewer;

  private FragmentImageVideoViewerDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clReportSuccess, @NonNull ImageView ivBack, @NonNull ImageView ivProfile, @NonNull LayoutImageVideoControlBinding llControl, @NonNull ViewPager2 viewer) {
    this.rootView = rootView;
    this.clReportSuccess = clReportSuccess;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.llControl = llControl;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageVideoViewerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageVideoViewerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent then only supplies layout
    // params for the root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_image_video_viewer_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageVideoViewerDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.clReportSuccess;
      ConstraintLayout clReportSuccess = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clReportSuccess == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llControl;
      View llControlView = ViewBindingFinder.findChildViewById(id, rootView);
      if (llControlView == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates as is and does not go through the missingId
      // path.
      LayoutImageVideoControlBinding llControl = LayoutImageVideoControlBinding.bind(llControlView);

      id = R.id.viewer;
      ViewPager2 viewer = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewer == null) {
        break missingId;
      }

      return new FragmentImageVideoViewerDialogBinding((ConstraintLayout) rootView, clReportSuccess, ivBack, ivProfile, llControl, viewer);
    }
    // Reached only by a break, so id names the first missing view in lookup order: if ivBack and
    // viewer are both absent, the message reports ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
