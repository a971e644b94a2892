/*
 * Inflates or wraps the dl_dialog_discount layout and exposes its root ConstraintLayout plus six
 * child views as final fields, so callers reach them without their own id lookups. Both inflate
 * overloads end in bind, and bind is the only place a binding is built; the private constructor
 * only stores what bind found. A caller either inflates a fresh tree or passes an already inflated
 * root to bind, then reads the fields or getRoot().
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.MyTextView;

/** Holds the views of R.layout.dl_dialog_discount; bind throws on the first one that is absent. */
public final class DlDialogDiscountBinding implements ViewBindingBase {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns this same object, which is
   * the view all fields were looked up under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MyTextView tvCoins;

  @NonNull
  public final MyTextView tvNewPrice;

  @NonNull
  public final MyTextView tvOldPrice;

  @NonNull
  public final MyTextView tvTime;

  /**
   * Arguments arrive in the same order bind looks them up; tvCoins, tvNewPrice, tvOldPrice and
   * tvTime share a type, so swapping two of them would compile yet bind the wrong text.
   */
  private DlDialogDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRecharge, @NonNull ImageView ivClose, @NonNull MyTextView tvCoins, @NonNull MyTextView tvNewPrice, @NonNull MyTextView tvOldPrice, @NonNull MyTextView tvTime) {
    this.rootView = rootView;
    this.clRecharge = clRecharge;
    this.ivClose = ivClose;
    this.tvCoins = tvCoins;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static DlDialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlDialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // but still return the inflated root rather than parent; bind needs that root, so attaching is
    // done separately with addView, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dl_dialog_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlDialogDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a failed lookup breaks out with id still
    // naming that view; for example a missing tvCoins leaves id = R.id.tvCoins, and the message
    // ends in its resource name of the form package:id/tvCoins.
    missingId: {
      id = R.id.clRecharge;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // ConstraintLayout; only absence leads to the named NullPointerException.
      ConstraintLayout clRecharge = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clRecharge == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      MyTextView tvCoins = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      MyTextView tvNewPrice = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      MyTextView tvOldPrice = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MyTextView tvTime = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast throws ClassCastException if bind
      // was handed a view that is not a ConstraintLayout.
      return new DlDialogDiscountBinding((ConstraintLayout) rootView, clRecharge, ivClose, tvCoins, tvNewPrice, tvOldPrice, tvTime);
    }
    // getResourceName turns the int id into its full resource name, so the exception names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
