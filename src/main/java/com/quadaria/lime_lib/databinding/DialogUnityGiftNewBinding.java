/*
 * Binds the gift dialog's large layout into one object. bind resolves twenty-eight required
 * children in a fixed order and builds the instance from them. It then fills four public non-final
 * fields on that instance with further lookups before returning it. A missing id at either stage
 * ends the labeled block and throws NullPointerException with that id's resource name, so a partly
 * filled binding never reaches the caller. Both inflate overloads route through bind and share
 * this behavior.
 */
package com.quadaria.lime_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cytalix.toplib.view.GDDrawableTextView;
import com.cytalix.toplib.view.MyEditText;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uselib.view.UserLevelView;
import com.quadaria.lime_lib.R;

/** Holds the views of R.layout.dialog_unity_gift_new; bind throws on the first one that is absent. */
public final class DialogUnityGiftNewBinding implements ViewBindingBase {
  /**
   * The inflated layout's top view, cast from the bound root; kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View because bind applies no cast; any view type with this id satisfies the
   * lookup, as for the other View-typed fields.
   */
  @NonNull
  public final View clickShowAllView;

  /**
   * UserLevelView from another library; bind casts to it, so the layout must declare this type or
   * a subclass at this id.
   */
  @NonNull
  public final UserLevelView dsgUlv;

  @NonNull
  public final MyEditText dugEtCount;

  @NonNull
  public final RecyclerView dugRvCount;

  @NonNull
  public final View dugViewAll;

  @NonNull
  public final View dugViewCount;

  @NonNull
  public final View dugViewRecharge;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBannerError;

  @NonNull
  public final ImageView ivBannerNav;

  @NonNull
  public final ImageView ivGoPrivate;

  @NonNull
  public final ConstraintLayout layArrow;

  @NonNull
  public final ConstraintLayout laySelectAnchor;

  /**
   * A child ConstraintLayout with id layout, separate from rootView even though the types match.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final LinearLayout llGiftAll;

  @NonNull
  public final ConstraintLayout llLevel;

  @NonNull
  public final ProgressBar pbBannerLoading;

  /**
   * Third-party RoundCornerProgressBar; bind's cast requires the layout to declare that class or a
   * subclass.
   */
  @NonNull
  public final RoundCornerProgressBar progressLevelEx;

  @NonNull
  public final RecyclerView rcAnchorList;

  @NonNull
  public final RecyclerView rcSelectAnchor;

  @NonNull
  public final RecyclerView rcTab;

  /** The gift pages; set by bind. */
  @NonNull
  public ViewPager2 vp2;

  /** Opens the preset count list; set by bind. */
  @NonNull
  public View viewCount;

  /**
   * Like vp2 and viewCount, this field is not final and not passed to the constructor; bind
   * assigns it after construction, and since it is public, callers can reassign it.
   */
  @NonNull
  public ImageView ivLevelInfo;

  /**
   * The last view bind resolves; if this lookup fails, the half-built binding is discarded and the
   * exception is thrown.
   */
  @NonNull
  public MyTextView dugTvSend;

  @NonNull
  public final Space spaceLayoutBottom;

  @NonNull
  public final MyTextView tvAll;

  /**
   * GDDrawableTextView from the toplib views; the cast in bind requires that class or a subclass
   * at this id.
   */
  @NonNull
  public final GDDrawableTextView tvCoins;

  @NonNull
  public final MyTextView tvLevelExNumber;

  @NonNull
  public final View viewData;

