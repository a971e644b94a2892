/*
 * Ties the views of the lime_multi_gift_view layout to typed fields. inflate builds the layout and
 * attaches it if asked, then bind looks up each of the twelve required children by id and passes
 * them to the private constructor. The first id not found ends the lookup, and bind throws a
 * NullPointerException naming that id's resource. getRoot returns the root FrameLayout.
 */
package com.quadaria.room_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.quadaria.room_lib.gift.AvatarFrameView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.room_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_multi_gift_view. */
public final class LimeMultiGiftViewBinding implements ViewBindingBase {
  /**
   * The root of the inflated layout, which getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDefaultBg;

  @NonNull
  public final ImageView ivTimesBg;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final SVGAImageView svgaTimes;

  @NonNull
  public final ImageView ivAvatarMulti;

  /**
   * Bound from the id iv_avatar_frame_multi, whose name does not match the field's.
   */
  @NonNull
  public final AvatarFrameView ivAvatarFrame;

  @NonNull
  public final TextView tvNameMulti;

  @NonNull
  public final TextView tvSendToMulti;

  @NonNull
  public final ImageView ivGiftMulti;

  @NonNull
  public final FrameLayout layGiftCount;

  @NonNull
  public final ImageView animGiftBomb;

  @NonNull
  public final TextView tvGiftCountMulti;

  /**
   * Private, so an instance exists only once bind has found every view.
   */
  private LimeMultiGiftViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDefaultBg, @NonNull ImageView ivTimesBg, @NonNull ImageView ivEffect, @NonNull SVGAImageView svgaTimes, @NonNull ImageView ivAvatarMulti, @NonNull AvatarFrameView ivAvatarFrame, @NonNull TextView tvNameMulti, @NonNull TextView tvSendToMulti, @NonNull ImageView ivGiftMulti, @NonNull FrameLayout layGiftCount, @NonNull ImageView animGiftBomb, @NonNull TextView tvGiftCountMulti) {
    this.rootView = rootView;
    this.ivDefaultBg = ivDefaultBg;
    this.ivTimesBg = ivTimesBg;
    this.ivEffect = ivEffect;
    this.svgaTimes = svgaTimes;
    this.ivAvatarMulti = ivAvatarMulti;
    this.ivAvatarFrame = ivAvatarFrame;
    this.tvNameMulti = tvNameMulti;
    this.tvSendToMulti = tvSendToMulti;
    this.ivGiftMulti = ivGiftMulti;
    this.layGiftCount = layGiftCount;
    this.animGiftBomb = animGiftBomb;
    this.tvGiftCountMulti = tvGiftCountMulti;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeMultiGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeMultiGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the root is a separate step below.
    View root = inflater.inflate(R.layout.lime_multi_gift_view, parent, false);
    if (attachToParent) {
      // The root is added after inflation, and only when the caller asked for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeMultiGiftViewBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so the code after the block can name the one missing.
    int id;
    // Any break leaves this block, skipping the return and falling through to the throw.
    missingId: {
      id = R.id.iv_default_bg;
      // The cast throws ClassCastException if a view with this id has another type.
      ImageView ivDefaultBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivDefaultBg == null) {
        break missingId;
      }

      id = R.id.iv_times_bg;
      ImageView ivTimesBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTimesBg == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      ImageView ivEffect = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.svga_times;
      SVGAImageView svgaTimes = (SVGAImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (svgaTimes == null) {
        break missingId;
      }

      id = R.id.iv_avatar_multi;
      ImageView ivAvatarMulti = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarMulti == null) {
        break missingId;
      }

      // The id name differs from the field name ivAvatarFrame.
      id = R.id.iv_avatar_frame_multi;
      AvatarFrameView ivAvatarFrame = (AvatarFrameView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_name_multi;
      TextView tvNameMulti = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNameMulti == null) {
        break missingId;
      }

      id = R.id.tv_send_to_multi;
      TextView tvSendToMulti = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSendToMulti == null) {
        break missingId;
      }

      id = R.id.iv_gift_multi;
      ImageView ivGiftMulti = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGiftMulti == null) {
        break missingId;
      }

      id = R.id.lay_gift_count;
      FrameLayout layGiftCount = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layGiftCount == null) {
        break missingId;
      }

      id = R.id.anim_gift_bomb;
      ImageView animGiftBomb = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (animGiftBomb == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_multi;
      TextView tvGiftCountMulti = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftCountMulti == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. A root that is not a FrameLayout fails
      // this cast.
      return new LimeMultiGiftViewBinding((FrameLayout) rootView, ivDefaultBg, ivTimesBg, ivEffect, svgaTimes, ivAvatarMulti, ivAvatarFrame, tvNameMulti, tvSendToMulti, ivGiftMulti, layGiftCount, animGiftBomb, tvGiftCountMulti);
    }
    // getResourceName gives the full name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
