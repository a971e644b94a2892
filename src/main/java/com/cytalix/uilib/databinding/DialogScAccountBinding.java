/*
 * Maps the account dialog's layout, R.layout.dialog_sc_account, to typed fields. inflate creates
 * the tree, and bind looks up the cancel and delete texts, the check image and the service text,
 * in that order. bind then builds the holder around the root ConstraintLayout.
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

/** Holds the views of R.layout.dialog_sc_account; built only through bind, so every field is non-null. */
public final class DialogScAccountBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvService;

  private DialogScAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnDelete, @NonNull ImageView ivCheck, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.ivCheck = ivCheck;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation. The add is a separate step so
    // bind still sees the inflated root, and parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sc_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScAccountBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks to the code after this block, with id still holding that
    // lookup's id. For instance, a layout with btnCancel and btnDelete but no ivCheck fails naming
    // R.id.ivCheck, and tvService is never searched.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvService == null) {
        break missingId;
      }

      return new DialogScAccountBinding((ConstraintLayout) rootView, btnCancel, btnDelete, ivCheck, tvService);
    }
    // getResourceName turns the numeric id into its resource name so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
