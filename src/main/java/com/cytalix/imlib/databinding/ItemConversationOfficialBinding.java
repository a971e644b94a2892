/*
 * Binds the item_conversation_official layout to a holder of its ConstraintLayout root and three
 * child views: an avatar image and two text views. bind resolves them in field order and throws
 * with the resource name of the first id it cannot find, so a missing view never yields a holder.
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

/** Holds the views of R.layout.item_conversation_official; built only through bind, so every field is non-null. */
public final class ItemConversationOfficialBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatarOfficial;

  @NonNull
  public final TextView tvContentOfficial;

  @NonNull
  public final TextView tvTimeOfficial;

  private ItemConversationOfficialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatarOfficial, @NonNull TextView tvContentOfficial, @NonNull TextView tvTimeOfficial) {
    this.rootView = rootView;
    this.ivAvatarOfficial = ivAvatarOfficial;
    this.tvContentOfficial = tvContentOfficial;
    this.tvTimeOfficial = tvTimeOfficial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays unattached, and its own layout_ attributes have no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_conversation_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationOfficialBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ivAvatarOfficial is present but tvContentOfficial is not, the second check
    // breaks out with id set to R.id.tvContentOfficial, and tvTimeOfficial is never looked up.
    missingId: {
      id = R.id.ivAvatarOfficial;
      ImageView ivAvatarOfficial = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarOfficial == null) {
        break missingId;
      }

      id = R.id.tvContentOfficial;
      TextView tvContentOfficial = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContentOfficial == null) {
        break missingId;
      }

      id = R.id.tvTimeOfficial;
      TextView tvTimeOfficial = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTimeOfficial == null) {
        break missingId;
      }

      // ItemConversationHeaderBinding also reaches this line by passing its layoutContactUs view,
      // which must be a ConstraintLayout for this cast to pass.
      return new ItemConversationOfficialBinding((ConstraintLayout) rootView, ivAvatarOfficial, tvContentOfficial, tvTimeOfficial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
