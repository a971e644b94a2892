/*
 * Binds a dialog layout holding an AgePicker and two text views to typed fields. bind looks up
 * agePicker, doneTv and tvCancel in that order and throws at the first absent ID, so the private
 * constructor only ever sees found views; inflate is a thin wrapper that builds the tree first.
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
import com.cytalix.uilib.view.AgePicker;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_age_select; built only through bind, so every field is non-null. */
public final class DialogAgeSelectBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup casts to AgePicker, so the view with this ID in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AgePicker agePicker;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final TextView tvCancel;

  private DialogAgeSelectBinding(@NonNull ConstraintLayout rootView, @NonNull AgePicker agePicker, @NonNull TextView doneTv, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.agePicker = agePicker;
    this.doneTv = doneTv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_age_select, parent, false);
    // addView runs after inflation finishes, so the root is attached with the layout params the
    // inflater generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agePicker;
      AgePicker agePicker = (AgePicker) ViewBindingFinder.findChildViewById(id, rootView);
      if (agePicker == null) {
        break missingId;
      }

      // If agePicker resolved but doneTv did not, id becomes R.id.doneTv and the message names it.
      id = R.id.doneTv;
      TextView doneTv = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogAgeSelectBinding((ConstraintLayout) rootView, agePicker, doneTv, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
