/*
 * Binds the item_image_video layout, whose root is a FrameLayout, to a holder of a LinearLayout, a
 * PhotoView, a TextView and a StandardGSYVideoPlayer. bind looks up the four ids in that order and
 * throws with the resource name of the first one not found. Every lookup that succeeds is cast to
 * its field's type before the constructor runs.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.cytalix.imlib.widget.PhotoView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cytalix.imlib.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_image_video; built only through bind, so every field is non-null. */
public final class ItemImageVideoBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llVideoTime;

  /**
   * The type comes from this module's widget package; bind casts the view at R.id.photoView to it,
   * so a different class there throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * bind casts the view found at R.id.videoPlay to this class, so a different widget there throws
   * ClassCastException.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlay;

  private ItemImageVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llVideoTime, @NonNull PhotoView photoView, @NonNull TextView tvVideoTime, @NonNull StandardGSYVideoPlayer videoPlay) {
    this.rootView = rootView;
    this.llVideoTime = llVideoTime;
    this.photoView = photoView;
    this.tvVideoTime = tvVideoTime;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is never passed to the inflater; when attachToParent is true, addView needs a
    // non-null parent or it throws.
    View root = inflater.inflate(R.layout.item_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the missing view; for example, a null for R.id.tvVideoTime skips both
    // the videoPlay lookup and the constructor.
    missingId: {
      id = R.id.llVideoTime;
      LinearLayout llVideoTime = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (llVideoTime == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = (PhotoView) ViewBindingFinder.findChildViewById(id, rootView);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      StandardGSYVideoPlayer videoPlay = (StandardGSYVideoPlayer) ViewBindingFinder.findChildViewById(id, rootView);
      if (videoPlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, and getRoot then returns it with that type.
      return new ItemImageVideoBinding((FrameLayout) rootView, llVideoTime, photoView, tvVideoTime, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
