/*
 * Binds R.layout.fragment_phb_inner, keeping its switcher row, three period labels, a divider view
 * and a ViewPager2 as final fields. inflate creates the tree and bind resolves the six children in
 * order. bind returns the binding only if every lookup succeeds, and otherwise throws naming the
 * first missing ID.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;


import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_phb_inner. */
public final class FragmentPhbInnerBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changeLay;

  @NonNull
  public final TextView tvDaily;

  /**
   * Held as a plain View, so any widget class with this ID satisfies bind. Only presence is
   * checked.
   */
  @NonNull
  public final View fpiMonthlyDivider;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final ViewPager2 vp2PhbInner;

  private FragmentPhbInnerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout changeLay, @NonNull TextView tvDaily, @NonNull View fpiMonthlyDivider, @NonNull TextView tvWeekly, @NonNull TextView tvMonthly, @NonNull ViewPager2 vp2PhbInner) {
    this.rootView = rootView;
    this.changeLay = changeLay;
    this.tvDaily = tvDaily;
    this.fpiMonthlyDivider = fpiMonthlyDivider;
    this.tvWeekly = tvWeekly;
    this.tvMonthly = tvMonthly;
    this.vp2PhbInner = vp2PhbInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhbInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhbInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params during inflation. Attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phb_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhbInnerBinding bind(@NonNull View rootView) {
    int id;
    // A break stops at the first absent child. For example, if tvWeekly is missing, changeLay,
    // tvDaily and fpiMonthlyDivider were already found, id is R.id.tvWeekly, and the tvMonthly and
    // vp2PhbInner lookups never run.
    missingId: {
      id = R.id.changeLay;
      LinearLayout changeLay = (LinearLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (changeLay == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      TextView tvDaily = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.fpiMonthlyDivider;
      // The View cast leaves the type unchanged, so this step checks presence only.
      View fpiMonthlyDivider = (View) ViewBindingFinder.findChildViewById(id, rootView);
      if (fpiMonthlyDivider == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.vp2PhbInner;
      ViewPager2 vp2PhbInner = (ViewPager2) ViewBindingFinder.findChildViewById(id, rootView);
      if (vp2PhbInner == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all six children are found.
      return new FragmentPhbInnerBinding((ConstraintLayout) rootView, changeLay, tvDaily, fpiMonthlyDivider, tvWeekly, tvMonthly, vp2PhbInner);
    }
    // Reports the resource name of the failing id as a NullPointerException rather than returning
    // a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
