/*
 * Wraps the inflated lime_dialog_take_count_down layout, exposing its root ConstraintLayout and
 * the SVGAImageView svgaIv. Both inflate overloads end in bind, which checks that svgaIv exists
 * before the private constructor stores the two views.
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

/** Holds the views of R.layout.lime_dialog_take_count_down. */
public final class LimeDialogTakeCountDownBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaIv;

  private LimeDialogTakeCountDownBinding(@NonNull ConstraintLayout rootView, @NonNull SVGAImageView svgaIv) {
    this.rootView = rootView;
    this.svgaIv = svgaIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeDialogTakeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeDialogTakeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The root is inflated detached, with params
    // taken from parent, and then added by hand, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.lime_dialog_take_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeDialogTakeCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svgaIv;
      SVGAImageView svgaIv = (SVGAImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (svgaIv == null) {
        break missingId;
      }

      return new LimeDialogTakeCountDownBinding((ConstraintLayout) rootView, svgaIv);
    }
    // getResourceName turns the missing id into its full resource name for the message. It throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
