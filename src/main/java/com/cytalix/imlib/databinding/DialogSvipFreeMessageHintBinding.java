/*
 * Wraps the SVIP free-message hint dialog layout, exposing a check box, a close icon and four text
 * views for content, recharge, SVIP and wallet. inflate produces the detached root, and bind finds
 * the six children by id in field order. It returns a holder only when every one is present;
 * otherwise it throws with the name of the first id not found.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_svip_free_message_hint; built only through bind, so every field is non-null. */
public final class DialogSvipFreeMessageHintBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox, so callers can read and set its checked state directly through the binding.
   */
  @NonNull
  public final CheckBox cbRemindNot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSvip;

  @NonNull
  public final TextView tvWallet;

  /**
   * The parameter order matches the order in which bind looks the views up, which is also the
   * field order.
   */
  private DialogSvipFreeMessageHintBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRemindNot, @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvRecharge, @NonNull TextView tvSvip, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.cbRemindNot = cbRemindNot;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvRecharge = tvRecharge;
    this.tvSvip = tvSvip;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvipFreeMessageHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvipFreeMessageHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, so bind
    // searches the dialog's own tree.
    View root = inflater.inflate(R.layout.dialog_svip_free_message_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvipFreeMessageHintBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in sequence. If tvRecharge is absent, for example, tvSvip and tvWallet are
    // never searched and the error names tvRecharge.
    missingId: {
      id = R.id.cbRemindNot;
      CheckBox cbRemindNot = (CheckBox) ViewBindingFinder.findChildViewById(id, rootView);
      if (cbRemindNot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvSvip;
      TextView tvSvip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSvip == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvWallet == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new DialogSvipFreeMessageHintBinding((ConstraintLayout) rootView, cbRemindNot, ivClose, tvContent, tvRecharge, tvSvip, tvWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
