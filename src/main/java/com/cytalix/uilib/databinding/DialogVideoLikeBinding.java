/*
 * Gives typed, final references to the two ImageViews and one TextView of the dialog_video_like
 * layout and to its ConstraintLayout root. The inflate overloads create the tree and hand it to
 * bind, which resolves the three IDs in order and throws on the first one it cannot find.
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
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_video_like; built only through bind, so every field is non-null. */
public final class DialogVideoLikeBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView tvNext;

  private DialogVideoLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivCall, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds getRoot to a container itself
    // if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops LayoutInflater from attaching; the addView below does it instead, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. If ivAvatar exists but ivCall does not, the break
    // leaves id as R.id.ivCall and tvNext is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNext == null) {
        break missingId;
      }

      return new DialogVideoLikeBinding((ConstraintLayout) rootView, ivAvatar, ivCall, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
