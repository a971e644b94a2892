/*
 * Wraps an inflated item_video_list layout with a ConstraintLayout root and exposes seven
 * looked-up children plus a second reference to the root. The inflate overloads create the tree
 * and delegate to bind. bind checks each child in declaration order and throws on the first
 * missing one, so a returned binding has every field set. layout_2 is not looked up; the
 * constructor points it at the root itself.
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

/** Holds the views of R.layout.item_video_list; built through bind, which throws if a view is absent. */
public final class ItemVideoListBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  /**
   * viewL and viewLinestatus are plain Views, so bind stores them without a cast.
   */
  @NonNull
  public final View viewL;

  @NonNull
  public final View viewLinestatus;

  /** The whole card, the area that opens the video. */
  @NonNull
  public final ConstraintLayout layout_2;

  private ItemVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivHead, @NonNull TextView tvAge, @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull View viewL, @NonNull View viewLinestatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHead = ivHead;
    this.tvAge = tvAge;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.viewL = viewL;
    this.viewLinestatus = viewLinestatus;
    // layout_2 and rootView are the same object, so layout_2 and getRoot() are interchangeable,
    // and a listener set through one is set on the other.
    this.layout_2 = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the call returns the layout root for bind, with parent still
    // supplying layout params. parent must be non-null when attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it names the view that failed. For
    // example, with tvAge missing, ivAvatar and ivHead are found, the break leaves id at
    // R.id.tvAge, and tvLike onward are not checked.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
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

      id = R.id.viewL;
      View viewL = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewL == null) {
        break missingId;
      }

      id = R.id.viewLinestatus;
      View viewLinestatus = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewLinestatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ItemVideoListBinding((ConstraintLayout) rootView, ivAvatar, ivHead, tvAge, tvLike, tvName, viewL, viewLinestatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
