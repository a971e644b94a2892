/*
 * Binds the fragment_spx2 layout, a ConstraintLayout root with twelve required children including
 * an ExoMedia VideoView. inflate builds the tree and passes the root to bind. bind looks up ids in
 * field order and stops at the first one that yields null, throwing a NullPointerException with
 * that resource name. Three children are fetched as plain View; of those, only videoView is cast
 * afterwards, at the constructor call.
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
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Holds the views of R.layout.fragment_spx2; built through bind, which throws if a view is absent. */
public final class FragmentSpx2Binding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView followView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ConstraintLayout rlCall;

  @NonNull
  public final TextView tvGoMsg;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  /**
   * Declared with its fully qualified ExoMedia type; bind performs the cast only when it builds
   * the binding.
   */
  @NonNull
  public final com.devbrackets.android.exomedia.ui.widget.VideoView videoView;

  @NonNull
  public final View viewLinestatus;

  /**
   * Private; reached only from bind, after all twelve lookups returned non-null.
   */
  private FragmentSpx2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView followView, @NonNull ImageView ivAvatar, @NonNull ImageView ivPlay, @NonNull ImageView ivVideoCover, @NonNull ConstraintLayout layout, @NonNull View loadingView, @NonNull ConstraintLayout rlCall, @NonNull TextView tvGoMsg, @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull com.devbrackets.android.exomedia.ui.widget.VideoView videoView, @NonNull View viewLinestatus) {
    this.rootView = rootView;
    this.followView = followView;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivVideoCover = ivVideoCover;
    this.layout = layout;
    this.loadingView = loadingView;
    this.rlCall = rlCall;
    this.tvGoMsg = tvGoMsg;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.videoView = videoView;
    this.viewLinestatus = viewLinestatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpx2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpx2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout root, not the parent, comes back because attachToRoot is false. A given parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_spx2, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpx2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.followView;
      ImageView followView = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (followView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindingFinder.findChildViewById(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlCall;
      ConstraintLayout rlCall = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.tvGoMsg;
      TextView tvGoMsg = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGoMsg == null) {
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

      id = R.id.videoView;
      // Fetched untyped. A view of a different class under this id passes the null check here and
      // fails only at the cast in the return.
      View videoView = ViewBindingFinder.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewLinestatus;
      View viewLinestatus = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewLinestatus == null) {
        break missingId;
      }

      // Two casts happen here: rootView to ConstraintLayout and videoView to VideoView. Either
      // mismatch throws ClassCastException after every child was found, instead of the
      // missing-view exception.
      return new FragmentSpx2Binding((ConstraintLayout) rootView, followView, ivAvatar, ivPlay, ivVideoCover, layout, loadingView, rlCall, tvGoMsg, tvLike, tvName, (com.devbrackets.android.exomedia.ui.widget.VideoView) videoView, viewLinestatus);
    }
    // Example: if tvLike is missing, id is R.id.tvLike at the break, so the message names tvLike,
    // and tvName, videoView and viewLinestatus are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
