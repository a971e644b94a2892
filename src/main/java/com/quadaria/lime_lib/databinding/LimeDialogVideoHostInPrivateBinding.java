/*
 * Wraps an inflated lime_dialog_video_host_in_private layout and exposes its root ConstraintLayout
 * and three TextViews as fields. Both inflate overloads build the view tree and then hand the root
 * to bind. bind looks up each required child by id and either constructs the binding or throws.
 * The constructor is private, so bind is the only way an instance is made, and the final fields
 * keep the same views for the binding's lifetime.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_dialog_video_host_in_private. */
public final class LimeDialogVideoHostInPrivateBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final TextView tvMoreAnchor;

  private LimeDialogVideoHostInPrivateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTips, @NonNull TextView tvWait, @NonNull TextView tvMoreAnchor) {
    this.rootView = rootView;
    this.tvTips = tvTips;
    this.tvWait = tvWait;
    this.tvMoreAnchor = tvMoreAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogVideoHostInPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent, and parent still supplies the root's layout params. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static LimeDialogVideoHostInPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_dialog_video_host_in_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogVideoHostInPrivateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the first child that was not found, and no later lookups run.
    missingId: {
      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.tvMoreAnchor;
      TextView tvMoreAnchor = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMoreAnchor == null) {
        break missingId;
      }

      return new LimeDialogVideoHostInPrivateBinding((ConstraintLayout) rootView, tvTips, tvWait, tvMoreAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvTips and tvWait are found but tvMoreAnchor is not, id still holds
    // R.id.tvMoreAnchor, and the message ends with that resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
