/*
 * Turns the lime_video_pk_contribution_item layout into typed fields.
 * LimeVideoPkContributionBinding calls bind on its included top1 view, and inflate serves callers
 * that build a fresh row. bind looks up layout2, tvNum, ivHead, tvName, ivVip and tvCoins in that
 * order and builds the binding only when all six are found.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.quadaria.lime_lib.R;
import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_video_pk_contribution_item (one fan of a PK contribution list); bind throws on the first one that is absent. */
public final class LimeVideoPkContributionItemBinding implements ViewBindingBase {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; a root of another type makes bind
   * throw ClassCastException after all six lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCoins;

  private LimeVideoPkContributionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout2, @NonNull TextView tvNum, @NonNull ImageView ivHead, @NonNull TextView tvName, @NonNull ImageView ivVip, @NonNull TextView tvCoins) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.tvNum = tvNum;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.ivVip = ivVip;
    this.tvCoins = tvCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeVideoPkContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeVideoPkContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the item's own root; parent, if given, only supplies
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.lime_video_pk_contribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeVideoPkContributionItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor, and id then holds the last
    // looked-up id, the one that came back null.
    missingId: {
      id = R.id.layout2;
      // Each lookup is cast to its declared type, so a view of another class under the id throws
      // ClassCastException instead of reaching the absent-view path.
      ConstraintLayout layout2 = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoins == null) {
        break missingId;
      }

      return new LimeVideoPkContributionItemBinding((ConstraintLayout) rootView, layout2, tvNum, ivHead, tvName, ivVip, tvCoins);
    }
    // getResourceName turns the id into a name of the form package:id/tvCoins for the message. If
    // the id is not in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
