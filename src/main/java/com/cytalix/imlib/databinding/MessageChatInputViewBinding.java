/*
 * Gives typed access to the chat input row's eleven child views: the text field, a placeholder
 * view, eight image views, one LinearLayout and a record text view, all under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind looks the ids up one after
 * another in the order the fields are declared, and returns a binding only when every lookup
 * succeeded. Otherwise it throws with the resource name of the first id that was not found, and
 * the remaining ids are never looked up.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.message_chat_input_view; built only through bind, so every field is non-null. */
public final class MessageChatInputViewBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * This field is typed as a plain View, so its lookup in bind needs no cast and any widget type
   * under this id is accepted.
   */
  @NonNull
  public final View inputPlaceView;

  @NonNull
  public final ImageView ivCallCall;

  @NonNull
  public final ImageView ivCallGift;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final ImageView ivPickPhoto;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTakePhoto;

  /**
   * This is the LinearLayout itself, separate from the ivPickPhoto image view. Its cast in bind
   * requires a LinearLayout or a subclass under that id.
   */
  @NonNull
  public final LinearLayout pickPhoto;

  @NonNull
  public final TextView tvBtnRecord;

  /**
   * The constructor is private, so bind is its only caller, and bind passes the found views in the
   * same order as the fields.
   */
  private MessageChatInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput, @NonNull View inputPlaceView, @NonNull ImageView ivCallCall, @NonNull ImageView ivCallGift, @NonNull ImageView ivLoading, @NonNull ImageView ivOperate, @NonNull ImageView ivPickPhoto, @NonNull ImageView ivRecord, @NonNull ImageView ivTakePhoto, @NonNull LinearLayout pickPhoto, @NonNull TextView tvBtnRecord) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputPlaceView = inputPlaceView;
    this.ivCallCall = ivCallCall;
    this.ivCallGift = ivCallGift;
    this.ivLoading = ivLoading;
    this.ivOperate = ivOperate;
    this.ivPickPhoto = ivPickPhoto;
    this.ivRecord = ivRecord;
    this.ivTakePhoto = ivTakePhoto;
    this.pickPhoto = pickPhoto;
    this.tvBtnRecord = tvBtnRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageChatInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding the root is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_chat_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one error path. For example, if etInput and
    // inputPlaceView are found but ivCallCall is not, the break leaves id at R.id.ivCallCall and
    // the throw below names it.
    missingId: {
      id = R.id.etInput;
      EditText etInput = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputPlaceView;
      // Unlike the other lookups, this result is used uncast because the field is a plain View.
      View inputPlaceView = ViewBindingFinder.findChildViewById(id, rootView);
      if (inputPlaceView == null) {
        break missingId;
      }

      id = R.id.ivCallCall;
      ImageView ivCallCall = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCallCall == null) {
        break missingId;
      }

      id = R.id.ivCallGift;
      ImageView ivCallGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCallGift == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivOperate;
      ImageView ivOperate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.ivPickPhoto;
      ImageView ivPickPhoto = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPickPhoto == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.pickPhoto;
      LinearLayout pickPhoto = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (pickPhoto == null) {
        break missingId;
      }

      id = R.id.tvBtnRecord;
      TextView tvBtnRecord = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBtnRecord == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null. The root cast still
      // throws ClassCastException if bind was given a view other than a ConstraintLayout.
      return new MessageChatInputViewBinding((ConstraintLayout) rootView, etInput, inputPlaceView, ivCallCall, ivCallGift, ivLoading, ivOperate, ivPickPhoto, ivRecord, ivTakePhoto, pickPhoto, tvBtnRecord);
    }
    // At this point id holds the first id whose lookup returned null. getResourceName converts it
    // to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
