/*
 * Turns the lime_video_text_item layout into typed fields. inflate builds the tree and passes its
 * root to bind, which looks up clParent, ivLoading, tvChatContent, tvRoomhnit,
 * tvTranslateChatContent and viewCut in that order and wraps them with the root. tvChatContent is
 * typed as MyTextView, so the layout must use that class under its id. Any absent view makes bind
 * throw with that view's resource name.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.cytalix.toplib.view.MyTextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_video_text_item. */
public final class LimeVideoTextItemBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivLoading;

  /**
   * bind's cast throws ClassCastException if the view under tvChatContent is not a MyTextView.
   */
  @NonNull
  public final MyTextView tvChatContent;

  @NonNull
  public final TextView tvRoomhnit;

  @NonNull
  public final TextView tvTranslateChatContent;

  @NonNull
  public final View viewCut;

  private LimeVideoTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull ImageView ivLoading, @NonNull MyTextView tvChatContent, @NonNull TextView tvRoomhnit, @NonNull TextView tvTranslateChatContent, @NonNull View viewCut) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivLoading = ivLoading;
    this.tvChatContent = tvChatContent;
    this.tvRoomhnit = tvRoomhnit;
    this.tvTranslateChatContent = tvTranslateChatContent;
    this.viewCut = viewCut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeVideoTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeVideoTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the returned view the item's root rather than parent. addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.lime_video_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeVideoTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null result breaks out with id left at that view's id.
    missingId: {
      id = R.id.clParent;
      ConstraintLayout clParent = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      MyTextView tvChatContent = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tvRoomhnit;
      TextView tvRoomhnit = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRoomhnit == null) {
        break missingId;
      }

      id = R.id.tvTranslateChatContent;
      TextView tvTranslateChatContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTranslateChatContent == null) {
        break missingId;
      }

      id = R.id.viewCut;
      // viewCut needs no cast because its field is a plain View.
      View viewCut = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewCut == null) {
        break missingId;
      }

      return new LimeVideoTextItemBinding((ConstraintLayout) rootView, clParent, ivLoading, tvChatContent, tvRoomhnit, tvTranslateChatContent, viewCut);
    }
    // For example, if tvRoomhnit is absent, the three earlier lookups succeed, id is left at
    // R.id.tvRoomhnit, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
