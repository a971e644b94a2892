/*
 * Gives typed, final references to a nested ConstraintLayout, a RecyclerView, a SmartRefreshLayout
 * and a TextView of the fragment_call_history layout, plus its ConstraintLayout root. inflate
 * builds the tree, and bind resolves the four IDs in a fixed order. bind either returns a binding
 * whose fields are all non-null or throws for the first ID it cannot find.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of R.layout.fragment_call_history; built through bind, which throws if a view is absent. */
public final class FragmentCallHistoryBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView rcCallHistory;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMoreHosts;

  private FragmentCallHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutEmpty, @NonNull RecyclerView rcCallHistory, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMoreHosts) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rcCallHistory = rcCallHistory;
    this.refreshLayout = refreshLayout;
    this.tvMoreHosts = tvMoreHosts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false, so LayoutInflater only uses parent for layout params; the
    // addView below attaches on request and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.fragment_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID under lookup. If layoutEmpty and rcCallHistory are found but
    // refreshLayout is not, the break leaves id as R.id.refreshLayout and tvMoreHosts is skipped.
    missingId: {
      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rcCallHistory;
      RecyclerView rcCallHistory = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcCallHistory == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view under this ID must be a SmartRefreshLayout from the scwang library, or the cast
      // throws ClassCastException before the null check.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMoreHosts;
      TextView tvMoreHosts = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMoreHosts == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentCallHistoryBinding((ConstraintLayout) rootView, layoutEmpty, rcCallHistory, refreshLayout, tvMoreHosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
