package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;

/** Holds the views of R.layout.layout_pretend_hunt; built through bind, which throws if a view is absent. */
public final class LayoutPretendHuntBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fdIvBackground;

  @NonNull
  public final View fdViewAnswer;

  @NonNull
  public final View fdViewBigCamera;

  @NonNull
  public final View fdViewHangup;

  @NonNull
  public final TextView tvDummyAge;

  @NonNull
  public final TextView tvDummyName;

  private LayoutPretendHuntBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fdIvBackground, @NonNull View fdViewAnswer, @NonNull View fdViewBigCamera, @NonNull View fdViewHangup, @NonNull TextView tvDummyAge, @NonNull TextView tvDummyName) {
    this.rootView = rootView;
    this.fdIvBackground = fdIvBackground;
    this.fdViewAnswer = fdViewAnswer;
    this.fdViewBigCamera = fdViewBigCamera;
    this.fdViewHangup = fdViewHangup;
    this.tvDummyAge = tvDummyAge;
    this.tvDummyName = tvDummyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPretendHuntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPretendHuntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pretend_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPretendHuntBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fdIvBackground;
      ImageView fdIvBackground = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdIvBackground == null) {
        break missingId;
      }

      id = R.id.fdViewAnswer;
      View fdViewAnswer = ViewBindingFinder.findChildViewById(id, rootView);
      if (fdViewAnswer == null) {
        break missingId;
      }

      id = R.id.fdViewBigCamera;
      View fdViewBigCamera = ViewBindingFinder.findChildViewById(id, rootView);
      if (fdViewBigCamera == null) {
        break missingId;
      }

      id = R.id.fdViewHangup;
      View fdViewHangup = ViewBindingFinder.findChildViewById(id, rootView);
      if (fdViewHangup == null) {
        break missingId;
      }

      id = R.id.tvDummyAge;
      TextView tvDummyAge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDummyAge == null) {
        break missingId;
      }

      id = R.id.tvDummyName;
      TextView tvDummyName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDummyName == null) {
        break missingId;
      }

      return new LayoutPretendHuntBinding((ConstraintLayout) rootView, fdIvBackground, fdViewAnswer, fdViewBigCamera, fdViewHangup, tvDummyAge, tvDummyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
