/*
 * Wraps the inflated lime_dialog_room_menu layout, holding its root ConstraintLayout and the
 * RecyclerView rcMenu. inflate inflates the layout and hands the root to bind, which finds rcMenu
 * by id. A missing child ends in an exception, so a returned instance never holds null.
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

/** Holds the views of R.layout.lime_dialog_room_menu. */
public final class LimeDialogRoomMenuBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcMenu;

  private LimeDialogRoomMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcMenu) {
    this.rootView = rootView;
    this.rcMenu = rcMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogRoomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_dialog_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogRoomMenuBinding bind(@NonNull View rootView) {
    int id;
    // If rcMenu is not found, the labeled break skips the return, and the code below reports
    // R.id.rcMenu by its resource name in a NullPointerException.
    missingId: {
      id = R.id.rcMenu;
      RecyclerView rcMenu = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcMenu == null) {
        break missingId;
      }

      return new LimeDialogRoomMenuBinding((ConstraintLayout) rootView, rcMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
