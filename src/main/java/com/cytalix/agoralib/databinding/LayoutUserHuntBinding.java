/*
 * Binds twelve children of the ConstraintLayout root of R.layout.layout_user_hunt, including a
 * constraintlayout Group, a LottieAnimationView and one plain View. inflate inflates the view
 * unattached, optionally adds the root to a parent and passes it to bind, the only caller of the
 * private constructor. bind looks the ids up in field order and throws on the first absent one,
 * naming it.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.airbnb.lottie.LottieAnimationView;
import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.MyTextView;

/** Holds the views of R.layout.layout_user_hunt; bind throws on the first one that is absent. */
public final class LayoutUserHuntBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a View subclass in constraintlayout, so bind finds and null-checks it like any other
   * child.
   */
  @NonNull
  public final Group luhGroupAccept;

  @NonNull
  public final ImageView luhIvAvatar;

  @NonNull
  public final ImageView luhIvBlur;

  /**
   * Any view with this id satisfies bind, whatever its class.
   */
  @NonNull
  public final View luhLayerNext;

  @NonNull
  public final RelativeLayout luhRl;

  @NonNull
  public final MyTextView luhTvName;

  @NonNull
  public final MyTextView luhTvTips;

  /**
   * luhViewBack is a LottieAnimationView, so the view with this id must be of that class for
   * bind's cast to succeed.
   */
  @NonNull
  public final LottieAnimationView luhViewBack;

  @NonNull
  public final ImageView luhViewCamera;

  @NonNull
  public final ImageView luhViewClose;

  @NonNull
  public final ImageView luhViewSwitch;

  @NonNull
  public final MyTextView tvAge;

  private LayoutUserHuntBinding(@NonNull ConstraintLayout rootView, @NonNull Group luhGroupAccept, @NonNull ImageView luhIvAvatar, @NonNull ImageView luhIvBlur, @NonNull View luhLayerNext, @NonNull RelativeLayout luhRl, @NonNull MyTextView luhTvName, @NonNull MyTextView luhTvTips, @NonNull LottieAnimationView luhViewBack, @NonNull ImageView luhViewCamera, @NonNull ImageView luhViewClose, @NonNull ImageView luhViewSwitch, @NonNull MyTextView tvAge) {
    this.rootView = rootView;
    this.luhGroupAccept = luhGroupAccept;
    this.luhIvAvatar = luhIvAvatar;
    this.luhIvBlur = luhIvBlur;
    this.luhLayerNext = luhLayerNext;
    this.luhRl = luhRl;
    this.luhTvName = luhTvName;
    this.luhTvTips = luhTvTips;
    this.luhViewBack = luhViewBack;
    this.luhViewCamera = luhViewCamera;
    this.luhViewClose = luhViewClose;
    this.luhViewSwitch = luhViewSwitch;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserHuntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, only supplies layout params. The add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserHuntBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching and breaks out on null, so the throw after the block
    // names the failed id. For example, with luhRl absent, the four earlier views were found and
    // the message carries luhRl's resource name.
    missingId: {
      id = R.id.luhGroupAccept;
      Group luhGroupAccept = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhGroupAccept == null) {
        break missingId;
      }

      id = R.id.luhIvAvatar;
      ImageView luhIvAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhIvAvatar == null) {
        break missingId;
      }

      id = R.id.luhIvBlur;
      ImageView luhIvBlur = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhIvBlur == null) {
        break missingId;
      }

      id = R.id.luhLayerNext;
      // Without a cast, this lookup can only fail by returning null.
      View luhLayerNext = ViewBindingFinder.findChildViewById(id, rootView);
      if (luhLayerNext == null) {
        break missingId;
      }

      id = R.id.luhRl;
      RelativeLayout luhRl = (RelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhRl == null) {
        break missingId;
      }

      id = R.id.luhTvName;
      MyTextView luhTvName = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhTvName == null) {
        break missingId;
      }

      id = R.id.luhTvTips;
      MyTextView luhTvTips = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhTvTips == null) {
        break missingId;
      }

      id = R.id.luhViewBack;
      // A view with this id but of another class throws ClassCastException here, which is not
      // turned into the missing-view message.
      LottieAnimationView luhViewBack = (LottieAnimationView) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhViewBack == null) {
        break missingId;
      }

      id = R.id.luhViewCamera;
      ImageView luhViewCamera = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhViewCamera == null) {
        break missingId;
      }

      id = R.id.luhViewClose;
      ImageView luhViewClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhViewClose == null) {
        break missingId;
      }

      id = R.id.luhViewSwitch;
      ImageView luhViewSwitch = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (luhViewSwitch == null) {
        break missingId;
      }

      id = R.id.tvAge;
      MyTextView tvAge = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass; the cast requires a ConstraintLayout root.
      return new LayoutUserHuntBinding((ConstraintLayout) rootView, luhGroupAccept, luhIvAvatar, luhIvBlur, luhLayerNext, luhRl, luhTvName, luhTvTips, luhViewBack, luhViewCamera, luhViewClose, luhViewSwitch, tvAge);
    }
    // getResourceName gives the failed id's package:type/entry name, and the NullPointerException
    // carries it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
