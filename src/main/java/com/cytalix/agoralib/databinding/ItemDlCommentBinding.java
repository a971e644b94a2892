/*
 * Wraps a comment row whose whole layout is one TextView. inflate builds the view unattached, may
 * add it to a parent, and then passes it to bind, which casts the root and stores that one object
 * as both rootView and tvTag.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.agoralib.R;

import binding.ViewBindingBase;

/** Holds the views of R.layout.item_dl_comment: the tag's text is the row itself. */
public final class ItemDlCommentBinding implements ViewBindingBase {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemDlCommentBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from parent and
    // leaves the adding to the step below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_dl_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDlCommentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    TextView tvTag = (TextView) rootView;
    return new ItemDlCommentBinding(tvTag, tvTag);
  }
}
