/*
 * Binds the fragment_xq layout, 43 named child views under a ConstraintLayout root, to public
 * final fields, so callers reach them without casts or null checks. The field types mix platform
 * widgets, AndroidX containers such as Group, RecyclerView and ViewPager2, third-party views such
 * as PAGView, SmartRefreshLayout, ConsecutiveScrollerLayout and RoundCornerProgressBar, and two
 * custom views from the uselib package. inflate builds the tree and hands it to bind. bind
 * resolves the ids one by one in alphabetical order of field name and exits at the first null with
 * a NullPointerException naming that id; otherwise it passes every view by position to the private
 * constructor. Adding a view means touching the field list, the constructor signature and its
 * assignments, a lookup block in bind and the final constructor call, all in matching order.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cytalix.uilib.R;
import com.cytalix.uselib.view.SexView;
import com.cytalix.uselib.view.UserLevelView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.libpag.PAGView;

/** Holds the views of R.layout.fragment_xq; built through bind, which throws if a view is absent. */
public final class FragmentXqBinding implements ViewBindingBase {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImpressions;

  @NonNull
  public final ConstraintLayout clMoment;

  @NonNull
  public final ConstraintLayout clProfile;

  /**
   * Custom view type from the uselib package; bind casts to it directly, so the layout must
   * declare this class or a subclass under fxUlv.
   */
  @NonNull
  public final UserLevelView fxUlv;

  /**
   * groupBtm and groupTop are ConstraintLayout Group helpers. Changing a Group's visibility
   * changes the visibility of every view it references, so each of these fields can show or hide a
   * whole set of views at once.
   */
  @NonNull
  public final Group groupBtm;

  @NonNull
  public final Group groupTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallLineStatus;

  @NonNull
  public final ImageView ivCallLineStatusBg;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivLikeRateIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivSvipTag;

  @NonNull
  public final ImageView ivYlf;

  @NonNull
  public final ImageView ivZbj;

  @NonNull
  public final RoundCornerProgressBar liProgress;

  /**
   * pagCall and pagLineStatus are both PAGView, so swapping their constructor positions would not
   * produce a compile error.
   */
  @NonNull
  public final PAGView pagCall;

  @NonNull
  public final PAGView pagLineStatus;

  @NonNull
  public final RecyclerView rcTag;

  /**
   * Declared, cast and stored as a ConstraintLayout, so the layout must use that class under
   * rlCall.
   */
  @NonNull
  public final ConstraintLayout rlCall;

  @NonNull
  public final RecyclerView rvMoment;

  /**
   * ConsecutiveScrollerLayout comes from a third-party library and is cast directly; any other
   * class under scrollView throws ClassCastException in bind.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollView;

  @NonNull
  public final SexView sexView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Twelve TextView fields follow. Because they share a type, only their order in the constructor
   * call ties each lookup to the right field.
   */
  @NonNull
  public final TextView tvCallLineStatus;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDislikeCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeRateNum;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPicCount;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvUserMood;

  @NonNull
  public final TextView tvXqFollower;

  @NonNull
  public final TextView tvXqId;

  @NonNull
  public final TextView tvXqName;

  /**
   * The four fields from videoPlayer through viewLinestatus are typed only as View, so bind
   * fetches them without a cast and accepts any view class under those ids.
   */
  @NonNull
  public final View videoPlayer;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewFollow;

  @NonNull
  public final View viewLinestatus;

  /**
   * Looked up last in bind, so it is checked only once every other view has been found.
   */
  @NonNull
  public final ViewPager2 vp2Pic;

