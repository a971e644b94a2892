/*
 * Inflates or wraps the layout_danmu_mq layout, holding only its root since no child views are
 * bound. The inflate overloads inflate, optionally attach to a parent, and delegate to bind. bind
 * null-checks the root and casts it to ConstraintLayout.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.layout_danmu_mq. */
public final class LayoutDanmuMqBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutDanmuMqBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmuMqBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is detached and the layout_
    // attributes on its root are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmuMqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_danmu_mq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmuMqBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutDanmuMqBinding((ConstraintLayout) rootView);
  }
}
