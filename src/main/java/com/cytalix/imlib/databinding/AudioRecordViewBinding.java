/*
 * Inflates or wraps the audio record layout and exposes its loading icon and two text views as
 * typed fields. Both inflate overloads end in bind, which looks each child up by id and either
 * builds the holder or throws, naming the first view it could not find.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.audio_record_view; built only through bind, so every field is non-null. */
public final class AudioRecordViewBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after each lookup has returned non-null.
   */
  private AudioRecordViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading, @NonNull TextView tvHint, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvHint = tvHint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated layout itself.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it at the view that was missing.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new AudioRecordViewBinding((ConstraintLayout) rootView, ivLoading, tvHint, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
