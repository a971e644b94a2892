/*
 * Wraps the user-info dialog layout and holds typed references to its named child views, so
 * callers reach each view through a field instead of repeated lookups. Control enters through one
 * of the inflate overloads, which build the tree from R.layout.lime_dialog_video_user_info and
 * hand its root to bind, or through bind directly with a tree that is already inflated. bind
 * resolves every required id in a fixed order and passes all results to the private constructor,
 * which stores them in final fields. A lookup that comes back null stops the process and raises an
 * exception naming the missing id, so an instance only exists with every field filled.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.quadaria.lime_lib.R;
import com.cytalix.toplib.view.CircleImageView;
import com.cytalix.toplib.view.GDConstraintLayout;
import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.toplib.view.GDLinearLayout;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uselib.view.LinearGradientStrokeView;
import com.cytalix.uselib.view.UserLevelView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;
import binding.ViewBindingBase;

/**
 * Implements ViewBindingBase through getRoot. Instances are created only by bind, directly or
 * through inflate, because the constructor is private. Every field is final and assigned once, so
 * a binding keeps pointing at the same views for its lifetime; after a fresh inflate, the old
 * binding and its views are still the old tree.
 */
public final class LimeDialogVideoUserInfoBinding implements ViewBindingBase {
  /**
   * Top view of the layout, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's outermost element must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is marked non-null because bind builds the object only after every
   * lookup has returned a view. This holds for every field down to tvUserMedalsCount.
   */
  @NonNull
  public final GDConstraintLayout clAnchorMedals;

  @NonNull
  public final GDConstraintLayout clLevel;

  @NonNull
  public final GDConstraintLayout clMedals;

  @NonNull
  public final GDConstraintLayout clSvip;

  @NonNull
  public final ConstraintLayout dislikeLay;

  /**
   * A ConstraintLayout Group, a helper that carries a list of referenced view ids rather than
   * children of its own. Setting its visibility also applies that visibility to every view it
   * references.
   */
  @NonNull
  public final Group groupAnchor;

  @NonNull
  public final ImageView ivAnchorMedals;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivFollowAdd;

  @NonNull
  public final ImageView ivLevelBig;

  @NonNull
  public final ImageView ivMedals;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivSvipBig;

  @NonNull
  public final ImageView ivSvipDecorate;

  @NonNull
  public final ImageView ivSvipFrame;

  @NonNull
  public final ImageView ivSvipTag;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final GDConstraintLayout layAnchor;

  @NonNull
  public final ImageView layAnchorTag;

  @NonNull
  public final RelativeLayout layGender;

  @NonNull
  public final GDLinearLayout layUser;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final UserLevelView ldvUlv;

  @NonNull
  public final ConstraintLayout likeLay;

  @NonNull
  public final LinearGradientStrokeView llBigMessage;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearGradientStrokeView llMessage;

  @NonNull
  public final LinearLayout llOthersInfo;

  @NonNull
  public final RelativeLayout llSayHi;

  @NonNull
  public final GDDrawableTextView tvAge;

  @NonNull
  public final MyTextView tvAnchorBigMedalsTitle;

  @NonNull
  public final MyTextView tvAnchorMedalsNumber;

  @NonNull
  public final MyTextView tvBigLevelTitle;

  @NonNull
  public final MyTextView tvBigMedalsTitle;

  @NonNull
  public final MyTextView tvDislickCount;

  @NonNull
  public final MyTextView tvFollow;

  @NonNull
  public final MyTextView tvLevelNumber;

  @NonNull
  public final MyTextView tvLikeCount;

  @NonNull
  public final MyTextView tvMedalsNumber;

  @NonNull
  public final MyTextView tvMood;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvSelam;

  @NonNull
  public final MyTextView tvUserFollowers;

  @NonNull
  public final MyTextView tvUserFollowersCount;

  @NonNull
  public final MyTextView tvUserFollowing;

  @NonNull
  public final MyTextView tvUserFollowingCount;

  @NonNull
  public final MyTextView tvUserMedalsCount;

