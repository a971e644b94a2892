/*
 * Inflates or wraps the item_room_send_gift_vp layout, whose one required child is a RecyclerView.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds the RecyclerView
 * by id and returns the holder, or throws naming the id when it is absent.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_room_send_gift_vp. */
public final class ItemRoomSendGiftVpBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set here; callers configure the RecyclerView after binding.
   */
  @NonNull
  public final RecyclerView rsgvRv;

  private ItemRoomSendGiftVpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rsgvRv) {
    this.rootView = rootView;
    this.rsgvRv = rsgvRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomSendGiftVpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomSendGiftVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_send_gift_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomSendGiftVpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rsgvRv;
      RecyclerView rsgvRv = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rsgvRv == null) {
        // A missing RecyclerView exits the labeled block to the throw below instead of returning.
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRoomSendGiftVpBinding((ConstraintLayout) rootView, rsgvRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
