/*
 * Binds the try-now list-item layout, a FrameLayout wrapping one MessageBlankView, to a typed
 * field. The path is inflate, then an optional add to the parent, then bind. bind checks for the
 * child and throws with its resource name if it is missing.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.imlib.widget.MessageBlankView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_list_item_try_now. */
public final class LimeListItemTryNowBinding implements ViewBindingBase {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MessageBlankView blankView;

  private LimeListItemTryNowBinding(@NonNull FrameLayout rootView, @NonNull MessageBlankView blankView) {
    this.rootView = rootView;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance that was passed to bind; it was cast once when the
    // binding was built.
    return rootView;
  }

  @NonNull
  public static LimeListItemTryNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeListItemTryNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_list_item_try_now, parent, false);
    // attachToParent true with a null parent is not guarded; the inflate call above ran with
    // attachToRoot false, so adding happens only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeListItemTryNowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blankView;
      // The found view is cast without a type check, so the ID in the layout must belong to a
      // MessageBlankView, or bind fails with ClassCastException rather than the missing-view
      // error.
      MessageBlankView blankView = (MessageBlankView) ViewBindingFinder.findChildViewById(id, rootView);
      if (blankView == null) {
        break missingId;
      }

      return new LimeListItemTryNowBinding((FrameLayout) rootView, blankView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
