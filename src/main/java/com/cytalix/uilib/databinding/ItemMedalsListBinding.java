/*
 * Holds the root ConstraintLayout, two ImageViews and two TextViews of one item_medals_list tree.
 * The static inflate methods produce the tree and delegate to bind. bind performs four id lookups
 * in a fixed order and, only when every one succeeds, casts the root and builds the instance
 * through the private constructor.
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

/** Holds the views of R.layout.item_medals_list. */
public final class ItemMedalsListBinding implements ViewBindingBase {
  /**
   * The root is held privately and handed out only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedalIcon;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvExpiredDays;

  @NonNull
  public final TextView tvGainDate;

  private ItemMedalsListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMedalIcon, @NonNull ImageView ivTop, @NonNull TextView tvExpiredDays, @NonNull TextView tvGainDate) {
    this.rootView = rootView;
    this.ivMedalIcon = ivMedalIcon;
    this.ivTop = ivTop;
    this.tvExpiredDays = tvExpiredDays;
    this.tvGainDate = tvGainDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, returning a detached root whose layout_ attributes
   * the inflater did not apply.
   */
  @NonNull
  public static ItemMedalsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalsListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw below. Because id was set just before that
    // lookup, the message names the missing view, for example tvExpiredDays when both images exist
    // but it does not.
    missingId: {
      id = R.id.ivMedalIcon;
      ImageView ivMedalIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvExpiredDays;
      TextView tvExpiredDays = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvExpiredDays == null) {
        break missingId;
      }

      id = R.id.tvGainDate;
      TextView tvGainDate = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGainDate == null) {
        break missingId;
      }

      // The root cast runs after the lookups, so a root that is not a ConstraintLayout but has all
      // four children still fails, with ClassCastException.
      return new ItemMedalsListBinding((ConstraintLayout) rootView, ivMedalIcon, ivTop, tvExpiredDays, tvGainDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
