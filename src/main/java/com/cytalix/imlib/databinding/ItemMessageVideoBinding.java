/*
 * Gives typed access to the three image views of the video message item under its ConstraintLayout
 * root. Both inflate overloads create the layout and pass its root to bind, which looks each child
 * up by id in a fixed order and builds the binding only when all three are found. If one is
 * missing, bind throws and names the first missing id.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_message_video; built only through bind, so every field is non-null. */
public final class ItemMessageVideoBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarAway;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlay;

  private ItemMessageVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatarAway, @NonNull ImageView ivLoading, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivAvatarAway = ivAvatarAway;
    this.ivLoading = ivLoading;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets the parent's layout params
    // but is not added yet. It is attached by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // The code after the block therefore runs only when a view is missing, while a full set
    // returns from inside.
    missingId: {
      id = R.id.ivAvatarAway;
      ImageView ivAvatarAway = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarAway == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPlay == null) {
        break missingId;
      }

      return new ItemMessageVideoBinding((ConstraintLayout) rootView, ivAvatarAway, ivLoading, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
