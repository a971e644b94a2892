/*
 * Binds the views of the user-details fragment layout, whose root is a CoordinatorLayout, into one
 * object of typed, non-null references. The two inflate methods build the view tree from
 * R.layout.fragment_user_details and pass it to bind. bind looks up twenty-three views by id in a
 * fixed order and builds the object only when all of them are found. A missing view stops the
 * lookup at that id and raises a NullPointerException naming it. An instance holds nothing but
 * these final references, so callers read the public fields once inflate or bind returns.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.cytalix.toplib.view.CornerImageView;
import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.toplib.view.GDTextView;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;
import com.cytalix.uselib.view.GenderAgeView;
import com.cytalix.uselib.view.VAPImageView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

public final class FragmentUserDetailsBinding implements ViewBindingBase {
  /**
   * Kept private and handed out through getRoot; it is the same view that was passed to bind, cast
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is set once in the constructor; bind constructs only after every lookup
   * succeeded, so none of them is null on a built instance.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final CornerImageView ivAvatar;

  @NonNull
  public final VAPImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final ConstraintLayout layoutUserMedia;

  @NonNull
  public final RecyclerView rvMedalsList;

  @NonNull
  public final Space spaceMedalsTitle;

  @NonNull
  public final Space spaceTopBarContent;

  @NonNull
  public final Space spaceTopBarHeight;

  @NonNull
  public final GDDrawableTextView tvFollowerCount;

  @NonNull
  public final GDTextView tvMediaIndicator;

  @NonNull
  public final GDDrawableTextView tvModalsCount;

  @NonNull
  public final MyTextView tvModalsEmpty;

  @NonNull
  public final MyTextView tvMood;

  @NonNull
  public final MyTextView tvNickname;

  @NonNull
  public final GDTextView tvTopNickname;

  @NonNull
  public final GDTextView tvUserId;

  /**
   * viewTopBarBg and viewTopBarBg2 are typed as plain View, so bind accepts any view class under
   * those ids without a cast.
   */
  @NonNull
  public final View viewTopBarBg;

  @NonNull
  public final View viewTopBarBg2;

  @NonNull
  public final ViewPager2 vpUserMedia;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself does no checks.
   */
  private FragmentUserDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull GenderAgeView genderAgeView,
      @NonNull CornerImageView ivAvatar, @NonNull VAPImageView ivAvatarFrame,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout layoutTopBar, @NonNull ConstraintLayout layoutUserMedia,
      @NonNull RecyclerView rvMedalsList, @NonNull Space spaceMedalsTitle,
      @NonNull Space spaceTopBarContent, @NonNull Space spaceTopBarHeight,
      @NonNull GDDrawableTextView tvFollowerCount, @NonNull GDTextView tvMediaIndicator,
      @NonNull GDDrawableTextView tvModalsCount, @NonNull MyTextView tvModalsEmpty,
      @NonNull MyTextView tvMood, @NonNull MyTextView tvNickname,
      @NonNull GDTextView tvTopNickname, @NonNull GDTextView tvUserId, @NonNull View viewTopBarBg,
      @NonNull View viewTopBarBg2, @NonNull ViewPager2 vpUserMedia) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.genderAgeView = genderAgeView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.layoutTopBar = layoutTopBar;
    this.layoutUserMedia = layoutUserMedia;
    this.rvMedalsList = rvMedalsList;
    this.spaceMedalsTitle = spaceMedalsTitle;
    this.spaceTopBarContent = spaceTopBarContent;
    this.spaceTopBarHeight = spaceTopBarHeight;
    this.tvFollowerCount = tvFollowerCount;
    this.tvMediaIndicator = tvMediaIndicator;
    this.tvModalsCount = tvModalsCount;
    this.tvModalsEmpty = tvModalsEmpty;
    this.tvMood = tvMood;
    this.tvNickname = tvNickname;
    this.tvTopNickname = tvTopNickname;
    this.tvUserId = tvUserId;
    this.viewTopBarBg = viewTopBarBg;
    this.viewTopBarBg2 = viewTopBarBg2;
    this.vpUserMedia = vpUserMedia;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than parent; the add is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failing lookup throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow this fixed order and id is updated before each one; for example, if
      // appBarLayout is found but genderAgeView is not, id still holds R.id.genderAgeView when the
      // block is left, and that name is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindingFinder.findChildView(id, rootView);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = (GenderAgeView) ViewBindingFinder.findChildView(id, rootView);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CornerImageView ivAvatar = (CornerImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      VAPImageView ivAvatarFrame = (VAPImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      ConstraintLayout layoutTopBar = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layoutUserMedia;
      ConstraintLayout layoutUserMedia = (ConstraintLayout) ViewBindingFinder.findChildView(id, rootView);
      if (layoutUserMedia == null) {
        break missingId;
      }

      id = R.id.rvMedalsList;
      RecyclerView rvMedalsList = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvMedalsList == null) {
        break missingId;
      }

      id = R.id.spaceMedalsTitle;
      Space spaceMedalsTitle = (Space) ViewBindingFinder.findChildView(id, rootView);
      if (spaceMedalsTitle == null) {
        break missingId;
      }

      id = R.id.spaceTopBarContent;
      Space spaceTopBarContent = (Space) ViewBindingFinder.findChildView(id, rootView);
      if (spaceTopBarContent == null) {
        break missingId;
      }

      id = R.id.spaceTopBarHeight;
      Space spaceTopBarHeight = (Space) ViewBindingFinder.findChildView(id, rootView);
      if (spaceTopBarHeight == null) {
        break missingId;
      }

      id = R.id.tvFollowerCount;
      GDDrawableTextView tvFollowerCount = (GDDrawableTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = R.id.tvMediaIndicator;
      GDTextView tvMediaIndicator = (GDTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvMediaIndicator == null) {
        break missingId;
      }

      id = R.id.tvModalsCount;
      GDDrawableTextView tvModalsCount = (GDDrawableTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvModalsCount == null) {
        break missingId;
      }

      id = R.id.tvModalsEmpty;
      MyTextView tvModalsEmpty = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvModalsEmpty == null) {
        break missingId;
      }

      id = R.id.tvMood;
      MyTextView tvMood = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MyTextView tvNickname = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTopNickname;
      GDTextView tvTopNickname = (GDTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvTopNickname == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      GDTextView tvUserId = (GDTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.viewTopBarBg;
      View viewTopBarBg = ViewBindingFinder.findChildView(id, rootView);
      if (viewTopBarBg == null) {
        break missingId;
      }

      id = R.id.viewTopBarBg2;
      View viewTopBarBg2 = ViewBindingFinder.findChildView(id, rootView);
      if (viewTopBarBg2 == null) {
        break missingId;
      }

      id = R.id.vpUserMedia;
      ViewPager2 vpUserMedia = (ViewPager2) ViewBindingFinder.findChildView(id, rootView);
      if (vpUserMedia == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null views.
      return new FragmentUserDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          genderAgeView, ivAvatar, ivAvatarFrame, ivBack, ivMore, layoutTopBar, layoutUserMedia,
          rvMedalsList, spaceMedalsTitle, spaceTopBarContent, spaceTopBarHeight, tvFollowerCount,
          tvMediaIndicator, tvModalsCount, tvModalsEmpty, tvMood, tvNickname, tvTopNickname,
          tvUserId, viewTopBarBg, viewTopBarBg2, vpUserMedia);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception carrying the resource name, not as a null return, so
    // bind never returns an incomplete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
