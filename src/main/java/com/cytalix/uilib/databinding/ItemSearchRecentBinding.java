/*
 * Wraps the two child views and LinearLayout root of one inflated item_search_recent layout.
 * inflate builds the tree and passes it to bind, which looks up the avatar image and then the name
 * text by id and builds the object only if both exist. A missing id ends in a NullPointerException
 * naming it.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_search_recent: a person's avatar and name. */
public final class ItemSearchRecentBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isrIvAvatar;

  @NonNull
  public final TextView isrTvName;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ItemSearchRecentBinding(@NonNull LinearLayout rootView, @NonNull ImageView isrIvAvatar, @NonNull TextView isrTvName) {
    this.rootView = rootView;
    this.isrIvAvatar = isrIvAvatar;
    this.isrTvName = isrTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not the parent; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id holding the id that failed.
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, so a search for the field
      // name will not find the id.
      id = R.id.isr_iv_avatar;
      ImageView isrIvAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (isrIvAvatar == null) {
        break missingId;
      }

      id = R.id.isr_tv_name;
      TextView isrTvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (isrTvName == null) {
        break missingId;
      }

      return new ItemSearchRecentBinding((LinearLayout) rootView, isrIvAvatar, isrTvName);
    }
    // The message gives the full resource name package:id/entry of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
