/*
 * Binds the views of the fragment_anchor_details layout into one object that holds a typed,
 * non-null field for each view, so callers need no lookups of their own. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind resolves every
 * child by resource id and then calls the private constructor. The object holds only references to
 * views in the tree whose root getRoot returns. If the layout lacks any of the expected ids, bind
 * throws rather than return a partly filled object.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.toplib.view.GDTextView;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;
import com.cytalix.uselib.view.FollowView;
import com.cytalix.uselib.view.GenderAgeView;

import org.libpag.PAGView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentAnchorDetailsBinding implements ViewBindingBase {
  /**
   * Root of the bound tree, read through getRoot. Every public field below refers to a view that
   * bind found by searching from this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallStatusBg;

  @NonNull
  public final ImageView ivCallStatusIcon;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final ConstraintLayout layoutAnchorInfo;

  @NonNull
  public final ConstraintLayout layoutBtnCall;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final PAGView pagCall;

  @NonNull
  public final PAGView pagLineStatus;

  @NonNull
  public final Space spaceBottomMenu;

  @NonNull
  public final Space spaceNavigationBar;

  @NonNull
  public final Space spaceTopBarContent;

  @NonNull
  public final Space spaceTopBarHeight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GDTextView tvAnchorId;

  @NonNull
  public final GDTextView tvAnchorName;

  @NonNull
  public final GDTextView tvCallStatus;

  @NonNull
  public final GDDrawableTextView tvFollowerCount;

  @NonNull
  public final GDTextView tvMediaIndicator;

  @NonNull
  public final MyTextView tvMessage;

  @NonNull
  public final GDTextView tvTopAnchorName;

  @NonNull
  public final FollowView viewFollow;

  /**
   * Typed as a plain View, so bind assigns it without a cast and accepts any view class under this
   * id. The same holds for viewTopBarBg2.
   */
  @NonNull
  public final View viewTopBarBg;

  @NonNull
  public final View viewTopBarBg2;

  @NonNull
  public final ViewPager2 vpAnchorMedia;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentAnchorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull GenderAgeView genderAgeView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCallStatusBg,
      @NonNull ImageView ivCallStatusIcon, @NonNull ImageView ivLiveStatus,
      @NonNull ImageView ivMore, @NonNull ImageView ivVerified,
      @NonNull ConstraintLayout layoutAnchorInfo, @NonNull ConstraintLayout layoutBtnCall,
      @NonNull ConstraintLayout layoutTopBar, @NonNull PAGView pagCall,
      @NonNull PAGView pagLineStatus, @NonNull Space spaceBottomMenu,
      @NonNull Space spaceNavigationBar, @NonNull Space spaceTopBarContent,
      @NonNull Space spaceTopBarHeight, @NonNull TabLayout tabLayout,
      @NonNull GDTextView tvAnchorId, @NonNull GDTextView tvAnchorName,
      @NonNull GDTextView tvCallStatus, @NonNull GDDrawableTextView tvFollowerCount,
      @NonNull GDTextView tvMediaIndicator, @NonNull MyTextView tvMessage,
      @NonNull GDTextView tvTopAnchorName, @NonNull FollowView viewFollow,
      @NonNull View viewTopBarBg, @NonNull View viewTopBarBg2, @NonNull ViewPager2 vpAnchorMedia,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.genderAgeView = genderAgeView;
    this.ivBack = ivBack;
    this.ivCallStatusBg = ivCallStatusBg;
    this.ivCallStatusIcon = ivCallStatusIcon;
    this.ivLiveStatus = ivLiveStatus;
    this.ivMore = ivMore;
    this.ivVerified = ivVerified;
    this.layoutAnchorInfo = layoutAnchorInfo;
    this.layoutBtnCall = layoutBtnCall;
    this.layoutTopBar = layoutTopBar;
    this.pagCall = pagCall;
    this.pagLineStatus = pagLineStatus;
    this.spaceBottomMenu = spaceBottomMenu;
    this.spaceNavigationBar = spaceNavigationBar;
    this.spaceTopBarContent = spaceTopBarContent;
    this.spaceTopBarHeight = spaceTopBarHeight;
    this.tabLayout = tabLayout;
    this.tvAnchorId = tvAnchorId;
    this.tvAnchorName = tvAnchorName;
    this.tvCallStatus = tvCallStatus;
    this.tvFollowerCount = tvFollowerCount;
    this.tvMediaIndicator = tvMediaIndicator;
    this.tvMessage = tvMessage;
    this.tvTopAnchorName = tvTopAnchorName;
    this.viewFollow = viewFollow;
    this.viewTopBarBg = viewTopBarBg;
    this.viewTopBarBg2 = viewTopBarBg2;
    this.vpAnchorMedia = vpAnchorMedia;
    this.vpContent = vpContent;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, so callers get the concrete type rather
   * than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds the root to a container.
   */
  @NonNull
  public static FragmentAnchorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets LayoutInflater build LayoutParams of the
    // parent's type from the root's attributes, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_anchor_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is added before bind runs, so if bind then throws for a missing id, the
    // root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each expected id in the order the fields are declared. The first lookup that returns
   * null ends the search, so the message names only that id even if later ones are missing too.
   */
  @NonNull
  public static FragmentAnchorDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block gives all failures one exit. Every break skips the return at the block's
    // end and falls through to the exception, while success returns from inside the block.
    missingId: {
      // Each step assigns id before its lookup, so after a break id still names the view that was
      // not found.
      id = R.id.appBarLayout;
      // If a view with this id exists but is not an AppBarLayout, the cast throws
      // ClassCastException. A type mismatch is therefore not reported as a missing view, and the
      // same applies to every cast lookup below.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = (GenderAgeView) ViewBindingFinder.findChildViewById(id, rootView);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCallStatusBg;
      ImageView ivCallStatusBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCallStatusBg == null) {
        break missingId;
      }

      id = R.id.ivCallStatusIcon;
      ImageView ivCallStatusIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCallStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivLiveStatus;
      ImageView ivLiveStatus = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.layoutAnchorInfo;
      ConstraintLayout layoutAnchorInfo = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutAnchorInfo == null) {
        break missingId;
      }

      id = R.id.layoutBtnCall;
      ConstraintLayout layoutBtnCall = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutBtnCall == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      ConstraintLayout layoutTopBar = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.pagCall;
      PAGView pagCall = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pagCall == null) {
        break missingId;
      }

      id = R.id.pagLineStatus;
      PAGView pagLineStatus = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pagLineStatus == null) {
        break missingId;
      }

      id = R.id.spaceBottomMenu;
      Space spaceBottomMenu = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceBottomMenu == null) {
        break missingId;
      }

      id = R.id.spaceNavigationBar;
      Space spaceNavigationBar = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceNavigationBar == null) {
        break missingId;
      }

      id = R.id.spaceTopBarContent;
      Space spaceTopBarContent = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceTopBarContent == null) {
        break missingId;
      }

      id = R.id.spaceTopBarHeight;
      Space spaceTopBarHeight = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceTopBarHeight == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAnchorId;
      GDTextView tvAnchorId = (GDTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorId == null) {
        break missingId;
      }

      id = R.id.tvAnchorName;
      GDTextView tvAnchorName = (GDTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tvCallStatus;
      GDTextView tvCallStatus = (GDTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tvFollowerCount;
      GDDrawableTextView tvFollowerCount = (GDDrawableTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tvMediaIndicator;
      GDTextView tvMediaIndicator = (GDTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMediaIndicator == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MyTextView tvMessage = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTopAnchorName;
      GDTextView tvTopAnchorName = (GDTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTopAnchorName == null) {
        break missingId;
      }

      id = R.id.viewFollow;
      FollowView viewFollow = (FollowView) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.viewTopBarBg;
      // No cast here because the field is a plain View, so only the view's presence is checked for
      // this id and the next.
      View viewTopBarBg = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewTopBarBg == null) {
        break missingId;
      }

      id = R.id.viewTopBarBg2;
      View viewTopBarBg2 = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewTopBarBg2 == null) {
        break missingId;
      }

      id = R.id.vpAnchorMedia;
      ViewPager2 vpAnchorMedia = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpAnchorMedia == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type fails
      // with ClassCastException after every lookup has passed, not with a missing-view message.
      return new FragmentAnchorDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          genderAgeView, ivBack, ivCallStatusBg, ivCallStatusIcon, ivLiveStatus, ivMore, ivVerified,
          layoutAnchorInfo, layoutBtnCall, layoutTopBar, pagCall, pagLineStatus, spaceBottomMenu,
          spaceNavigationBar, spaceTopBarContent, spaceTopBarHeight, tabLayout, tvAnchorId,
          tvAnchorName, tvCallStatus, tvFollowerCount, tvMediaIndicator, tvMessage, tvTopAnchorName,
          viewFollow, viewTopBarBg, viewTopBarBg2, vpAnchorMedia, vpContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/ivMore when that lookup failed. The message therefore shows the layout's id name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise: callers never receive null or a binding
    // with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
