/*
 * Binds a layout with one banner image and one skip text view to typed fields. inflate builds the
 * tree, and bind looks up ivBanner and then tvSkip, throwing with the missing ID's resource name
 * if either lookup returns null, so every instance holds both views and its ConstraintLayout root.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.activity_qidong. */
public final class ActivityQidongBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it.
   */
  private ActivityQidongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQidongBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQidongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qidong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQidongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      // Only reached when ivBanner was found; a missing tvSkip leaves id at R.id.tvSkip for the
      // message below.
      id = R.id.tvSkip;
      TextView tvSkip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSkip == null) {
        break missingId;
      }

      return new ActivityQidongBinding((ConstraintLayout) rootView, ivBanner, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
