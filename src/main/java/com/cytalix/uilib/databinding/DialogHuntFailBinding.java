/*
 * Inflates or wraps the dialog_hunt_fail layout and holds its root ConstraintLayout and two
 * TextViews. Both inflate overloads funnel the root view into bind. bind looks up dhfTvClose and
 * then dhfTvHost, and either builds the object or throws with the name of the first id not found.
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

/** Holds the views of R.layout.dialog_hunt_fail; built only through bind, so every field is non-null. */
public final class DialogHuntFailBinding implements ViewBindingBase {
  /**
   * Private, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dhfTvClose;

  @NonNull
  public final TextView dhfTvHost;

  private DialogHuntFailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dhfTvClose, @NonNull TextView dhfTvHost) {
    this.rootView = rootView;
    this.dhfTvClose = dhfTvClose;
    this.dhfTvHost = dhfTvHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHuntFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHuntFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root rather than parent,
    // which bind casts. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_hunt_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHuntFailBinding bind(@NonNull View rootView) {
    int id;
    // The order of the two checks decides what is reported. If both views are absent, the block
    // exits at dhfTvClose and the message names dhfTvClose, never dhfTvHost.
    missingId: {
      id = R.id.dhfTvClose;
      TextView dhfTvClose = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dhfTvClose == null) {
        break missingId;
      }

      id = R.id.dhfTvHost;
      TextView dhfTvHost = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dhfTvHost == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when both children exist.
      return new DialogHuntFailBinding((ConstraintLayout) rootView, dhfTvClose, dhfTvHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
