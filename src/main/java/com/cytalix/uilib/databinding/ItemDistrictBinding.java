/*
 * Exposes the root ConstraintLayout of an item_district tree together with its three required
 * children: two kept only as plain View and one as a TextView. inflate creates the tree and passes
 * it to bind. bind checks each id in turn and either returns a fully populated instance or throws,
 * naming the first id it could not find.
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

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_district. */
public final class ItemDistrictBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind stores it without a cast and accepts any widget class the layout
   * puts under this id.
   */
  @NonNull
  public final View idBackground;

  @NonNull
  public final TextView idDistrict;

  @NonNull
  public final View idView;

  private ItemDistrictBinding(@NonNull ConstraintLayout rootView, @NonNull View idBackground, @NonNull TextView idDistrict, @NonNull View idView) {
    this.rootView = rootView;
    this.idBackground = idBackground;
    this.idDistrict = idDistrict;
    this.idView = idView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idBackground;
      // No cast is needed here, so only absence, not widget type, can stop binding at this step.
      View idBackground = ViewBindingFinder.findChildViewById(id, rootView);
      if (idBackground == null) {
        break missingId;
      }

      id = R.id.idDistrict;
      TextView idDistrict = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (idDistrict == null) {
        break missingId;
      }

      id = R.id.idView;
      View idView = ViewBindingFinder.findChildViewById(id, rootView);
      if (idView == null) {
        break missingId;
      }

      return new ItemDistrictBinding((ConstraintLayout) rootView, idBackground, idDistrict, idView);
    }
    // Reached only through a break, so id is always one of the three ids just searched for and is
    // never unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
