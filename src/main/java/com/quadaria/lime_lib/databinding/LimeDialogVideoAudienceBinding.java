/*
 * Wraps the inflated lime_dialog_video_audience layout in one object holding the root
 * ConstraintLayout and six children: a RecyclerView, a Group, two TextViews, a LinearLayout and a
 * Space. inflate inflates the layout and passes the root to bind. bind looks up each child in
 * declaration order and throws on the first one missing, so a returned instance has every field
 * set.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_dialog_video_audience. */
public final class LimeDialogVideoAudienceBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcAudience;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling
   * dvaGroup shows or hides them together.
   */
  @NonNull
  public final Group dvaGroup;

  @NonNull
  public final TextView dvaTvVip;

  @NonNull
  public final TextView dvaTvGo;

  @NonNull
  public final LinearLayout dvaLlGo;

  /**
   * A Space takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space spaceBottom;

  private LimeDialogVideoAudienceBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcAudience, @NonNull Group dvaGroup, @NonNull TextView dvaTvVip, @NonNull TextView dvaTvGo, @NonNull LinearLayout dvaLlGo, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.rcAudience = rcAudience;
    this.dvaGroup = dvaGroup;
    this.dvaTvVip = dvaTvVip;
    this.dvaTvGo = dvaTvGo;
    this.dvaLlGo = dvaLlGo;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogVideoAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogVideoAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the root is added in the next step. So
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.lime_dialog_video_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogVideoAudienceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the missing id behind. If dvaTvGo is
    // absent, the block exits after three successful lookups, dvaLlGo and spaceBottom are never
    // searched, and the message names dvaTvGo.
    missingId: {
      id = R.id.rcAudience;
      RecyclerView rcAudience = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcAudience == null) {
        break missingId;
      }

      id = R.id.dvaGroup;
      Group dvaGroup = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (dvaGroup == null) {
        break missingId;
      }

      id = R.id.dvaTvVip;
      TextView dvaTvVip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dvaTvVip == null) {
        break missingId;
      }

      id = R.id.dvaTvGo;
      TextView dvaTvGo = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dvaTvGo == null) {
        break missingId;
      }

      id = R.id.dvaLlGo;
      LinearLayout dvaLlGo = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (dvaLlGo == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      // Arguments follow constructor order. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new LimeDialogVideoAudienceBinding((ConstraintLayout) rootView, rcAudience, dvaGroup, dvaTvVip, dvaTvGo, dvaLlGo, spaceBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
