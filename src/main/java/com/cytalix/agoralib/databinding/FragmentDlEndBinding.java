/*
 * Binds the fragment_dl_end layout to thirteen typed fields under a ConstraintLayout root. Either
 * inflate overload inflates the layout and forwards the root to bind, and bind may also be called
 * directly on a view tree built elsewhere. bind searches the children in field order and casts
 * each to its declared type. On the first id that comes back null, it throws NullPointerException
 * carrying that id's resource name. The binding keeps references to the views in that tree rather
 * than copies.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.CornerImageView;
import com.cytalix.toplib.view.GDLinearLayout;
import com.cytalix.toplib.view.GDRelativeLayout;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uselib.view.SexView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/**
 * Constructed only through bind, so once an instance exists each of the thirteen public fields
 * refers to a found view.
 */
public final class FragmentDlEndBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fdeViewBack;

  @NonNull
  public final View fdeViewBackground;

  @NonNull
  public final ImageView followView;

  @NonNull
  public final CornerImageView ivAvatar;

  @NonNull
  public final GDRelativeLayout ivBadTag;

  @NonNull
  public final GDRelativeLayout ivGoodTag;

  @NonNull
  public final GDLinearLayout ll;

  @NonNull
  public final RecyclerView rcTag;

  @NonNull
  public final SexView sexView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final MyTextView tvConfirm;

  @NonNull
  public final MyTextView tvFeel;

  @NonNull
  public final MyTextView tvName;

  private FragmentDlEndBinding(@NonNull ConstraintLayout rootView, @NonNull View fdeViewBack,
      @NonNull View fdeViewBackground, @NonNull ImageView followView,
      @NonNull CornerImageView ivAvatar, @NonNull GDRelativeLayout ivBadTag,
      @NonNull GDRelativeLayout ivGoodTag, @NonNull GDLinearLayout ll, @NonNull RecyclerView rcTag,
      @NonNull SexView sexView, @NonNull Space spaceBottom, @NonNull MyTextView tvConfirm,
      @NonNull MyTextView tvFeel, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.fdeViewBack = fdeViewBack;
    this.fdeViewBackground = fdeViewBackground;
    this.followView = followView;
    this.ivAvatar = ivAvatar;
    this.ivBadTag = ivBadTag;
    this.ivGoodTag = ivGoodTag;
    this.ll = ll;
    this.rcTag = rcTag;
    this.sexView = sexView;
    this.spaceBottom = spaceBottom;
    this.tvConfirm = tvConfirm;
    this.tvFeel = tvFeel;
    this.tvName = tvName;
  }

  /**
   * Accepts any root view but assumes the ids belong to fragment_dl_end; a matching id on a view
   * of another class fails at its cast.
   */
  @NonNull
  public static FragmentDlEndBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each search keeps it pointing at the view being looked up. If, say,
      // fde_view_back and fde_view_background are found but follow_view is not, the break leaves
      // id as R.id.follow_view, and that name appears in the exception.
      id = R.id.fde_view_back;
      // Stored as a plain View, so no cast and no type requirement applies to this id; the same
      // holds for fde_view_background.
      View fdeViewBack = ViewBindingFinder.findChildViewById(id, rootView);
      if (fdeViewBack == null) {
        break missingId;
      }

      id = R.id.fde_view_background;
      View fdeViewBackground = ViewBindingFinder.findChildViewById(id, rootView);
      if (fdeViewBackground == null) {
        break missingId;
      }

      id = R.id.follow_view;
      ImageView followView = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (followView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CornerImageView ivAvatar = (CornerImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bad_tag;
      GDRelativeLayout ivBadTag = (GDRelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBadTag == null) {
        break missingId;
      }

      id = R.id.iv_good_tag;
      GDRelativeLayout ivGoodTag = (GDRelativeLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGoodTag == null) {
        break missingId;
      }

      id = R.id.ll;
      GDLinearLayout ll = (GDLinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rc_tag;
      RecyclerView rcTag = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcTag == null) {
        break missingId;
      }

      id = R.id.sex_view;
      SexView sexView = (SexView) ViewBindingFinder.findChildViewById(id, rootView);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MyTextView tvConfirm = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_feel;
      MyTextView tvFeel = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFeel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentDlEndBinding((ConstraintLayout) rootView, fdeViewBack, fdeViewBackground,
          followView, ivAvatar, ivBadTag, ivGoodTag, ll, rcTag, sexView, spaceBottom, tvConfirm,
          tvFeel, tvName);
    }
    // The labelled break lands here with id still set to the failed lookup, so the message names
    // exactly one missing view even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDlEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDlEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type to the inflated root but is not attached to during
    // inflation, so the result is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_dl_end, parent, false);
    // A true attachToParent requires a non-null parent. Attachment happens before bind, so a
    // missing view is reported after the root was already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
