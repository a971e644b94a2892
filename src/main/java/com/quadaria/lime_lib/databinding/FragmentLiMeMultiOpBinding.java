/*
 * Gives typed access to the views of the fragment_li_me_multi_op layout: thirty-three child views
 * under a ConstraintLayout root. inflate creates the tree, and bind visits the ids in the order
 * the fields are declared and casts each result to its field's class. A null result stops the walk
 * and raises a NullPointerException that names the id, so a returned holder has every field
 * filled. Several fields are declared as plain View, which skips the cast and accepts any view
 * class at those ids. Instances are built only by bind, through the private constructor.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.toplib.view.MyEditText;
import com.cytalix.uselib.view.ComboView;
import com.cytalix.uselib.view.FollowView;
import com.quadaria.lime_lib.R;
import com.quadaria.lime_lib.v.LiveTaskView;
import com.zhpan.bannerview.BannerViewPager;
import org.libpag.PAGView;

/** Holds the views of R.layout.fragment_li_me_multi_op; bind throws on the first one that is absent. */
public final class FragmentLiMeMultiOpBinding implements ViewBindingBase {
  /**
   * Typed ConstraintLayout to match the cast of the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three BannerViewPager fields share one class, so their casts cannot catch a mixed-up id;
   * R.id.bannerActivity, R.id.bannerBar and R.id.bannerNormal alone keep them apart.
   */
  @NonNull
  public final BannerViewPager bannerActivity;

  @NonNull
  public final BannerViewPager bannerBar;

  @NonNull
  public final BannerViewPager bannerNormal;

  /**
   * Plain View: bind stores whatever view sits at R.id.clickdismissView without casting it.
   */
  @NonNull
  public final View clickdismissView;

  /**
   * ComboView and FollowView are each cast from the lookup result, so the view at their id must be
   * that class or a subclass.
   */
  @NonNull
  public final ComboView comboView;

  /**
   * A view at R.id.etMsg that is not a MyEditText or a subclass of it makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MyEditText etMsg;

  /**
   * flmMultiNum, fmoTvBack, tvHostName, tvInput and tvPeopleCount are all TextView, so a cast
   * cannot catch a misplaced id among them.
   */
  @NonNull
  public final TextView flmMultiNum;

  @NonNull
  public final TextView fmoTvBack;

  @NonNull
  public final FollowView followView;

  /**
   * The eight iv fields are all ImageView; as with the text fields, only their ids keep them
   * apart.
   */
  @NonNull
  public final ImageView ivHostAvatar;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivMetal;

  @NonNull
  public final ImageView ivMultiGame;

  @NonNull
  public final ImageView ivNewMsg;

  @NonNull
  public final ImageView ivQuickGift;

  @NonNull
  public final ImageView ivRoomMenu;

  @NonNull
  public final ImageView ivSendMsg;

  /**
   * The four lay fields are ConstraintLayout like the root, so their ids, not their casts, keep
   * them distinct.
   */
  @NonNull
  public final ConstraintLayout layBottom;

  @NonNull
  public final ConstraintLayout layInput;

  @NonNull
  public final ConstraintLayout layMsg;

  @NonNull
  public final ConstraintLayout layQuickGift;

  /**
   * Declared as View, unlike the ConstraintLayout field of the same name in FragmentLiMeBinding
   * and FragmentLiMeMultiBinding, so any view class is accepted at R.id.layout here.
   */
  @NonNull
  public final View layout;

  /**
   * multiOpClosed and multiOpNotice are plain View as well; each is only checked for null.
   */
  @NonNull
  public final View multiOpClosed;

  @NonNull
  public final View multiOpNotice;

  /**
   * multiPagEnter and pagGift are both PAGView, so the same caution about ids as for the banners
   * applies.
   */
  @NonNull
  public final PAGView multiPagEnter;

  @NonNull
  public final PAGView pagGift;

  /**
   * rcPeople and rvMultiChatList are both RecyclerView and are told apart only by id.
   */
  @NonNull
  public final RecyclerView rcPeople;

  @NonNull
  public final View rippleView;

  @NonNull
  public final RecyclerView rvMultiChatList;

