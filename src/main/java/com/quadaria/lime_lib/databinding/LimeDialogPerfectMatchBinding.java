/*
 * Wraps the inflated lime_dialog_perfect_match layout, exposing its root ConstraintLayout and its
 * single SVGAImageView child. inflate builds the view tree and passes its root to bind, which
 * finds the child by id before the private constructor stores both views.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_dialog_perfect_match. */
public final class LimeDialogPerfectMatchBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaIvMatch;

  private LimeDialogPerfectMatchBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView svgaIvMatch) {
    this.rootView = rootView;
    this.svgaIvMatch = svgaIvMatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogPerfectMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogPerfectMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.lime_dialog_perfect_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogPerfectMatchBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the code after this block means svgaIvMatch was not
    // found. getResourceName then turns its id into the name shown in the exception.
    missingId: {
      id = R.id.svgaIvMatch;
      SVGAImageView svgaIvMatch = (SVGAImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (svgaIvMatch == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new LimeDialogPerfectMatchBinding((ConstraintLayout) rootView, svgaIvMatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
