/*
 * Turns the lime_video_text_hint_view layout into typed fields. inflate builds the tree and passes
 * its root to bind, which finds ivAvatar, iv and tvHint in that order and wraps them with the
 * root. An absent view stops bind with an exception naming it, so a partly filled binding is never
 * returned.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_video_text_hint_view. */
public final class LimeVideoTextHintViewBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvHint;

  private LimeVideoTextHintViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView iv, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.iv = iv;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeVideoTextHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unapplied until the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeVideoTextHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_video_text_hint_view, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeVideoTextHintViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up only after all three child lookups
      // succeed.
      return new LimeVideoTextHintViewBinding((ConstraintLayout) rootView, ivAvatar, iv, tvHint);
    }
    // id here is whichever lookup returned null, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
