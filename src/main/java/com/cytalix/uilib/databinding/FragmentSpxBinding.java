/*
 * Wraps the fragment_spx layout so callers get typed, non-null references to its ConstraintLayout
 * root and six child views, among them a VideoView, a PhotoView and two ImageViews. Callers either
 * use inflate, which builds the view tree and hands it to bind, or call bind on a tree inflated
 * elsewhere. bind looks each child up by id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. A returned binding therefore always has
 * every field set.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.github.chrisbanes.photoview.PhotoView;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_spx. */
public final class FragmentSpxBinding implements ViewBindingBase {
  /**
   * The inflated top-level view; kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final PhotoView ivPic;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View loadingView;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private FragmentSpxBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull VideoView videoView, @NonNull PhotoView ivPic, @NonNull ImageView ivVideoCover, @NonNull ImageView ivPlay, @NonNull View loadingView) {
    this.rootView = rootView;
    this.layout = layout;
    this.videoView = videoView;
    this.ivPic = ivPic;
    this.ivVideoCover = ivVideoCover;
    this.ivPlay = ivPlay;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so the root gets layout params
   * for that parent. It is added by hand only when attachToParent is true, so a true flag with a
   * null parent throws at addView.
   */
  @NonNull
  public static FragmentSpxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return. id still holds the id
    // being looked up: with ivPlay and loadingView both absent, the message names ivPlay because
    // it is checked first.
    missingId: {
      id = R.id.layout;
      // A view that exists under this id but has another class makes the cast throw
      // ClassCastException instead of reaching the missing-id path.
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) ViewBindingFinder.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.ivPic;
      PhotoView ivPic = (PhotoView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = (View) ViewBindingFinder.findChildViewById(id, rootView);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself is cast here, so bind requires the passed view to be a ConstraintLayout.
      return new FragmentSpxBinding((ConstraintLayout) rootView, layout, videoView, ivPic, ivVideoCover, ivPlay, loadingView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message points at the
    // view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
