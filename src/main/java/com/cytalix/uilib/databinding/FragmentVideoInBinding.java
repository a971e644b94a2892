/*
 * Binds the three views of the fragment_video_in layout, whose root is a ConstraintLayout, into
 * typed references: a MessageBlankView, a RecyclerView and a SmartRefreshLayout. inflate builds
 * the tree and hands it to bind, which looks up each id in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.uilib.R;
import com.cytalix.imlib.widget.MessageBlankView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentVideoInBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessageBlankView blankspace;

  @NonNull
  public final RecyclerView rc;

  @NonNull
  public final SmartRefreshLayout sml;

  /**
   * Private; only bind creates instances, after all three lookups succeeded.
   */
  private FragmentVideoInBinding(@NonNull ConstraintLayout rootView, @NonNull MessageBlankView blankspace,
      @NonNull RecyclerView rc, @NonNull SmartRefreshLayout sml) {
    this.rootView = rootView;
    this.blankspace = blankspace;
    this.rc = rc;
    this.sml = sml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoInBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.blankspace;
      MessageBlankView blankspace = (MessageBlankView) ViewBindingFinder.findChildView(id, rootView);
      if (blankspace == null) {
        break missingId;
      }

      id = R.id.rc;
      RecyclerView rc = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rc == null) {
        break missingId;
      }

      id = R.id.sml;
      SmartRefreshLayout sml = (SmartRefreshLayout) ViewBindingFinder.findChildView(id, rootView);
      if (sml == null) {
        break missingId;
      }

      return new FragmentVideoInBinding((ConstraintLayout) rootView, blankspace, rc, sml);
    }
    // Here id holds the first unresolved id, for example R.id.rc if blankspace was found and rc
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
