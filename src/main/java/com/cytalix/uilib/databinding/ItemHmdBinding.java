/*
 * Holds the root ConstraintLayout and four required children of one item_hmd tree: a Button, an
 * ImageView and two TextViews. inflate creates the tree, attaches it to the parent when asked and
 * passes the root to bind. bind resolves each child by id and only then calls the private
 * constructor.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_hmd. */
public final class ItemHmdBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view under R.id.btnRemove must be a Button or a subclass for the cast
   * in bind to succeed.
   */
  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemHmdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRemove, @NonNull ImageView ivAvatar, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater gets false, so the addView below is the only
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.item_hmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHmdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Button is looked up first, so a root missing both btnRemove and tvName is reported as
      // missing btnRemove.
      id = R.id.btnRemove;
      Button btnRemove = (Button) ViewBindingFinder.findChildViewById(id, rootView);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHmdBinding((ConstraintLayout) rootView, btnRemove, ivAvatar, tvContent, tvName);
    }
    // id holds whichever lookup just returned null; here it becomes a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
