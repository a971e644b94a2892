package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uselib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.view_combo. */
public final class ViewComboBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLuck;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final TextView tvNum;

  private ViewComboBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLuck, @NonNull ImageView ivCenter, @NonNull ImageView ivGood, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.flLuck = flLuck;
    this.ivCenter = ivCenter;
    this.ivGood = ivGood;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComboBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flLuck;
      FrameLayout flLuck = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (flLuck == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivGood;
      ImageView ivGood = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      return new ViewComboBinding((ConstraintLayout) rootView, flLuck, ivCenter, ivGood, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
