/*
 * Binds the eleven child views of R.layout.fragment_video_ticket to typed final fields on a holder
 * that never changes after construction. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the IDs one by one and either builds the holder or throws, naming
 * the first ID with no view. getRoot returns the root cast to ConstraintLayout.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadaria.lime_lib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_video_ticket. */
public final class FragmentVideoTicketBinding implements ViewBindingBase {
  /**
   * Top of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView fvtIvBackground;

  @NonNull
  public final ImageView fvtIvHead;

  @NonNull
  public final TextView fvtTvName;

  @NonNull
  public final ImageView fvtIvGift;

  @NonNull
  public final TextView fvtTvCoin;

  @NonNull
  public final TextView fvtTvPeople;

  @NonNull
  public final TextView fvtTvTips;

  /**
   * The only CheckBox in this holder, so its cast in bind is the only one that fails if this ID is
   * bound to a TextView or ImageView.
   */
  @NonNull
  public final CheckBox cbMystery;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView fvtTvJoin;

  /**
   * Only bind calls this, passing the views in the same order as these parameters. Several are
   * adjacent TextViews, so a swapped argument would compile but bind the wrong view.
   */
  private FragmentVideoTicketBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView fvtIvBackground, @NonNull ImageView fvtIvHead, @NonNull TextView fvtTvName, @NonNull ImageView fvtIvGift, @NonNull TextView fvtTvCoin, @NonNull TextView fvtTvPeople, @NonNull TextView fvtTvTips, @NonNull CheckBox cbMystery, @NonNull TextView tvFollow, @NonNull TextView fvtTvJoin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.fvtIvBackground = fvtIvBackground;
    this.fvtIvHead = fvtIvHead;
    this.fvtTvName = fvtTvName;
    this.fvtIvGift = fvtIvGift;
    this.fvtTvCoin = fvtTvCoin;
    this.fvtTvPeople = fvtTvPeople;
    this.fvtTvTips = fvtTvTips;
    this.cbMystery = cbMystery;
    this.tvFollow = tvFollow;
    this.fvtTvJoin = fvtTvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_video_ticket, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTicketBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that came back null.
    int id;
    missingId: {
      // The checks run in this order. If ivBack is present but both fvtTvCoin and tvFollow are
      // absent, fvtTvCoin is reported, because its check comes first.
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.fvtIvBackground;
      ImageView fvtIvBackground = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvtIvBackground == null) {
        break missingId;
      }

      id = R.id.fvtIvHead;
      ImageView fvtIvHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvtIvHead == null) {
        break missingId;
      }

      id = R.id.fvtTvName;
      TextView fvtTvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvtTvName == null) {
        break missingId;
      }

      id = R.id.fvtIvGift;
      ImageView fvtIvGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvtIvGift == null) {
        break missingId;
      }

      id = R.id.fvtTvCoin;
      TextView fvtTvCoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvtTvCoin == null) {
        break missingId;
      }

      id = R.id.fvtTvPeople;
      TextView fvtTvPeople = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvtTvPeople == null) {
        break missingId;
      }

      id = R.id.fvtTvTips;
      TextView fvtTvTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvtTvTips == null) {
        break missingId;
      }

      id = R.id.cbMystery;
      // Lookups here cast to the field's exact type. A view of another class under cbMystery
      // raises ClassCastException instead of the missing-view error.
      CheckBox cbMystery = (CheckBox) ViewBindingFinder.findChildViewById(id, rootView);
      if (cbMystery == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.fvtTvJoin;
      TextView fvtTvJoin = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fvtTvJoin == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root itself must be a ConstraintLayout
      // for this cast to succeed.
      return new FragmentVideoTicketBinding((ConstraintLayout) rootView, ivBack, fvtIvBackground, fvtIvHead, fvtTvName, fvtIvGift, fvtTvCoin, fvtTvPeople, fvtTvTips, cbMystery, tvFollow, fvtTvJoin);
    }
    // Runs only after a break. The full resource name of the absent ID is appended to "Missing
    // required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
