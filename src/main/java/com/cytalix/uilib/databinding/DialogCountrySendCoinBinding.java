/*
 * Inflates or wraps the dialog_country_send_coin layout and holds its root ConstraintLayout and
 * one TextView in a single immutable object. Both inflate overloads end in bind. bind looks up the
 * child by id and either builds the object or throws with the name of the missing id.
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

/** Holds the views of R.layout.dialog_country_send_coin; built only through bind, so every field is non-null. */
public final class DialogCountrySendCoinBinding implements ViewBindingBase {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExplore;

  private DialogCountrySendCoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvExplore) {
    this.rootView = rootView;
    this.tvExplore = tvExplore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySendCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountrySendCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached here, so root is the layout's own top
    // view, which bind then casts. Attaching happens below instead. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_country_send_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountrySendCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvExplore;
      TextView tvExplore = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvExplore == null) {
        break missingId;
      }

      return new DialogCountrySendCoinBinding((ConstraintLayout) rootView, tvExplore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
