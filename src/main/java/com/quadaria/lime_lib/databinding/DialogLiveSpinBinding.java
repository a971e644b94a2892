/*
 * Resolves the live spin dialog's views from its layout into one object. Both inflate overloads
 * end in bind, which checks seven ids in a fixed order and turns the spinResultLay child into its
 * own SpinResultLayBinding. It builds the instance only once every view was found. The root must
 * be a ConstraintLayout, or the cast in the final step throws ClassCastException.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quadaria.lime_lib.databinding.SpinResultLayBinding;
import com.quadaria.lime_lib.widget.SpinView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.dialog_live_spin. */
public final class DialogLiveSpinBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included result layout, made by bind from the child with id
   * spinResultLay rather than holding that child view directly.
   */
  @NonNull
  public final SpinResultLayBinding spinResultLay;

  @NonNull
  public final SpinView spinView;

  @NonNull
  public final ImageView ivSpinEdit;

  @NonNull
  public final SwitchCompat spinSwitch;

  @NonNull
  public final Group hostGroup;

  @NonNull
  public final TextView tvSpinTitle;

  /**
   * Kept as a plain View: bind does no cast on it, so any view type with this id is accepted.
   */
  @NonNull
  public final View interceptView;

  private DialogLiveSpinBinding(@NonNull ConstraintLayout rootView, @NonNull SpinResultLayBinding spinResultLay, @NonNull SpinView spinView, @NonNull ImageView ivSpinEdit, @NonNull SwitchCompat spinSwitch, @NonNull Group hostGroup, @NonNull TextView tvSpinTitle, @NonNull View interceptView) {
    this.rootView = rootView;
    this.spinResultLay = spinResultLay;
    this.spinView = spinView;
    this.ivSpinEdit = ivSpinEdit;
    this.spinSwitch = spinSwitch;
    this.hostGroup = hostGroup;
    this.tvSpinTitle = tvSpinTitle;
    this.interceptView = interceptView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveSpinBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gives the new root no parent layout parameters and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveSpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters, and
    // attachment is done by hand below when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_live_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveSpinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinResultLay;
      View spinResultLay = ViewBindingFinder.findChildViewById(id, rootView);
      if (spinResultLay == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so its lookups happen before
      // spinView and the later ids are checked.
      SpinResultLayBinding binding_spinResultLay = SpinResultLayBinding.bind(spinResultLay);

      id = R.id.spinView;
      SpinView spinView = (SpinView) ViewBindingFinder.findChildViewById(id, rootView);
      if (spinView == null) {
        break missingId;
      }

      id = R.id.ivSpinEdit;
      ImageView ivSpinEdit = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSpinEdit == null) {
        break missingId;
      }

      id = R.id.spinSwitch;
      SwitchCompat spinSwitch = (SwitchCompat) ViewBindingFinder.findChildViewById(id, rootView);
      if (spinSwitch == null) {
        break missingId;
      }

      id = R.id.hostGroup;
      Group hostGroup = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (hostGroup == null) {
        break missingId;
      }

      id = R.id.tvSpinTitle;
      TextView tvSpinTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSpinTitle == null) {
        break missingId;
      }

      id = R.id.interceptView;
      View interceptView = ViewBindingFinder.findChildViewById(id, rootView);
      if (interceptView == null) {
        break missingId;
      }

      return new DialogLiveSpinBinding((ConstraintLayout) rootView, binding_spinResultLay, spinView, ivSpinEdit, spinSwitch, hostGroup, tvSpinTitle, interceptView);
    }
    // Reached only by a break; id holds the resource looked up last, and getResourceName turns
    // that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
