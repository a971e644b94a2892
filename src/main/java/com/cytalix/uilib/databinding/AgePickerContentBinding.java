/*
 * Binds a layout whose FrameLayout root holds one RecyclerView. Inflation passes the tree to bind,
 * which does the single lookup inline without a labeled block and throws if it finds nothing, so
 * rcAge is never null in a built object.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/**
 * Holds the views of R.layout.age_picker_content.
 */
public final class AgePickerContentBinding implements ViewBindingBase {
  /**
   * getRoot returns this FrameLayout, so the layout's root element must be a FrameLayout for the
   * cast in bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcAge;

  private AgePickerContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rcAge) {
    this.rootView = rootView;
    this.rcAge = rcAge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgePickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgePickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.age_picker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgePickerContentBinding bind(@NonNull View rootView) {
    int id = R.id.rcAge;
    RecyclerView rcAge = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
    if (rcAge == null) {
      // getResourceName turns the numeric ID into a readable package:type/entry name ending in
      // id/rcAge for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AgePickerContentBinding((FrameLayout) rootView, rcAge);
  }
}
