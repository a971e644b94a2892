/*
 * Finds the coin TextView and the tipIvBoss ImageView of R.layout.lime_multi_tip_boss_layout and
 * keeps them with the root in final fields. Here the root is a ConstraintLayout. inflate builds
 * the layout and passes its root to bind, which throws a NullPointerException naming
 * tvBossCoinCast or tipIvBoss, whichever it fails to find first.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_tip_boss_layout. */
public final class LimeMultiTipBossLayoutBinding implements ViewBindingBase {
  /**
   * Typed as ConstraintLayout, so both bind and getRoot work with that type rather than
   * FrameLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBossCoinCast;

  /** The highlight laid over the boss seat the tip points at. */
  @NonNull
  public final ImageView tipIvBoss;

  private LimeMultiTipBossLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBossCoinCast,
      @NonNull ImageView tipIvBoss) {
    this.rootView = rootView;
    this.tvBossCoinCast = tvBossCoinCast;
    this.tipIvBoss = tipIvBoss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiTipBossLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiTipBossLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. Attaching is left to the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lime_multi_tip_boss_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiTipBossLayoutBinding bind(@NonNull View rootView) {
    int id;
    // tvBossCoinCast is looked up first. If both views are absent, only R.id.tvBossCoinCast
    // appears in the message.
    missingId: {
      id = R.id.tvBossCoinCast;
      TextView tvBossCoinCast = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBossCoinCast == null) {
        break missingId;
      }

      id = R.id.tipIvBoss;
      ImageView tipIvBoss = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tipIvBoss == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LimeMultiTipBossLayoutBinding((ConstraintLayout) rootView, tvBossCoinCast, tipIvBoss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
