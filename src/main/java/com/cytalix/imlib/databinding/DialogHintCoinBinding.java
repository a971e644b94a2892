/*
 * Wraps the coin hint dialog layout, whose root is a LinearLayout holding a content text and an OK
 * button text view, and binds the two by id in that order.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_hint_coin; built only through bind, so every field is non-null. */
public final class DialogHintCoinBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView btnOk;

  /**
   * bind calls this only once both lookups have succeeded.
   */
  private DialogHintCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. The
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_hint_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintCoinBinding bind(@NonNull View rootView) {
    int id;
    // If tvContent is absent, the block exits before btnOk is looked up, so only the first absent
    // id is ever reported.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.btnOk;
      TextView btnOk = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnOk == null) {
        break missingId;
      }
      // Casts the root to LinearLayout; a layout with a different root type fails here with a
      // ClassCastException.
      return new DialogHintCoinBinding((LinearLayout) rootView, tvContent, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