  /**
   * Takes only the twenty-eight final views; the four mutable fields stay null here and are set by
   * bind before the object is handed out.
   */
  private DialogUnityGiftNewBinding(@NonNull ConstraintLayout rootView, @NonNull View clickShowAllView, @NonNull UserLevelView dsgUlv, @NonNull MyEditText dugEtCount, @NonNull RecyclerView dugRvCount, @NonNull View dugViewAll, @NonNull View dugViewCount, @NonNull View dugViewRecharge, @NonNull ImageView ivArrow, @NonNull ImageView ivBanner, @NonNull ImageView ivBannerError, @NonNull ImageView ivBannerNav, @NonNull ImageView ivGoPrivate, @NonNull ConstraintLayout layArrow, @NonNull ConstraintLayout laySelectAnchor, @NonNull ConstraintLayout layout, @NonNull FrameLayout layoutBanner, @NonNull LinearLayout llGiftAll, @NonNull ConstraintLayout llLevel, @NonNull ProgressBar pbBannerLoading, @NonNull RoundCornerProgressBar progressLevelEx, @NonNull RecyclerView rcAnchorList, @NonNull RecyclerView rcSelectAnchor, @NonNull RecyclerView rcTab, @NonNull Space spaceLayoutBottom, @NonNull MyTextView tvAll, @NonNull GDDrawableTextView tvCoins, @NonNull MyTextView tvLevelExNumber, @NonNull View viewData) {
    this.rootView = rootView;
    this.clickShowAllView = clickShowAllView;
    this.dsgUlv = dsgUlv;
    this.dugEtCount = dugEtCount;
    this.dugRvCount = dugRvCount;
    this.dugViewAll = dugViewAll;
    this.dugViewCount = dugViewCount;
    this.dugViewRecharge = dugViewRecharge;
    this.ivArrow = ivArrow;
    this.ivBanner = ivBanner;
    this.ivBannerError = ivBannerError;
    this.ivBannerNav = ivBannerNav;
    this.ivGoPrivate = ivGoPrivate;
    this.layArrow = layArrow;
    this.laySelectAnchor = laySelectAnchor;
    this.layout = layout;
    this.layoutBanner = layoutBanner;
    this.llGiftAll = llGiftAll;
    this.llLevel = llLevel;
    this.pbBannerLoading = pbBannerLoading;
    this.progressLevelEx = progressLevelEx;
    this.rcAnchorList = rcAnchorList;
    this.rcSelectAnchor = rcSelectAnchor;
    this.rcTab = rcTab;
    this.spaceLayoutBottom = spaceLayoutBottom;
    this.tvAll = tvAll;
    this.tvCoins = tvCoins;
    this.tvLevelExNumber = tvLevelExNumber;
    this.viewData = viewData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnityGiftNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnityGiftNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the root is attached, if at all, by the explicit addView
    // below; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_unity_gift_new, parent, false);
    if (attachToParent) {
      // The root joins the parent before bind runs, so if bind then throws for a missing id, the
      // root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnityGiftNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so a break carries the missing view's id to the error code; for
    // example, if ivBanner is absent, ivArrow and every earlier lookup have succeeded, and the
    // message names ivBanner.
    missingId: {
      id = R.id.clickShowAllView;
      View clickShowAllView = ViewBindingFinder.findChildViewById(id, rootView);
      if (clickShowAllView == null) {
        break missingId;
      }

      id = R.id.dsgUlv;
      UserLevelView dsgUlv = (UserLevelView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dsgUlv == null) {
        break missingId;
      }

      id = R.id.dugEtCount;
      MyEditText dugEtCount = (MyEditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (dugEtCount == null) {
        break missingId;
      }

      id = R.id.dugRvCount;
      RecyclerView dugRvCount = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (dugRvCount == null) {
        break missingId;
      }

      id = R.id.dugViewAll;
      View dugViewAll = ViewBindingFinder.findChildViewById(id, rootView);
      if (dugViewAll == null) {
        break missingId;
      }

      id = R.id.dugViewCount;
      View dugViewCount = ViewBindingFinder.findChildViewById(id, rootView);
      if (dugViewCount == null) {
        break missingId;
      }

      id = R.id.dugViewRecharge;
      View dugViewRecharge = ViewBindingFinder.findChildViewById(id, rootView);
      if (dugViewRecharge == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerError;
      ImageView ivBannerError = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBannerError == null) {
        break missingId;
      }

      id = R.id.ivBannerNav;
      ImageView ivBannerNav = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBannerNav == null) {
        break missingId;
      }

      id = R.id.ivGoPrivate;
      ImageView ivGoPrivate = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivGoPrivate == null) {
        break missingId;
      }

      id = R.id.layArrow;
      ConstraintLayout layArrow = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layArrow == null) {
        break missingId;
      }

      id = R.id.laySelectAnchor;
      ConstraintLayout laySelectAnchor = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (laySelectAnchor == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      FrameLayout layoutBanner = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.llGiftAll;
      LinearLayout llGiftAll = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (llGiftAll == null) {
        break missingId;
      }

      id = R.id.llLevel;
      ConstraintLayout llLevel = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.pbBannerLoading;
      ProgressBar pbBannerLoading = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (pbBannerLoading == null) {
        break missingId;
      }

      id = R.id.progressLevelEx;
      // If the view with this id is of a different class, the cast throws ClassCastException
      // rather than the missing-view error.
      RoundCornerProgressBar progressLevelEx = (RoundCornerProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (progressLevelEx == null) {
        break missingId;
      }

      id = R.id.rcAnchorList;
      RecyclerView rcAnchorList = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcAnchorList == null) {
        break missingId;
      }

      id = R.id.rcSelectAnchor;
      RecyclerView rcSelectAnchor = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcSelectAnchor == null) {
        break missingId;
      }

      id = R.id.rcTab;
      RecyclerView rcTab = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcTab == null) {
        break missingId;
      }

