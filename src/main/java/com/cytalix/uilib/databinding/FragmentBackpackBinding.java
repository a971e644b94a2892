/*
 * Gives typed, final references to a FrameLayout, a ProgressBar and a plain View in the
 * fragment_backpack layout, plus its ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up the three IDs in order and throws on the first absent one.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_backpack. */
public final class FragmentBackpackBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as View, so bind accepts whatever class the layout uses for this ID.
   */
  @NonNull
  public final View viewNavigation;

  private FragmentBackpackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flWebContainer, @NonNull ProgressBar progress, @NonNull View viewNavigation) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.progress = progress;
    this.viewNavigation = viewNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here; parent only supplies layout params, and addView below
    // attaches when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackpackBinding bind(@NonNull View rootView) {
    int id;
    // If flWebContainer is found but progress is not, the break leaves id as R.id.progress,
    // viewNavigation is never looked up, and the message names progress.
    missingId: {
      id = R.id.flWebContainer;
      FrameLayout flWebContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindingFinder.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewNavigation;
      // The View cast changes nothing, so only the null check can fail here.
      View viewNavigation = (View) ViewBindingFinder.findChildViewById(id, rootView);
      if (viewNavigation == null) {
        break missingId;
      }

      return new FragmentBackpackBinding((ConstraintLayout) rootView, flWebContainer, progress, viewNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
