/*
 * Wraps the svip purchase rewards dialog's layout, whose only bound child is the go text. inflate
 * creates R.layout.dialog_svip_purchase_rewards, and bind finds tvGo by id, throwing with that
 * id's resource name if it is absent.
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

/** Holds the views of R.layout.dialog_svip_purchase_rewards; built only through bind, so every field is non-null. */
public final class DialogSvipPurchaseRewardsBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGo;

  private DialogSvipPurchaseRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvipPurchaseRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvipPurchaseRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root its layout params. attachToParent true
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_svip_purchase_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvipPurchaseRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGo;
      TextView tvGo = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGo == null) {
        break missingId;
      }

      // Reached only when tvGo was found. The root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new DialogSvipPurchaseRewardsBinding((ConstraintLayout) rootView, tvGo);
    }
    // id can only be R.id.tvGo at this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
