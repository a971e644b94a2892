/*
 * Inflates or wraps the dialog_hy_receive_coin layout and holds its root ConstraintLayout and one
 * TextView. Both inflate overloads end in bind. bind either wraps the root and the found child or
 * throws a NullPointerException naming the missing id.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_hy_receive_coin; built only through bind, so every field is non-null. */
public final class DialogHyReceiveCoinBinding implements ViewBindingBase {
  /**
   * Private, so callers get the root only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReceive;

  private DialogHyReceiveCoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnReceive) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHyReceiveCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHyReceiveCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view, which bind expects.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_hy_receive_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHyReceiveCoinBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the failure path always reports btnReceive. It is reached only
    // when the search for that id returns null.
    missingId: {
      id = R.id.btnReceive;
      TextView btnReceive = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnReceive == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the child
      // has been found.
      return new DialogHyReceiveCoinBinding((ConstraintLayout) rootView, btnReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
