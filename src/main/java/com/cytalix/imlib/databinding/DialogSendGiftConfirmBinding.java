/*
 * Wraps the send-gift confirmation dialog layout: a plain layer view, three MyTextView labels for
 * cancel, send and tips, and an image view, all found by id in bind. Both inflate overloads go
 * through bind, so a holder exists only when all five children were found, and each field then
 * points at a view inside the same root.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.imlib.R;
import com.cytalix.toplib.view.MyTextView;

/** Holds the views of R.layout.dialog_send_gift_confirm; bind throws on the first one that is absent. */
public final class DialogSendGiftConfirmBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind uses the lookup result without a cast.
   */
  @NonNull
  public final View dsgcLayer;

  @NonNull
  public final MyTextView dsgcTvCancel;

  @NonNull
  public final MyTextView dsgcTvSend;

  @NonNull
  public final MyTextView dsgcTvTips;

  @NonNull
  public final ImageView dsgcViewNoTips;

  /**
   * Keeps references only; the views stay owned by the root's hierarchy.
   */
  private DialogSendGiftConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View dsgcLayer, @NonNull MyTextView dsgcTvCancel, @NonNull MyTextView dsgcTvSend, @NonNull MyTextView dsgcTvTips, @NonNull ImageView dsgcViewNoTips) {
    this.rootView = rootView;
    this.dsgcLayer = dsgcLayer;
    this.dsgcTvCancel = dsgcTvCancel;
    this.dsgcTvSend = dsgcTvSend;
    this.dsgcTvTips = dsgcTvTips;
    this.dsgcViewNoTips = dsgcViewNoTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendGiftConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendGiftConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog's own root, which bind then casts. Attaching
    // happens afterwards by hand and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_send_gift_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendGiftConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dsgcLayer;
      // No cast here, unlike the other four lookups, so dsgcLayer may be any View subtype.
      View dsgcLayer = ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgcLayer == null) {
        break missingId;
      }

      id = R.id.dsgcTvCancel;
      // The cast assumes the layout declares this id on a MyTextView; a plain TextView with this
      // id would throw a ClassCastException.
      MyTextView dsgcTvCancel = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgcTvCancel == null) {
        break missingId;
      }

      id = R.id.dsgcTvSend;
      MyTextView dsgcTvSend = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgcTvSend == null) {
        break missingId;
      }

      id = R.id.dsgcTvTips;
      MyTextView dsgcTvTips = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgcTvTips == null) {
        break missingId;
      }

      id = R.id.dsgcViewNoTips;
      ImageView dsgcViewNoTips = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgcViewNoTips == null) {
        break missingId;
      }

      return new DialogSendGiftConfirmBinding((ConstraintLayout) rootView, dsgcLayer, dsgcTvCancel, dsgcTvSend, dsgcTvTips, dsgcViewNoTips);
    }
    // Reached only by a break, with id naming, for example, dsgcTvTips if the first three views
    // were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
