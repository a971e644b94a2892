/*
 * Turns the lime_video_pk_contribution layout into typed fields, including top1, which is itself a
 * LimeVideoPkContributionItemBinding built from an included item view. inflate builds the tree and
 * passes its root to bind. bind looks up cl, clLayout, ivQuantou, tvTeam, top1, recyclerView and
 * viewBottom in that order and stops at the first one that is absent. Otherwise it hands all of
 * them, with the root, to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import com.quadaria.lime_lib.R;
import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.lime_video_pk_contribution (a PK team's contribution sheet); bind throws on the first one that is absent. */
public final class LimeVideoPkContributionBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivQuantou;

  @NonNull
  public final TextView tvTeam;

  /**
   * This is a nested binding rather than a view; the included view itself is reached through
   * top1.getRoot().
   */
  @NonNull
  public final LimeVideoPkContributionItemBinding top1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewBottom;

  private LimeVideoPkContributionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clLayout, @NonNull ImageView ivQuantou, @NonNull TextView tvTeam, @NonNull LimeVideoPkContributionItemBinding top1, @NonNull RecyclerView recyclerView, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.cl = cl;
    this.clLayout = clLayout;
    this.ivQuantou = ivQuantou;
    this.tvTeam = tvTeam;
    this.top1 = top1;
    this.recyclerView = recyclerView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimeVideoPkContributionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimeVideoPkContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout's root, not parent. Attaching, when
    // asked, happens through addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lime_video_pk_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimeVideoPkContributionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.ivQuantou;
      ImageView ivQuantou = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivQuantou == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.top1;
      // The included view is first fetched as a plain View, so an absent include is reported under
      // the top1 id before its contents are checked.
      View top1View = ViewBindingFinder.findChildViewById(id, rootView);
      if (top1View == null) {
        break missingId;
      }
      // Binding the item can throw in turn, naming the first of the item's own views that is
      // absent. It also casts top1View to ConstraintLayout, so the include's root must be one.
      LimeVideoPkContributionItemBinding top1 = LimeVideoPkContributionItemBinding.bind(top1View);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = (View) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      return new LimeVideoPkContributionBinding((ConstraintLayout) rootView, cl, clLayout, ivQuantou, tvTeam, top1, recyclerView, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
