/*
 * Wraps an inflated item_update_content layout, whose root is a LinearLayout, and keeps a direct
 * reference to its one TextView. Both inflate overloads build the tree and hand its root to bind.
 * bind finds the child by id and either returns a new binding or throws, naming the missing id.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.item_update_content; built only through bind, so every field is non-null. */
public final class ItemUpdateContentBinding implements ViewBindingBase {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentItem;

  private ItemUpdateContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentItem) {
    this.rootView = rootView;
    this.tvContentItem = tvContentItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout's own root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_update_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateContentBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the break skips the constructor and id still holds
    // R.id.tvContentItem, so the exception names that resource.
    missingId: {
      id = R.id.tvContentItem;
      TextView tvContentItem = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContentItem == null) {
        break missingId;
      }

      return new ItemUpdateContentBinding((LinearLayout) rootView, tvContentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
