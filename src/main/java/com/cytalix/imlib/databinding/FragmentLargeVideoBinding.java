/*
 * Binds the video player of a full-size video page. inflate creates the FrameLayout root, and bind
 * finds the StandardGSYVideoPlayer child and stores both in an immutable holder.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cytalix.imlib.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.fragment_large_video; built only through bind, so every field is non-null. */
public final class FragmentLargeVideoBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as StandardGSYVideoPlayer, so the cast in bind throws ClassCastException if the layout
   * declares a different view class under this id.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private FragmentLargeVideoBinding(@NonNull FrameLayout rootView, @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLargeVideoBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on failure id can only be R.id.videoPlayer.
    missingId: {
      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) ViewBindingFinder.findChildViewById(id, rootView);
      if (videoPlayer == null) {
        break missingId;
      }

      return new FragmentLargeVideoBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
