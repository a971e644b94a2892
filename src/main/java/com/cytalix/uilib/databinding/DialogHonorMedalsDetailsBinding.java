/*
 * Inflates or wraps the dialog_honor_medals_details layout and holds its root ConstraintLayout,
 * one ImageView and five TextViews. Both inflate overloads produce the root view and delegate to
 * bind. bind resolves the six children in declaration order and either builds the object or throws
 * for the first id it cannot find.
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

/** Holds the views of R.layout.dialog_honor_medals_details; built only through bind, so every field is non-null. */
public final class DialogHonorMedalsDetailsBinding implements ViewBindingBase {
  /**
   * Only getRoot exposes this field, returning it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedalsIcon;

  @NonNull
  public final TextView tvMedalsName;

  @NonNull
  public final TextView tvObtainedDate;

  @NonNull
  public final TextView tvObtainedDesc;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvValidity;

  private DialogHonorMedalsDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMedalsIcon, @NonNull TextView tvMedalsName, @NonNull TextView tvObtainedDate, @NonNull TextView tvObtainedDesc, @NonNull TextView tvTop, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.ivMedalsIcon = ivMedalsIcon;
    this.tvMedalsName = tvMedalsName;
    this.tvObtainedDate = tvObtainedDate;
    this.tvObtainedDesc = tvObtainedDesc;
    this.tvTop = tvTop;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHonorMedalsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller is responsible for adding getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHonorMedalsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, it returns the inflated root itself rather than parent.
    // bind relies on that when it casts root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_honor_medals_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHonorMedalsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure exit. For example, if tvObtainedDesc is the first
    // id not found, the block is left there, tvTop and tvValidity are skipped, and the message
    // names tvObtainedDesc.
    missingId: {
      id = R.id.ivMedalsIcon;
      ImageView ivMedalsIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMedalsIcon == null) {
        break missingId;
      }

      id = R.id.tvMedalsName;
      TextView tvMedalsName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMedalsName == null) {
        break missingId;
      }

      id = R.id.tvObtainedDate;
      TextView tvObtainedDate = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvObtainedDate == null) {
        break missingId;
      }

      id = R.id.tvObtainedDesc;
      TextView tvObtainedDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvObtainedDesc == null) {
        break missingId;
      }

      id = R.id.tvTop;
      // A view found under this id that is not a TextView throws ClassCastException instead of
      // taking the missing-view path.
      TextView tvTop = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvValidity == null) {
        break missingId;
      }

      // Every child has been found when this line runs. The root cast can still throw
      // ClassCastException if the given view is not a ConstraintLayout.
      return new DialogHonorMedalsDetailsBinding((ConstraintLayout) rootView, ivMedalsIcon, tvMedalsName, tvObtainedDate, tvObtainedDesc, tvTop, tvValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
