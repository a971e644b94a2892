/*
 * Binds the fragment_zy layout to four typed child views under a ConstraintLayout root: an
 * ImageView, a MessageEnterView from this library's view package, a SlidingTabLayout and a
 * ViewPager. inflate creates the tree and passes it to bind. bind looks the ids up in order and
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import com.cytalix.uilib.view.MessageEnterView;
import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.fragment_zy. */
public final class FragmentZyBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Custom view class; bind casts to it directly, so the layout must declare MessageEnterView or a
   * subclass under this id.
   */
  @NonNull
  public final MessageEnterView messageEnterView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  private FragmentZyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch, @NonNull MessageEnterView messageEnterView, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.messageEnterView = messageEnterView;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done by the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindingFinder.findChildViewById(id, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.messageEnterView;
      MessageEnterView messageEnterView = (MessageEnterView) ViewBindingFinder.findChildViewById(id, rootView);
      if (messageEnterView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view of a different class under tabLayout makes this cast throw ClassCastException
      // instead of taking the missing-id path.
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindingFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = (ViewPager) ViewBindingFinder.findChildViewById(id, rootView);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires a ConstraintLayout.
      return new FragmentZyBinding((ConstraintLayout) rootView, ivSearch, messageEnterView, tabLayout, vp);
    }
    // id holds the lookup that failed, since each break leaves it set to the id just tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
