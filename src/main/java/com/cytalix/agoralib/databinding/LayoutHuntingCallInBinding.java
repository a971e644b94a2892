/*
 * Binds nine children of the ConstraintLayout root of R.layout.layout_hunting_call_in into public
 * final fields. inflate builds the view unattached, may add it to a parent, and then defers to
 * bind. The private constructor is called only from bind, so code that already holds the view
 * calls bind directly. Lookups run in field order and stop at the first miss.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.MyTextView;

/** Holds the views of R.layout.layout_hunting_call_in; bind throws on the first one that is absent. */
public final class LayoutHuntingCallInBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fdIvBackground;

  @NonNull
  public final MyTextView fdTvName;

  /**
   * fdTvTips is looked up as a LinearLayout here, so the layout's view with this id must be one,
   * or the cast in bind fails.
   */
  @NonNull
  public final LinearLayout fdTvTips;

  @NonNull
  public final ImageView lhcIvAnswer;

  @NonNull
  public final ImageView lhcIvBlur;

  @NonNull
  public final ImageView lhcIvHangup;

  @NonNull
  public final ImageView lhcViewCamera;

  @NonNull
  public final ImageView lhcViewMic;

  @NonNull
  public final MyTextView tvAge;

  private LayoutHuntingCallInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fdIvBackground, @NonNull MyTextView fdTvName, @NonNull LinearLayout fdTvTips, @NonNull ImageView lhcIvAnswer, @NonNull ImageView lhcIvBlur, @NonNull ImageView lhcIvHangup, @NonNull ImageView lhcViewCamera, @NonNull ImageView lhcViewMic, @NonNull MyTextView tvAge) {
    this.rootView = rootView;
    this.fdIvBackground = fdIvBackground;
    this.fdTvName = fdTvName;
    this.fdTvTips = fdTvTips;
    this.lhcIvAnswer = lhcIvAnswer;
    this.lhcIvBlur = lhcIvBlur;
    this.lhcIvHangup = lhcIvHangup;
    this.lhcViewCamera = lhcViewCamera;
    this.lhcViewMic = lhcViewMic;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuntingCallInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuntingCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false here, so parent is used only for layout params. The add below
    // happens once when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hunting_call_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuntingCallInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so on a miss id names exactly the failed view
    // when control breaks to the throw. Views are checked in the order of the constructor's
    // parameters.
    missingId: {
      id = R.id.fdIvBackground;
      ImageView fdIvBackground = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdIvBackground == null) {
        break missingId;
      }

      id = R.id.fdTvName;
      MyTextView fdTvName = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdTvName == null) {
        break missingId;
      }

      id = R.id.fdTvTips;
      // A view with this id but of another type throws ClassCastException from the cast, not the
      // missing-view NullPointerException.
      LinearLayout fdTvTips = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdTvTips == null) {
        break missingId;
      }

      id = R.id.lhcIvAnswer;
      ImageView lhcIvAnswer = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lhcIvAnswer == null) {
        break missingId;
      }

      id = R.id.lhcIvBlur;
      ImageView lhcIvBlur = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lhcIvBlur == null) {
        break missingId;
      }

      id = R.id.lhcIvHangup;
      ImageView lhcIvHangup = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lhcIvHangup == null) {
        break missingId;
      }

      id = R.id.lhcViewCamera;
      ImageView lhcViewCamera = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lhcViewCamera == null) {
        break missingId;
      }

      id = R.id.lhcViewMic;
      ImageView lhcViewMic = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lhcViewMic == null) {
        break missingId;
      }

      id = R.id.tvAge;
      MyTextView tvAge = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here after
      // all nine lookups have succeeded.
      return new LayoutHuntingCallInBinding((ConstraintLayout) rootView, fdIvBackground, fdTvName, fdTvTips, lhcIvAnswer, lhcIvBlur, lhcIvHangup, lhcViewCamera, lhcViewMic, tvAge);
    }
    // getResourceName gives the id's full package:type/entry name for the message. An id unknown
    // to the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
