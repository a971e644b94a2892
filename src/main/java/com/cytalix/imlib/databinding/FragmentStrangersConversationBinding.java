/*
 * Binds a conversation-list layout holding a SwipeRecyclerView, a SmartRefreshLayout, three
 * ImageViews, a LinearLayout and three TextViews under a ConstraintLayout root. inflate builds the
 * tree and hands the root to bind. bind finds the nine children in a fixed order and builds the
 * holder only if all are present. The holder sets no listeners, adapters or text.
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

/** Holds the views of R.layout.fragment_strangers_conversation; built only through bind, so every field is non-null. */
public final class FragmentStrangersConversationBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivReadAll;

  /**
   * Typed as LinearLayout: a different widget under this id makes the cast in bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutDeleteAll;

  /**
   * A SwipeRecyclerView; the binding attaches no adapter, layout manager or swipe menu.
   */
  @NonNull
  public final SwipeRecyclerView rcConversation;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private; called from bind only once all nine lookups have returned non-null views.
   */
  private FragmentStrangersConversationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivReadAll, @NonNull LinearLayout layoutDeleteAll, @NonNull SwipeRecyclerView rcConversation, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancel, @NonNull TextView tvDelete, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivReadAll = ivReadAll;
    this.layoutDeleteAll = layoutDeleteAll;
    this.rcConversation = rcConversation;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrangersConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root's layout_ attributes
    // are dropped and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrangersConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; addView below does the
    // attaching, before bind runs.
    View root = inflater.inflate(R.layout.fragment_strangers_conversation, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrangersConversationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the code after the block reports exactly the lookup
    // that broke out.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivReadAll;
      ImageView ivReadAll = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivReadAll == null) {
        break missingId;
      }

      // For example, if ivBack, ivDelete and ivReadAll are found but this returns null, the break
      // skips the remaining five lookups and the exception names layoutDeleteAll.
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

      id = R.id.tvSelectAll;
      TextView tvSelectAll = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all nine children were found; ClassCastException here means the layout
      // root is not a ConstraintLayout.
      return new FragmentStrangersConversationBinding((ConstraintLayout) rootView, ivBack, ivDelete, ivReadAll, layoutDeleteAll, rcConversation, refreshLayout, tvCancel, tvDelete, tvSelectAll);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
