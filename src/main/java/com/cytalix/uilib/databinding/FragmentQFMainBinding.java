/*
 * Binds R.layout.fragment_q_f_main, a LinearLayout root holding a FrameLayout container and a
 * MainBottomMenu, and keeps both as final fields. inflate passes the created tree to bind. bind
 * finds the two children in order and throws, naming whichever is missing first.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytalix.uilib.R;
import com.cytalix.uilib.view.MainBottomMenu;

import binding.ViewBindingBase;
import bindingutil.ViewBindingFinder;

/** Holds the views of R.layout.fragment_q_f_main. */
public final class FragmentQFMainBinding implements ViewBindingBase {
  /**
   * bind casts the root to LinearLayout, so this layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fqmContainer;

  @NonNull
  public final MainBottomMenu bottomMenu;

  private FragmentQFMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fqmContainer, @NonNull MainBottomMenu bottomMenu) {
    this.rootView = rootView;
    this.fqmContainer = fqmContainer;
    this.bottomMenu = bottomMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQFMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQFMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. addView below attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_q_f_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQFMainBinding bind(@NonNull View rootView) {
    int id;
    // These IDs are snake_case, so the field names differ from them. For example, fqm_container is
    // stored as fqmContainer. If it is absent, the break leaves id there and bottom_menu is never
    // looked up.
    missingId: {
      id = R.id.fqm_container;
      FrameLayout fqmContainer = (FrameLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (fqmContainer == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      MainBottomMenu bottomMenu = (MainBottomMenu) ViewBindingFinder.findChildViewById(id, rootView);
      if (bottomMenu == null) {
        break missingId;
      }

      // Reached only with both children present. The LinearLayout cast runs last.
      return new FragmentQFMainBinding((LinearLayout) rootView, fqmContainer, bottomMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
