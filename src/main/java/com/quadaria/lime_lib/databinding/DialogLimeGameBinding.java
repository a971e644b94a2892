/*
 * Binds the dialog_lime_game layout with a LinearLayout root, a RecyclerView and three plain
 * views. inflate hands the inflated root to bind, which finds the children in a fixed order and
 * throws NullPointerException naming the first one missing, so a returned binding never has a null
 * field.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogLimeGameBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dlgRv;

  @NonNull
  public final View dlgViewBottom;

  @NonNull
  public final View dlgViewTop;

  @NonNull
  public final View viewBottom;

  private DialogLimeGameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dlgRv,
      @NonNull View dlgViewBottom, @NonNull View dlgViewTop, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.dlgRv = dlgRv;
    this.dlgViewBottom = dlgViewBottom;
    this.dlgViewTop = dlgViewTop;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_lime_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimeGameBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    missingId: {
      id = R.id.dlg_rv;
      // The RecyclerView cast throws ClassCastException if this id belongs to another view class,
      // which is a different failure from a missing view.
      RecyclerView dlgRv = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (dlgRv == null) {
        break missingId;
      }

      id = R.id.dlg_view_bottom;
      // Views typed as plain View need no cast, so only their presence is checked.
      View dlgViewBottom = ViewBindingFinder.findChildView(id, rootView);
      if (dlgViewBottom == null) {
        break missingId;
      }

      id = R.id.dlg_view_top;
      View dlgViewTop = ViewBindingFinder.findChildView(id, rootView);
      if (dlgViewTop == null) {
        break missingId;
      }

      // Shares R.id.viewBottom with DialogLimeBossBinding, so a missing-view error for either
      // layout shows the same resource name.
      id = R.id.viewBottom;
      View viewBottom = ViewBindingFinder.findChildView(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogLimeGameBinding((LinearLayout) rootView, dlgRv, dlgViewBottom, dlgViewTop,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
