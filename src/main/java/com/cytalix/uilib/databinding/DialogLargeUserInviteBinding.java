/*
 * Inflates or wraps the dialog_large_user_invite layout and holds its root ConstraintLayout and
 * one ImageView. Both inflate overloads produce the root view and pass it to bind. bind builds the
 * object when the child id resolves, or throws a NullPointerException carrying that id's resource
 * name.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_large_user_invite; built only through bind, so every field is non-null. */
public final class DialogLargeUserInviteBinding implements ViewBindingBase {
  /**
   * Reached by callers only through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInviteContent;

  private DialogLargeUserInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInviteContent) {
    this.rootView = rootView;
    this.ivInviteContent = ivInviteContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLargeUserInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false). The root is neither given parent-derived
    // layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLargeUserInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the inflater returns the layout root rather than
    // parent. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_large_user_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLargeUserInviteBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup means the failure message can only name ivInviteContent. A view with that id
    // that is not an ImageView throws ClassCastException instead.
    missingId: {
      id = R.id.ivInviteContent;
      ImageView ivInviteContent = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivInviteContent == null) {
        break missingId;
      }

      // The root cast runs after the child is found, so a non-ConstraintLayout root surfaces as
      // ClassCastException here.
      return new DialogLargeUserInviteBinding((ConstraintLayout) rootView, ivInviteContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
