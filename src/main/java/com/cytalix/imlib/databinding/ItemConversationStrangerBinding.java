/*
 * Binds the item_conversation_stranger layout to a holder of its ConstraintLayout root and three
 * text views for content, message count and time. Each inflate overload ends in bind, which checks
 * the ids in that order. It throws with the first missing id's resource name rather than return a
 * partly filled holder.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_conversation_stranger; built only through bind, so every field is non-null. */
public final class ItemConversationStrangerBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its field and id name with ItemConversationBinding, but here it is resolved only within
   * the view handed to this class's bind.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvTime;

  private ItemConversationStrangerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvMsgCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMsgCount = tvMsgCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationStrangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_conversation_stranger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationStrangerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id naming that view, so the throw below reports it.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      TextView tvMsgCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout;
      // ItemConversationHeaderBinding passes its layoutStrangerMsg view to this method.
      return new ItemConversationStrangerBinding((ConstraintLayout) rootView, tvContent, tvMsgCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
