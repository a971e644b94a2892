/*
 * Wraps the dialog_yd_svip layout: two button text views, a close icon and a content text, looked
 * up by id in bind and stored in final fields. Both inflate overloads end in bind, so every route
 * to an instance runs the same four checks.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_yd_svip; built only through bind, so every field is non-null. */
public final class DialogYdSvipBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoSvip;

  @NonNull
  public final TextView btnUseCoins;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so an instance can only be obtained through inflate or bind.
   */
  private DialogYdSvipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGoSvip, @NonNull TextView btnUseCoins, @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnGoSvip = btnGoSvip;
    this.btnUseCoins = btnUseCoins;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYdSvipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYdSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does that, and only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_yd_svip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYdSvipBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks with id left at that view's id; only a full run of four non-null
    // lookups reaches the return.
    missingId: {
      id = R.id.btnGoSvip;
      TextView btnGoSvip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnGoSvip == null) {
        break missingId;
      }

      id = R.id.btnUseCoins;
      TextView btnUseCoins = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnUseCoins == null) {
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

      return new DialogYdSvipBinding((ConstraintLayout) rootView, btnGoSvip, btnUseCoins, ivClose, tvContent);
    }
    // Builds the exception message from the resource name of the first absent view, for example
    // ivClose if both buttons were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
