/*
 * Binds the dialog_recharge_item_page layout, a root ConstraintLayout holding one RecyclerView
 * found by ID rc_recharge. inflate inflates the layout, optionally attaches it to the parent, then
 * calls bind. bind builds the instance only when the lookup under the given root returns a view.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.agoralib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogRechargeItemPageBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcRecharge;

  private DialogRechargeItemPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcRecharge) {
    this.rootView = rootView;
    this.rcRecharge = rcRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeItemPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root comes back for bind. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_recharge_item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeItemPageBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report rc_recharge.
    missingId: {
      id = R.id.rc_recharge;
      RecyclerView rcRecharge = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcRecharge == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogRechargeItemPageBinding((ConstraintLayout) rootView, rcRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
