package com.cytalix.uselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.cytalix.uselib.view.UserLevelView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytalix.uselib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.dialog_gift_list. */
public final class DialogGiftListBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSendCount;

  @NonNull
  public final Group groupAllHost;

  @NonNull
  public final Group groupNormal;

  @NonNull
  public final ImageView ivBagGift;

  @NonNull
  public final ImageView ivBagGiftClose;

  @NonNull
  public final ImageView ivBannerContent;

  /** Shown when the banner image fails to load; a tap loads it again. */
  @NonNull
  public ImageView ivBannerError;

  @NonNull
  public final ImageView ivBannerNav;

  @NonNull
  public final ImageView ivGiftCountSelectorNav;

  @NonNull
  public final ImageView ivLevelDetailsNav;

  @NonNull
  public final ConstraintLayout layoutBagGift;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final ConstraintLayout layoutCustomFeature;

  @NonNull
  public final ConstraintLayout layoutGiftInfo;

  @NonNull
  public final ConstraintLayout layoutLevel;

  @NonNull
  public final ProgressBar pbBannerLoading;

  @NonNull
  public final ProgressBar pbLevelEx;

  @NonNull
  public final RecyclerView rvAllAnchorHead;

  @NonNull
  public final RecyclerView rvAnchorList;

  @NonNull
  public final RecyclerView rvBagGiftList;

  @NonNull
  public final RecyclerView rvGiftCountSelector;

  @NonNull
  public final RecyclerView rvGiftTab;

  @NonNull
  public final Space spaceKeyboardHeight;

  @NonNull
  public final TextView tvBagGiftEmpty;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendGiftExp;

  /**
   * A project-specific view type; bind casts the lookup result to it, so the layout must declare
   * this id with that class or a subclass.
   */
  @NonNull
  public final UserLevelView ulvView;

  /**
   * This field and the two after it are typed as plain View, so bind uses the lookup result
   * without a cast and accepts any widget the layout puts under these ids.
   */
  @NonNull
  public final View viewClickMask;

  @NonNull
  public final View viewSendCountMask;

  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final ViewPager2 vpGiftPages;

  /**
   * The constructor takes the root plus 31 children but not ivBannerError; that field is only set
   * by bind after the object exists.
   */
  private DialogGiftListBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSendCount, @NonNull Group groupAllHost, @NonNull Group groupNormal, @NonNull ImageView ivBagGift, @NonNull ImageView ivBagGiftClose, @NonNull ImageView ivBannerContent, @NonNull ImageView ivBannerNav, @NonNull ImageView ivGiftCountSelectorNav, @NonNull ImageView ivLevelDetailsNav, @NonNull ConstraintLayout layoutBagGift, @NonNull ConstraintLayout layoutBanner, @NonNull ConstraintLayout layoutCustomFeature, @NonNull ConstraintLayout layoutGiftInfo, @NonNull ConstraintLayout layoutLevel, @NonNull ProgressBar pbBannerLoading, @NonNull ProgressBar pbLevelEx, @NonNull RecyclerView rvAllAnchorHead, @NonNull RecyclerView rvAnchorList, @NonNull RecyclerView rvBagGiftList, @NonNull RecyclerView rvGiftCountSelector, @NonNull RecyclerView rvGiftTab, @NonNull Space spaceKeyboardHeight, @NonNull TextView tvBagGiftEmpty, @NonNull TextView tvCoinCount, @NonNull TextView tvSend, @NonNull TextView tvSendGiftExp, @NonNull UserLevelView ulvView, @NonNull View viewClickMask, @NonNull View viewSendCountMask, @NonNull View viewTopDivider, @NonNull ViewPager2 vpGiftPages) {
    this.rootView = rootView;
    this.etSendCount = etSendCount;
    this.groupAllHost = groupAllHost;
    this.groupNormal = groupNormal;
    this.ivBagGift = ivBagGift;
    this.ivBagGiftClose = ivBagGiftClose;
    this.ivBannerContent = ivBannerContent;
    this.ivBannerNav = ivBannerNav;
    this.ivGiftCountSelectorNav = ivGiftCountSelectorNav;
    this.ivLevelDetailsNav = ivLevelDetailsNav;
    this.layoutBagGift = layoutBagGift;
    this.layoutBanner = layoutBanner;
    this.layoutCustomFeature = layoutCustomFeature;
    this.layoutGiftInfo = layoutGiftInfo;
    this.layoutLevel = layoutLevel;
    this.pbBannerLoading = pbBannerLoading;
    this.pbLevelEx = pbLevelEx;
    this.rvAllAnchorHead = rvAllAnchorHead;
    this.rvAnchorList = rvAnchorList;
    this.rvBagGiftList = rvBagGiftList;
    this.rvGiftCountSelector = rvGiftCountSelector;
    this.rvGiftTab = rvGiftTab;
    this.spaceKeyboardHeight = spaceKeyboardHeight;
    this.tvBagGiftEmpty = tvBagGiftEmpty;
    this.tvCoinCount = tvCoinCount;
    this.tvSend = tvSend;
    this.tvSendGiftExp = tvSendGiftExp;
    this.ulvView = ulvView;
    this.viewClickMask = viewClickMask;
    this.viewSendCountMask = viewSendCountMask;
    this.viewTopDivider = viewTopDivider;
    this.vpGiftPages = vpGiftPages;
  }

  /**
   * Returns the ConstraintLayout cast from the view given to bind, so the layout's root must be a
   * ConstraintLayout or bind fails on that cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true with a null parent fails
    // at addView on the next lines.
    View root = inflater.inflate(R.layout.dialog_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects the failure paths: each missing view breaks out with id naming
    // it. For example, if tvSend is absent, the first 24 lookups (etSendCount through tvCoinCount)
    // succeed, the 25th breaks, and the last seven, ivBannerError included, are never searched
    // for.
    missingId: {
      id = R.id.etSendCount;
      EditText etSendCount = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etSendCount == null) {
        break missingId;
      }

      id = R.id.groupAllHost;
      Group groupAllHost = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupAllHost == null) {
        break missingId;
      }

      id = R.id.groupNormal;
      Group groupNormal = (Group) ViewBindingFinder.findChildViewById(id, rootView);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.ivBagGift;
      ImageView ivBagGift = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBagGift == null) {
        break missingId;
      }

      id = R.id.ivBagGiftClose;
      ImageView ivBagGiftClose = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBagGiftClose == null) {
        break missingId;
      }

      id = R.id.ivBannerContent;
      ImageView ivBannerContent = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBannerContent == null) {
        break missingId;
      }

      id = R.id.ivBannerNav;
      ImageView ivBannerNav = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBannerNav == null) {
        break missingId;
      }

      id = R.id.ivGiftCountSelectorNav;
      ImageView ivGiftCountSelectorNav = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGiftCountSelectorNav == null) {
        break missingId;
      }

      id = R.id.ivLevelDetailsNav;
      ImageView ivLevelDetailsNav = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivLevelDetailsNav == null) {
        break missingId;
      }

      id = R.id.layoutBagGift;
      ConstraintLayout layoutBagGift = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutBagGift == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      ConstraintLayout layoutBanner = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutCustomFeature;
      ConstraintLayout layoutCustomFeature = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutCustomFeature == null) {
        break missingId;
      }

      id = R.id.layoutGiftInfo;
      ConstraintLayout layoutGiftInfo = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutGiftInfo == null) {
        break missingId;
      }

      id = R.id.layoutLevel;
      ConstraintLayout layoutLevel = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.pbBannerLoading;
      ProgressBar pbBannerLoading = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (pbBannerLoading == null) {
        break missingId;
      }

      id = R.id.pbLevelEx;
      ProgressBar pbLevelEx = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (pbLevelEx == null) {
        break missingId;
      }

      id = R.id.rvAllAnchorHead;
      RecyclerView rvAllAnchorHead = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvAllAnchorHead == null) {
        break missingId;
      }

      id = R.id.rvAnchorList;
      RecyclerView rvAnchorList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvAnchorList == null) {
        break missingId;
      }

      id = R.id.rvBagGiftList;
      RecyclerView rvBagGiftList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvBagGiftList == null) {
        break missingId;
      }

      id = R.id.rvGiftCountSelector;
      RecyclerView rvGiftCountSelector = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvGiftCountSelector == null) {
        break missingId;
      }

      id = R.id.rvGiftTab;
      RecyclerView rvGiftTab = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rvGiftTab == null) {
        break missingId;
      }

      id = R.id.spaceKeyboardHeight;
      Space spaceKeyboardHeight = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceKeyboardHeight == null) {
        break missingId;
      }

      id = R.id.tvBagGiftEmpty;
      TextView tvBagGiftEmpty = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvBagGiftEmpty == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendGiftExp;
      TextView tvSendGiftExp = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvSendGiftExp == null) {
        break missingId;
      }

      id = R.id.ulvView;
      // A view found under this id but of another class makes this cast throw ClassCastException
      // rather than the missing-view exception below.
      UserLevelView ulvView = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ulvView == null) {
        break missingId;
      }

      id = R.id.viewClickMask;
      // No cast is needed because the field type is View.
      View viewClickMask = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewClickMask == null) {
        break missingId;
      }

      id = R.id.viewSendCountMask;
      View viewSendCountMask = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewSendCountMask == null) {
        break missingId;
      }

      id = R.id.viewTopDivider;
      View viewTopDivider = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewTopDivider == null) {
        break missingId;
      }

      id = R.id.vpGiftPages;
      ViewPager2 vpGiftPages = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vpGiftPages == null) {
        break missingId;
      }

      // Unlike the lookups above, this one passes the id directly and sets id only on failure. The
      // setting is needed: without it, id would still be vpGiftPages and the error would name the
      // wrong view.
      ImageView ivBannerError = (ImageView) ViewBindingFinder.findChildViewById(R.id.ivBannerError, rootView);
      if (ivBannerError == null) {
        id = R.id.ivBannerError;
        break missingId;
      }
      // The root cast happens only here, after all 32 lookups pass, so a layout with a
      // non-ConstraintLayout root is detected only after the children are found.
      DialogGiftListBinding binding = new DialogGiftListBinding((ConstraintLayout) rootView, etSendCount, groupAllHost, groupNormal, ivBagGift, ivBagGiftClose, ivBannerContent, ivBannerNav, ivGiftCountSelectorNav, ivLevelDetailsNav, layoutBagGift, layoutBanner, layoutCustomFeature, layoutGiftInfo, layoutLevel, pbBannerLoading, pbLevelEx, rvAllAnchorHead, rvAnchorList, rvBagGiftList, rvGiftCountSelector, rvGiftTab, spaceKeyboardHeight, tvBagGiftEmpty, tvCoinCount, tvSend, tvSendGiftExp, ulvView, viewClickMask, viewSendCountMask, viewTopDivider, vpGiftPages);
      // This assignment must come before the return; if it were skipped, ivBannerError would stay
      // null despite its NonNull annotation.
      binding.ivBannerError = ivBannerError;
      return binding;
    }
    // Reached only through a break, so id always holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
