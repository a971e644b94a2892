/*
 * Inflates or wraps the item_lime_adapter layout and exposes its one required image view as a
 * final field. Both inflate overloads end in bind, which looks the child up by id and either
 * builds the holder or throws. So a returned instance always has a non-null ilaIv.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_lime_adapter. */
public final class ItemLimeAdapterBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ilaIv;

  private ItemLimeAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ilaIv) {
    this.rootView = rootView;
    this.ilaIv = ilaIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the root element's layout_ attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lime_adapter, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimeAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ilaIv;
      ImageView ilaIv = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ilaIv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // makes this throw ClassCastException.
      return new ItemLimeAdapterBinding((ConstraintLayout) rootView, ilaIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
