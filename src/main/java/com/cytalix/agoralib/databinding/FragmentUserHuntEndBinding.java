/*
 * Binds the fragment_user_hunt_end layout from the agoralib R to a ConstraintLayout root and nine
 * child views: seven TextViews, an ImageView and an inner ConstraintLayout. inflate builds the
 * tree and hands its root to bind. bind looks up each view in field order and calls the private
 * constructor once all are found, so a returned binding has no null field. Compared with
 * FragmentHuntEndBinding it holds no RecyclerView but adds fuhCl and uheTvTips.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.agoralib.R;

/** Holds the views of R.layout.fragment_user_hunt_end; bind throws on the first one that is absent. */
public final class FragmentUserHuntEndBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fmcTvFollow;

  /**
   * Looked up by id fuhCl under the root, unlike rootView, which is the argument bind received and
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fuhCl;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView uheTvTips;

  /**
   * Parameter order mirrors the lookup order in bind; seven parameters are TextViews, so a swap
   * among them would compile and bind the wrong text.
   */
  private FragmentUserHuntEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fmcTvFollow, @NonNull ConstraintLayout fuhCl, @NonNull ImageView ivAvatar, @NonNull TextView tvAge, @NonNull TextView tvBack, @NonNull TextView tvEndTime, @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView uheTvTips) {
    this.rootView = rootView;
    this.fmcTvFollow = fmcTvFollow;
    this.fuhCl = fuhCl;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvBack = tvBack;
    this.tvEndTime = tvEndTime;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.uheTvTips = uheTvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserHuntEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params while the root is inflated unattached, so bind gets the
   * inflated root; addView attaches it afterwards and needs a non-null parent.
   */
  @NonNull
  public static FragmentUserHuntEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_hunt_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserHuntEndBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from fmcTvFollow to uheTvTips in field order; the first null exits with id set to
    // that view, and the views after it are never looked up.
    missingId: {
      id = R.id.fmcTvFollow;
      TextView fmcTvFollow = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fmcTvFollow == null) {
        break missingId;
      }

      id = R.id.fuhCl;
      // fuhCl must be a ConstraintLayout in the layout, or this cast throws ClassCastException.
      ConstraintLayout fuhCl = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (fuhCl == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.uheTvTips;
      TextView uheTvTips = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (uheTvTips == null) {
        break missingId;
      }

      // All nine views exist at this point; the root given to bind must be a ConstraintLayout for
      // this cast.
      return new FragmentUserHuntEndBinding((ConstraintLayout) rootView, fmcTvFollow, fuhCl, ivAvatar, tvAge, tvBack, tvEndTime, tvMore, tvName, uheTvTips);
    }
    // Example: a layout lacking only uheTvTips passes eight checks and ends up here with id =
    // R.id.uheTvTips, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
