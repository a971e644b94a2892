/*
 * Keeps references to the root ConstraintLayout, an ImageView and a TextView of one
 * item_banner_svip_feature tree so callers can fill them directly. Inflation and binding are
 * split: inflate builds the tree and optionally adds it to a parent, then bind looks up both
 * children by id and fails fast if either is absent.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_banner_svip_feature. */
public final class ItemBannerSvipFeatureBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  private ItemBannerSvipFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerSvipFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerSvipFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_svip_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerSvipFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is reassigned before each one, so when both views are
    // missing only ivImage is reported. If only tvDesc is missing, id holds R.id.tvDesc when the
    // break reaches the throw.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemBannerSvipFeatureBinding((ConstraintLayout) rootView, ivImage, tvDesc);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // text names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
