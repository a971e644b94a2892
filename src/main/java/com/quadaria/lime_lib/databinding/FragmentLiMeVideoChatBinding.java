/*
 * Binds the child views of R.layout.fragment_li_me_video_chat to typed final fields on a holder
 * that never changes after construction. Both inflate overloads end in bind, and a caller with an
 * already inflated root can call bind directly. bind looks up eleven views in a fixed order and
 * either builds the holder or throws, naming the first ID it could not find. getRoot then returns
 * the root that bind was given, cast to ConstraintLayout.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.toplib.view.MyEditText;
import com.quadaria.lime_lib.R;
import com.quadaria.lime_lib.widget.LiMeVideoTextHintView;

/** Holds the views of R.layout.fragment_li_me_video_chat; bind throws on the first one that is absent. */
public final class FragmentLiMeVideoChatBinding implements ViewBindingBase {
  /**
   * Top of the inflated tree, which callers reach only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyEditText etMsg;

  @NonNull
  public final LiMeVideoTextHintView hintView;

  @NonNull
  public final ImageView ivMetal;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final ConstraintLayout layBottom;

  @NonNull
  public final ConstraintLayout layMsg;

  @NonNull
  public final RecyclerView rvVideoChatList;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ConstraintLayout layInput;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field receives a
   * non-null view exactly once.
   */
  private FragmentLiMeVideoChatBinding(@NonNull ConstraintLayout rootView, @NonNull MyEditText etMsg, @NonNull LiMeVideoTextHintView hintView, @NonNull ImageView ivMetal, @NonNull ImageView ivNewMsg, @NonNull ImageView ivSendMsg, @NonNull ConstraintLayout layBottom, @NonNull ConstraintLayout layMsg, @NonNull RecyclerView rvVideoChatList, @NonNull Space spaceTop, @NonNull ConstraintLayout layInput, @NonNull ConstraintLayout layout) {
    // Assignment order does not matter, because all fields are final and are set before the
    // constructor returns, even though layInput and layout are looked up last in bind.
    this.layInput = layInput;
    this.layout = layout;
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.hintView = hintView;
    this.ivMetal = ivMetal;
    this.ivNewMsg = ivNewMsg;
    this.ivSendMsg = ivSendMsg;
    this.layBottom = layBottom;
    this.layMsg = layMsg;
    this.rvVideoChatList = rvVideoChatList;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiMeVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters for the root and nothing
    // is attached; the caller adds getRoot wherever it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiMeVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the parent only shapes the
    // root's LayoutParams and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_li_me_video_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiMeVideoChatBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the labelled block it still holds the
    // ID of the view that was just found absent.
    int id;
    missingId: {
      // Lookups run in this order. If both hintView and layMsg were absent, the break after
      // hintView fires first, and only hintView is reported.
      id = R.id.etMsg;
      MyEditText etMsg = (MyEditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.hintView;
      LiMeVideoTextHintView hintView = (LiMeVideoTextHintView) ViewBindingFinder.findChildViewById(id, rootView);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ivMetal;
      ImageView ivMetal = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMetal == null) {
        break missingId;
      }

      id = R.id.ivNewMsg;
      ImageView ivNewMsg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivNewMsg == null) {
        break missingId;
      }

      id = R.id.ivSendMsg;
      ImageView ivSendMsg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layMsg;
      ConstraintLayout layMsg = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layMsg == null) {
        break missingId;
      }

      id = R.id.rvVideoChatList;
      RecyclerView rvVideoChatList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvVideoChatList == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.layInput;
      ConstraintLayout layInput = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's root to be
      // a ConstraintLayout; any other root type raises ClassCastException here instead of the
      // missing-view error.
      return new FragmentLiMeVideoChatBinding((ConstraintLayout) rootView, etMsg, hintView, ivMetal, ivNewMsg, ivSendMsg, layBottom, layMsg, rvVideoChatList, spaceTop, layInput, layout);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full resource name,
    // so a missing etMsg gives "Missing required view with ID: " followed by the name ending in
    // etMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
