/*
 * Binds item_dialog_user_info_anchor_tag: a FrameLayout root with a single GDTextView exposed as
 * tvTag. inflate produces the view tree and passes its root to bind, which casts the found child
 * to GDTextView and throws if the view is missing or the root has another type.
 */
package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.toplib.view.GDTextView;
import com.cytalix.uselib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_dialog_user_info_anchor_tag. */
public final class ItemDialogUserInfoAnchorTagBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GDTextView tvTag;

  private ItemDialogUserInfoAnchorTagBinding(@NonNull FrameLayout rootView, @NonNull GDTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogUserInfoAnchorTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is marked nullable, yet when attachToParent is true it is passed to addView, so a
   * parent is required in that case.
   */
  @NonNull
  public static ItemDialogUserInfoAnchorTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the return value is this layout's root, not parent,
    // while parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_dialog_user_info_anchor_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up R.id.tvTag; the cast requires the found view to be a GDTextView, and a null result
   * jumps past the constructor to the exception.
   */
  @NonNull
  public static ItemDialogUserInfoAnchorTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTag;
      GDTextView tvTag = (GDTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTag == null) {
        break missingId;
      }

      // Only reached after tvTag was found, so the new instance never holds a null field.
      return new ItemDialogUserInfoAnchorTagBinding((FrameLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