      id = R.id.spaceLayoutBottom;
      Space spaceLayoutBottom = (Space) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceLayoutBottom == null) {
        break missingId;
      }

      id = R.id.tvAll;
      MyTextView tvAll = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      GDDrawableTextView tvCoins = (GDDrawableTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvLevelExNumber;
      MyTextView tvLevelExNumber = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvLevelExNumber == null) {
        break missingId;
      }

      id = R.id.viewData;
      View viewData = ViewBindingFinder.findChildViewById(id, rootView);
      if (viewData == null) {
        break missingId;
      }

      // The instance is built before the last four lookups because those fields are not
      // constructor parameters; if any of them fails, this object is dropped and the exception
      // below is thrown instead.
      DialogUnityGiftNewBinding binding = new DialogUnityGiftNewBinding((ConstraintLayout) rootView, clickShowAllView, dsgUlv, dugEtCount, dugRvCount, dugViewAll, dugViewCount, dugViewRecharge, ivArrow, ivBanner, ivBannerError, ivBannerNav, ivGoPrivate, layArrow, laySelectAnchor, layout, layoutBanner, llGiftAll, llLevel, pbBannerLoading, progressLevelEx, rcAnchorList, rcSelectAnchor, rcTab, spaceLayoutBottom, tvAll, tvCoins, tvLevelExNumber, viewData);

      id = R.id.vp2;
      // No explicit cast: the finder's generic return type is inferred as the field's type, so a
      // view of another class fails with ClassCastException at this assignment.
      binding.vp2 = ViewBindingFinder.findChildViewById(id, rootView);
      // The null check reads the field just assigned, so after a break the field is null on an
      // object that no caller receives.
      if (binding.vp2 == null) {
        break missingId;
      }

      id = R.id.viewCount;
      // The inferred type here is View, so, unlike vp2, any view class with this id passes.
      binding.viewCount = ViewBindingFinder.findChildViewById(id, rootView);
      if (binding.viewCount == null) {
        break missingId;
      }

      id = R.id.ivLevelInfo;
      binding.ivLevelInfo = ViewBindingFinder.findChildViewById(id, rootView);
      if (binding.ivLevelInfo == null) {
        break missingId;
      }

      id = R.id.dugTvSend;
      binding.dugTvSend = ViewBindingFinder.findChildViewById(id, rootView);
      if (binding.dugTvSend == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded, so every field is non-null here.
      return binding;
    }
    // Runs for every break in the block; getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
