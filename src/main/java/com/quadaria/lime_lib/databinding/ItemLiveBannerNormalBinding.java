/*
 * Inflates or wraps the item_live_banner_normal layout and holds its single required banner image
 * view. Each inflate overload inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds ivBanner by id and returns the holder, or throws naming that id when
 * the view is absent.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_live_banner_normal. */
public final class ItemLiveBannerNormalBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  private ItemLiveBannerNormalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. Attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_live_banner_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerNormalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return with a break. id still holds the id
    // that failed, and the code below turns it into a resource name for the message.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      return new ItemLiveBannerNormalBinding((ConstraintLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
