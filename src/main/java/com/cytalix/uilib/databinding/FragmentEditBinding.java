/*
 * Wraps the view tree of R.layout.fragment_edit in one object whose public final fields point at
 * its child views by their exact types, so callers reach them without separate lookups. Either
 * inflate overload builds the tree and hands it to bind. bind looks up each required id from the
 * root and calls the private constructor only once all fifteen are found. The fields are set once
 * in the constructor and never reassigned, so a binding always reflects the tree passed to bind.
 * getRoot returns that same root, ready to be attached or shown.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;
import com.cytalix.uilib.R;

/** Holds the views of R.layout.fragment_edit; built through bind, which throws if a view is absent. */
public final class FragmentEditBinding implements ViewBindingBase {
  /**
   * Kept private; callers reach it only through getRoot, which returns the same instance on every
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind stores whatever view carries this id with no cast; feViewAge and
   * feViewGender are handled the same way.
   */
  @NonNull
  public final View clickNickName;

  @NonNull
  public final NestedScrollView contentLay;

  @NonNull
  public final EditText etMood;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final View feViewAge;

  @NonNull
  public final View feViewGender;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layMood;

  @NonNull
  public final ConstraintLayout layoutSvip;

  @NonNull
  public final RecyclerView rcPic;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGetSvip;

  @NonNull
  public final TextView tvPicCount;

  /**
   * Only bind calls this, after checking that every argument is non-null. It only stores the
   * references, so the argument order must match the field list exactly: several neighbours share
   * a type, and a swap would still compile.
   */
  private FragmentEditBinding(@NonNull ConstraintLayout rootView, @NonNull View clickNickName, @NonNull NestedScrollView contentLay, @NonNull EditText etMood, @NonNull EditText etNickName, @NonNull View feViewAge, @NonNull View feViewGender, @NonNull ImageView ivBack, @NonNull ConstraintLayout layMood, @NonNull ConstraintLayout layoutSvip, @NonNull RecyclerView rcPic, @NonNull TextView tvAge, @NonNull TextView tvFinish, @NonNull TextView tvGender, @NonNull TextView tvGetSvip, @NonNull TextView tvPicCount) {
    this.rootView = rootView;
    this.clickNickName = clickNickName;
    this.contentLay = contentLay;
    this.etMood = etMood;
    this.etNickName = etNickName;
    this.feViewAge = feViewAge;
    this.feViewGender = feViewGender;
    this.ivBack = ivBack;
    this.layMood = layMood;
    this.layoutSvip = layoutSvip;
    this.rcPic = rcPic;
    this.tvAge = tvAge;
    this.tvFinish = tvFinish;
    this.tvGender = tvGender;
    this.tvGetSvip = tvGetSvip;
    this.tvPicCount = tvPicCount;
  }

  /**
   * Returns the root bind was given, typed as ConstraintLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With no parent, the layout's
   * root layout_ attributes have nothing to build LayoutParams from.
   */
  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never told to attach; parent is passed only so the root gets layout params
    // that suit it.
    View root = inflater.inflate(R.layout.fragment_edit, parent, false);
    // Attaching is done here by hand, before bind, so a true attachToParent needs a non-null
    // parent, or parent.addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws while the root may already be a child
    // of parent.
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, then breaks out of the labelled block on a null result.
   * id therefore always names the first missing view in this fixed order, and later views are
   * never looked up once one is missing.
   */
  @NonNull
  public static FragmentEditBinding bind(@NonNull View rootView) {
    int id;
    // The only ways out of this block are the return at its end and the breaks, so the code after
    // it runs only when a view is missing.
    missingId: {
      id = R.id.clickNickName;
      View clickNickName = ViewBindingFinder.findChildViewById(id, rootView);
      if (clickNickName == null) {
        break missingId;
      }

      id = R.id.contentLay;
      // The cast expects a NestedScrollView at this id; a view of another class fails with
      // ClassCastException rather than with the missing-view error.
      NestedScrollView contentLay = (NestedScrollView) ViewBindingFinder.findChildViewById(id, rootView);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.etMood;
      EditText etMood = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etMood == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = (EditText) ViewBindingFinder.findChildViewById(id, rootView);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.feViewAge;
      View feViewAge = ViewBindingFinder.findChildViewById(id, rootView);
      if (feViewAge == null) {
        break missingId;
      }

      id = R.id.feViewGender;
      View feViewGender = ViewBindingFinder.findChildViewById(id, rootView);
      if (feViewGender == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layMood;
      ConstraintLayout layMood = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layMood == null) {
        break missingId;
      }

      id = R.id.layoutSvip;
      ConstraintLayout layoutSvip = (ConstraintLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (layoutSvip == null) {
        break missingId;
      }

      id = R.id.rcPic;
      RecyclerView rcPic = (RecyclerView) ViewBindingFinder.findChildViewById(id, rootView);
      if (rcPic == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGetSvip;
      TextView tvGetSvip = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvGetSvip == null) {
        break missingId;
      }

      id = R.id.tvPicCount;
      TextView tvPicCount = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tvPicCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast here, after the lookups,
      // so a root that is not a ConstraintLayout fails only at this point.
      return new FragmentEditBinding((ConstraintLayout) rootView, clickNickName, contentLay, etMood, etNickName, feViewAge, feViewGender, ivBack, layMood, layoutSvip, rcPic, tvAge, tvFinish, tvGender, tvGetSvip, tvPicCount);
    }
    // Example: with clickNickName and contentLay present but etMood absent, id still holds
    // R.id.etMood, so getResourceName yields a name in package:type/entry form ending in
    // id/etMood.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return; the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
