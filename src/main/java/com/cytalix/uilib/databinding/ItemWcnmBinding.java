/*
 * Wraps an inflated item_wcnm layout, a ConstraintLayout root with two TextViews, tagName and
 * tagNumbs. Inflation goes through bind, which finds both children by id in that order and throws
 * naming the first missing one. Otherwise it returns a binding whose references never change.
 */
package com.cytalix.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytalix.uilib.R;

import bindingutil.ViewBindingFinder;
import binding.ViewBindingBase;

/** Holds the views of R.layout.item_wcnm. */
public final class ItemWcnmBinding implements ViewBindingBase {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final TextView tagNumbs;

  private ItemWcnmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagName, @NonNull TextView tagNumbs) {
    this.rootView = rootView;
    this.tagName = tagName;
    this.tagNumbs = tagNumbs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWcnmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWcnmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back for bind. parent may be null only when
    // attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.item_wcnm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWcnmBinding bind(@NonNull View rootView) {
    int id;
    // If tagName is missing, tagNumbs is never looked up, so only the first absence is reported.
    missingId: {
      id = R.id.tagName;
      TextView tagName = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tagNumbs;
      TextView tagNumbs = (TextView) ViewBindingFinder.findChildViewById(id, rootView);
      if (tagNumbs == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root cast requires the layout's root
      // to be a ConstraintLayout.
      return new ItemWcnmBinding((ConstraintLayout) rootView, tagName, tagNumbs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
