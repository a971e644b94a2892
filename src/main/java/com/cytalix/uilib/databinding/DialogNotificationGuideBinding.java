/*
 * Wraps the notification guide dialog's layout in a typed holder. inflate creates the view tree
 * from R.layout.dialog_notification_guide, optionally adds it to a parent, then hands the root to
 * bind. bind looks up the close image and the turn-on text by id and stores them with the root.
 * Callers use getRoot to show the tree and the two public fields to reach its views.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_notification_guide; built only through bind, so every field is non-null. */
public final class DialogNotificationGuideBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTurnOn;

  private DialogNotificationGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTurnOn) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTurnOn = tvTurnOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root the parent's
    // layout params without adding it. The add happens in the next step only when asked, so parent
    // must be non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notification_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. ivClose
    // is checked first, so if both views are absent only R.id.ivClose is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTurnOn;
      TextView tvTurnOn = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTurnOn == null) {
        break missingId;
      }

      return new DialogNotificationGuideBinding((ConstraintLayout) rootView, ivClose, tvTurnOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
