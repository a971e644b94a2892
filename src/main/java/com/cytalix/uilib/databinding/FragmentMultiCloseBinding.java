/*
 * Wraps the view tree of R.layout.fragment_multi_close and exposes only its root, with no child
 * fields. Both inflate overloads end in bind. bind does no lookups, so it never throws the
 * missing-view exception the other bindings use.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_multi_close. */
public final class FragmentMultiCloseBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMultiCloseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiCloseBinding bind(@NonNull View rootView) {
    // No child is checked. A root that is not a ConstraintLayout fails this cast with a
    // ClassCastException.
    return new FragmentMultiCloseBinding((ConstraintLayout) rootView);
  }
}
