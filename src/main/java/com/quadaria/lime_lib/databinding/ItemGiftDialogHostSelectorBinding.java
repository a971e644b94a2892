/*
 * Binds the two child views of R.layout.item_gift_dialog_host_selector, an avatar ImageView and a
 * nickname TextView, to final fields. Both inflate overloads end in bind, which builds the holder
 * only when both IDs resolve and otherwise throws, naming the first absent one.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_gift_dialog_host_selector. */
public final class ItemGiftDialogHostSelectorBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ItemGiftDialogHostSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftDialogHostSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftDialogHostSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout parameters from parent. The view is added to parent below,
    // and only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_dialog_host_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftDialogHostSelectorBinding bind(@NonNull View rootView) {
    int id;
    // ivAvatar is checked before tvNickname, so if both are absent only ivAvatar appears in the
    // message.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNickname == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemGiftDialogHostSelectorBinding((ConstraintLayout) rootView, ivAvatar, tvNickname);
    }
    // Runs only after a break, turning the stored ID into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