  @NonNull
  public final LiveTaskView taskView;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvPeopleCount;

  /**
   * Thirty-four parameters, the root first and then the views in field order; bind passes them in
   * the same order, and because several share a class the compiler would not flag two swapped
   * arguments.
   */
  private FragmentLiMeMultiOpBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager bannerActivity, @NonNull BannerViewPager bannerBar, @NonNull BannerViewPager bannerNormal, @NonNull View clickdismissView, @NonNull ComboView comboView, @NonNull MyEditText etMsg, @NonNull TextView flmMultiNum, @NonNull TextView fmoTvBack, @NonNull FollowView followView, @NonNull ImageView ivHostAvatar, @NonNull ImageView ivJoin, @NonNull ImageView ivMetal, @NonNull ImageView ivMultiGame, @NonNull ImageView ivNewMsg, @NonNull ImageView ivQuickGift, @NonNull ImageView ivRoomMenu, @NonNull ImageView ivSendMsg, @NonNull ConstraintLayout layBottom, @NonNull ConstraintLayout layInput, @NonNull ConstraintLayout layMsg, @NonNull ConstraintLayout layQuickGift, @NonNull View layout, @NonNull View multiOpClosed, @NonNull View multiOpNotice, @NonNull PAGView multiPagEnter, @NonNull PAGView pagGift, @NonNull RecyclerView rcPeople, @NonNull View rippleView, @NonNull RecyclerView rvMultiChatList, @NonNull LiveTaskView taskView, @NonNull TextView tvHostName, @NonNull TextView tvInput, @NonNull TextView tvPeopleCount) {
    this.rootView = rootView;
    this.bannerActivity = bannerActivity;
    this.bannerBar = bannerBar;
    this.bannerNormal = bannerNormal;
    this.clickdismissView = clickdismissView;
    this.comboView = comboView;
    this.etMsg = etMsg;
    this.flmMultiNum = flmMultiNum;
    this.fmoTvBack = fmoTvBack;
    this.followView = followView;
    this.ivHostAvatar = ivHostAvatar;
    this.ivJoin = ivJoin;
    this.ivMetal = ivMetal;
    this.ivMultiGame = ivMultiGame;
    this.ivNewMsg = ivNewMsg;
    this.ivQuickGift = ivQuickGift;
    this.ivRoomMenu = ivRoomMenu;
    this.ivSendMsg = ivSendMsg;
    this.layBottom = layBottom;
    this.layInput = layInput;
    this.layMsg = layMsg;
    this.layQuickGift = layQuickGift;
    this.layout = layout;
    this.multiOpClosed = multiOpClosed;
    this.multiOpNotice = multiOpNotice;
    this.multiPagEnter = multiPagEnter;
    this.pagGift = pagGift;
    this.rcPeople = rcPeople;
    this.rippleView = rippleView;
    this.rvMultiChatList = rvMultiChatList;
    this.taskView = taskView;
    this.tvHostName = tvHostName;
    this.tvInput = tvInput;
    this.tvPeopleCount = tvPeopleCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from one and is returned
   * unattached.
   */
  @NonNull
  public static FragmentLiMeMultiOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiMeMultiOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind; when attachToParent is
    // true, addView then adds that root to parent.
    View root = inflater.inflate(R.layout.fragment_li_me_multi_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiMeMultiOpBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so whichever break fires, id names the missing view
    // and the later lookups are skipped.
    missingId: {
      id = R.id.bannerActivity;
      BannerViewPager bannerActivity = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bannerActivity == null) {
        break missingId;
      }

      id = R.id.bannerBar;
      BannerViewPager bannerBar = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bannerBar == null) {
        break missingId;
      }

      id = R.id.bannerNormal;
      BannerViewPager bannerNormal = (BannerViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (bannerNormal == null) {
        break missingId;
      }

      id = R.id.clickdismissView;
      // No cast here because the field is plain View; the null check is the only test.
      View clickdismissView = ViewBindingFinder.findChildViewById(id, rootView);
      if (clickdismissView == null) {
        break missingId;
      }

      id = R.id.comboView;
      ComboView comboView = (ComboView) ViewBindingFinder.findChildViewById(id, rootView);
      if (comboView == null) {
        break missingId;
      }

      id = R.id.etMsg;
      // If this view exists but is not a MyEditText, the cast throws ClassCastException, which
      // leaves bind in place of the missing-view NullPointerException.
      MyEditText etMsg = (MyEditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.flmMultiNum;
      TextView flmMultiNum = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (flmMultiNum == null) {
        break missingId;
      }

      id = R.id.fmoTvBack;
      TextView fmoTvBack = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fmoTvBack == null) {
        break missingId;
      }

      id = R.id.followView;
      FollowView followView = (FollowView) ViewBindingFinder.findChildViewById(id, rootView);
      if (followView == null) {
        break missingId;
      }

      id = R.id.ivHostAvatar;
      ImageView ivHostAvatar = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivHostAvatar == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      ImageView ivJoin = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ivMetal;
      ImageView ivMetal = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMetal == null) {
        break missingId;
      }

      id = R.id.ivMultiGame;
      ImageView ivMultiGame = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivMultiGame == null) {
        break missingId;
      }

      id = R.id.ivNewMsg;
      ImageView ivNewMsg = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivNewMsg == null) {
        break missingId;
      }

      id = R.id.ivQuickGift;
      ImageView ivQuickGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivQuickGift == null) {
        break missingId;
      }

      id = R.id.ivRoomMenu;
      ImageView ivRoomMenu = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivRoomMenu == null) {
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

      id = R.id.layInput;
      ConstraintLayout layInput = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.layMsg;
      ConstraintLayout layMsg = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layMsg == null) {
        break missingId;
      }

      id = R.id.layQuickGift;
      ConstraintLayout layQuickGift = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layQuickGift == null) {
        break missingId;
      }

      id = R.id.layout;
      // Plain View again, so this lookup checks only for null.
      View layout = ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.multiOpClosed;
      View multiOpClosed = ViewBindingFinder.findChildViewById(id, rootView);
      if (multiOpClosed == null) {
        break missingId;
      }

      id = R.id.multiOpNotice;
      View multiOpNotice = ViewBindingFinder.findChildViewById(id, rootView);
      if (multiOpNotice == null) {
        break missingId;
      }

      id = R.id.multiPagEnter;
      PAGView multiPagEnter = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (multiPagEnter == null) {
        break missingId;
      }

      id = R.id.pagGift;
      // A second PAGView lookup; if R.id.multiPagEnter and R.id.pagGift were swapped in bind, both
      // casts would still succeed.
      PAGView pagGift = (PAGView) ViewBindingFinder.findChildViewById(id, rootView);
      if (pagGift == null) {
        break missingId;
      }

      id = R.id.rcPeople;
      RecyclerView rcPeople = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcPeople == null) {
        break missingId;
      }

      id = R.id.rippleView;
      View rippleView = ViewBindingFinder.findChildViewById(id, rootView);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.rvMultiChatList;
      RecyclerView rvMultiChatList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvMultiChatList == null) {
        break missingId;
      }

      id = R.id.taskView;
      LiveTaskView taskView = (LiveTaskView) ViewBindingFinder.findChildViewById(id, rootView);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvHostName == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvPeopleCount;
      TextView tvPeopleCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPeopleCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all thirty-three children have been
      // found.
      return new FragmentLiMeMultiOpBinding((ConstraintLayout) rootView, bannerActivity, bannerBar, bannerNormal, clickdismissView, comboView, etMsg, flmMultiNum, fmoTvBack, followView, ivHostAvatar, ivJoin, ivMetal, ivMultiGame, ivNewMsg, ivQuickGift, ivRoomMenu, ivSendMsg, layBottom, layInput, layMsg, layQuickGift, layout, multiOpClosed, multiOpNotice, multiPagEnter, pagGift, rcPeople, rippleView, rvMultiChatList, taskView, tvHostName, tvInput, tvPeopleCount);
    }
    // For example, if the first twenty-one lookups succeed and no view exists at R.id.layout, id
    // holds R.id.layout and the message gives its resource name; the eleven lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
