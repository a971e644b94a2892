/*
 * Inflates or wraps the dialog_gift_wall_details layout and holds its root ConstraintLayout, one
 * ImageView and six TextViews as final fields. The inflate overloads only produce a root view.
 * bind does the real work: it looks up all seven children by id in a fixed order, then passes them
 * with the cast root to the private constructor. A missing child ends bind with a
 * NullPointerException that names it.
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

/** Holds the views of R.layout.dialog_gift_wall_details; built only through bind, so every field is non-null. */
public final class DialogGiftWallDetailsBinding implements ViewBindingBase {
  /**
   * Private so callers reach the root only via getRoot, which overrides the ViewBindingBase method
   * with ConstraintLayout as its return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvFirstLitUpDate;

  @NonNull
  public final TextView tvGiftLightCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvGiftRemoved;

  @NonNull
  public final TextView tvLightUpForHer;

  private DialogGiftWallDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull TextView tvFirstLitUpDate, @NonNull TextView tvGiftLightCount, @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice, @NonNull TextView tvGiftRemoved, @NonNull TextView tvLightUpForHer) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvFirstLitUpDate = tvFirstLitUpDate;
    this.tvGiftLightCount = tvGiftLightCount;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvGiftRemoved = tvGiftRemoved;
    this.tvLightUpForHer = tvLightUpForHer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The view gets no parent for layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating rather than by the inflater, so root stays the layout's
    // top view. When attachToParent is true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_gift_wall_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWallDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one id variable so the failure path knows which one failed. With
    // ivGiftIcon and tvFirstLitUpDate present but tvGiftLightCount absent, the third check breaks
    // out. The four later ids are never looked up, and the message names tvGiftLightCount.
    missingId: {
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tvFirstLitUpDate;
      TextView tvFirstLitUpDate = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFirstLitUpDate == null) {
        break missingId;
      }

      id = R.id.tvGiftLightCount;
      TextView tvGiftLightCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftLightCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftPrice;
      TextView tvGiftPrice = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tvGiftRemoved;
      TextView tvGiftRemoved = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftRemoved == null) {
        break missingId;
      }

      id = R.id.tvLightUpForHer;
      TextView tvLightUpForHer = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLightUpForHer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException only once all seven children have been found.
      return new DialogGiftWallDetailsBinding((ConstraintLayout) rootView, ivGiftIcon, tvFirstLitUpDate, tvGiftLightCount, tvGiftName, tvGiftPrice, tvGiftRemoved, tvLightUpForHer);
    }
    // Reached only through a break, with id left at the failing lookup. Its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
