/*
 * Wraps the conversations fragment layout: a notification guide block with its close icon and
 * enable text, a pull-to-refresh container, a swipeable conversation list, and a delete-all bar
 * with select-all, delete and cancel texts. inflate builds the root detached unless asked to
 * attach, and bind then resolves all nine children by id, one after another. A holder exists only
 * when all nine were found; the first absent id stops the search and is named in a
 * NullPointerException. Callers reach the views through these fields and the whole tree through
 * getRoot.
 */
package com.cytalix.imlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cytalix.imlib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.fragment_conversations; built only through bind, so every field is non-null. */
public final class FragmentConversationsBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNotifyGuide;

  @NonNull
  public final ImageView ivNotifyClose;

  @NonNull
  public final LinearLayout layoutDeleteAll;

  /**
   * A SwipeRecyclerView from a library, so the layout must declare this id on that class or the
   * cast in bind fails.
   */
  @NonNull
  public final SwipeRecyclerView rcConversation;

  /**
   * Cast the same way as the list, so the layout must declare this id on a SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNotifyEnable;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Takes the nine children in the same order that bind finds them.
   */
  private FragmentConversationsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNotifyGuide, @NonNull ImageView ivNotifyClose, @NonNull LinearLayout layoutDeleteAll, @NonNull SwipeRecyclerView rcConversation, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvNotifyEnable, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.clNotifyGuide = clNotifyGuide;
    this.ivNotifyClose = ivNotifyClose;
    this.layoutDeleteAll = layoutDeleteAll;
    this.rcConversation = rcConversation;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvNotifyEnable = tvNotifyEnable;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but leaves attaching to the addView below, so root
    // is the fragment layout itself. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the nine failed lookups jump straight to the throw, with id
    // holding the one that failed.
    missingId: {
      id = R.id.clNotifyGuide;
      ConstraintLayout clNotifyGuide = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clNotifyGuide == null) {
        break missingId;
      }

      id = R.id.ivNotifyClose;
      ImageView ivNotifyClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivNotifyClose == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAll;
      LinearLayout layoutDeleteAll = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutDeleteAll == null) {
        break missingId;
      }

      id = R.id.rcConversation;
      SwipeRecyclerView rcConversation = (SwipeRecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcConversation == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNotifyEnable;
      TextView tvNotifyEnable = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvNotifyEnable == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null; the root itself must be a
      // ConstraintLayout.
      return new FragmentConversationsBinding((ConstraintLayout) rootView, clNotifyGuide, ivNotifyClose, layoutDeleteAll, rcConversation, refreshLayout, tvCancel, tvDelete, tvNotifyEnable, tvSelectAll);
    }
    // For example, if refreshLayout is absent, the four earlier views were found, this reports
    // refreshLayout, and the remaining four are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
