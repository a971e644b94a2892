/*
 * Turns the spin_result_lay layout, whose root is a FrameLayout, into typed fields. inflate builds
 * the tree and passes its root to bind. bind finds lay_result and then tv_result, exposes them as
 * layResult and tvResult, and throws naming the first one that is absent.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.toplib.view.MyTextView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.spin_result_lay. */
public final class SpinResultLayBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layResult;

  /**
   * The view under tv_result must be a MyTextView, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvResult;

  private SpinResultLayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layResult, @NonNull MyTextView tvResult) {
    this.rootView = rootView;
    this.layResult = layResult;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinResultLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinResultLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the FrameLayout root that bind casts; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.spin_result_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinResultLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids are snake_case while the fields are camelCase, and lookups go by the ids.
      id = R.id.lay_result;
      LinearLayout layResult = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      MyTextView tvResult = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvResult == null) {
        break missingId;
      }

      return new SpinResultLayBinding((FrameLayout) rootView, layResult, tvResult);
    }
    // id is whichever lookup returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
