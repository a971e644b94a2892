/*
 * Finds the six child views of R.layout.lime_multi_text_item and keeps them, with the FrameLayout
 * root, in final public fields. These are a ConstraintLayout, three TextViews for the hint, chat
 * and translated text, a plain divider View and a loading ImageView. inflate builds the layout and
 * always ends in bind, which can also wrap a root inflated elsewhere. bind throws a
 * NullPointerException naming the first required ID it cannot find.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_text_item. */
public final class LimeMultiTextItemBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tvRoomhnit;

  @NonNull
  public final TextView tvChatContent;

  /**
   * Held as a plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View viewCut;

  @NonNull
  public final TextView tvTranslateChatContent;

  @NonNull
  public final ImageView ivLoading;

  private LimeMultiTextItemBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clParent, @NonNull TextView tvRoomhnit, @NonNull TextView tvChatContent, @NonNull View viewCut, @NonNull TextView tvTranslateChatContent, @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvRoomhnit = tvRoomhnit;
    this.tvChatContent = tvChatContent;
    this.viewCut = viewCut;
    this.tvTranslateChatContent = tvTranslateChatContent;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiTextItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. If tvChatContent is
    // absent, the message names R.id.tvChatContent, and viewCut, tvTranslateChatContent and
    // ivLoading are never checked.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.tvRoomhnit;
      TextView tvRoomhnit = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRoomhnit == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      TextView tvChatContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.viewCut;
      // No cast is needed because the field type is View. Only a null result fails this step.
      View viewCut = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewCut == null) {
        break missingId;
      }

      id = R.id.tvTranslateChatContent;
      TextView tvTranslateChatContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTranslateChatContent == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LimeMultiTextItemBinding((FrameLayout) rootView, clParent, tvRoomhnit, tvChatContent, viewCut, tvTranslateChatContent, ivLoading);
    }
    // Reached only after a break. getResourceName turns the failing id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
