/*
 * Wraps the views of one inflated item_svip_feature_tab layout: an icon image and a title text
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up
 * both ids in order and either constructs the object or throws a NullPointerException naming the
 * first missing id.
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

/** Holds the views of R.layout.item_svip_feature_tab. */
public final class ItemSvipFeatureTabBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance comes from bind with both views already found.
   */
  private ItemSvipFeatureTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvipFeatureTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvipFeatureTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is returned instead of the parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_svip_feature_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvipFeatureTabBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor to the throw, with id set to the id that failed.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found; the casts throw ClassCastException if a view's class does not
      // match.
      return new ItemSvipFeatureTabBinding((ConstraintLayout) rootView, ivIcon, tvTitle);
    }
    // The message names the missing view by its full resource name package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
