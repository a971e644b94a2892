/*
 * Binds the multi-gift tab item layout, a ConstraintLayout with a tab icon and a tab label, to
 * typed fields. Both inflate overloads lead to bind. bind looks up the two children by ID and
 * either builds the binding or throws naming the missing one.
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
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_gift_tab_item. */
public final class LimeMultiGiftTabItemBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tvTab;

  private LimeMultiGiftTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no parent layout params from
   * inflation.
   */
  @NonNull
  public static LimeMultiGiftTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiGiftTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_gift_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiGiftTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTab;
      ImageView ivTab = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTab == null) {
        break missingId;
      }

      return new LimeMultiGiftTabItemBinding((ConstraintLayout) rootView, ivTab, tvTab);
    }
    // Only reached via a break, so id is the ID of the first view not found; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
