/*
 * Gives typed access to a layout holding a video view, two buttons and two text views. Either
 * inflate overload builds the view tree and passes it to bind, which looks up the five IDs in
 * order and stops at the first one that is absent, so an instance exists only when all five were
 * found. The root stays private behind getRoot, while the child views are public final fields.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.activity_denglu_zhuce. */
public final class ActivityDengluZhuceBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnTry;

  @NonNull
  public final TextView tvTermsDesc1;

  @NonNull
  public final TextView tvTermsDesc2;

  private ActivityDengluZhuceBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView videoView, @NonNull Button btnLogin, @NonNull Button btnTry, @NonNull TextView tvTermsDesc1, @NonNull TextView tvTermsDesc2) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.btnLogin = btnLogin;
    this.btnTry = btnTry;
    this.tvTermsDesc1 = tvTermsDesc1;
    this.tvTermsDesc2 = tvTermsDesc2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDengluZhuceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDengluZhuceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is left
    // to addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_denglu_zhuce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDengluZhuceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the ID just tried; if btnTry is absent,
    // videoView and btnLogin are found first, id ends as R.id.btnTry, and the message names that
    // ID.
    missingId: {
      id = R.id.videoView;
      VideoView videoView = (VideoView) ViewBindingFinder.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = (Button) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnTry;
      Button btnTry = (Button) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.tvTermsDesc1;
      TextView tvTermsDesc1 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTermsDesc1 == null) {
        break missingId;
      }

      id = R.id.tvTermsDesc2;
      TextView tvTermsDesc2 = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTermsDesc2 == null) {
        break missingId;
      }

      return new ActivityDengluZhuceBinding((ConstraintLayout) rootView, videoView, btnLogin, btnTry, tvTermsDesc1, tvTermsDesc2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
