/*
 * Binds the multi-dialog anchor-info layout to typed fields: a ConstraintLayout with an avatar
 * image, two LinearLayouts for message and call, and a RecyclerView of anchor photos. inflate
 * builds the tree and passes its root to bind. bind checks the four children in order and returns
 * a binding only when all are present, otherwise it throws with the first missing ID.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_dialog_anchor_info. */
public final class LimeMultiDialogAnchorInfoBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as LinearLayout; if the layout file changes this container to another view type, the
   * cast in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout layMsg;

  @NonNull
  public final LinearLayout layCall;

  /**
   * Only referenced here; any adapter or layout manager for the photo list has to be attached by
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rcAnchorPhoto;

  private LimeMultiDialogAnchorInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull LinearLayout layMsg, @NonNull LinearLayout layCall, @NonNull RecyclerView rcAnchorPhoto) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layMsg = layMsg;
    this.layCall = layCall;
    this.rcAnchorPhoto = rcAnchorPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiDialogAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiDialogAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with the parent's layout params, then added only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_dialog_anchor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiDialogAnchorInfoBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the ID that failed. For example, if ivAvatar and layMsg are
    // found but layCall is not, the exception message names layCall's resource.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layMsg;
      LinearLayout layMsg = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layMsg == null) {
        break missingId;
      }

      id = R.id.layCall;
      LinearLayout layCall = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layCall == null) {
        break missingId;
      }

      id = R.id.rcAnchorPhoto;
      RecyclerView rcAnchorPhoto = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcAnchorPhoto == null) {
        break missingId;
      }

      return new LimeMultiDialogAnchorInfoBinding((ConstraintLayout) rootView, ivAvatar, layMsg, layCall, rcAnchorPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
