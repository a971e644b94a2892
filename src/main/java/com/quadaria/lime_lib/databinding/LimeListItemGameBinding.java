/*
 * Binds the game list-item layout to typed fields: an inner ConstraintLayout, a background image
 * and a player-count label. inflate builds the view tree from R.layout.lime_list_item_game and
 * hands its root to bind. bind checks the three children one after another, then either returns a
 * binding or throws naming the first missing ID.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_list_item_game. */
public final class LimeListItemGameBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same type as rootView but kept apart from it: this one is resolved by R.id.rootLayoutGame in
   * bind, while rootView is whatever view was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayoutGame;

  @NonNull
  public final ImageView ivLimeBg;

  @NonNull
  public final TextView tvPlayerCount;

  private LimeListItemGameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayoutGame, @NonNull ImageView ivLimeBg, @NonNull TextView tvPlayerCount) {
    this.rootView = rootView;
    this.rootLayoutGame = rootLayoutGame;
    this.ivLimeBg = ivLimeBg;
    this.tvPlayerCount = tvPlayerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeListItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeListItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lime_list_item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeListItemGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rootLayoutGame;
      ConstraintLayout rootLayoutGame = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (rootLayoutGame == null) {
        break missingId;
      }

      id = R.id.ivLimeBg;
      ImageView ivLimeBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLimeBg == null) {
        break missingId;
      }

      id = R.id.tvPlayerCount;
      TextView tvPlayerCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPlayerCount == null) {
        break missingId;
      }

      return new LimeListItemGameBinding((ConstraintLayout) rootView, rootLayoutGame, ivLimeBg, tvPlayerCount);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
