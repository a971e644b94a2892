/*
 * Finds the two ImageViews of R.layout.lime_multi_item_member once and keeps them, with the
 * FrameLayout root, in final public fields. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. If a required ID is missing, bind throws a
 * NullPointerException that names the first one it could not find.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_item_member. */
public final class LimeMultiItemMemberBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivAvatarFrame;

  private LimeMultiItemMemberBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMember, @NonNull ImageView ivAvatarFrame) {
    this.rootView = rootView;
    this.ivMember = ivMember;
    this.ivAvatarFrame = ivAvatarFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent, when given, only supplies layout
    // params for the root. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiItemMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before the null check, so breaking out of this block leaves
    // the ID of the missing view for the message. For example, if only ivAvatarFrame is absent,
    // the message ends with the resource name of R.id.ivAvatarFrame.
    missingId: {
      id = R.id.ivMember;
      ImageView ivMember = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      return new LimeMultiItemMemberBinding((FrameLayout) rootView, ivMember, ivAvatarFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
