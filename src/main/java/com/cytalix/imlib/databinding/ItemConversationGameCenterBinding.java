/*
 * Binds the item_conversation_game_center layout to a holder of its root and three child views.
 * Both inflate overloads end in bind, which resolves the avatar, message and title ids in that
 * order. It throws on the first id not found, so later ids are not checked once one is missing.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_conversation_game_center; built only through bind, so every field is non-null. */
public final class ItemConversationGameCenterBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarGameCenter;

  @NonNull
  public final TextView tvMessageGameCenter;

  @NonNull
  public final TextView tvTitleGameCenter;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private ItemConversationGameCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatarGameCenter, @NonNull TextView tvMessageGameCenter, @NonNull TextView tvTitleGameCenter) {
    this.rootView = rootView;
    this.ivAvatarGameCenter = ivAvatarGameCenter;
    this.tvMessageGameCenter = tvMessageGameCenter;
    this.tvTitleGameCenter = tvTitleGameCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params, without attaching. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_conversation_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationGameCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id left on the missing view, so the throw below names
    // it. For example, a layout lacking tvMessageGameCenter fails on the second step and the title
    // is never looked up.
    missingId: {
      id = R.id.ivAvatarGameCenter;
      ImageView ivAvatarGameCenter = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarGameCenter == null) {
        break missingId;
      }

      id = R.id.tvMessageGameCenter;
      TextView tvMessageGameCenter = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMessageGameCenter == null) {
        break missingId;
      }

      id = R.id.tvTitleGameCenter;
      TextView tvTitleGameCenter = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTitleGameCenter == null) {
        break missingId;
      }

      // ItemConversationHeaderBinding also calls this bind on its included view, so that view must
      // be a ConstraintLayout for this cast to pass.
      return new ItemConversationGameCenterBinding((ConstraintLayout) rootView, ivAvatarGameCenter, tvMessageGameCenter, tvTitleGameCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
