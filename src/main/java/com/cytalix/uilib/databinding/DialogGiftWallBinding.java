/*
 * Inflates or wraps the dialog_gift_wall layout and holds its root ConstraintLayout plus seven
 * children: two ImageViews, a TabLayout, two TextViews, a plain View and a ViewPager2. The
 * one-argument inflate passes a null parent and false. The three-argument inflate inflates,
 * optionally attaches, and hands the result to bind. bind checks the children one by one in
 * declaration order and builds the object only after the last one is found.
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
import androidx.viewpager2.widget.ViewPager2;
import com.cytalix.uilib.R;
import com.google.android.material.tabs.TabLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.dialog_gift_wall; built only through bind, so every field is non-null. */
public final class DialogGiftWallBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvLitUpCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 vpGiftWall;

  private DialogGiftWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull TabLayout tabLayout, @NonNull TextView tvLitUpCount, @NonNull TextView tvName, @NonNull View viewBg, @NonNull ViewPager2 vpGiftWall) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
    this.tvLitUpCount = tvLitUpCount;
    this.tvName = tvName;
    this.viewBg = viewBg;
    this.vpGiftWall = vpGiftWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from the root's XML
    // attributes, so a caller that adds getRoot() to a container later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of parent, which is what
    // bind needs to cast and store.
    View root = inflater.inflate(R.layout.dialog_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWallBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early with break skips every later lookup and falls through to
    // the throw. A normal finish returns from inside the block, so the throw is reached only when
    // a lookup came back null.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Each cast assumes the view with this id has the declared class. A view of another class
      // throws ClassCastException here rather than being reported as missing.
      TabLayout tabLayout = (TabLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLitUpCount;
      TextView tvLitUpCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLitUpCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.vpGiftWall;
      ViewPager2 vpGiftWall = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpGiftWall == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only when all seven children
      // exist.
      return new DialogGiftWallBinding((ConstraintLayout) rootView, ivAvatar, ivClose, tabLayout, tvLitUpCount, tvName, viewBg, vpGiftWall);
    }
    // getResourceName turns the recorded id into its full resource name for the message. For
    // example, it gives the name of vpGiftWall when that is the only lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
