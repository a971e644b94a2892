/*
 * Binds the fragment_dl_free layout, a ConstraintLayout root with eight required children, to
 * public final fields. The inflate overloads inflate the layout and delegate to bind, which walks
 * the ids in a fixed order and throws NullPointerException naming the first one not found.
 * spaceBottom is typed here as a FrameLayout, so the view with that id must be a FrameLayout or a
 * subclass for the cast in bind to succeed.
 */
package com.cytalix.agoralib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.agoralib.R;
import com.cytalix.toplib.view.CornerImageView;
import com.cytalix.toplib.view.MyTextView;
import com.cytalix.uselib.view.FollowView;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/**
 * The private constructor leaves bind as the only way to create an instance, which is what
 * guarantees the non-null fields.
 */
public final class FragmentDlFreeBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView fdfIvHead;

  @NonNull
  public final MyTextView fdfTvContinue;

  @NonNull
  public final MyTextView fdfTvName;

  @NonNull
  public final MyTextView fdfTvTips;

  @NonNull
  public final View fdfView;

  @NonNull
  public final View fdfViewBack;

  @NonNull
  public final FollowView fdfViewFollow;

  @NonNull
  public final FrameLayout spaceBottom;

  private FragmentDlFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView fdfIvHead, @NonNull MyTextView fdfTvContinue,
      @NonNull MyTextView fdfTvName, @NonNull MyTextView fdfTvTips, @NonNull View fdfView,
      @NonNull View fdfViewBack, @NonNull FollowView fdfViewFollow,
      @NonNull FrameLayout spaceBottom) {
    this.rootView = rootView;
    this.fdfIvHead = fdfIvHead;
    this.fdfTvContinue = fdfTvContinue;
    this.fdfTvName = fdfTvName;
    this.fdfTvTips = fdfTvTips;
    this.fdfView = fdfView;
    this.fdfViewBack = fdfViewBack;
    this.fdfViewFollow = fdfViewFollow;
    this.spaceBottom = spaceBottom;
  }

  /**
   * Each found view is cast to its field type before the next lookup, so a wrong widget class
   * under any id throws ClassCastException at that point instead of the missing-view message.
   */
  @NonNull
  public static FragmentDlFreeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // id trails the current lookup. If fdf_iv_head and fdf_tv_continue exist but fdf_tv_name
      // does not, the break happens with id equal to R.id.fdf_tv_name.
      id = R.id.fdf_iv_head;
      CornerImageView fdfIvHead = (CornerImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdfIvHead == null) {
        break missingId;
      }

      id = R.id.fdf_tv_continue;
      MyTextView fdfTvContinue = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdfTvContinue == null) {
        break missingId;
      }

      id = R.id.fdf_tv_name;
      MyTextView fdfTvName = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdfTvName == null) {
        break missingId;
      }

      id = R.id.fdf_tv_tips;
      MyTextView fdfTvTips = (MyTextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdfTvTips == null) {
        break missingId;
      }

      id = R.id.fdf_view;
      // fdf_view and fdf_view_back are kept as plain View, so any view class with these ids
      // satisfies the binding.
      View fdfView = ViewBindingFinder.findChildViewById(id, rootView);
      if (fdfView == null) {
        break missingId;
      }

      id = R.id.fdf_view_back;
      View fdfViewBack = ViewBindingFinder.findChildViewById(id, rootView);
      if (fdfViewBack == null) {
        break missingId;
      }

      id = R.id.fdf_view_follow;
      FollowView fdfViewFollow = (FollowView) ViewBindingFinder.findChildViewById(id, rootView);
      if (fdfViewFollow == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      FrameLayout spaceBottom = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (spaceBottom == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentDlFreeBinding((ConstraintLayout) rootView, fdfIvHead, fdfTvContinue,
          fdfTvName, fdfTvTips, fdfView, fdfViewBack, fdfViewFollow, spaceBottom);
    }
    // getResourceName converts the id to its full resource name, giving a readable message instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDlFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDlFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to the
    // parent, while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_dl_free, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
