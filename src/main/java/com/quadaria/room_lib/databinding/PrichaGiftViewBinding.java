/*
 * Ties the views of the pricha_gift_view layout to typed fields. inflate builds the layout and
 * attaches it if asked. bind then looks up each of the five required children by id and passes
 * them to the private constructor. The first id not found makes bind throw a NullPointerException
 * naming that id's resource. getRoot returns the root LinearLayout.
 */
package com.quadaria.room_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadaria.room_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.pricha_gift_view. */
public final class PrichaGiftViewBinding implements ViewBindingBase {
  /**
   * The inflated layout's root, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarPricha;

  @NonNull
  public final TextView tvNamePricha;

  @NonNull
  public final ImageView ivGiftPricha;

  @NonNull
  public final LinearLayout layGiftCountPricha;

  @NonNull
  public final TextView tvGiftCountMultiPricha;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private PrichaGiftViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarPricha, @NonNull TextView tvNamePricha, @NonNull ImageView ivGiftPricha, @NonNull LinearLayout layGiftCountPricha, @NonNull TextView tvGiftCountMultiPricha) {
    this.rootView = rootView;
    this.ivAvatarPricha = ivAvatarPricha;
    this.tvNamePricha = tvNamePricha;
    this.ivGiftPricha = ivGiftPricha;
    this.layGiftCountPricha = layGiftCountPricha;
    this.tvGiftCountMultiPricha = tvGiftCountMultiPricha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrichaGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrichaGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.pricha_gift_view, parent, false);
    if (attachToParent) {
      // The root is added to the parent after inflation, only when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrichaGiftViewBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id for the error message after the block.
    int id;
    // A break jumps past the return straight to the throw.
    missingId: {
      id = R.id.iv_avatar_pricha;
      // A view with this id of another type makes the cast throw ClassCastException.
      ImageView ivAvatarPricha = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatarPricha == null) {
        break missingId;
      }

      id = R.id.tv_name_pricha;
      TextView tvNamePricha = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNamePricha == null) {
        break missingId;
      }

      id = R.id.iv_gift_pricha;
      ImageView ivGiftPricha = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGiftPricha == null) {
        break missingId;
      }

      id = R.id.lay_gift_count_pricha;
      LinearLayout layGiftCountPricha = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layGiftCountPricha == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_multi_pricha;
      TextView tvGiftCountMultiPricha = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGiftCountMultiPricha == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root must be a LinearLayout for this cast.
      return new PrichaGiftViewBinding((LinearLayout) rootView, ivAvatarPricha, tvNamePricha, ivGiftPricha, layGiftCountPricha, tvGiftCountMultiPricha);
    }
    // Gives the full resource name of the missing id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