  /**
   * The parameter order must match the argument list in bind's return statement exactly. Many
   * parameters share a type, such as ImageView or MyTextView, so swapping two of them would still
   * compile but would wire fields to the wrong views.
   */
  private LimeDialogVideoUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GDConstraintLayout clAnchorMedals, @NonNull GDConstraintLayout clLevel,
      @NonNull GDConstraintLayout clMedals, @NonNull GDConstraintLayout clSvip,
      @NonNull ConstraintLayout dislikeLay, @NonNull Group groupAnchor,
      @NonNull ImageView ivAnchorMedals, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivFollowAdd, @NonNull ImageView ivLevelBig, @NonNull ImageView ivMedals,
      @NonNull ImageView ivReport, @NonNull ImageView ivSendGift, @NonNull ImageView ivSvipBig,
      @NonNull ImageView ivSvipDecorate, @NonNull ImageView ivSvipFrame,
      @NonNull ImageView ivSvipTag, @NonNull ImageView ivVipTag,
      @NonNull GDConstraintLayout layAnchor, @NonNull ImageView layAnchorTag,
      @NonNull RelativeLayout layGender, @NonNull GDLinearLayout layUser,
      @NonNull ConstraintLayout layoutContent, @NonNull UserLevelView ldvUlv,
      @NonNull ConstraintLayout likeLay, @NonNull LinearGradientStrokeView llBigMessage,
      @NonNull LinearLayout llFollow, @NonNull LinearGradientStrokeView llMessage,
      @NonNull LinearLayout llOthersInfo, @NonNull RelativeLayout llSayHi,
      @NonNull GDDrawableTextView tvAge, @NonNull MyTextView tvAnchorBigMedalsTitle,
      @NonNull MyTextView tvAnchorMedalsNumber, @NonNull MyTextView tvBigLevelTitle,
      @NonNull MyTextView tvBigMedalsTitle, @NonNull MyTextView tvDislickCount,
      @NonNull MyTextView tvFollow, @NonNull MyTextView tvLevelNumber,
      @NonNull MyTextView tvLikeCount, @NonNull MyTextView tvMedalsNumber,
      @NonNull MyTextView tvMood, @NonNull MyTextView tvName, @NonNull MyTextView tvSelam,
      @NonNull MyTextView tvUserFollowers, @NonNull MyTextView tvUserFollowersCount,
      @NonNull MyTextView tvUserFollowing, @NonNull MyTextView tvUserFollowingCount,
      @NonNull MyTextView tvUserMedalsCount) {
    // Stores each reference unchanged. Nothing is checked here: the non-null guarantee comes from
    // bind, which never reaches the constructor with a missing view.
    this.rootView = rootView;
    this.clAnchorMedals = clAnchorMedals;
    this.clLevel = clLevel;
    this.clMedals = clMedals;
    this.clSvip = clSvip;
    this.dislikeLay = dislikeLay;
    this.groupAnchor = groupAnchor;
    this.ivAnchorMedals = ivAnchorMedals;
    this.ivAvatar = ivAvatar;
    this.ivFollowAdd = ivFollowAdd;
    this.ivLevelBig = ivLevelBig;
    this.ivMedals = ivMedals;
    this.ivReport = ivReport;
    this.ivSendGift = ivSendGift;
    this.ivSvipBig = ivSvipBig;
    this.ivSvipDecorate = ivSvipDecorate;
    this.ivSvipFrame = ivSvipFrame;
    this.ivSvipTag = ivSvipTag;
    this.ivVipTag = ivVipTag;
    this.layAnchor = layAnchor;
    this.layAnchorTag = layAnchorTag;
    this.layGender = layGender;
    this.layUser = layUser;
    this.layoutContent = layoutContent;
    this.ldvUlv = ldvUlv;
    this.likeLay = likeLay;
    this.llBigMessage = llBigMessage;
    this.llFollow = llFollow;
    this.llMessage = llMessage;
    this.llOthersInfo = llOthersInfo;
    this.llSayHi = llSayHi;
    this.tvAge = tvAge;
    this.tvAnchorBigMedalsTitle = tvAnchorBigMedalsTitle;
    this.tvAnchorMedalsNumber = tvAnchorMedalsNumber;
    this.tvBigLevelTitle = tvBigLevelTitle;
    this.tvBigMedalsTitle = tvBigMedalsTitle;
    this.tvDislickCount = tvDislickCount;
    this.tvFollow = tvFollow;
    this.tvLevelNumber = tvLevelNumber;
    this.tvLikeCount = tvLikeCount;
    this.tvMedalsNumber = tvMedalsNumber;
    this.tvMood = tvMood;
    this.tvName = tvName;
    this.tvSelam = tvSelam;
    this.tvUserFollowers = tvUserFollowers;
    this.tvUserFollowersCount = tvUserFollowersCount;
    this.tvUserFollowing = tvUserFollowing;
    this.tvUserFollowingCount = tvUserFollowingCount;
    this.tvUserMedalsCount = tvUserMedalsCount;
  }

  /**
   * Returns the same root view that bind received, which is the layout's outermost element. It is
   * not a parent supplied to inflate. Hosts such as a dialog or fragment install this view as
   * their content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot build
   * LayoutParams for the root, so layout_width and layout_height on the layout's outermost element
   * are ignored until the view is added somewhere.
   */
  @NonNull
  public static LimeDialogVideoUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree, optionally adds it to parent, and then binds it. When attachToParent is true,
   * parent must be non-null, because it is dereferenced for addView. When it is false, parent may
   * be null and is used only to size the root's layout parameters.
   */
  @NonNull
  public static LimeDialogVideoUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to LayoutInflater, even when attaching. With attachToRoot true,
    // inflate returns the parent instead of the layout's own root, and bind would then try to cast
    // the parent and search from the wrong view.
    View root = inflater.inflate(R.layout.lime_dialog_video_user_info, parent, false);
    // Attaching happens by hand after inflation, so root stays the layout's own top view while it
    // still ends up as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces here as an exception from bind. In the attaching case, this
    // happens after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and constructs the binding. It either returns a
   * fully populated binding or throws, and never returns null. rootView must be the top view of
   * this layout, a ConstraintLayout; a tree from another layout fails at its first absent id.
   */
  @NonNull
  public static LimeDialogVideoUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each search, so after a break
    // it still names the view that was not found.
    int id;
    // Labeled block used as a single failure exit: any break jumps past the return statement to
    // the code that builds the error message. Only a complete run of lookups reaches the
    // constructor call.
    missingId: {
      id = R.id.cl_anchor_medals;
      // The finder returns the matching view under rootView, or null when none has this id. A null
      // result ends the block immediately, so later ids are not searched.
      GDConstraintLayout clAnchorMedals = ViewBindingFinder.findChildViewById(id, rootView);
      if (clAnchorMedals == null) {
        break missingId;
      }

      id = R.id.cl_level;
      GDConstraintLayout clLevel = ViewBindingFinder.findChildViewById(id, rootView);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.cl_medals;
      GDConstraintLayout clMedals = ViewBindingFinder.findChildViewById(id, rootView);
      if (clMedals == null) {
        break missingId;
      }

      id = R.id.cl_svip;
      GDConstraintLayout clSvip = ViewBindingFinder.findChildViewById(id, rootView);
      if (clSvip == null) {
        break missingId;
      }

      id = R.id.dislike_lay;
      ConstraintLayout dislikeLay = ViewBindingFinder.findChildViewById(id, rootView);
      if (dislikeLay == null) {
        break missingId;
      }

      // The Group is looked up like any other view. A layout that declares its referenced views
      // but drops the Group element still fails at this step.
      id = R.id.group_anchor;
      Group groupAnchor = ViewBindingFinder.findChildViewById(id, rootView);
      if (groupAnchor == null) {
        break missingId;
      }

      id = R.id.iv_anchor_medals;
      ImageView ivAnchorMedals = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAnchorMedals == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_follow_add;
      ImageView ivFollowAdd = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivFollowAdd == null) {
        break missingId;
      }

      id = R.id.iv_level_big;
      ImageView ivLevelBig = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLevelBig == null) {
        break missingId;
      }

      id = R.id.iv_medals;
      ImageView ivMedals = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMedals == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.iv_svip_big;
      ImageView ivSvipBig = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvipBig == null) {
        break missingId;
      }

      id = R.id.iv_svip_decorate;
      ImageView ivSvipDecorate = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvipDecorate == null) {
        break missingId;
      }

      id = R.id.iv_svip_frame;
      ImageView ivSvipFrame = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvipFrame == null) {
        break missingId;
      }

      id = R.id.iv_svip_tag;
      ImageView ivSvipTag = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSvipTag == null) {
        break missingId;
      }

      // This id is written in camel case while the rest use underscores. The lookup must use the
      // id exactly as the layout declares it, so renaming either side alone breaks binding.
      id = R.id.ivVipTag;
      ImageView ivVipTag = ViewBindingFinder.findChildViewById(id, rootView);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.lay_anchor;
      GDConstraintLayout layAnchor = ViewBindingFinder.findChildViewById(id, rootView);
      if (layAnchor == null) {
        break missingId;
      }

      id = R.id.lay_anchor_tag;
      ImageView layAnchorTag = ViewBindingFinder.findChildViewById(id, rootView);
      if (layAnchorTag == null) {
        break missingId;
      }

      id = R.id.lay_gender;
      RelativeLayout layGender = ViewBindingFinder.findChildViewById(id, rootView);
      if (layGender == null) {
        break missingId;
      }

      id = R.id.lay_user;
      GDLinearLayout layUser = ViewBindingFinder.findChildViewById(id, rootView);
      if (layUser == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ldv_ulv;
      UserLevelView ldvUlv = ViewBindingFinder.findChildViewById(id, rootView);
      if (ldvUlv == null) {
        break missingId;
      }

      id = R.id.like_lay;
      ConstraintLayout likeLay = ViewBindingFinder.findChildViewById(id, rootView);
      if (likeLay == null) {
        break missingId;
      }

      // The variable type must agree with the class declared in the layout for this id. Both
      // message views are LinearGradientStrokeView even though their names begin with ll.
      id = R.id.ll_big_message;
      LinearGradientStrokeView llBigMessage = ViewBindingFinder.findChildViewById(id, rootView);
      if (llBigMessage == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindingFinder.findChildViewById(id, rootView);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearGradientStrokeView llMessage = ViewBindingFinder.findChildViewById(id, rootView);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_others_info;
      LinearLayout llOthersInfo = ViewBindingFinder.findChildViewById(id, rootView);
      if (llOthersInfo == null) {
        break missingId;
      }

      id = R.id.ll_say_hi;
      RelativeLayout llSayHi = ViewBindingFinder.findChildViewById(id, rootView);
      if (llSayHi == null) {
        break missingId;
      }

      id = R.id.tv_age;
      GDDrawableTextView tvAge = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_anchor_big_medals_title;
      MyTextView tvAnchorBigMedalsTitle = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorBigMedalsTitle == null) {
        break missingId;
      }

      id = R.id.tv_anchor_medals_number;
      MyTextView tvAnchorMedalsNumber = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAnchorMedalsNumber == null) {
        break missingId;
      }

      id = R.id.tv_big_level_title;
      MyTextView tvBigLevelTitle = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBigLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_big_medals_title;
      MyTextView tvBigMedalsTitle = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBigMedalsTitle == null) {
        break missingId;
      }

      id = R.id.tv_dislick_count;
      MyTextView tvDislickCount = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDislickCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      MyTextView tvFollow = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_level_number;
      MyTextView tvLevelNumber = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLevelNumber == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      MyTextView tvLikeCount = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_medals_number;
      MyTextView tvMedalsNumber = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMedalsNumber == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_mood, every lookup before this one succeeds, this one
      // returns null, and the break skips tv_name through tv_user_medals_count. The exception then
      // names tv_mood, so only the first missing id is ever reported.
      id = R.id.tv_mood;
      MyTextView tvMood = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_selam;
      MyTextView tvSelam = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSelam == null) {
        break missingId;
      }

      id = R.id.tv_user_followers;
      MyTextView tvUserFollowers = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUserFollowers == null) {
        break missingId;
      }

      id = R.id.tv_user_followers_count;
      MyTextView tvUserFollowersCount = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUserFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_user_following;
      MyTextView tvUserFollowing = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUserFollowing == null) {
        break missingId;
      }

      id = R.id.tv_user_following_count;
      MyTextView tvUserFollowingCount = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUserFollowingCount == null) {
        break missingId;
      }

      // This is the last lookup. Passing it is the only way control reaches the constructor call
      // below.
      id = R.id.tv_user_medals_count;
      MyTextView tvUserMedalsCount = ViewBindingFinder.findChildViewById(id, rootView);
      if (tvUserMedalsCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass. A root of another class
      // therefore throws ClassCastException here, not the missing-view exception. The argument
      // order mirrors the constructor's parameter list.
      return new LimeDialogVideoUserInfoBinding((ConstraintLayout) rootView, clAnchorMedals,
          clLevel, clMedals, clSvip, dislikeLay, groupAnchor, ivAnchorMedals, ivAvatar, ivFollowAdd,
          ivLevelBig, ivMedals, ivReport, ivSendGift, ivSvipBig, ivSvipDecorate, ivSvipFrame,
          ivSvipTag, ivVipTag, layAnchor, layAnchorTag, layGender, layUser, layoutContent, ldvUlv,
          likeLay, llBigMessage, llFollow, llMessage, llOthersInfo, llSayHi, tvAge,
          tvAnchorBigMedalsTitle, tvAnchorMedalsNumber, tvBigLevelTitle, tvBigMedalsTitle,
          tvDislickCount, tvFollow, tvLevelNumber, tvLikeCount, tvMedalsNumber, tvMood, tvName,
          tvSelam, tvUserFollowers, tvUserFollowersCount, tvUserFollowing, tvUserFollowingCount,
          tvUserMedalsCount);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName
    // returns the full package:type/entry form, for example package:id/tv_mood, which names the
    // element to look for in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException rather than returned. Callers of bind and
    // inflate never receive a partial binding or a null result to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
