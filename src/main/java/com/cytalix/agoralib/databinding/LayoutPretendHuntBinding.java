/*
 * Binds six children of the ConstraintLayout root of R.layout.layout_pretend_hunt. inflate
 * inflates the view unattached, optionally adds it to a parent and passes it to bind. bind finds
 * each id under the root in field order and throws at the first one missing, so a binding exists
 * only when all six views are present.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.MyTextView;

/** Holds the views of R.layout.layout_pretend_hunt; bind throws on the first one that is absent. */
public final class LayoutPretendHuntBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fdIvBackground;

  @NonNull
  public final ImageView fdViewAnswer;

  @NonNull
  public final ImageView fdViewBigCamera;

  @NonNull
  public final ImageView fdViewHangup;

  /**
   * tvDummyAge and tvDummyName are MyTextView, so the views with these ids must be of that type
   * for bind's casts to succeed.
   */
  @NonNull
  public final MyTextView tvDummyAge;

  @NonNull
  public final MyTextView tvDummyName;

  private LayoutPretendHuntBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fdIvBackground, @NonNull ImageView fdViewAnswer, @NonNull ImageView fdViewBigCamera, @NonNull ImageView fdViewHangup, @NonNull MyTextView tvDummyAge, @NonNull MyTextView tvDummyName) {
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
    // With a null parent the inflater cannot build layout params from the root's layout
    // attributes; the container the caller adds the view to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPretendHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pretend_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPretendHuntBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every miss: a break skips the return and lands on the
    // throw with id left at the failed lookup. For example, id holds fdViewHangup when the first
    // three views were found.
    missingId: {
      id = R.id.fdIvBackground;
      ImageView fdIvBackground = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdIvBackground == null) {
        break missingId;
      }

      id = R.id.fdViewAnswer;
      ImageView fdViewAnswer = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdViewAnswer == null) {
        break missingId;
      }

      id = R.id.fdViewBigCamera;
      ImageView fdViewBigCamera = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdViewBigCamera == null) {
        break missingId;
      }

      id = R.id.fdViewHangup;
      ImageView fdViewHangup = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdViewHangup == null) {
        break missingId;
      }

      id = R.id.tvDummyAge;
      MyTextView tvDummyAge = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDummyAge == null) {
        break missingId;
      }

      id = R.id.tvDummyName;
      MyTextView tvDummyName = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDummyName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast to ConstraintLayout fails
      // for any other root type.
      return new LayoutPretendHuntBinding((ConstraintLayout) rootView, fdIvBackground, fdViewAnswer, fdViewBigCamera, fdViewHangup, tvDummyAge, tvDummyName);
    }
    // Builds the message from the failed id's resource name, for example "Missing required view
    // with ID: " followed by <package>:id/fdViewAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
