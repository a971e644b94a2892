/*
 * Binds the lime_dialog_video_user_report layout. It inflates or accepts a root view, checks that
 * five required children exist under it, and keeps them as public final fields next to the private
 * root. inflate always ends in bind, so inflated and externally supplied trees go through the same
 * checks. The first missing id, in the order spaceBottom, edContent, tvCount, rcUp, tvDone,
 * decides the exception message.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_dialog_video_user_report. */
public final class LimeDialogVideoUserReportBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout spaceBottom;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView rcUp;

  @NonNull
  public final TextView tvDone;

  private LimeDialogVideoUserReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout spaceBottom, @NonNull EditText edContent, @NonNull TextView tvCount, @NonNull RecyclerView rcUp, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.spaceBottom = spaceBottom;
    this.edContent = edContent;
    this.tvCount = tvCount;
    this.rcUp = rcUp;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogVideoUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are split so that bind receives the layout's own root. With
   * attachToParent true, parent must not be null.
   */
  @NonNull
  public static LimeDialogVideoUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_dialog_video_user_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and each child must match its declared type. Otherwise the
   * casts throw ClassCastException instead of the NullPointerException used for missing ids.
   */
  @NonNull
  public static LimeDialogVideoUserReportBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks here with id still set to that lookup's id. For
    // example, a missing tvCount stops the search before rcUp and tvDone are tried.
    missingId: {
      id = R.id.spaceBottom;
      ConstraintLayout spaceBottom = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.edContent;
      EditText edContent = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.rcUp;
      RecyclerView rcUp = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcUp == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDone == null) {
        break missingId;
      }

      return new LimeDialogVideoUserReportBinding((ConstraintLayout) rootView, spaceBottom, edContent, tvCount, rcUp, tvDone);
    }
    // getResourceName turns the int id back into a readable name. For example, a missing rcUp
    // gives a message ending in the entry name rcUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
