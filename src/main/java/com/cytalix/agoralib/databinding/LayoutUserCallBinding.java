/*
 * Binds fifteen children of the ConstraintLayout root of R.layout.layout_user_call, among them a
 * PAGView, a ViewFlipper and a RelativeLayout, into public final fields. Both inflate overloads
 * inflate the view unattached, optionally add the root to a parent and end in bind. bind looks
 * each id up under the root in field order, writing id first, and on the first miss breaks to a
 * throw that names that id. Only when all fifteen views are found does it call the private
 * constructor.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.MyTextView;
import org.libpag.PAGView;

/** Holds the views of R.layout.layout_user_call; bind throws on the first one that is absent. */
public final class LayoutUserCallBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fdIvBackground;

  @NonNull
  public final MyTextView fdTvName;

  /**
   * Typed as ViewFlipper, so the view with id fdTvTips in this layout must be one, or bind's cast
   * throws ClassCastException.
   */
  @NonNull
  public final ViewFlipper fdTvTips;

  @NonNull
  public final ImageView lucIvBlur;

  /**
   * The PAGView comes from the org.libpag library; bind only casts it, so the layout's view must
   * be of that class.
   */
  @NonNull
  public final PAGView lucPagView;

  @NonNull
  public final RelativeLayout lucRl;

  @NonNull
  public final MyTextView lucTvCalling;

  @NonNull
  public final MyTextView lucTvCamera;

  @NonNull
  public final MyTextView lucTvMic;

  @NonNull
  public final ImageView lucViewCamera;

  @NonNull
  public final ImageView lucViewHangup;

  @NonNull
  public final ImageView lucViewMic;

  @NonNull
  public final ImageView lucViewSwitch;

  @NonNull
  public final MyTextView tvAge;

  @NonNull
  public final MyTextView tvCoin;

  /**
   * Private: instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private LayoutUserCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fdIvBackground, @NonNull MyTextView fdTvName, @NonNull ViewFlipper fdTvTips, @NonNull ImageView lucIvBlur, @NonNull PAGView lucPagView, @NonNull RelativeLayout lucRl, @NonNull MyTextView lucTvCalling, @NonNull MyTextView lucTvCamera, @NonNull MyTextView lucTvMic, @NonNull ImageView lucViewCamera, @NonNull ImageView lucViewHangup, @NonNull ImageView lucViewMic, @NonNull ImageView lucViewSwitch, @NonNull MyTextView tvAge, @NonNull MyTextView tvCoin) {
    this.rootView = rootView;
    this.fdIvBackground = fdIvBackground;
    this.fdTvName = fdTvName;
    this.fdTvTips = fdTvTips;
    this.lucIvBlur = lucIvBlur;
    this.lucPagView = lucPagView;
    this.lucRl = lucRl;
    this.lucTvCalling = lucTvCalling;
    this.lucTvCamera = lucTvCamera;
    this.lucTvMic = lucTvMic;
    this.lucViewCamera = lucViewCamera;
    this.lucViewHangup = lucViewHangup;
    this.lucViewMic = lucViewMic;
    this.lucViewSwitch = lucViewSwitch;
    this.tvAge = tvAge;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is not added anywhere and has no layout
    // params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so parent only supplies layout
    // params here. The add below attaches the view, and with attachToParent true it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_user_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCallBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so a break out of this block reports that one.
    // For example, a layout lacking lucTvMic but having the eight views before it ends at the
    // throw with lucTvMic's name.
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
      ViewFlipper fdTvTips = (ViewFlipper) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdTvTips == null) {
        break missingId;
      }

      id = R.id.lucIvBlur;
      ImageView lucIvBlur = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucIvBlur == null) {
        break missingId;
      }

      id = R.id.lucPagView;
      PAGView lucPagView = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucPagView == null) {
        break missingId;
      }

      id = R.id.lucRl;
      // A lookup that finds a view of another type fails in the cast with ClassCastException
      // before the null check, so it is not reported as missing.
      RelativeLayout lucRl = (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucRl == null) {
        break missingId;
      }

      id = R.id.lucTvCalling;
      MyTextView lucTvCalling = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucTvCalling == null) {
        break missingId;
      }

      id = R.id.lucTvCamera;
      MyTextView lucTvCamera = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucTvCamera == null) {
        break missingId;
      }

      id = R.id.lucTvMic;
      MyTextView lucTvMic = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucTvMic == null) {
        break missingId;
      }

      id = R.id.lucViewCamera;
      ImageView lucViewCamera = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucViewCamera == null) {
        break missingId;
      }

      id = R.id.lucViewHangup;
      ImageView lucViewHangup = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucViewHangup == null) {
        break missingId;
      }

      id = R.id.lucViewMic;
      ImageView lucViewMic = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucViewMic == null) {
        break missingId;
      }

      id = R.id.lucViewSwitch;
      ImageView lucViewSwitch = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (lucViewSwitch == null) {
        break missingId;
      }

      id = R.id.tvAge;
      MyTextView tvAge = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      MyTextView tvCoin = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoin == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; the root must be a ConstraintLayout for this
      // cast.
      return new LayoutUserCallBinding((ConstraintLayout) rootView, fdIvBackground, fdTvName, fdTvTips, lucIvBlur, lucPagView, lucRl, lucTvCalling, lucTvCamera, lucTvMic, lucViewCamera, lucViewHangup, lucViewMic, lucViewSwitch, tvAge, tvCoin);
    }
    // getResourceName yields the package:type/entry form of id, so the message reads like "Missing
    // required view with ID: <package>:id/lucTvMic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
