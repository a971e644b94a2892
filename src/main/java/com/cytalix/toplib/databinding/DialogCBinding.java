/*
 * Binds the loading dialog layout, a FrameLayout root holding one PAGView. inflate creates the
 * layout, optionally attaches it, and passes the root to bind, which finds the PAGView or throws.
 */
package com.cytalix.toplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.toplib.R;

import org.libpag.PAGView;

import binding.ViewBindingBase;

/** Binding for R.layout.dialog_c, the loading dialog. */
public final class DialogCBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGView pagLoading;

  private DialogCBinding(@NonNull FrameLayout rootView, @NonNull PAGView pagLoading) {
    this.rootView = rootView;
    this.pagLoading = pagLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants. Assigning the result to a PAGView
    // variable requires that the view under this id is one.
    PAGView pagLoading = rootView.findViewById(R.id.pagLoading);
    if (pagLoading == null) {
      // The message is a fixed string here, so no resource lookup is needed to build it.
      throw new NullPointerException("Missing required view with ID: pagLoading");
    }
    return new DialogCBinding((FrameLayout) rootView, pagLoading);
  }
}
