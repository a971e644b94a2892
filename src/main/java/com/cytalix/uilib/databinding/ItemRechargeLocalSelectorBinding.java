/*
 * Holds typed references to three children of the item_recharge_local_selector layout: a check
 * image, a flag image and a name text under a ConstraintLayout root. The inflate overloads create
 * the layout and pass its root to bind. bind resolves each child by id and throws with the missing
 * view's resource name before any object is built, so a returned binding never has a null field.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

public final class ItemRechargeLocalSelectorBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivLocalFlag;

  @NonNull
  public final MyTextView tvLocalName;

  private ItemRechargeLocalSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivLocalFlag,
      @NonNull MyTextView tvLocalName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivLocalFlag = ivLocalFlag;
    this.tvLocalName = tvLocalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run ivChecked, then ivLocalFlag, then tvLocalName. The first null breaks out of the
   * labeled block with id still set to that view, so only that one view is named in the exception.
   * The root cast to ConstraintLayout happens last, after all three lookups succeed.
   */
  @NonNull
  public static ItemRechargeLocalSelectorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivLocalFlag;
      ImageView ivLocalFlag = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivLocalFlag == null) {
        break missingId;
      }

      id = R.id.tvLocalName;
      MyTextView tvLocalName = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvLocalName == null) {
        break missingId;
      }

      return new ItemRechargeLocalSelectorBinding((ConstraintLayout) rootView, ivChecked,
          ivLocalFlag, tvLocalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRechargeLocalSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload passes a null parent and false, so the root is built without parent
   * layout parameters and stays unattached. When a parent is given and attachToParent is true, the
   * root is added with addView after inflation and then bound.
   */
  @NonNull
  public static ItemRechargeLocalSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_local_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
