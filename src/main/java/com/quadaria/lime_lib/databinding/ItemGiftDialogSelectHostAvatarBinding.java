/*
 * Binds the single child view of R.layout.item_gift_dialog_select_host_avatar, an ImageView, to a
 * final field beside the root. inflate inflates the layout and calls bind, which either returns
 * the holder or throws when that one ID has no view.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_gift_dialog_select_host_avatar. */
public final class ItemGiftDialogSelectHostAvatarBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHostAvatar;

  /**
   * Called only from bind, after the single lookup succeeded.
   */
  private ItemGiftDialogSelectHostAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHostAvatar) {
    this.rootView = rootView;
    this.ivHostAvatar = ivHostAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftDialogSelectHostAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftDialogSelectHostAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gift_dialog_select_host_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftDialogSelectHostAvatarBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any missing-view exception from this binding always names
    // ivHostAvatar.
    missingId: {
      id = R.id.ivHostAvatar;
      ImageView ivHostAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHostAvatar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new ItemGiftDialogSelectHostAvatarBinding((ConstraintLayout) rootView, ivHostAvatar);
    }
    // Reached only when ivHostAvatar is absent. The message is "Missing required view with ID: "
    // followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
