/*
 * Binds the lime_item_scroll layout, exposing the ImageView ivLimeCover, the FrameLayout
 * layLimeCover and the TextView tvLimeChannel under a root ConstraintLayout. Both inflate
 * overloads end in bind, which resolves the three children in order. bind either builds the
 * binding or reports the first missing id in a NullPointerException.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_item_scroll. */
public final class LimeItemScrollBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLimeCover;

  @NonNull
  public final FrameLayout layLimeCover;

  @NonNull
  public final TextView tvLimeChannel;

  private LimeItemScrollBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLimeCover, @NonNull FrameLayout layLimeCover, @NonNull TextView tvLimeChannel) {
    this.rootView = rootView;
    this.ivLimeCover = ivLimeCover;
    this.layLimeCover = layLimeCover;
    this.tvLimeChannel = tvLimeChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeItemScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root. attachToParent true then adds it to
   * parent, which must not be null in that case.
   */
  @NonNull
  public static LimeItemScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_item_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeItemScrollBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A break out of this block means the child with that id
    // returned null, and later lookups are skipped.
    missingId: {
      id = R.id.ivLimeCover;
      ImageView ivLimeCover = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLimeCover == null) {
        break missingId;
      }

      id = R.id.layLimeCover;
      // layLimeCover must be a FrameLayout; a view of another type under this id makes the cast
      // throw ClassCastException.
      FrameLayout layLimeCover = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layLimeCover == null) {
        break missingId;
      }

      id = R.id.tvLimeChannel;
      TextView tvLimeChannel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLimeChannel == null) {
        break missingId;
      }

      return new LimeItemScrollBinding((ConstraintLayout) rootView, ivLimeCover, layLimeCover, tvLimeChannel);
    }
    // For example, a missing tvLimeChannel leaves id at R.id.tvLimeChannel, and getResourceName
    // yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
