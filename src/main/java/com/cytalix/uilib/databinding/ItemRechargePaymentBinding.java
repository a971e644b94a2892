/*
 * Gives typed access to the nine children of the item_recharge_payment layout, including a nested
 * RecyclerView for a list and a ConstraintLayout Group, all under a ConstraintLayout root. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves each child by id
 * in declaration order and throws with the resource name of the first absent one. A binding is
 * built only after all nine are found and the root is cast, so its fields are never null.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uilib.R;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

public final class ItemRechargePaymentBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to the views it
   * references rather than drawing anything itself.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivPaymentIcon;

  @NonNull
  public final ImageView ivPaymentNav;

  @NonNull
  public final RecyclerView rvRechargeList;

  @NonNull
  public final Space spaceBottom;

  /**
   * Typed only as View and never cast in bind, unlike spaceBottom, which must be an
   * android.widget.Space.
   */
  @NonNull
  public final View spaceTopInfo;

  @NonNull
  public final MyTextView tvPaymentDiscount;

  @NonNull
  public final MyTextView tvPaymentName;

  /**
   * Cast to ImageView in bind, so the element under this id in the layout must be an ImageView or
   * a subclass of one.
   */
  @NonNull
  public final ImageView viewBackground;

  private ItemRechargePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupContent, @NonNull ImageView ivPaymentIcon, @NonNull ImageView ivPaymentNav,
      @NonNull RecyclerView rvRechargeList, @NonNull Space spaceBottom, @NonNull View spaceTopInfo,
      @NonNull MyTextView tvPaymentDiscount, @NonNull MyTextView tvPaymentName,
      @NonNull ImageView viewBackground) {
    this.rootView = rootView;
    this.groupContent = groupContent;
    this.ivPaymentIcon = ivPaymentIcon;
    this.ivPaymentNav = ivPaymentNav;
    this.rvRechargeList = rvRechargeList;
    this.spaceBottom = spaceBottom;
    this.spaceTopInfo = spaceTopInfo;
    this.tvPaymentDiscount = tvPaymentDiscount;
    this.tvPaymentName = tvPaymentName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Order is groupContent, ivPaymentIcon, ivPaymentNav, rvRechargeList, spaceBottom, spaceTopInfo,
   * tvPaymentDiscount, tvPaymentName, viewBackground. If both rvRechargeList and tvPaymentName are
   * missing, only rvRechargeList is reported.
   */
  @NonNull
  public static ItemRechargePaymentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupContent;
      Group groupContent = (Group) ViewBindingFinder.findChildView(id, rootView);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.ivPaymentIcon;
      ImageView ivPaymentIcon = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivPaymentIcon == null) {
        break missingId;
      }

      id = R.id.ivPaymentNav;
      ImageView ivPaymentNav = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (ivPaymentNav == null) {
        break missingId;
      }

      id = R.id.rvRechargeList;
      RecyclerView rvRechargeList = (RecyclerView) ViewBindingFinder.findChildView(id, rootView);
      if (rvRechargeList == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = (Space) ViewBindingFinder.findChildView(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.spaceTopInfo;
      View spaceTopInfo = ViewBindingFinder.findChildView(id, rootView);
      if (spaceTopInfo == null) {
        break missingId;
      }

      id = R.id.tvPaymentDiscount;
      MyTextView tvPaymentDiscount = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvPaymentDiscount == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      MyTextView tvPaymentName = (MyTextView) ViewBindingFinder.findChildView(id, rootView);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      ImageView viewBackground = (ImageView) ViewBindingFinder.findChildView(id, rootView);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout
      // passes all nine checks and then fails with a ClassCastException.
      return new ItemRechargePaymentBinding((ConstraintLayout) rootView, groupContent, ivPaymentIcon,
          ivPaymentNav, rvRechargeList, spaceBottom, spaceTopInfo, tvPaymentDiscount, tvPaymentName,
          viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRechargePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent false, as the one-argument overload passes, leaves the root
   * unattached and without parent layout parameters. Otherwise the parent supplies those
   * parameters, and addView attaches the root before bind.
   */
  @NonNull
  public static ItemRechargePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
