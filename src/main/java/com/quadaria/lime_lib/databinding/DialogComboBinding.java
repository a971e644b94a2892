/*
 * Binds the dialog_combo layout, whose only looked-up child is comboView; the ConstraintLayout
 * root is exposed both through getRoot and as the public field layout_2.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;
import com.cytalix.uselib.view.ComboView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogComboBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComboView comboView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private DialogComboBinding(@NonNull ConstraintLayout rootView, @NonNull ComboView comboView,
      @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.comboView = comboView;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params; attaching happens separately below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComboBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    missingId: {
      id = R.id.comboView;
      ComboView comboView = (ComboView) ViewBindingFinder.findChildView(id, rootView);
      if (comboView == null) {
        break missingId;
      }

      // No lookup is done for layout_2: the root itself is reused, so it can never be the missing
      // view.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      return new DialogComboBinding((ConstraintLayout) rootView, comboView, layout2);
    }
    // Only the comboView lookup can break to this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