  /**
   * Takes the root plus 43 views, 44 arguments in all, matched purely by position. Several share a
   * type: eleven ImageViews, twelve TextViews and four child ConstraintLayouts counting rlCall.
   * bind's final call must keep this exact order.
   */
  private FragmentXqBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clImpressions, @NonNull ConstraintLayout clMoment, @NonNull ConstraintLayout clProfile, @NonNull UserLevelView fxUlv, @NonNull Group groupBtm, @NonNull Group groupTop, @NonNull ImageView ivBack, @NonNull ImageView ivCallLineStatus, @NonNull ImageView ivCallLineStatusBg, @NonNull ImageView ivEmpty, @NonNull ImageView ivLikeRateIcon, @NonNull ImageView ivMore, @NonNull ImageView ivPremium, @NonNull ImageView ivSendGift, @NonNull ImageView ivSvipTag, @NonNull ImageView ivYlf, @NonNull ImageView ivZbj, @NonNull RoundCornerProgressBar liProgress, @NonNull PAGView pagCall, @NonNull PAGView pagLineStatus, @NonNull RecyclerView rcTag, @NonNull ConstraintLayout rlCall, @NonNull RecyclerView rvMoment, @NonNull ConsecutiveScrollerLayout scrollView, @NonNull SexView sexView, @NonNull SmartRefreshLayout srl, @NonNull TextView tvCallLineStatus, @NonNull TextView tvCoins, @NonNull TextView tvDislikeCount, @NonNull TextView tvLikeCount, @NonNull TextView tvLikeRateNum, @NonNull TextView tvMessage, @NonNull TextView tvPicCount, @NonNull TextView tvTopName, @NonNull TextView tvUserMood, @NonNull TextView tvXqFollower, @NonNull TextView tvXqId, @NonNull TextView tvXqName, @NonNull View videoPlayer, @NonNull View viewBottom, @NonNull View viewFollow, @NonNull View viewLinestatus, @NonNull ViewPager2 vp2Pic) {
    this.rootView = rootView;
    this.clImpressions = clImpressions;
    this.clMoment = clMoment;
    this.clProfile = clProfile;
    this.fxUlv = fxUlv;
    this.groupBtm = groupBtm;
    this.groupTop = groupTop;
    this.ivBack = ivBack;
    this.ivCallLineStatus = ivCallLineStatus;
    this.ivCallLineStatusBg = ivCallLineStatusBg;
    this.ivEmpty = ivEmpty;
    this.ivLikeRateIcon = ivLikeRateIcon;
    this.ivMore = ivMore;
    this.ivPremium = ivPremium;
    this.ivSendGift = ivSendGift;
    this.ivSvipTag = ivSvipTag;
    this.ivYlf = ivYlf;
    this.ivZbj = ivZbj;
    this.liProgress = liProgress;
    this.pagCall = pagCall;
    this.pagLineStatus = pagLineStatus;
    this.rcTag = rcTag;
    this.rlCall = rlCall;
    this.rvMoment = rvMoment;
    this.scrollView = scrollView;
    this.sexView = sexView;
    this.srl = srl;
    this.tvCallLineStatus = tvCallLineStatus;
    this.tvCoins = tvCoins;
    this.tvDislikeCount = tvDislikeCount;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeRateNum = tvLikeRateNum;
    this.tvMessage = tvMessage;
    this.tvPicCount = tvPicCount;
    this.tvTopName = tvTopName;
    this.tvUserMood = tvUserMood;
    this.tvXqFollower = tvXqFollower;
    this.tvXqId = tvXqId;
    this.tvXqName = tvXqName;
    this.videoPlayer = videoPlayer;
    this.viewBottom = viewBottom;
    this.viewFollow = viewFollow;
    this.viewLinestatus = viewLinestatus;
    this.vp2Pic = vp2Pic;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent layout params and is left detached.
   */
  @NonNull
  public static FragmentXqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for it
    // while still returning the layout's own root. The addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXqBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labelled block and skips the constructor
    // call, leaving id set to that lookup's id. For example, with both ivEmpty and tvCoins absent,
    // the checks stop at ivEmpty and the message names it, since ivEmpty is looked up earlier.
    missingId: {
      id = R.id.clImpressions;
      // Each cast below checks the found view's class. A view present under the right id but of
      // another class throws ClassCastException instead of producing the missing-id message.
      ConstraintLayout clImpressions = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clImpressions == null) {
        break missingId;
      }

      id = R.id.clMoment;
      ConstraintLayout clMoment = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clMoment == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.fxUlv;
      // UserLevelView and SexView further down are custom classes from the uselib package;
      // renaming or moving either means updating both the import and these casts.
      UserLevelView fxUlv = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fxUlv == null) {
        break missingId;
      }

      id = R.id.groupBtm;
      Group groupBtm = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupBtm == null) {
        break missingId;
      }

      id = R.id.groupTop;
      Group groupTop = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCallLineStatus;
      ImageView ivCallLineStatus = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCallLineStatus == null) {
        break missingId;
      }

      id = R.id.ivCallLineStatusBg;
      ImageView ivCallLineStatusBg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivCallLineStatusBg == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivLikeRateIcon;
      ImageView ivLikeRateIcon = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLikeRateIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      ImageView ivPremium = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivSendGift;
      ImageView ivSendGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.ivSvipTag;
      ImageView ivSvipTag = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvipTag == null) {
        break missingId;
      }

      id = R.id.ivYlf;
      ImageView ivYlf = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivYlf == null) {
        break missingId;
      }

      id = R.id.ivZbj;
      ImageView ivZbj = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivZbj == null) {
        break missingId;
      }

      id = R.id.liProgress;
      // The cast ties the layout to RoundCornerProgressBar or a subclass under liProgress.
      RoundCornerProgressBar liProgress = (RoundCornerProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (liProgress == null) {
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

      id = R.id.rcTag;
      RecyclerView rcTag = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcTag == null) {
        break missingId;
      }

      id = R.id.rlCall;
      // rlCall is resolved as a ConstraintLayout; a layout that declares any other container under
      // this id fails here with ClassCastException.
      ConstraintLayout rlCall = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rvMoment;
      RecyclerView rvMoment = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvMoment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ConsecutiveScrollerLayout scrollView = (ConsecutiveScrollerLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sexView;
      SexView sexView = (SexView) ViewBindingFinder.findChildViewById(id, rootView);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tvCallLineStatus;
      TextView tvCallLineStatus = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCallLineStatus == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvDislikeCount;
      TextView tvDislikeCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDislikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeRateNum;
      TextView tvLikeRateNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLikeRateNum == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPicCount;
      TextView tvPicCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPicCount == null) {
        break missingId;
      }

      id = R.id.tvTopName;
      TextView tvTopName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvTopName == null) {
        break missingId;
      }

      id = R.id.tvUserMood;
      TextView tvUserMood = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUserMood == null) {
        break missingId;
      }

      id = R.id.tvXqFollower;
      TextView tvXqFollower = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvXqFollower == null) {
        break missingId;
      }

      id = R.id.tvXqId;
      TextView tvXqId = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvXqId == null) {
        break missingId;
      }

      id = R.id.tvXqName;
      TextView tvXqName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvXqName == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // No cast for the plain View fields: any view found under these four ids is accepted.
      View videoPlayer = ViewBindingFinder.findChildViewById(id, rootView);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewFollow;
      View viewFollow = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.viewLinestatus;
      View viewLinestatus = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewLinestatus == null) {
        break missingId;
      }

      id = R.id.vp2Pic;
      // The last lookup; reaching the return below means all 43 ids were found.
      ViewPager2 vp2Pic = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vp2Pic == null) {
        break missingId;
      }

      // Argument order here mirrors the constructor signature exactly. Swapping two arguments of
      // the same type, such as tvLikeCount and tvDislikeCount, would compile and silently bind
      // each field to the other view.
      return new FragmentXqBinding((ConstraintLayout) rootView, clImpressions, clMoment, clProfile, fxUlv, groupBtm, groupTop, ivBack, ivCallLineStatus, ivCallLineStatusBg, ivEmpty, ivLikeRateIcon, ivMore, ivPremium, ivSendGift, ivSvipTag, ivYlf, ivZbj, liProgress, pagCall, pagLineStatus, rcTag, rlCall, rvMoment, scrollView, sexView, srl, tvCallLineStatus, tvCoins, tvDislikeCount, tvLikeCount, tvLikeRateNum, tvMessage, tvPicCount, tvTopName, tvUserMood, tvXqFollower, tvXqId, tvXqName, videoPlayer, viewBottom, viewFollow, viewLinestatus, vp2Pic);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, the type thrown
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
