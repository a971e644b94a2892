/*
 * Gives typed access to the views of the dialog_wheel layout. Both inflate methods create the view
 * tree and pass its root to bind, which looks up the three child views by id and calls the private
 * constructor only once all three are found, so a returned holder never carries a null view.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.quadaria.lime_lib.widget.WheelView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.dialog_wheel. */
public final class DialogWheelBinding implements ViewBindingBase {
  /**
   * Typed as ConstraintLayout because bind casts the root it is given; a layout whose root has
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView wheelView;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final TextView tvCastCoin;

  /**
   * Private, so bind is the sole way to create an instance, and each field is assigned once.
   */
  private DialogWheelBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView wheelView, @NonNull ConstraintLayout layoutStart, @NonNull TextView tvCastCoin) {
    this.rootView = rootView;
    this.wheelView = wheelView;
    this.layoutStart = layoutStart;
    this.tvCastCoin = tvCastCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
   * layout attributes are not applied and the view stays detached.
   */
  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root, which
    // is the view bind needs, and the parent only supplies layout params; the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just tried, so the message names that
    // view; if wheelView is found but layoutStart is not, id holds R.id.layoutStart and tvCastCoin
    // is never looked up.
    missingId: {
      id = R.id.wheelView;
      WheelView wheelView = (WheelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.layoutStart;
      ConstraintLayout layoutStart = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.tvCastCoin;
      TextView tvCastCoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCastCoin == null) {
        break missingId;
      }

      return new DialogWheelBinding((ConstraintLayout) rootView, wheelView, layoutStart, tvCastCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
