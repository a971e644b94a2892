/*
 * Binds the fragment_spx_new layout to typed fields: an ImageView, a ConstraintLayout, a plain
 * View and a StandardGSYVideoPlayer stored under the id videoView. inflate creates the tree and
 * hands it to bind, and bind can also be called on a tree that already exists. Lookups run in a
 * fixed order and stop at the first absent id, which is reported in a NullPointerException.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_spx_new. */
public final class FragmentSpxNewBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  /**
   * Arguments are matched by position, so bind must pass them in exactly this order.
   */
  private FragmentSpxNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic, @NonNull ConstraintLayout layout, @NonNull View loadingView, @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.layout = layout;
    this.loadingView = loadingView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpxNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpxNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the explicit addView below rather than by the inflater, so
    // here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_spx_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpxNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // There is no cast, so a view of any class under this id is accepted.
      View loadingView = ViewBindingFinder.findChildViewById(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The view under the id videoView must be a StandardGSYVideoPlayer; a view of any other
      // class fails this cast with ClassCastException.
      StandardGSYVideoPlayer videoView = (StandardGSYVideoPlayer) ViewBindingFinder.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentSpxNewBinding((ConstraintLayout) rootView, ivPic, layout, loadingView, videoView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
