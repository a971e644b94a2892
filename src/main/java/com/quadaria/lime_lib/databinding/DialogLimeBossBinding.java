/*
 * Binds the dialog_lime_boss layout with a LinearLayout root and seventeen required children: four
 * MyTextView, two SwitchCompat and eleven plain views. bind looks each child up in turn, casting
 * where the field type is narrower than View, and throws NullPointerException naming the first id
 * that is not found. The constructor is private, so inflate and bind are the only ways to get an
 * instance, and every field of one is non-null.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.quadaria.lime_lib.R;
import com.cytalix.toplib.view.MyTextView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class DialogLimeBossBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView dlbJoinTv1;

  @NonNull
  public final MyTextView dlbJoinTv2;

  @NonNull
  public final MyTextView dlbJoinTv3;

  @NonNull
  public final View dlbJoinView;

  @NonNull
  public final SwitchCompat dlbScCamera;

  @NonNull
  public final SwitchCompat dlbScMic;

  @NonNull
  public final MyTextView dlbTvTitle;

  @NonNull
  public final View dlbView2;

  @NonNull
  public final View dlbViewBackground;

  @NonNull
  public final View dlbViewCamera;

  @NonNull
  public final View dlbViewCancel;

  @NonNull
  public final View dlbViewJoin;

  @NonNull
  public final View dlbViewMic;

  @NonNull
  public final View dlbViewTitle1;

  @NonNull
  public final View dlbViewTitle2;

  @NonNull
  public final View dlbViewTitle3;

  @NonNull
  public final View viewBottom;

  /**
   * Arguments are positional and eleven of them share the type View, so reordering parameters here
   * or in the call at the end of bind still compiles but stores views in the wrong fields.
   */
  private DialogLimeBossBinding(@NonNull LinearLayout rootView, @NonNull MyTextView dlbJoinTv1,
      @NonNull MyTextView dlbJoinTv2, @NonNull MyTextView dlbJoinTv3,
      @NonNull View dlbJoinView, @NonNull SwitchCompat dlbScCamera, @NonNull SwitchCompat dlbScMic,
      @NonNull MyTextView dlbTvTitle, @NonNull View dlbView2, @NonNull View dlbViewBackground,
      @NonNull View dlbViewCamera, @NonNull View dlbViewCancel, @NonNull View dlbViewJoin,
      @NonNull View dlbViewMic, @NonNull View dlbViewTitle1, @NonNull View dlbViewTitle2,
      @NonNull View dlbViewTitle3, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.dlbJoinTv1 = dlbJoinTv1;
    this.dlbJoinTv2 = dlbJoinTv2;
    this.dlbJoinTv3 = dlbJoinTv3;
    this.dlbJoinView = dlbJoinView;
    this.dlbScCamera = dlbScCamera;
    this.dlbScMic = dlbScMic;
    this.dlbTvTitle = dlbTvTitle;
    this.dlbView2 = dlbView2;
    this.dlbViewBackground = dlbViewBackground;
    this.dlbViewCamera = dlbViewCamera;
    this.dlbViewCancel = dlbViewCancel;
    this.dlbViewJoin = dlbViewJoin;
    this.dlbViewMic = dlbViewMic;
    this.dlbViewTitle1 = dlbViewTitle1;
    this.dlbViewTitle2 = dlbViewTitle2;
    this.dlbViewTitle3 = dlbViewTitle3;
    this.viewBottom = viewBottom;
  }

  /**
   * Returns the LinearLayout that bind received, which is the inflated root when the binding came
   * from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimeBossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimeBossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed it still provides the root's layout params; only the addView call
    // below attaches it, and that call throws NullPointerException if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_lime_boss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimeBossBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child so the error can name it.
    int id;
    // Lookups run in the order of the fields, so if several children are missing the error names
    // the earliest one, for example dlb_join_tv2 when both it and dlb_view_mic are absent.
    missingId: {
      id = R.id.dlb_join_tv1;
      MyTextView dlbJoinTv1 = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (dlbJoinTv1 == null) {
        break missingId;
      }

      id = R.id.dlb_join_tv2;
      MyTextView dlbJoinTv2 = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (dlbJoinTv2 == null) {
        break missingId;
      }

      id = R.id.dlb_join_tv3;
      MyTextView dlbJoinTv3 = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (dlbJoinTv3 == null) {
        break missingId;
      }

      id = R.id.dlb_join_view;
      // Plain View fields such as this one need no cast, so any view type carrying the id is
      // accepted.
      View dlbJoinView = ViewBindingFinder.findChildView(id, rootView);
      if (dlbJoinView == null) {
        break missingId;
      }

      id = R.id.dlb_sc_camera;
      // The cast requires the view with id dlb_sc_camera to be a SwitchCompat, or
      // ClassCastException is thrown.
      SwitchCompat dlbScCamera = (SwitchCompat) ViewBindingFinder.findChildView(id, rootView);
      if (dlbScCamera == null) {
        break missingId;
      }

      id = R.id.dlb_sc_mic;
      SwitchCompat dlbScMic = (SwitchCompat) ViewBindingFinder.findChildView(id, rootView);
      if (dlbScMic == null) {
        break missingId;
      }

      id = R.id.dlb_tv_title;
      // Same MyTextView cast as the join texts; a view of another class with this id throws
      // ClassCastException rather than being reported missing.
      MyTextView dlbTvTitle = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (dlbTvTitle == null) {
        break missingId;
      }

      id = R.id.dlb_view_2;
      View dlbView2 = ViewBindingFinder.findChildView(id, rootView);
      if (dlbView2 == null) {
        break missingId;
      }

      id = R.id.dlb_view_background;
      View dlbViewBackground = ViewBindingFinder.findChildView(id, rootView);
      if (dlbViewBackground == null) {
        break missingId;
      }

      id = R.id.dlb_view_camera;
      View dlbViewCamera = ViewBindingFinder.findChildView(id, rootView);
      if (dlbViewCamera == null) {
        break missingId;
      }

      id = R.id.dlb_view_cancel;
      View dlbViewCancel = ViewBindingFinder.findChildView(id, rootView);
      if (dlbViewCancel == null) {
        break missingId;
      }

      id = R.id.dlb_view_join;
      View dlbViewJoin = ViewBindingFinder.findChildView(id, rootView);
      if (dlbViewJoin == null) {
        break missingId;
      }

      id = R.id.dlb_view_mic;
      View dlbViewMic = ViewBindingFinder.findChildView(id, rootView);
      if (dlbViewMic == null) {
        break missingId;
      }

      id = R.id.dlb_view_title1;
      View dlbViewTitle1 = ViewBindingFinder.findChildView(id, rootView);
      if (dlbViewTitle1 == null) {
        break missingId;
      }

      id = R.id.dlb_view_title2;
      View dlbViewTitle2 = ViewBindingFinder.findChildView(id, rootView);
      if (dlbViewTitle2 == null) {
        break missingId;
      }

      id = R.id.dlb_view_title3;
      View dlbViewTitle3 = ViewBindingFinder.findChildView(id, rootView);
      if (dlbViewTitle3 == null) {
        break missingId;
      }

      // viewBottom uses the same R.id constant as DialogLimeGameBinding, since both read ids from
      // the same R class.
      id = R.id.viewBottom;
      View viewBottom = ViewBindingFinder.findChildView(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null; the LinearLayout cast is the
      // last check and throws ClassCastException for any other root type.
      return new DialogLimeBossBinding((LinearLayout) rootView, dlbJoinTv1, dlbJoinTv2, dlbJoinTv3,
          dlbJoinView, dlbScCamera, dlbScMic, dlbTvTitle, dlbView2, dlbViewBackground, dlbViewCamera,
          dlbViewCancel, dlbViewJoin, dlbViewMic, dlbViewTitle1, dlbViewTitle2, dlbViewTitle3,
          viewBottom);
    }
    // getResourceName turns the saved int id back into a readable name, in package:id/entry form,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
